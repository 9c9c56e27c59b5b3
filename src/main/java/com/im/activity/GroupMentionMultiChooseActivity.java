/*
 * Lets the user pick group members to mention while typing in a group chat; the group id arrives
 * in the TARGET_ID extra. Member pages load through GroupsVM into members, which drops the current
 * user, is sorted by role and then pinyin, and is shown under a header row in a ConcatAdapter. A
 * non-empty search keyword hides that list and shows server search results instead. In single mode
 * one tap mentions a member and closes. After "多选", taps toggle members into checked, a list the
 * search adapter also holds, and confirm mentions each checked member before closing.
 */
package com.im.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.HeaderAdapter;
import com.im.adater.SearchGroupMemberAdapter;
import com.im.adater.SortGropMentionAdapter;
import com.im.bean.GroupData;
import com.im.framework.base.BaseActivity;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.GroupsVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentMultiChoose2Binding;

import io.rong.imkit1.base.adapter.ViewHolder;
import io.rong.imkit1.feature.mention.RongMentionManager;
import io.rong.imkit1.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import livedata.LiveDataDefaultObserver;

/**
 * 群聊输入 @ 时选择要提醒的成员。会话页以 extra {@link RouteUtils#TARGET_ID} 传入群 id。
 * 单选：点一人即 @ 并关闭；“多选”后勾选若干人再确定。“所有人”一行只在单选时显示。
 */
public class GroupMentionMultiChooseActivity extends BaseActivity {

    private FragmentMultiChoose2Binding binding;
    private GroupsVM vm;
    private String groupId;
    /**
     * Once set to true it stays true for this screen, which also hides the header row.
     */
    private boolean isMore = false;
    private HeaderAdapter headerAdapter;
    private SortGropMentionAdapter adapter;
    private SearchGroupMemberAdapter searchAdapter;
    /**
     * Sorted source list for the main adapter; setDatas hands it over again after every page.
     */
    private final List<GroupData.Member> members = new ArrayList<>();
    /**
     * The same list instance is given to SearchGroupMemberAdapter, so toggles made here show in
     * search rows too. A refresh result clears it.
     */
    private final List<GroupData.Member> checked = new ArrayList<>();

