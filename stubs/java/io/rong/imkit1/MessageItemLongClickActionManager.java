// Stand-in for RongCloud IMKit io.rong.imkit1.MessageItemLongClickActionManager: holds the options dialog of the
// message the user is touching, built by the conversation screen.
package io.rong.imkit1;

import android.app.Dialog;

public class MessageItemLongClickActionManager {
    private static final MessageItemLongClickActionManager sInstance = new MessageItemLongClickActionManager();
    private Dialog mLongClickDialog;

    public static MessageItemLongClickActionManager getInstance() {
        return sInstance;
    }

    public Dialog getLongClickDialog() {
        return mLongClickDialog;
    }

    public void setLongClickDialog(Dialog dialog) {
        mLongClickDialog = dialog;
    }
}
