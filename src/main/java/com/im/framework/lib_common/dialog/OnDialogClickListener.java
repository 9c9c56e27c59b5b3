/*
 * Callback that receives the CommonDialog whose click triggered it.
 */
package com.im.framework.lib_common.dialog;

public interface OnDialogClickListener {

    void onClick(CommonDialog dialog);
}
