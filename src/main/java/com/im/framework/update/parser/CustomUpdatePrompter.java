/*
 * Shows the app's own upgrade dialog for an update found by the update library and drives the
 * download from it. The dialog shows the version and release notes. A forced update hides the
 * close icon and blocks the back key, while an optional one can be closed. Confirming starts the
 * download through the proxy, which swaps this dialog for HProgressDialogUtils' horizontal
 * progress dialog and feeds it progress, completion and errors. For optional updates opened with
 * mFrom equal to UpdateHelper.FROM_HOME, UpdateHelper's rules decide whether the dialog appears at
 * all.
 */
package com.im.framework.update.parser;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.im.framework.R;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.update.UpdateHelper;
import com.im.framework.update.dialog.HProgressDialogUtils;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CustomUpdatePrompter implements IUpdatePrompter {
    private final Context mContext;
    private final int mFrom;//1：按规则弹出；其他：每次都弹

    public CustomUpdatePrompter(Context context, int from) {
        mContext = context;
        mFrom = from;
    }

    /**
     * 显示更新提示弹窗
     *
     * @param updateEntity 更新的信息：版本号、下载信息等
     * @param updateProxy  下载接口：用于回调是否显示进度条
     */
    private void showUpdatePrompt(final UpdateEntity updateEntity, final IUpdateProxy updateProxy) {
        //通知有可用更新
        EventBus.getDefault().postSticky(new CommonMessageEvent<>(2018, true));
        // The event above is posted sticky before any display check, so subscribers that register
        // later still get it, even when the rules below keep this dialog hidden.
        CommonDialog commonDialog = new CommonDialog.Builder(mContext).setContentView(R.layout.dialog_upgrade_new_layout).setGravity(Gravity.CENTER).fullWidth().create();
        // The title gets a "v" prefix, so version 2.1.0 shows as v2.1.0.
        commonDialog.setText(R.id.tv_beta_title, "v" + updateEntity.getVersionName());
        commonDialog.setText(R.id.tv_beta_upgrade_feature, updateEntity.getUpdateContent());
        if (!updateEntity.isForce()) {
            commonDialog.setCancelable(true);//back键可以关闭dialog
            commonDialog.getView(R.id.iv_cancel).setVisibility(View.VISIBLE);
            commonDialog.setOnclickListener(R.id.iv_cancel, v -> {
                commonDialog.dismiss();
                if (mFrom == UpdateHelper.FROM_HOME) {
                    // Cancels from FROM_HOME are counted per update entity, and when the count
                    // equals exactly 2 the current time is stored for that entity.
                    UpdateHelper.getInstance().recordCancelCount(updateEntity);//统计点击取消的次数
                    if (UpdateHelper.getInstance().getClickCancelCount(updateEntity) == 2)//取消次数达到2时记录时间
                        UpdateHelper.getInstance().setLastPopDialogTime(updateEntity, System.currentTimeMillis());
                }
            });
        } else {
            commonDialog.setCancelable(false);//back键不可以关闭dialog
            //强制更新，不显示标题栏取消按钮
            commonDialog.getView(R.id.iv_cancel).setVisibility(View.GONE);
        }
        commonDialog.setOnclickListener(R.id.tv_confirm, v -> {
            // Each confirm tap starts a download with its own listener; onStart closes this dialog
            // and opens the progress dialog for the same proxy and entity.
            updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
                @Override
                public void onStart() {
                    commonDialog.dismiss();
                    HProgressDialogUtils.showHorizontalProgressDialog(updateProxy.getContext(), updateProxy, updateEntity);
                }

                @Override
                public void onProgress(float progress, long total) {
                    // Progress arrives as a fraction and is scaled to a rounded percent, so 0.456
                    // becomes 46.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100), updateEntity.isForce());
                }

                @Override
                public boolean onCompleted(File file) {
                    // Optional updates just close the progress dialog, while forced ones hand the
                    // file to it and leave it open; the true return is passed back to the library
                    // as the result for the downloaded file.
                    if (!updateEntity.isForce())
                        HProgressDialogUtils.cancel();
                    else
                        HProgressDialogUtils.setFile(file);
                    return true;
                }

                @Override
                public void onError(Throwable throwable) {
                    // Any download error switches the progress dialog to its re-download state.
                    HProgressDialogUtils.showReDown();
                }
            });
        });
        // Forced updates always show. Optional ones also show unless opened from FROM_HOME, where
        // enableTPopDialog must return true.
        if (!updateEntity.isForce()) {
            if (mFrom == UpdateHelper.FROM_HOME) {
                //按限制规则判断是否弹出
                if (UpdateHelper.getInstance().enableTPopDialog(updateEntity))
                    commonDialog.show();
            } else
                commonDialog.show();
        } else
            commonDialog.show();
    }

    /**
     * @param updateEntity 更新的信息：版本号、下载信息等
     * @param updateProxy  下载接口：用于回调是否显示进度条
     * @param promptEntity 配置提示样式
     */
    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        // promptEntity is not passed on; the look comes from the fixed layout.
        showUpdatePrompt(updateEntity, updateProxy);
    }
}
