/*
 * Shows a long snackbar with a close action from any Context. It adds a blank full-screen overlay
 * view to the window manager and anchors the snackbar to it. An earlier visible snackbar is
 * dismissed first, and each overlay view is removed when its snackbar is dismissed. The overlay
 * window type needs the draw-over-other-apps permission, or addView throws.
 */
package com.im.framework.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.snackbar.Snackbar;

public class GlobalSnackbar {
    /**
     * Only the latest snackbar is tracked, which lets a new call dismiss the previous one.
     */
    private static Snackbar snackbar;

    public static void show(Context context, String message) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        View view = new View(context);
        wm.addView(view, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                , PixelFormat.TRANSLUCENT));
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Removes the overlay view captured by this call, not a later one.
                wm.removeView(view);
            }
        });
        snackbar.setAction("关闭", v -> snackbar.dismiss());
        snackbar.show();
    }
}
