/*
 * Picks group members for one of three actions chosen by type: removal, setting administrators, or
 * transferring ownership. Members load page by page from GroupsVM into the members list. Each is
 * marked selectable or not, and when setting administrators, pre-selected if already one; the list
 * is then re-sorted and shown. Taps from the full list and the search list both go through
 * onMemberClick. That method toggles the shared checked list, or for a transfer asks for
 * confirmation and submits straight away. The confirm button sends the checked ids to ImVM, and
 * each action observer closes the page on success.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.SearchGroupMemberAdapter;
import com.im.adater.SortGropMemberAdapter;
import com.im.bean.GroupData;
import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.GroupsVM;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentMultiChoose2Binding;

import io.rong.imkit1.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import livedata.LiveDataDefaultObserver;

/**
 * 选择群成员：type 1 移除成员，type 2 设置管理员（多选），type 3 转让群主（单选）。
 * ids 里的成员（当前用户）和群主不可选。
 */
public class GroupApplyMultiChooseActivity extends BaseActivity {

    private static final String KEY_TYPE = "type";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_IDS = "ids";

    private FragmentMultiChoose2Binding binding;
    private GroupsVM vm;
    private ImVM imVM;
    private int type;
    private String groupId;
    private ArrayList<String> ids;
    /**
     * Every loaded member across refresh and load-more pages, in display order.
     */
    private final List<GroupData.Member> members = new ArrayList<>();
    /**
     * The current selection. searchAdapter is constructed with this same list, and updateSure
     * shows its size.
     */
    private final List<GroupData.Member> checked = new ArrayList<>();
    private SearchGroupMemberAdapter searchAdapter;
    private SortGropMemberAdapter adapter;

    public static void start(Activity context, int type, String groupId, ArrayList<String> ids) {
        Intent intent = new Intent(context, GroupApplyMultiChooseActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putStringArrayListExtra(KEY_IDS, ids);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = FragmentMultiChoose2Binding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);
        imVM = getViewModel(ImVM.class);
        // A missing type defaults to 1, removal.
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        ids = getIntent().getStringArrayListExtra(KEY_IDS);
        binding.tvTitleName.setText(type == 1 ? "移除成员" : type == 2 ? "设置管理员" : "转让群主");
        binding.tvChooseMore.setVisibility(View.GONE);
        // Transfer is single choice and submits from its dialog, so it has no confirm button.
        binding.tvSure.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        binding.tvPlaceholder.setVisibility(View.GONE);
        binding.searchRv.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchGroupMemberAdapter(checked);
        // Multi-select display in the search list applies to removal and administrators only.
        searchAdapter.setMore(type != 3);
        binding.searchRv.setAdapter(searchAdapter);
        updateSure();
    }