    @Override
    protected ViewBinding initViewBing() {
        binding = FragmentMultiChoose2Binding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);
        groupId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        binding.tvTitleName.setText("选择提醒的人");
        binding.tvChooseMore.setText("多选");
        // The confirm button appears only after switching to multi-select.
        binding.tvSure.setVisibility(View.GONE);
        binding.tvPlaceholder.setVisibility(View.GONE);
        binding.searchRv.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRv.setLayoutManager(new LinearLayoutManager(this));
        // Created now but attached only when the first member page arrives, in addMembers.
        headerAdapter = new HeaderAdapter(this, groupId);
        searchAdapter = new SearchGroupMemberAdapter(checked);
        binding.searchRv.setAdapter(searchAdapter);
    }

    @Override
    protected void bindEvent() {
        binding.tvClose.setOnClickListener(v -> finish());
        binding.tvChooseMore.setOnClickListener(v -> {
            isMore = true;
            headerAdapter.setVisible(false);
            // The adapter is still null if no page has loaded yet; addMembers then builds it with
            // isMore already true.
            if (adapter != null) adapter.setMore(true);
            searchAdapter.setMore(true);
            searchAdapter.notifyDataSetChanged();
            binding.tvChooseMore.setVisibility(View.GONE);
            binding.tvSure.setVisibility(View.VISIBLE);
        });
        binding.tvSure.setOnClickListener(v -> {
            // Mentions follow the order in which members were checked.
            for (GroupData.Member member : checked) {
                mention(member);
            }
            finish();
        });
        // An empty keyword loads the full member list, not a search.
        binding.refreshLayout.setOnRefreshListener(layout -> vm.loadDataMembers(groupId, ""));
        binding.refreshLayout.setOnLoadMoreListener(layout -> vm.loadMoreMembers(groupId, ""));
        searchAdapter.setOnItemClickListener((a, view, position) -> {
            // Maps the search row to the equal instance held in members, so the check flag is
            // toggled on the object the main list shows. A result with no equal loaded member
            // gives index -1 and the tap is ignored.
            int index = members.indexOf(a.getItem(position));
            if (index >= 0) onMemberClick(members.get(index));
        });
        binding.edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so a keyword of only spaces counts as not searching. Clearing it shows
                // the full list again without a new request.
                String key = s.toString().trim();
                boolean searching = !TextUtils.isEmpty(key);
                binding.searchRv.setVisibility(searching ? View.VISIBLE : View.GONE);
                binding.recyclerView.setVisibility(searching ? View.GONE : View.VISIBLE);
                // Hidden until a search result decides whether anything matched.
                binding.tvPlaceholder.setVisibility(View.GONE);
                if (searching) {
                    searchAdapter.setKeyWord(key);
                    vm.searchMembers(groupId, key);
                }
            }
        });

        vm.groupMembersResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                binding.refreshLayout.finishRefresh();
                members.clear();
                // Newly loaded members start unchecked, so the old selection is dropped to keep
                // checked in step with members.
                checked.clear();
                addMembers(data.getRecords());
            }
        });
        vm.groupMemberLoadMoresResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                binding.refreshLayout.finishLoadMore();
                addMembers(data.getRecords());
            }
        });
        vm.searchMembersResult.observe(this, new LiveDataDefaultObserver<GroupData>(this) {
            @Override
            public void onSuccess(GroupData data) {
                // Copied before filtering, so the list inside the result object is not changed.
                List<GroupData.Member> list = new ArrayList<>(data.getRecords());
                // Removes the current user, matching the rule addMembers applies to the main list.
                list.removeIf(m -> TextUtils.equals(m.getFriendId(), RongIMClient.getInstance().getCurrentUserId()));
                searchAdapter.submitList(list);
                binding.tvPlaceholder.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        vm.loadDataMembers(groupId, "");
    }

    private void addMembers(List<GroupData.Member> list) {
        String me = RongIMClient.getInstance().getCurrentUserId();
        for (GroupData.Member member : list) {
            // 不能 @ 自己
            if (!TextUtils.equals(member.getFriendId(), me)) {
                members.add(member);
            }
        }
        // The owner ranks 0, managers 1 and everyone else 2, with ties broken by uppercased
        // pinyin. For example, owner "zhao", manager "li" and members "bo" and "An" end up in the
        // order zhao, li, An, bo.
        members.sort(Comparator.comparing((GroupData.Member m) -> m.isOwner() ? 0 : m.isManager() ? 1 : 2)
                .thenComparing(m -> m.getPinyin().toUpperCase()));
        // The adapter is built once, on the first page, using the isMore value at that moment.
        boolean first = adapter == null;
        if (first) adapter = new SortGropMentionAdapter(this, R.layout.itemview_sort, isMore) {
            @Override
            public void bindData(ViewHolder holder, GroupData.Member member, int position) {
                super.bindData(holder, member, position);
                // Each bound row sends its own member to onMemberClick.
                holder.itemView.setOnClickListener(v -> onMemberClick(member));
            }
        };
        adapter.setDatas(members);
        // “所有人”一行在前，成员行的位置因此后移一位（适配器按此计算分组）
        if (first) binding.recyclerView.setAdapter(new ConcatAdapter(headerAdapter, adapter));
    }

    private void onMemberClick(GroupData.Member member) {
        // In single mode, mentioning one member ends the screen.
        if (!isMore) {
            mention(member);
            finish();
            return;
        }
        // The flag and the checked list change together, so the count and the confirm action
        // always agree.
        member.setCheck(!member.isCheck());
        if (member.isCheck()) checked.add(member); else checked.remove(member);
        adapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
        // For example, with three members checked the button reads "确定(3)"; with none it returns
        // to "确定".
        binding.tvSure.setText(checked.isEmpty() ? "确定" : "确定(" + checked.size() + ")");
    }

    private void mention(GroupData.Member member) {
        // An empty url gives a null portrait instead of parsing an empty Uri.
        Uri portrait = TextUtils.isEmpty(member.getUrl()) ? null : Uri.parse(member.getUrl());
        RongMentionManager.getInstance().mentionMember(new UserInfo(member.getFriendId(), member.getNick(), portrait));
    }
}
