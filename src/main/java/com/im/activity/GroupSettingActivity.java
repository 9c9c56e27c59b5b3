/*
 * Shows and edits the settings of one group. onResume asks for the group info every time the
 * screen becomes visible. A valid result is stored in GroupManager, rendered by showInfo and then
 * triggers a member load, so the member grid always follows fresh info. The share and more-members
 * handlers read that stored info rather than extras. Mute, clear-history and leave act through the
 * switch and the confirm dialogs. Leaving clears the local conversation, posts event 1010 carrying
 * the stored group and closes, and a 1010 event for this group posted from elsewhere also closes
 * this screen.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.ItemGroupMemberAdapter;
import com.im.bean.GroupData;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.event.EventManager;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.lib_common.titlebar.NavigationBar;
import com.im.imfunction.NewRongYunClient;
import com.im.manager.GroupManager;
import com.im.utils.ReportUtils;
import com.im.vm.GroupsVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityGroupSettingBinding;
import com.suke.widget.SwitchButton;

import io.rong.imkit1.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataDefaultObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群设置：取群信息存入 GroupManager，供改名、公告、群管理、成员页使用
 */
public class GroupSettingActivity extends BaseActivity {

    /**
     * Intent extra key written by start and read in initView.
     */
    private static final String KEY_GROUP_ID = "groupId";

    private ActivityGroupSettingBinding binding;
    private GroupsVM vm;
    /**
     * Kept so showInfo can write the member count into tvTitle2 later.
     */
    private NavigationBar titleBar;
    private ItemGroupMemberAdapter adapter;
    private String groupId;

