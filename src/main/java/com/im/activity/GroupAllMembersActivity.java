/*
 * Lists the members of the cached group in a five-column grid. initView takes the group id and
 * title from GroupManager, then asks GroupsVM for up to `size` members. The groupMembersResult
 * observer hands the returned records to the adapter.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.ItemGroupMemberAdapter;
import com.im.bean.GroupData;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.manager.GroupManager;
import com.im.vm.GroupsVM;
import com.dordabex.im.databinding.ActivityGroupAllMembersBinding;

import livedata.LiveDataDefaultObserver;

/**
 * 全部成员 页面
 */
public class GroupAllMembersActivity extends BaseActivity {

    private ActivityGroupAllMembersBinding binding;

    private DefaultNavigationBar titleBar;

    private GroupsVM vm;

    private ItemGroupMemberAdapter adapter;

    private int size;

    private static final String KEY_SIZE = "size";

    public static void start(Activity context, int size) {
        Intent intent = new Intent(context, GroupAllMembersActivity.class);
        intent.putExtra(KEY_SIZE, size);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);

        Intent intent = getIntent();
        // The caller passes the count to load; it falls back to 20 when the extra is missing.
        size = intent.getIntExtra(KEY_SIZE, 20);

        GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
        // With no cached group, no title bar, adapter or request is set up.
        if (groupInfo == null) return;


        titleBar = new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, groupInfo.getGroupNameWithMemberCount())
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.dordabex.im.R.id.back, v -> finish())
                .create();

        binding.rvMembers.setLayoutManager(new GridLayoutManager(this,5));
        // The adapter is built with the group id, so it is bound to this one group.
        adapter = new ItemGroupMemberAdapter(groupInfo.getGroupId());
        binding.rvMembers.setAdapter(adapter);
        showDialogLoading();
        // Requests members of this group with an empty second argument and the count read from the
        // intent.
        vm.getMembers(groupInfo.getGroupId(),"",size);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupAllMembersBinding.inflate(getLayoutInflater());
        return binding;

    }

    @Override
    protected void bindEvent() {
        vm.groupMembersResult.observe(this, new LiveDataDefaultObserver<GroupData>(this){
            @Override
            public void onSuccess(GroupData data) {
                // The group is checked again, and the records are submitted only if it is still
                // cached.
                hideDialogLoading();
                GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
                if (groupInfo == null) return;
                adapter.submitList(data.getRecords());
            }
        });
    }
}
