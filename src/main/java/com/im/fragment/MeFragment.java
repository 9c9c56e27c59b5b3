/*
 * Shows the signed-in user's profile and routes each row tap to its screen or action, using MeVM
 * for profile and feedback and TeenModelVM for the teen-mode switch. Each profile result is cached
 * in mUserBean so later taps and the mode switch can read it. Sticky EventBus events and a
 * successful teen-mode change both trigger a fresh profile fetch. The bus registration made while
 * binding events is released in onDestroy.
 */
package com.im.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.im.activity.AboutUsActivity;
import com.im.activity.AccountInfoActivity;
import com.im.activity.AvatarLibraryActivity;
import com.im.activity.ModifyAccountActivity;
import com.im.activity.MyPostsActivity;
import com.im.activity.SettingActivity;
import com.im.activity.TeenModeSetPasswordActivity;
import com.im.adater.FeedBackListAdapter;
import com.im.framework.base.BaseFragment;
import com.im.framework.bean.UserBean;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.manager.LoginManager;
import com.im.framework.update.UpdateHelper;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.ToastUtils;
import com.im.vm.MeVM;
import com.im.vm.TeenModelVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.BottomFeedbookLayoutBinding;
import com.dordabex.im.databinding.FragmentMeBinding;

import java.util.ArrayList;
import java.util.Arrays;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "me" tab: own profile, and the entries to avatar, account id, settings, teen mode, update
 * check and feedback.
 */
public class MeFragment extends BaseFragment {