    // 改名、公告页返回后由 onResume 重新取群信息
    private final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });

    public static void start(Activity context, String groupId) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupSettingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        titleBar = new NavigationBar.Builder(this, R.layout.titlebar_for_group_setting, binding.getRoot())
                .setText(R.id.tvTitle, "群聊信息")
                .setOnClickListener(R.id.back, v -> finish())
                .create();
        // The title bar layout has a search icon, which this screen hides.
        titleBar.findViewById(R.id.img_search).setVisibility(View.GONE);

        adapter = new ItemGroupMemberAdapter(groupId);
        // The member grid shows five cells per row.
        binding.rvMembers.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvMembers.setAdapter(adapter);
        // Hidden until showInfo finds the user is an admin.
        binding.flAdmin.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvent() {
        // Both edit screens open through the launcher, whose callback is empty; the refresh comes
        // from onResume.
        binding.flName.setOnClickListener(v -> GroupChangeNameActivity.start(this, launcher));
        binding.clIntro.setOnClickListener(v -> GroupNoChangeActivity.start(this, launcher, groupId));
        binding.flAdmin.setOnClickListener(v -> GroupAdminActivity.start(this, groupId));
        binding.flReport.setOnClickListener(v -> ReportUtils.show(this));
        // Does nothing until group info has been stored. Otherwise it passes the id, name and
        // image, plus two constant flags of 1, to the share screen.
        binding.flShareGroup.setOnClickListener(v -> {
            GroupBean info = GroupManager.getInstance().getGroupInfo();
            if (info == null) return;
            Intent intent = new Intent(this, ShareBusinessCardActivity.class);
            intent.putExtra("PARAMS_DATA_1", info.getGroupId());
            intent.putExtra("PARAMS_DATA_2", info.getGroupName());
            intent.putExtra("PARAMS_DATA_3", info.getImg());
            intent.putExtra("PARAMS_DATA_4", 1);
            intent.putExtra("PARAMS_DATA_5", 1);
            startActivity(intent);
        });
        binding.btnMoreMembers.setOnClickListener(v -> {
            GroupBean info = GroupManager.getInstance().getGroupInfo();
            // Passes the member total from the stored info, and is ignored until that info exists.
            if (info != null) GroupAllMembersActivity.start(this, info.getTotal());
        });
        // The muteListener field is already set here, because instance field initializers run at
        // construction, before bindEvent.
        binding.profileSivMessageNotice.setOnCheckedChangeListener(muteListener);
        binding.btnCleanHistory.setOnClickListener(v -> confirm("确定清空聊天记录？", () ->
                IMCenter.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        showToastMsgShort("清空成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        showToastMsgShort("清空失败");
                    }
                })));
        binding.btnLeave.setOnClickListener(v -> confirm("确定退出群聊？", () -> {
            showDialogLoading();
            // GroupsActivity uses this integer as a row position; here the result's value is not
            // used.
            vm.quitGroup(groupId, 0);
        }));

        vm.groupInfoResult.observe(this, new LiveDataDefaultObserver<GroupBean>(this) {
            @Override
            public void onSuccess(GroupBean data) {
                // A null result means the group was dissolved, and a null role means the user is
                // not a member; either way the screen closes without storing anything.
                if (data == null || data.getRole() == null) {
                    showToastMsgShort(data == null ? "此群已解散" : "您当前不在此群组");
                    finish();
                    return;
                }
                // Stored before the member load, because the member result reads the admin flag
                // from it.
                GroupManager.getInstance().setGroupInfo(data);
                showInfo(data);
                // Members are requested only after valid info, so each resume refreshes both.
                vm.loadDataMembers(groupId, "");
            }
        });
        vm.groupMembersResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                GroupBean info = GroupManager.getInstance().getGroupInfo();
                // The unpadded list goes to the adapter as its original list, apart from the
                // action cells added below.
                adapter.setOriginalList(data.getRecords());
                adapter.setIsAdmin(info != null && info.isAdmin());
                // 成员后加“+”，管理员再加“−”
                List<GroupData.Member> list = new ArrayList<>(data.getRecords());
                // The add cell always follows the members, and admins also get the remove cell.
                // For example, an admin with three members sees five cells.
                list.add(new GroupData.Member(GroupData.Member.ADD));
                if (info != null && info.isAdmin()) {
                    list.add(new GroupData.Member(GroupData.Member.REMOVE));
                }
                adapter.submitList(list);
            }
        });
        vm.isMuteResult.observe(this, new LiveDataDefaultObserver<Boolean>(this) {
            @Override
            public void onSuccess(Boolean mute) {
                GroupBean info = GroupManager.getInstance().getGroupInfo();
                // The stored info keeps mute as "1" or "0".
                if (info != null) info.setMute(mute ? "1" : "0");
                // The listener is detached so that setChecked does not send setGroupMute again,
                // and reattached afterwards.
                binding.profileSivMessageNotice.setOnCheckedChangeListener(null);
                binding.profileSivMessageNotice.setChecked(mute);
                binding.profileSivMessageNotice.setOnCheckedChangeListener(muteListener);
            }
        });
        vm.quitResult.observe(this, new LiveDataDefaultObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer data) {
                hideDialogLoading();
                // The local conversation and its messages are cleared once the server has
                // confirmed the quit.
                NewRongYunClient.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                showToastMsgLong("退出成功");
                Message message = new Message();
                message.what = 1010;
                // Carries the stored group info, so listeners can match it by group id.
                message.obj = GroupManager.getInstance().getGroupInfo();
                EventManager.post(message);
                finish();
            }
        });
    }

    /**
     * Each user toggle sends the new mute state for this group.
     */
    private final SwitchButton.OnCheckedChangeListener muteListener = (view, isChecked) -> vm.setGroupMute(groupId, isChecked);

    private void showInfo(GroupBean data) {
        ((TextView) titleBar.findViewById(R.id.tvTitle2)).setText("(" + data.getTotal() + ")");
        binding.tvName.setText(data.getGroupName());
        // A null notice becomes empty, and the %NOTICEIMG% token is shown as "[图片]". An empty
        // result displays "未设置".
        String intro = data.getIntroduce() == null ? "" : data.getIntroduce().replace("%NOTICEIMG%", "[图片]");
        binding.tvIntroContent.setText(TextUtils.isEmpty(intro) ? "未设置" : intro);
        // The admin entry is shown only for admins.
        binding.flAdmin.setVisibility(data.isAdmin() ? View.VISIBLE : View.GONE);
        // Same detach and reattach as in the mute result, so loading the info does not echo back a
        // mute request.
        binding.profileSivMessageNotice.setOnCheckedChangeListener(null);
        binding.profileSivMessageNotice.setChecked(data.isMute());
        binding.profileSivMessageNotice.setOnCheckedChangeListener(muteListener);
    }

    private void confirm(String title, Runnable onConfirm) {
        new CommonDialog.Builder(this)
                .setContentView(R.layout.dialog_confirm_cancel_not_content)
                .setWidthAndHeight((int) getResources().getDimension(com.im.llm.R.dimen.dp_271), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.tvTitle, title)
                .setOnClickListener(R.id.btnCancel, dialog -> dialog.dismiss())
                .setOnClickListener(R.id.btnConfirm, dialog -> {
                    // The dialog is dismissed before the action runs, so the loading dialog shown
                    // by an action appears on its own.
                    dialog.dismiss();
                    onConfirm.run();
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which is why initData is empty.
        vm.getInfo(groupId);
    }

    @Override
    protected void initData() {
    }

    /**
     * Reacts only to code 1010 with a GroupBean whose id equals this screen's group; events for
     * other groups are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        // 1010：群已解散或已退出（成员增减在 onResume 重新取）
        if (event.what == 1010 && event.obj instanceof GroupBean
                && TextUtils.equals(((GroupBean) event.obj).getGroupId(), groupId)) {
            finish();
        }
    }
}
