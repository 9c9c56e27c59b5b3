/*
 * Failure handling for LiveData observers tied to a screen: an error hides the owning activity's
 * or fragment's loading dialog and shows a toast, with a default message when the error text is
 * empty.
 */
package livedata;

import android.text.TextUtils;

import com.im.framework.base.BaseActivity;
import com.im.framework.base.BaseFragment;
import com.im.framework.util.ToastUtils;

public abstract class LiveDataDefaultObserver<T> extends LiveDataObserver<T> {

    private BaseActivity activity;
    private BaseFragment fragment;

    public LiveDataDefaultObserver(BaseActivity activity) {
        this.activity = activity;
    }

    public LiveDataDefaultObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int errorId, String errorMsg) {
        // An empty or null message is replaced by the fixed default network-failure text before
        // display.
        updateFailedUI(errorId, TextUtils.isEmpty(errorMsg) ? "网络开了小差,连接失败~" : errorMsg);
    }

    public void updateFailedUI(int errorId, String errorMsg) {
        // The activity takes precedence; the fragment is used only when no activity was given, and
        // the toast is shown even if neither is set.
        if (activity != null) {
            activity.hideDialogLoading();
        } else {
            if (fragment != null) {
                fragment.hideDialogLoading();
            }
        }
        ToastUtils.showToast(errorMsg);
    }
}
