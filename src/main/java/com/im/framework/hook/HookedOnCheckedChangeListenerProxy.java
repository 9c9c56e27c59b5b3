/*
 * Wraps a checked-change listener so that the original callback runs first, when there is one.
 * VibratorManager.INSTANCE.optGlobeVibrator() is then called on every change.
 */
package com.im.framework.hook;

import android.widget.CompoundButton;

import com.im.framework.manager.VibratorManager;

public class HookedOnCheckedChangeListenerProxy implements CompoundButton.OnCheckedChangeListener {
    private final CompoundButton.OnCheckedChangeListener origin;

    public HookedOnCheckedChangeListenerProxy(CompoundButton.OnCheckedChangeListener origin) {
        this.origin = origin;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // origin is null when the button had no listener before it was hooked.
        if (null != origin) {
            origin.onCheckedChanged(buttonView, isChecked);
        }
        VibratorManager.INSTANCE.optGlobeVibrator();
    }
}
