/*
 * Screen where the group owner edits group settings. It seeds three checkboxes and one switch from
 * the group cached in GroupManager, then sends each user change to GroupsVM and waits for the
 * matching LiveData result. Each checkbox listener detaches itself and disables its box before the
 * request. The result observer then sets the box, re-attaches the listener and re-enables it, so
 * the observer's own setChecked never starts a second request. The mute box can also change from
 * incoming group messages in onCommonMessageEvent, which must not re-arm the listener while a
 * request is still in flight.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.event.EventManager;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.ToastUtils;
import com.im.imfunction.NewRongYunClient;
import com.im.manager.GroupManager;
import com.im.vm.GroupsVM;
import com.dordabex.im.databinding.ActivityGroupAdminBinding;
import com.suke.widget.SwitchButton;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.feature.forward.GroupMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import livedata.LiveDataDefaultObserver;

/**
 * 管理员界面
 */
public class GroupAdminActivity extends BaseActivity {

    private ActivityGroupAdminBinding binding;
    private GroupsVM vm;

    /**
     * Extra key written by start and read back in initView.
     */
    private static final String KEY_GROUP_ID = "groupId";

    /**
     * Replaced in initView by the intent extra, which Android returns as null when the extra is
     * absent.
     */
    private String groupId = "";

    public static void start(Activity context, String groupId) {
        Intent intent = new Intent(context, GroupAdminActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);

        groupId = getIntent().getStringExtra(KEY_GROUP_ID);

        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "群管理")
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.dordabex.im.R.id.back, v -> finish())
                .create();

        // This list holds only the current user's id and is passed to both choose screens. Mode 2
        // is used for the admins entry and mode 3 for the owner-change entry.
        ArrayList<String> selectUsers = new ArrayList<>();
        selectUsers.add(RongIMClient.getInstance().getCurrentUserId());
        binding.flAdmins.setOnClickListener(v -> {
            GroupApplyMultiChooseActivity.start(this,2,groupId,selectUsers);
        });

        binding.flOwnerChange.setOnClickListener(v -> {
            GroupApplyMultiChooseActivity.start(this,3,groupId,selectUsers);
        });

        // The boxes are seeded here, before their listeners are attached below, so these
        // setChecked calls send no requests. With no cached group, the controls keep their layout
        // defaults.
        GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
        if (groupInfo != null){
            binding.cbInviteAuth.setChecked(groupInfo.isInvite());
            binding.cbChangeNameAuth.setChecked(groupInfo.isEditName());
            binding.cbCanSpeak.setChecked(groupInfo.getHasSpeak());
            // The invite and apply entries are shown only while invite permission is on. The
            // invite result observer keeps this rule after a change.
            binding.flInvite.setVisibility(groupInfo.isInvite()?View.VISIBLE:View.GONE);
            binding.flApply.setVisibility(groupInfo.isInvite()?View.VISIBLE:View.GONE);
            // The switch is inverted: it is checked when isAddFrident() is false.
            binding.sbIsAdd.setChecked(!groupInfo.isAddFrident());
        }

        // Attached only after seeding, so the initial setChecked calls cannot fire a request.
        binding.cbInviteAuth.setOnCheckedChangeListener(cbInviteAuthChangeListener);
        binding.cbChangeNameAuth.setOnCheckedChangeListener(cbChangeNameAuthChangeListener);
        binding.cbCanSpeak.setOnCheckedChangeListener(cbCanSpeakChangeListener);
        // Unlike the checkboxes, the switch stays attached and enabled while its request runs. Its
        // result observer only hides the loading dialog.
        binding.sbIsAdd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showDialogLoading();
                vm.setGroupAddFridentuth(isChecked);
            }
        });

        // The second argument is 0. The outcome arrives on dismissResult in bindEvent.
        binding.btnDisband.setOnClickListener(v -> {
            showDialogLoading();
            vm.dismissGroup(groupId, 0);
        });

        // GroupJoinRequestsActivity gets mode 1 from the invite entry and mode 0 from the apply
        // entry.
        binding.flInvite.setOnClickListener(v -> {
            GroupJoinRequestsActivity.start(this,groupId,1);
        });
        binding.flApply.setOnClickListener(v -> {
            GroupJoinRequestsActivity.start(this,groupId,0);
        });
    }


    private final CompoundButton.OnCheckedChangeListener cbInviteAuthChangeListener = (buttonView, isChecked) -> {
        // Detaching first means the observer's later setChecked(data) will not loop back into
        // another request. Disabling the box blocks taps until the server answers.
        binding.cbInviteAuth.setOnCheckedChangeListener(null);
        binding.cbInviteAuth.setEnabled(false);
        showDialogLoading();
        vm.setGroupInviteAuth(isChecked);
    };

    private final CompoundButton.OnCheckedChangeListener cbChangeNameAuthChangeListener = (buttonView, isChecked) -> {
        binding.cbChangeNameAuth.setOnCheckedChangeListener(null);
        binding.cbChangeNameAuth.setEnabled(false);
        showDialogLoading();
        vm.setGroupEditNameAuth(isChecked);
    };

    private final CompoundButton.OnCheckedChangeListener cbCanSpeakChangeListener = (buttonView, isChecked) -> {
        binding.cbCanSpeak.setOnCheckedChangeListener(null);
        binding.cbCanSpeak.setEnabled(false);
        showDialogLoading();
        vm.setOtherCanSpeak(isChecked);
    };

    @Override
    protected void bindEvent() {
        // On disband: the local group conversation and its messages are cleared, message 1010
        // carrying the cached group is posted to other screens, and the screen closes.
        vm.dismissResult.observe(this, result -> {
            hideDialogLoading();
            NewRongYunClient.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
            showToastMsgLong("解散成功");
            Message message = new Message();
            message.what = 1010;
            message.obj = GroupManager.getInstance().getGroupInfo();
            EventManager.post(message);
            finish();

        });

        vm.inviteAuthResult.observe(this,new LiveDataDefaultObserver<Boolean>(this){

            @Override
            public void onSuccess(Boolean data) {
                // The box is set from the server value before the listener is re-attached, so this
                // programmatic change is silent.
                binding.cbInviteAuth.setChecked(data);
                binding.cbInviteAuth.setOnCheckedChangeListener(cbInviteAuthChangeListener);
                binding.cbInviteAuth.setEnabled(true);
                hideDialogLoading();
                binding.flInvite.setVisibility(data?View.VISIBLE:View.GONE);
                binding.flApply.setVisibility(data?View.VISIBLE:View.GONE);
            }
        });

        vm.addFridentAuthResult.observe(this, new LiveDataDefaultObserver<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                hideDialogLoading();
            }
        });

        // The new edit-name value is written into the cached GroupBean, so later reads of
        // GroupManager see it.
        vm.editNameAuthResult.observe(this,new LiveDataDefaultObserver<Boolean>(this){

            @Override
            public void onSuccess(Boolean data) {
                GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
                if (groupInfo != null ){
                    groupInfo.setEditName(data);
                }
                binding.cbChangeNameAuth.setChecked(data);
                binding.cbChangeNameAuth.setOnCheckedChangeListener(cbChangeNameAuthChangeListener);
                binding.cbChangeNameAuth.setEnabled(true);
                hideDialogLoading();
            }
        });

        // Same 1010 broadcast and finish as disband, but without clearing the local conversation.
        vm.quitResult.observe(this,result -> {
            hideDialogLoading();
            showToastMsgLong("退出成功");
            Message message = new Message();
            message.what = 1010;
            message.obj = GroupManager.getInstance().getGroupInfo();
            EventManager.post(message);
            finish();

        });

        vm.canSpeakResult.observe(this,new LiveDataDefaultObserver<Boolean>(this){

            @Override
            public void onSuccess(Boolean data) {
                GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
                if (groupInfo != null ){
                    groupInfo.setHasSpeak(data);
                }
                // The cache is updated first, then the box is set while its listener is still
                // detached.
                binding.cbCanSpeak.setChecked(data);
                binding.cbCanSpeak.setOnCheckedChangeListener(cbCanSpeakChangeListener);
                binding.cbCanSpeak.setEnabled(true);
                hideDialogLoading();
                ToastUtils.showCenter(GroupAdminActivity.this,data?"已开启":"已关闭");
                // The message type is "muted" and its text is one of two fixed phrases.
                // onCommonMessageEvent below matches the "on" phrase exactly, so the two must stay
                // in sync.
                GroupMessage groupMessage = GroupMessage.obtain(data?"群主开启了群禁言模式":"群主关闭了群禁言模式", "muted");
                IMCenter
                    .getInstance()
                    .sendMessage(
                        Conversation.ConversationType.GROUP, groupId,
                        groupMessage,
                        "你收到一条消息", null, null);
            }

            // On failure the box is reset from the error code. For example, errCode 1 leaves the
            // box checked and the cached hasSpeak true, while any other code, such as 500,
            // unchecks it. The listener is re-armed either way.
            @Override
            public void onFailed(int errCode, String errMsg) {
                boolean data;
                if (errCode == 1){
                    data = true;
                }else {
                    data = false;
                }
                GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
                if (groupInfo != null ){
                    groupInfo.setHasSpeak(data);
                }
                binding.cbCanSpeak.setChecked(data);
                binding.cbCanSpeak.setOnCheckedChangeListener(cbCanSpeakChangeListener);
                binding.cbCanSpeak.setEnabled(true);
                hideDialogLoading();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected ViewBinding initViewBing() {
        // initView and all listeners dereference binding, so it has to be created here before they
        // run.
        binding = ActivityGroupAdminBinding.inflate(getLayoutInflater());
        return binding;

    }

    @Override
    public void onCommonMessageEvent(CommonMessageEvent messageEvent) {
        // Event 2025 carries an IM message whose content is cast to GroupMessage. Content of
        // another type would throw here.
        if (messageEvent.getmType() == 2025) {
            io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) messageEvent.getmData();
            GroupMessage msg = (GroupMessage) message.getContent();
            String targetId = message.getTargetId();
            String message1 = msg.getMessage();
            String type = msg.getType();
            GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
            // Messages for other groups are ignored.
            if (targetId.equals(groupId)) {
                // Only the exact "on" text with type "muted" sets the box. Any other "muted"
                // GroupMessage for this group sets it off.
                boolean pending = !binding.cbCanSpeak.isEnabled();
                // Detached so that syncing the box from the message does not send a mute request.
                binding.cbCanSpeak.setOnCheckedChangeListener(null);
                if(!TextUtils.isEmpty(message1) && type.equals("muted")&&message1.equals("群主开启了群禁言模式") ){
                   //开启群禁言
                    binding.cbCanSpeak.setChecked(true);
                    if (groupInfo != null) {
                        groupInfo.setHasSpeak(true);
                    }
                }else if ("muted".equals(type)) {
                    //未开启群禁言
                    binding.cbCanSpeak.setChecked(false);
                    if (groupInfo != null) {
                        groupInfo.setHasSpeak(false);
                    }
                }
                // A disabled box means a mute request is still pending, and its observer will
                // re-attach the listener after setting the box. Attaching it here instead would
                // turn that observer's setChecked into a new request.
                if (!pending) {
                    binding.cbCanSpeak.setOnCheckedChangeListener(cbCanSpeakChangeListener);
                }
            }
        }
    }
}
