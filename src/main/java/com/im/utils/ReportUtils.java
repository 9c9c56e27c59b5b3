/*
 * Shows a bottom sheet of report reasons and a cancel button. Tapping any reason shows a loading
 * dialog, and after 3000 ms dismisses it, shows a centred success toast and closes the sheet. The
 * delay and the toast are the same for every reason.
 */
package com.im.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.im.framework.dialog.LoadingDialog;
import com.im.framework.util.ToastUtils;
import com.dordabex.im.R;
import com.dordabex.im.databinding.DialogBottomReportBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 底部弹框 举报
 */
public class ReportUtils {

    /**
     * 弹出底部举报弹框
     * @param activity 上下文
     */
    public static void show(Activity activity) {

        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetStyle);
        DialogBottomReportBinding binding = DialogBottomReportBinding.inflate(LayoutInflater.from(activity));

        // Gathers the nine reason views so that one loop can give them all the same click handler.
        List<View> list = new ArrayList<>();
        list.add(binding.tvPoliticalSens);
        list.add(binding.tvVulgarContent);
        list.add(binding.tvAbusiveLang);
        list.add(binding.tvAdTraffic);
        list.add(binding.tvFraudulent);
        list.add(binding.tvIllegalInfo);
        list.add(binding.tvMaliciousRedirect);
        list.add(binding.tvRumors);
        list.add(binding.tvOtherInfo);

        for (View view : list) {
            // Each tap creates its own loading dialog and delayed task, so two taps within 3000 ms
            // give two toasts and two dismiss calls.
            view.setOnClickListener(v -> {
                LoadingDialog loadingDialog = new LoadingDialog(view.getContext());
                loadingDialog.show();
                // Posted on the tapped view, so the task runs on the main thread 3000 ms after the
                // tap.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.showCenter(activity,"举报成功");
                        dialog.dismiss();
                    }
                },3000);
            });
        }

        // ===== 取消按钮事件 =====
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());

        // ===== 弹框背景透明 =====
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(binding.getRoot());
        // A touch outside the sheet closes it without any toast, the same as the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