    @Override
    protected void bindEvent() {
        binding.tvClose.setOnClickListener(v -> finish());
        // A refresh replaces the list through groupMembersResult, while load-more appends through
        // groupMemberLoadMoresResult.
        binding.refreshLayout.setOnRefreshListener(layout -> vm.loadDataMembers(groupId, ""));
        binding.refreshLayout.setOnLoadMoreListener(layout -> vm.loadMoreMembers(groupId, ""));
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 搜索结果是新对象，按 id（equals）找回列表里的那一个
            int index = members.indexOf(adapter.getItem(position));
            if (index >= 0) onMemberClick(members.get(index));
        });
        binding.edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString().trim();
                boolean searching = !TextUtils.isEmpty(key);
                // A non-blank keyword swaps the full list for the search list; clearing it swaps
                // back without a new request.
                binding.searchRv.setVisibility(searching ? View.VISIBLE : View.GONE);
                binding.recyclerView.setVisibility(searching ? View.GONE : View.VISIBLE);
                binding.tvPlaceholder.setVisibility(View.GONE);
                if (searching) {
                    searchAdapter.setKeyWord(key);
                    vm.searchMembers(groupId, key);
                }
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            List<String> userIds = new ArrayList<>();
            // For example, with two members checked, the button reads "确定(2)" and both friend ids
            // are sent in the order they were checked.
            for (GroupData.Member member : checked) {
                userIds.add(member.getFriendId());
            }
            // 设置管理员时可全部取消；移除成员至少选一个
            if (type == 1 && userIds.isEmpty()) {
                showToastMsgShort("请选择成员");
                return;
            }
            showDialogLoading();
            // Type 2 reaches here even with an empty list; type 3 never does, because its button
            // is hidden.
            if (type == 1) {
                imVM.removeToGroup(groupId, userIds);
            } else {
                imVM.setGrupManagers(groupId, userIds);
            }
        });

        vm.groupMembersResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                binding.refreshLayout.finishRefresh();
                members.clear();
                // The selection is cleared too, so after a refresh only the administrators
                // pre-checked again by addMembers are selected.
                checked.clear();
                addMembers(data.getRecords());
            }
        });
        vm.groupMemberLoadMoresResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                binding.refreshLayout.finishLoadMore();
                // Load-more appends without clearing, so earlier selections survive and the whole
                // list is sorted again.
                addMembers(data.getRecords());
            }
        });
        vm.searchMembersResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                searchAdapter.submitList(data.getRecords());
                binding.tvPlaceholder.setVisibility(data.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        imVM.removeGroupLiveData.observe(this, new LiveDataDefaultObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(data);
                finish();
            }
        });
        imVM.setGroupManagersLiveData.observe(this, new LiveDataDefaultObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort("设置成功");
                finish();
            }
        });
        imVM.getSetGroupMastersLiveDada.observe(this, new LiveDataDefaultObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort("转让成功");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        vm.loadDataMembers(groupId, "");
    }

    private void addMembers(List<GroupData.Member> list) {
        // A null ids list leaves every member except the owner selectable.
        for (GroupData.Member member : list) {
            // isUnAvalable() 为 true 表示可选
            member.setUnAvalable(!member.isOwner() && (ids == null || !ids.contains(member.getFriendId())));
            // 设置管理员：现有管理员预先选中
            if (type == 2 && member.isManager()) {
                member.setCheck(true);
                checked.add(member);
            }
            // Appended in page order; the sort below reorders the whole list on every page. For
            // example, owner "Wang", manager "Zhao" and member "An" end up in that order whatever
            // their pinyin. Within each rank, uppercase pinyin is compared, so case is ignored.
            members.add(member);
        }
        // 群主、管理员在前，其余按拼音，使同组的行相邻
        members.sort(Comparator.comparing((GroupData.Member m) -> m.isOwner() ? 0 : m.isManager() ? 1 : 2)
                .thenComparing(m -> m.getPinyin().toUpperCase()));
        // The adapter is built on the first page only, and its bound rows route clicks to
        // onMemberClick; later pages just hand it the updated list.
        boolean first = adapter == null;
        if (first) adapter = new SortGropMemberAdapter(this, R.layout.itemview_sort) {
            @Override
            public void bindData(ViewHolder holder, GroupData.Member member, int position) {
                super.bindData(holder, member, position);
                holder.itemView.setOnClickListener(v -> onMemberClick(member));
            }
        };
        adapter.setDatas(members);
        if (first) binding.recyclerView.setAdapter(adapter);
        updateSure();
    }

    private void onMemberClick(GroupData.Member member) {
        // Rows marked not selectable ignore taps, including in transfer mode.
        if (!member.isUnAvalable()) {
            return;
        }
        if (type == 3) {
            new CommonDialog.Builder(this)
                    .setContentView(R.layout.dialog_confirm_cancel_not_content)
                    .setWidthAndHeight((int) getResources().getDimension(com.im.llm.R.dimen.dp_271), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setText(R.id.tvTitle, "确定将群主转让给" + member.getNick() + "？")
                    .setOnClickListener(R.id.btnCancel, dialog -> dialog.dismiss())
                    .setOnClickListener(R.id.btnConfirm, dialog -> {
                        dialog.dismiss();
                        showDialogLoading();
                        // Transfer is submitted straight from the dialog, and its result arrives
                        // on getSetGroupMastersLiveDada.
                        imVM.setGrupMaster(groupId, member.getFriendId());
                    })
                    .show();
            return;
        }
        member.setCheck(!member.isCheck());
        if (member.isCheck()) checked.add(member); else checked.remove(member);
        // Both lists are redrawn, because a tap in either one changes the shared member and
        // checked state.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
        updateSure();
    }

    private void updateSure() {
        // With nothing checked, the button shows the plain "确定" label.
        binding.tvSure.setText(checked.isEmpty() ? "确定" : "确定(" + checked.size() + ")");
    }
}
