/*
 * Runs a resend countdown on a verification-code TextView and shows an icon-plus-message login
 * error toast. The countdown Runnable, posted to a main-looper Handler, re-posts itself every
 * second. While it runs, the view is disabled and tagged "1"; at zero it is re-enabled and tagged
 * "2". removeRunable cancels the countdown and clears the tag.
 */
package com.im.framework.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.im.framework.R;

import org.devio.hi.library.util.AppGlobals;

public class UserLoginUtils {

    /**
     * Static factory; each call returns a fresh instance with its own counter, Handler and Toast.
     */
    public static class Companion {
        public static UserLoginUtils newInstance() {
            return new UserLoginUtils();
        }
    }

    /**
     * Seconds left; reset to 60 whenever a countdown ends or is cancelled.
     */
    private long mCountTime = 60;

    private Resources resources;

    private TextView textView;

    private boolean isBorderTv = true;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Each run shows the current count before decrementing, so the first run shows 60 and the last
     * shows 0, about sixty seconds later, just before resetCounter restores the view.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            textView.setText(mCountTime + "秒后重发");
            textView.setEnabled(false);
            if (isBorderTv) {
                textView.setTextColor(resources.getColor(R.color.color_FF999999));
            } else {
                textView.setTextColor(resources.getColor(R.color.color_FF999999));
            }
            if (mCountTime > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                // Tag "2" marks a countdown that ran to zero, as opposed to "1" while running and
                // null after cancellation.
                textView.setTag("2");
                resetCounter();
                return;
            }
            mCountTime--;
        }
    };

    /**
     * Binds the view and resources that the Runnable and resetCounter read; the zero delay runs
     * the first tick on the next main-loop pass.
     */
    public void start(TextView tv, Resources resources) {
        this.textView = tv;
        this.resources = resources;
        tv.setTag("1");
        mHandler.postDelayed(countDown, 0);
    }

    /**
     * Same as the two-argument start, but also records isBorderTv, which persists for later calls
     * on this instance.
     */
    public void start(TextView tv, Resources resources, boolean isBorderTv) {
        this.isBorderTv = isBorderTv;
        this.textView = tv;
        this.resources = resources;
        tv.setTag("1");
        mHandler.postDelayed(countDown, 0);
    }

    /**
     * Without a prior start, textView is null, and the resulting exception is caught and printed,
     * so in that case the callbacks are not removed and the counter is not reset.
     */
    public void removeRunable() {
        try {
            textView.setTag(null);
            mHandler.removeCallbacks(countDown);
            mCountTime = 60;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-enables the view, restores the active color and text, and resets the counter; the
     * countdown calls it with no arguments, so the user_get_auth_code_again string is shown.
     */
    private void resetCounter(String... text) {
        textView.setEnabled(true);
        if (isBorderTv) {
            textView.setTextColor(resources.getColor(R.color.color_67B6FF));
        } else {
            textView.setTextColor(resources.getColor(R.color.color_67B6FF));
        }
        if (text.length > 0 && TextUtils.isEmpty(text[0])) {
            textView.setText(text[0]);
        } else {
            textView.setText(resources.getString(R.string.user_get_auth_code_again));
        }
        mCountTime = 60;
    }

    /**
     * Created once per instance from the global application context, so repeated showLoginError
     * calls reuse and re-show the same Toast with a new view.
     */
    private final Toast toast = new Toast(AppGlobals.INSTANCE.get());

    public void showLoginError(LayoutInflater layoutInflater, String message, int iconRes) {
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View toastView = layoutInflater.inflate(R.layout.view_login_error_toast, null);
        TextView messageView = toastView.findViewById(R.id.tvToastStr);
        ImageView iconView = toastView.findViewById(R.id.ivToastIcon);
        iconView.setImageResource(iconRes);
        messageView.setText(message);
        toast.setView(toastView);
        toast.show();
    }

    public void showLoginError(LayoutInflater layoutInflater, String message) {
        // Defaults the icon to the aw_dc drawable.
        showLoginError(layoutInflater, message, R.drawable.aw_dc);
    }
}
