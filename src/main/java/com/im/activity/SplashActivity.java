/*
 * Launch screen that waits for SplashVM's countdown and then routes by login state. The timer
 * lives in the ViewModel and reports its remaining value through timerData. This screen only acts
 * on the final zero tick, and it finishes itself after opening the next screen.
 */
package com.im.activity;

import androidx.viewbinding.ViewBinding;

import com.im.MainActivity;
import com.im.framework.base.BaseActivity;
import com.im.framework.manager.LoginManager;
import com.im.vm.SplashVM;
import com.dordabex.im.databinding.ActivitySplashBinding;

import livedata.LiveDataObserver;

/**
 * Launcher. After the SplashVM countdown it opens the main tabs when a login is stored, else the
 * login screen.
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding viewBind;
    private SplashVM mSplashVM;

    @Override
    protected void initVM() {
        mSplashVM = getViewModel(SplashVM.class);
    }

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivitySplashBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        mSplashVM.timerData.observe(this, new LiveDataObserver<Long>() {
            @Override
            public void onSuccess(Long time) {
                // Only the zero tick acts; every other tick value is ignored.
                if (time == 0) {
                    if (LoginManager.isLogin()) {
                        // Both branches end with finish(), so Back from the next screen does not
                        // return to the splash.
                        MainActivity.startAndCleanTask(SplashActivity.this);
                    } else {
                        openActivity(UserLoginActivity.class);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the countdown only when SplashVM reports it is not running, so a new instance
        // does not restart a countdown that is still going.
        if (!mSplashVM.isTimerStart()) {
            mSplashVM.startTimer();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the base teardown, so no further ticks are produced after
        // this screen is gone.
        mSplashVM.stopTimer();
        super.onDestroy();
    }
}
