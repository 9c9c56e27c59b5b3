/*
 * Lets the user tick friends from a paged contact list, then either adds them to an existing group
 * or creates a new group from them, as the type extra decides. Pages from ImVM arrive on
 * refreshContactsList and moreContactsList, are filtered against the excluded ids and merged into
 * friends. showFriends rebuilds the visible list from friends and the search text. Ticks are
 * stored on each bean and mirrored in checked, which drives the button count and the ids sent to
 * the view model.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.SortAdapter;
import com.im.bean.FridentListBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentMultiChooseBinding;

import io.rong.imkit1.base.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import livedata.LiveDataDefaultObserver;

/**
 * 多选好友：type 1 向群里添加成员（ids 为已在群的成员，不列出），type 2 发起群聊
 */
public class MultiChooseActivity extends BaseActivity {

    private static final String KEY_TYPE = "type";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_IDS = "ids";

    private FragmentMultiChooseBinding binding;
    private ImVM vm;
    private int type;
    private String groupId;
    private ArrayList<String> excludeIds;
    /**
     * Holds every loaded, non-excluded friend, sorted by pinyin. The filtered list on screen is
     * rebuilt from this each time.
     */
    private final List<FridentListBean.RecordsBean> friends = new ArrayList<>();
    /**
     * Holds the ticked friends in tick order. They are the same bean objects as in friends, so
     * their check flag survives the adapter being rebuilt by the filter.
     */
    private final List<FridentListBean.RecordsBean> checked = new ArrayList<>();

    public static void start(Activity context, int type, String groupId, ArrayList<String> ids) {
        Intent intent = new Intent(context, MultiChooseActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putStringArrayListExtra(KEY_IDS, ids);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = FragmentMultiChooseBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        vm = getViewModel(ImVM.class);
        // A missing type reads as 2, the create-group mode.
        type = getIntent().getIntExtra(KEY_TYPE, 2);
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        // This can be null when no ids were passed, and addFriends then excludes nobody.
        excludeIds = getIntent().getStringArrayListExtra(KEY_IDS);
        binding.tvTitleName.setText(type == 1 ? "添加成员" : "发起群聊");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        updateSure();
    }

    @Override
    protected void bindEvent() {
        binding.tvClose.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(layout -> vm.loadData());
        binding.refreshLayout.setOnLoadMoreListener(layout -> vm.loadMore());
        binding.edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every keystroke, including when the text is cleared, which shows
                // all friends again.
                showFriends();
            }
        });
        binding.tvSure.setOnClickListener(v -> {
            if (checked.isEmpty()) {
                showToastMsgShort("请选择好友");
                return;
            }
            List<String> ids = new ArrayList<>();
            StringBuilder name = new StringBuilder();
            for (FridentListBean.RecordsBean friend : checked) {
                ids.add(friend.getFriendId());
                // Joins nicknames with 、 to make the default group name: ticked nicks Ann then Bo
                // give Ann、Bo, and ids keep the same order.
                name.append(name.length() == 0 ? "" : "、").append(friend.getNick());
            }
            showDialogLoading();
            if (type == 1) {
                vm.addToGroup(groupId, ids);
            } else {
                // 群名取所选好友昵称，之后可在群设置里修改
                vm.createGroup(name.toString(), ids);
            }
        });

        // A refresh replaces the data set. Earlier pages and ticks are dropped and the button
        // count is reset before the first page is added.
        vm.refreshContactsList.observe(this, list -> {
            binding.refreshLayout.finishRefresh();
            friends.clear();
            checked.clear();
            updateSure();
            addFriends(list);
        });
        vm.moreContactsList.observe(this, list -> {
            binding.refreshLayout.finishLoadMore();
            addFriends(list);
        });
        vm.errorMessage.observe(this, error -> {
            // An error ends whichever of refresh or load more is running as failed, and the lists
            // keep their current content.
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
            showToastMsgShort(error.getErrorMsg());
        });
        vm.createGroupLiveData.observe(this, new LiveDataDefaultObserver<String>(this) {
            @Override
            public void onSuccess(String newGroupId) {
                hideDialogLoading();
                showToastMsgShort("创建成功");
                // The new chat opens with an empty title and the group id delivered by
                // createGroupLiveData.
                ChatNewActivity.start(MultiChooseActivity.this, "",
                        Conversation.ConversationType.GROUP.getName().toLowerCase(), newGroupId);
                finish();
            }
        });
        vm.addToGroupLiveData.observe(this, new LiveDataDefaultObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        vm.loadData();
    }

    private void addFriends(List<FridentListBean.RecordsBean> list) {
        if (list != null) {
            for (FridentListBean.RecordsBean friend : list) {
                // Each incoming page is filtered here. The whole list is then re-sorted, so
                // appended pages merge into letter order.
                if (excludeIds == null || !excludeIds.contains(friend.getFriendId())) {
                    friends.add(friend);
                }
            }
        }
        // 分组适配器要求同字母的行相邻
        friends.sort(Comparator.comparing(f -> f.getPinyin().toUpperCase()));
        showFriends();
    }

    /**
     * 按搜索框过滤后整表重建适配器（适配器只支持追加）
     */
    private void showFriends() {
        String key = binding.edtSearch.getText().toString().trim();
        List<FridentListBean.RecordsBean> shown = new ArrayList<>();
        for (FridentListBean.RecordsBean friend : friends) {
            // The match ignores case and checks the nickname or the friend name, so the key li
            // keeps a friend nicknamed Lily. A blank key keeps everyone.
            if (TextUtils.isEmpty(key) || contains(friend.getNick(), key) || contains(friend.getFriendName(), key)) {
                shown.add(friend);
            }
        }
        SortAdapter adapter = new SortAdapter(this, R.layout.itemview_sort) {
            @Override
            public void bindData(ViewHolder holder, FridentListBean.RecordsBean friend, int position) {
                super.bindData(holder, friend, position);
                holder.itemView.setOnClickListener(v -> {
                    // Toggles the bean's own flag and keeps checked in step with it. Then only
                    // this row is redrawn and the button count is updated.
                    friend.setCheck(!friend.isCheck());
                    if (friend.isCheck()) checked.add(friend); else checked.remove(friend);
                    notifyItemChanged(holder.getBindingAdapterPosition());
                    updateSure();
                });
            }
        };
        adapter.updateDatas(shown);
        binding.recyclerView.setAdapter(adapter);
        if (shown.isEmpty()) {
            // The empty text tells "no friends at all" apart from "a search with no match".
            binding.placeholder.showEmpty(TextUtils.isEmpty(key) ? "暂无好友" : "无搜索结果");
        } else {
            binding.placeholder.hideLoading();
        }
    }

    private static boolean contains(String text, String key) {
        // A null name never matches. Both sides are lower-cased, so the comparison ignores case.
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    private void updateSure() {
        // The button shows 完成 with no ticks and, for example, 完成(3) with three.
        binding.tvSure.setText(checked.isEmpty() ? "完成" : "完成(" + checked.size() + ")");
    }
}
