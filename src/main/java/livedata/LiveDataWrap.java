/*
 * LiveData holding a LiveDataResult, with helpers that write data or an error into it. Every
 * helper reuses the current LiveDataResult object when one exists instead of creating a new one,
 * so fields not set by a call, such as a tag from an earlier setData(t, tag), carry over to later
 * emissions. post variants may be called from any thread, while set variants must run on the main
 * thread, as with LiveData itself.
 */
package livedata;

import androidx.lifecycle.MutableLiveData;

public class LiveDataWrap<T> extends MutableLiveData<LiveDataResult<T>> {

    public LiveDataWrap() {}

    public void postData(T t) {
        // Mutates and re-posts the same instance, so observers see the object changed in place.
        LiveDataResult<T> value = getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setData(t);
        super.postValue(value);
    }

    public void postData(T t, Object tag) {
        LiveDataResult<T> value = getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setTag(tag);
        value.setData(t);
        super.postValue(value);
    }

    public void setData(T t) {
        LiveDataResult<T> value = getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setData(t);
        super.setValue(value);
    }

    public void setData(T t, Object tag) {
        LiveDataResult<T> value = getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setTag(tag);
        value.setData(t);
        super.setValue(value);
    }

    public void postError(int code, String msg) {
        LiveDataResult<T> value = getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setError(code, msg);
        super.postValue(value);
    }

    public void setError(int code, String msg) {
        LiveDataResult<T> value = getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setError(code, msg);
        super.setValue(value);
    }

    public void setError(int code, String msg, Object tag) {
        LiveDataResult<T> value = getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setTag(tag);
        value.setError(code, msg);
        super.setValue(value);
    }

    /**
     * Returns null both when nothing was emitted and when the last result is a failure, so null
     * does not distinguish these cases.
     */
    public T getData() {
        LiveDataResult<T> value = getValue();
        if (value != null && value.isSuccessed()) {
            return value.getData();
        } else {
            return null;
        }
    }
}
