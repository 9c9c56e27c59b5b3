/*
 * Runs a splash countdown that publishes the remaining seconds to timerData about once per second,
 * marking itself finished when the count reaches zero.
 */
package com.im.vm;

import android.app.Application;
import android.os.Handler;

import com.im.framework.base.http.BaseViewModel;

import livedata.LiveDataWrap;

public class SplashVM extends BaseViewModel {

    public LiveDataWrap<Long> timerData = new LiveDataWrap<>();
    private boolean isTimerFinish;
    /**
     * Starting value of the countdown. The first tick runs at once and decrements before
     * publishing, so observers see 3, 2, 1, 0.
     */
    private long time = 4;
    private boolean isTimerStart = false;

    public SplashVM(Application application) {
        super(application);
    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * this view model.
     */
    private final Handler handler = new Handler();

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isTimerFinish) {
                time--;
                if (time <= 0) {
                    time = 0;
                    isTimerFinish = true;
                }
                timerData.setData(time);
                if (!isTimerFinish) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    public void startTimer() {
        isTimerStart = true;
        handler.post(runnable);
    }

    /**
     * Removes any pending tick but leaves time and isTimerFinish unchanged, so a later startTimer
     * resumes from the current count. isTimerStart stays true.
     */
    public void stopTimer() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isFinishTimer() {
        return isTimerFinish;
    }

    public boolean isTimerStart() {
        return isTimerStart;
    }
}
