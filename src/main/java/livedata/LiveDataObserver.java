/*
 * Observer for LiveDataResult values: each change is split into onSuccess with the data or
 * onFailed with code and message, and the result's tag is kept for the subclass to read.
 */
package livedata;

import androidx.lifecycle.Observer;

public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {
    private Object tag;

    /** 请求结果回调 */
    @Override
    public void onChanged(LiveDataResult<T> tLiveDataResult) {
        if (tLiveDataResult != null) {
            // Stored before dispatch so getTag inside onSuccess or onFailed returns this result's
            // tag; a null result leaves the previous tag in place.
            this.tag = tLiveDataResult.getTag();
            if (tLiveDataResult.isSuccessed()) {
                onSuccess(tLiveDataResult.getData());
            } else {
                onFailed(tLiveDataResult.getcode(), tLiveDataResult.getmsg());
            }
        } else {
            // A null value is reported as error -1, so subclasses never receive null results
            // directly.
            onFailed(-1, "response == null");
        }
    }

    public abstract void onSuccess(T t);

    /**
     * Default ignores failures; subclasses override it to react.
     */
    public void onFailed(int errorId, String errorMsg) {}

    public Object getTag() {
        return tag;
    }
}