    private FragmentMeBinding viewBind;
    private MeVM mMeVM;
    private TeenModelVM mTeenModelVM;
    /**
     * Last profile delivered by MeVM. It stays null until the first success, so every reader here
     * checks for null and falls back.
     */
    private UserBean mUserBean;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentMeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initVM() {
        mMeVM = getViewModel(MeVM.class);
        mTeenModelVM = getViewModel(TeenModelVM.class);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        // Sticky events already posted, such as the update flag, are delivered to
        // onCommonMessageEvnet as soon as this registration happens; onDestroy balances it.
        EventBus.getDefault().register(this);
        // All rows share one handler that tells them apart by reference. Adding a row needs both a
        // listener here and a branch in onRowClick.
        viewBind.ivHead.setOnClickListener(this::onRowClick);
        viewBind.llInfo.setOnClickListener(this::onRowClick);
        viewBind.llPost.setOnClickListener(this::onRowClick);
        viewBind.llMyComment.setOnClickListener(this::onRowClick);
        viewBind.llAbout.setOnClickListener(this::onRowClick);
        viewBind.llChangeId.setOnClickListener(this::onRowClick);
        viewBind.llSetting.setOnClickListener(this::onRowClick);
        viewBind.llTeenMode.setOnClickListener(this::onRowClick);
        viewBind.llUpdate.setOnClickListener(this::onRowClick);
        viewBind.llFeedback.setOnClickListener(this::onRowClick);

        // Each profile result refreshes the name, account line and avatar, and is cached for
        // onRowClick and the teen-mode switch.
        mMeVM.userBeanMutableLiveData.observe(this, new LiveDataObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                mUserBean = bean;
                viewBind.tvUsername.setText(bean.getNick());
                viewBind.tvAccount.setText("账号：" + bean.getSAccount());
                ImageHelper.loadUrl(requireContext(), bean.getImg(), viewBind.ivHead);
            }
        });
        mMeVM.feekbackResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showCenter(requireContext(), "反馈成功");
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                ToastUtils.showCenter(requireContext(), errorMsg);
            }
        });
        // After the mode change succeeds, both this tab's profile and the shared login copy are
        // fetched again, so getTeenagerStatus reflects the new mode on the next switch.
        mTeenModelVM.teenModelSettingResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showCenter(requireContext(), "设置成功");
                mMeVM.getUserInfo();
                // the contacts tab follows the shared user info
                LoginManager.getUserInfo();
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                ToastUtils.showCenter(requireContext(), errorMsg);
            }
        });
    }

    @Override
    protected void initData() {
        // First profile load; later reloads come from bus events and the teen-mode result.
        mMeVM.getUserInfo();
    }

    /**
     * Compares the clicked view by identity against each bound row. A view not listed falls
     * through and does nothing.
     */
    private void onRowClick(View v) {
        if (v == viewBind.ivHead) {
            Intent intent = new Intent(requireContext(), AvatarLibraryActivity.class);
            // With no profile cached yet, the avatar screen receives an empty string instead of
            // null.
            intent.putExtra("PARAMS_DATA_1", mUserBean == null ? "" : mUserBean.getImg());
            startActivity(intent);
        } else if (v == viewBind.llInfo) {
            startActivity(new Intent(requireContext(), AccountInfoActivity.class));
        } else if (v == viewBind.llPost) {
            // 5 and 6 choose which list MyPostsActivity shows: comments on my posts, or my own
            // comments.
            MyPostsActivity.startActivity(requireContext(), 5);
        } else if (v == viewBind.llMyComment) {
            MyPostsActivity.startActivity(requireContext(), 6);
        } else if (v == viewBind.llAbout) {
            startActivity(new Intent(requireContext(), AboutUsActivity.class));
        } else if (v == viewBind.llChangeId) {
            ModifyAccountActivity.startActivity(requireContext(), mUserBean == null ? "" : mUserBean.getSAccount());
        } else if (v == viewBind.llSetting) {
            SettingActivity.start(requireActivity());
        } else if (v == viewBind.llTeenMode) {
            TeenModeSetPasswordActivity.start(requireActivity());
        } else if (v == viewBind.llUpdate) {
            UpdateHelper.getInstance().update(requireContext(), UpdateHelper.FROM_SETING);
        } else if (v == viewBind.llFeedback) {
            showFeedback();
        }
    }

    /**
     * 底部弹框：选一条反馈提交
     */
    private void showFeedback() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetStyle);
        BottomFeedbookLayoutBinding binding = BottomFeedbookLayoutBinding.inflate(getLayoutInflater());
        FeedBackListAdapter adapter = new FeedBackListAdapter(requireContext());
        // Copied into a new ArrayList because Arrays.asList is fixed-size, so the adapter gets a
        // list it can change.
        adapter.setDatas(new ArrayList<>(Arrays.asList("功能异常", "体验问题", "内容问题", "其他建议")));
        // The tapped label itself is sent as the feedback text. The sheet closes at once; the
        // outcome arrives later through feekbackResult.
        adapter.setOnItemClickListener((position, view) -> {
            mMeVM.giveFeedback(adapter.getDatas().get(position));
            dialog.dismiss();
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rv.setAdapter(adapter);
        binding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the window transparent so only the sheet's styled content is visible behind
            // its corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * 2001/2003/2017: gender, avatar or account id changed, so the profile is reloaded. 2018
     * (sticky: the check at start may answer before this tab listens): an update is available
     * (red dot). 2021: the teen-mode password was entered, which switches the
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCommonMessageEvnet(CommonMessageEvent event) {
        // Codes not listed in this switch are ignored.
        switch (event.getmType()) {
            case 2001:
            case 2003:
            case 2017:
                mMeVM.getUserInfo();
                break;
            case 2018:
                // Only Boolean.TRUE shows the dot; null or any other value hides it.
                viewBind.vRed.setVisibility(Boolean.TRUE.equals(event.getmData()) ? View.VISIBLE : View.GONE);
                break;
            case 2021:
                // Flips the stored status. A cached teenagerStatus of 0 sends 1, and 1 sends 0.
                // With no profile cached, it sends 0.
                int status = mUserBean != null && mUserBean.getTeenagerStatus() == 0 ? 1 : 0;
                // The event data is cast to String as the password; any other type throws
                // ClassCastException here.
                mTeenModelVM.setTeenagerInfo((String) event.getmData(), status);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in bindEvent. Without it, the bus would keep calling this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
