// Stand-in for RxHttp's ParseException (library not served): the envelope {code,msg,data}
// carried a failure code (or no data); getErrorCode() is that code as text.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
