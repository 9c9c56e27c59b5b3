/*
 * Shows and drives one download-progress dialog for an update, shared through static fields.
 * showHorizontalProgressDialog builds the dialog and wires its four buttons to the update proxy.
 * Download callbacks then feed setProgress and showReDown, which switch which buttons are visible.
 * cancel() dismisses the dialog and clears both the dialog and the stored file, after which
 * setProgress and showReDown do nothing. Forced updates hide the cancel and background buttons and
 * keep the dialog open at 100% so the user can install.
 */
package com.im.framework.update.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.im.framework.R;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Dialog 样式管理者
 */
public class HProgressDialogUtils {

    /**
     * Null whenever no dialog is showing. setProgress and showReDown test it before touching any
     * view.
     */
    private static CommonDialog sHorizontalProgressDialog;

    /**
     * The downloaded APK kept for the install button. It is set only through setFile and cleared
     * by cancel().
     */
    private static File mFile;

    private HProgressDialogUtils() {
        // Throws even if the constructor is reached by reflection, so the class is used only
        // through its static methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 显示水平进度条dialog
     *
     * @param context           上下文
     * @param updateProxy       代理
     * @param updateEntity      显示信息
     */
    public static void showHorizontalProgressDialog(final Context context, final IUpdateProxy updateProxy, final UpdateEntity updateEntity) {
        // Dismissing first leaves the field null below, so each call builds a fresh dialog for the
        // current context and entity.
        cancel();
        if (sHorizontalProgressDialog == null) {
            sHorizontalProgressDialog = new CommonDialog.Builder(context)
                    .setContentView(R.layout.dialog_upgrade_progress_new_layout)
                    .setGravity(Gravity.CENTER)
                    .fullWidth()
                    .create();
            sHorizontalProgressDialog.setText(R.id.tv_beta_title, "v" + updateEntity.getVersionName());
            sHorizontalProgressDialog.getView(R.id.iv_cancel);
            // A non-forced update can be dismissed or sent to the background. A forced one offers
            // neither, and setCancelable(false) also blocks back-press dismissal.
            if (!updateEntity.isForce()) {
                sHorizontalProgressDialog.getView(R.id.iv_cancel).setVisibility(View.VISIBLE);
                sHorizontalProgressDialog.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
                sHorizontalProgressDialog.setCancelable(true);
            } else {
                sHorizontalProgressDialog.setCancelable(false);
                sHorizontalProgressDialog.getView(R.id.iv_cancel).setVisibility(View.GONE);
                sHorizontalProgressDialog.getView(R.id.tv_confirm).setVisibility(View.GONE);
            }
        }
        sHorizontalProgressDialog.show();

        // Listeners are attached after show() on every call and capture this call's context, proxy
        // and entity.
        sHorizontalProgressDialog.setOnclickListener(R.id.iv_cancel, v -> {
            cancel();
            updateProxy.cancelDownload();
        });

        // Closes the dialog but lets the download continue through backgroundDownload.
        sHorizontalProgressDialog.setOnclickListener(R.id.tv_confirm, v -> {
            cancel();
            updateProxy.backgroundDownload();
        });

        sHorizontalProgressDialog.setOnclickListener(R.id.tv_install, v -> {
            // A tap before any file has been stored does nothing.
            if (mFile != null) {
                _XUpdate.startInstallApk(context, mFile);
            }
        });

        sHorizontalProgressDialog.setOnclickListener(R.id.tv_reDown, v -> {
            //重新下载。
            updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(float progress, long total) {
                    // progress arrives as a fraction, so 0.456 becomes Math.round(45.6) = 46
                    // percent.
                    int p = Math.round(progress * 100);
                    setProgress(p, updateEntity.isForce());
                }

                @Override
                public boolean onCompleted(File file) {
                    // A non-forced dialog closes on completion. A forced one stays open and keeps
                    // the file for the install button.
                    if (!updateEntity.isForce()) {
                        cancel();
                    } else {
                        HProgressDialogUtils.setFile(file);
                    }
                    return true;
                }

                @Override
                public void onError(Throwable throwable) {
                    // Hides confirm and install and shows reDown, leaving retry as the available
                    // action.
                    showReDown();
                }
            });
        });
    }

    public static void setFile(File file) {
        mFile = file;
    }

    /**
     * 取消dialog
     */
    public static void cancel() {
        // The file is cleared even when no dialog exists, so a later install needs a new download.
        mFile = null;
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }

    public static void setProgress(int progress, boolean isForce) {
        if (null == sHorizontalProgressDialog) {
            return;
        }
        // Clamps to the range 0..100. For example, -5 shows 0% and 130 shows 100%.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        // At 20% or less the buttons return to the downloading state, which also undoes showReDown
        // once a retried download reports early progress.
        if (progress <= 20) {
            if (!isForce) {
                sHorizontalProgressDialog.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
            }
            sHorizontalProgressDialog.getView(R.id.tv_reDown).setVisibility(View.GONE);
            sHorizontalProgressDialog.getView(R.id.tv_install).setVisibility(View.GONE);
        }
        sHorizontalProgressDialog.setText(R.id.tv_progress, progress + "%");
        ProgressBar progressBar = (ProgressBar) sHorizontalProgressDialog.getView(R.id.progress_bar);
        if (progressBar != null) {
            // Values under 4 draw an empty bar while the text still shows them; for example, 3
            // shows "3%" with no fill. This reassignment comes after setText and cannot change the
            // 100 check.
            if (progress < 4) {
                progress = 0;
            }
            progressBar.setProgress(progress);
        }
        // Non-forced downloads close at 100. Forced ones hide the other actions and show only
        // install.
        if (progress == 100) {
            if (!isForce) {
                cancel();
            } else {
                sHorizontalProgressDialog.getView(R.id.tv_confirm).setVisibility(View.GONE);
                sHorizontalProgressDialog.getView(R.id.tv_reDown).setVisibility(View.GONE);
                sHorizontalProgressDialog.getView(R.id.tv_install).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Like setProgress, calls that arrive after cancel() are ignored.
     */
    public static void showReDown() {
        if (null == sHorizontalProgressDialog) {
            return;
        }
        sHorizontalProgressDialog.getView(R.id.tv_confirm).setVisibility(View.GONE);
        sHorizontalProgressDialog.getView(R.id.tv_install).setVisibility(View.GONE);
        sHorizontalProgressDialog.getView(R.id.tv_reDown).setVisibility(View.VISIBLE);
    }
}
