package com.im.framework.hook;

import android.view.View;

import com.im.framework.manager.VibratorManager;

public class HookedClickListenerProxy implements View.OnClickListener {
    private final View.OnClickListener origin;

    public HookedClickListenerProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        // Origin is null when the view had no listener; vibration still fires.
        if (null != origin) {
            origin.onClick(v);
        }
        VibratorManager.INSTANCE.optGlobeVibrator();
    }
}
