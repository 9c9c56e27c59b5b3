/*
 * Carries one outcome: setData marks success and resets code to 0 and msg to null, while setError
 * keeps any earlier data. A new instance reports failure with code 0 until either setter runs; tag
 * is independent of both.
 */
package livedata;

/**
 * 请求结果: 成功时带数据, 失败时带错误码和错误信息
 */
public class LiveDataResult<T> {
    private T data;
    private Object tag;
    private boolean successed;
    private int code;
    private String msg;

    public void setData(T data) {
        this.data = data;
        this.successed = true;
        this.code = 0;
        this.msg = null;
    }

    public T getData() {
        return data;
    }

    public void setError(int code, String msg) {
        this.successed = false;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public int getcode() {
        return code;
    }

    public String getmsg() {
        return msg;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
