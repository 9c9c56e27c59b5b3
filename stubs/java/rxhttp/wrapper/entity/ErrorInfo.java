// Stand-in for the RxHttp fork's ErrorInfo (library not served): turns a request error into the
// business code (text) and message that BaseObserver reads.
package rxhttp.wrapper.entity;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {

    private final String errorCode;
    private final String errorMsg;

    public ErrorInfo(Throwable throwable) {
        if (throwable instanceof ParseException) {
            errorCode = ((ParseException) throwable).getErrorCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = String.valueOf(((HttpStatusCodeException) throwable).getStatusCode());
            errorMsg = "服务器异常(" + errorCode + "),请稍后再试";
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorCode = "-1";
            errorMsg = "当前网络不可用,请检查你的网络设置";
        } else if (throwable instanceof SocketTimeoutException) {
            errorCode = "-1";
            errorMsg = "连接超时,请稍后再试";
        } else if (throwable instanceof JsonParseException) {
            errorCode = "-1";
            errorMsg = "数据解析失败,请稍后再试";
        } else {
            errorCode = "-1";
            errorMsg = throwable == null ? null : throwable.getMessage();
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
