/*
 * Lists the groups shared with the user whose id comes in the PARAMS_DATA_1 extra, and opens a
 * group chat when a row is tapped. initData asks GroupsVM.getCommonGroups only when the id is
 * non-empty. The observer on commonGroupListLW fills the adapter or shows a failure message in a
 * centred toast. The back row closes the screen.
 */
package com.im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.CommonGroupsListAdapter;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.util.ToastUtils;
import com.im.vm.GroupsVM;
import com.dordabex.im.databinding.ActivityCommonGroupBinding;

import io.rong.imlib.model.Conversation;

import java.util.List;

import livedata.LiveDataObserver;

/****
 * 查看共同群聊
 */
public class CommonGroupActivity extends BaseActivity {
    @Override
    protected void initVM() {
        mGroupsVM = getViewModel(GroupsVM.class);
    }

    private GroupsVM mGroupsVM;
    private ActivityCommonGroupBinding mViewBind;
    private CommonGroupsListAdapter mCommonGroupsListAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {
        mViewBind.llBack.setOnClickListener(this);
        mGroupsVM.commonGroupListLW.observe(this, new LiveDataObserver<List<GroupBean>>() {
            @Override
            public void onSuccess(List<GroupBean> groupBeans) {
                // Both callbacks return at once if the activity is already finishing, so a late
                // result does not touch the loading dialog, the adapter or the toast.
                if (isFinishing()) {
                    return;
                }
                hideDialogLoading();
                // A null or empty list leaves the adapter as it was; this screen has no
                // empty-state placeholder.
                if (groupBeans == null || groupBeans.isEmpty()) {
                    return;
                }
                mCommonGroupsListAdapter.setDatas(groupBeans);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideDialogLoading();
                ToastUtils.showCenter(CommonGroupActivity.this, msg);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String userId = intent.getStringExtra("PARAMS_DATA_1");
            // With no intent or an empty id, no request is made and no loading dialog appears, so
            // the list stays empty.
            if (!TextUtils.isEmpty(userId)) {
                showDialogLoading();
                mGroupsVM.getCommonGroups(userId);
            }
        }

        mViewBind.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        mCommonGroupsListAdapter = new CommonGroupsListAdapter(this);
        mViewBind.rvGroup.setAdapter(mCommonGroupsListAdapter);
        mCommonGroupsListAdapter.setOnItemClickListener((view, position) -> {
            GroupBean groupBean = mCommonGroupsListAdapter.getDatas().get(position);
            // Opens a GROUP conversation by group id, titled with the group's name plus member
            // count as returned by getGroupNameWithMemberCount.
            ChatNewActivity.start(this, groupBean.getGroupNameWithMemberCount(),
                    Conversation.ConversationType.GROUP.getName().toLowerCase(), groupBean.getGroupId());
        });
    }

    @Override
    protected ViewBinding initViewBing() {
        mViewBind = ActivityCommonGroupBinding.inflate(getLayoutInflater());
        return mViewBind;
    }

    @Override
    protected void processClick(View v) {
        // Only the back row is debounced: a repeat within 1000 ms returns early and leaves
        // lastClickTime unchanged; otherwise the screen finishes. A click on any other view only
        // updates lastClickTime.
        long current = System.currentTimeMillis();
        int id = v.getId();
        if (id == io.rong.imkit1.R.id.ll_back) {
            if (current - lastClickTime < 1000) {
                return;
            }
            finish();
        }
        lastClickTime = current;
    }

    @Override
    public void setStatusBarBackground(int statusBarBackgroundColor) {
        // Ignores the colour passed in and always hands white to the base implementation.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

}
