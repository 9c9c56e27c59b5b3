/*
 * Finds one user either by account or by nickname, following the search mode picked in the small
 * chooser. search takes the keyword from the input, shows the loading dialog and calls one of two
 * ImVM requests. Each request has its own LiveData. Both observers reduce the result to id, nick,
 * image and whether the user is already a friend, and pass it to showResult. showResult hides the
 * loading dialog and either fills the one-row adapter or shows the empty placeholder. From the row
 * the user can open the profile or send a friend request.
 */
package com.im.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.im.bean.AddFriendBean;
import com.im.bean.FridentListBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.UserBean;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityAddFriendBinding;
import com.dordabex.im.databinding.LayoutSearchUserItemBinding;
import com.dordabex.im.databinding.PopWindowDeviceBinding;

import livedata.LiveDataDefaultObserver;
import livedata.LiveDataObserver;

/**
 * 添加好友：按账号或昵称查找用户
 */
public class AddFriendActivity extends BaseActivity {
    /**
     * Search modes kept in mSearchType. Only TYPE_ACCOUNT selects the account lookup; any other
     * value searches by nickname.
     */
    private static final int TYPE_ACCOUNT = 0;
    private static final int TYPE_NICK = 1;

    private ActivityAddFriendBinding binding;
    private PopWindowDeviceBinding popBinding;
    private ImVM mPresenter;
    /**
     * Starts in account mode, which matches the "请输入账号" hint that initView sets.
     */
    private int mSearchType = TYPE_ACCOUNT;
    /**
     * Created with the activity, so it already exists when initView attaches it to the list.
     */
    private final UserAdapter mAdapter = new UserAdapter();

    @Override
    protected void initVM() {
        // The view model comes through the base class, not through a local constructor call.
        mPresenter = getViewModel(ImVM.class);
    }

    @Override
    protected void initView() {
        binding.mSearchResultView.setLayoutManager(new LinearLayoutManager(this));
        binding.mSearchResultView.setAdapter(mAdapter);
        binding.llSearchFriden.setVisibility(View.GONE);
        // 查找方式选择框放在 flPop 里，点 imToChooseType 显示/隐藏
        popBinding = PopWindowDeviceBinding.inflate(getLayoutInflater(), binding.flPop, true);
        binding.flPop.setVisibility(View.GONE);
        binding.etPhone.setHint("请输入账号");
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.im_to_choose_type) {
            // The same button both opens and closes the chooser, depending on its current
            // visibility.
            binding.flPop.setVisibility(binding.flPop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.type_account || id == R.id.type_nick) {
            // Choosing a mode changes only the hint and the next search; results already shown
            // stay until the next search.
            mSearchType = id == R.id.type_account ? TYPE_ACCOUNT : TYPE_NICK;
            binding.etPhone.setHint(mSearchType == TYPE_ACCOUNT ? "请输入账号" : "请输入昵称");
            binding.flPop.setVisibility(View.GONE);
        } else if (id == R.id.ll_search_friden || id == R.id.ivSearch) {
            // The search row and the search icon run the same search as the keyboard's search
            // action.
            search();
        } else if (id == R.id.ivDelete) {
            binding.etPhone.setText("");
        } else if (id == R.id.tvCancel) {
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        // bindEvent uses popBinding, which initView creates, so initView has to run before
        // bindEvent.
        binding.imToChooseType.setOnClickListener(this);
        popBinding.typeAccount.setOnClickListener(this);
        popBinding.typeNick.setOnClickListener(this);
        binding.llSearchFriden.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 有输入时显示"搜索：xxx"一行
                String text = s.toString().trim();
                // For example, typing " abc " shows the row with the text 搜索：abc, and clearing the
                // input hides it.
                binding.llSearchFriden.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                binding.tvSerchId.setText(String.format("搜索：%s", text));
            }
        });
        // Returning true marks the search key as handled; other editor actions fall through to the
        // default behavior.
        binding.etPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        mPresenter.toSearchFridentsByIdLiveData.observe(this, new LiveDataObserver<AddFriendBean>() {
            @Override
            public void onSuccess(AddFriendBean bean) {
                // A null bean counts as "not found". A user counts as a friend only when hasFriend
                // equals 1. Account results take their image from getUrl.
                showResult(bean == null ? null : bean.getFriendId(), bean == null ? null : bean.getNick(), bean == null ? null : bean.getUrl(), bean != null && bean.getHasFriend() == 1);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request is shown as "user not found", and the error message is not
                // shown.
                showResult(null, null, null, false);
            }
        });
        mPresenter.getUserInfoByNickLiveData.observe(this, new LiveDataObserver<FridentListBean.RecordsBean>() {
            @Override
            public void onSuccess(FridentListBean.RecordsBean bean) {
                // Nickname results come as a record bean and take their image from getImg;
                // otherwise they are handled the same way as account results.
                showResult(bean == null ? null : bean.getFriendId(), bean == null ? null : bean.getNick(), bean == null ? null : bean.getImg(), bean != null && bean.getHasFriend() == 1);
            }

            @Override
            public void onFailed(int code, String msg) {
                showResult(null, null, null, false);
            }
        });
        // Fills the "我的账号" line once the logged-in user's profile is available.
        LoginManager.getUserInfo().observe(this, new LiveDataDefaultObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean data) {
                binding.tvMeId.setText(String.format("我的账号：%s", data.getSAccount()));
            }
        });
    }

    /**
     * An empty or blank keyword shows a toast and sends no request, so the loading dialog appears
     * only when a result will come back through showResult.
     */
    private void search() {
        String keyWord = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(getString(R.string.text_id_no_null));
            return;
        }
        showDialogLoading();
        if (mSearchType == TYPE_ACCOUNT) {
            mPresenter.searchFriend(keyWord);
        } else {
            mPresenter.getUserfInfoByNick(keyWord);
        }
    }

    /**
     * Called from all four result callbacks, so it is the one place that hides the loading dialog.
     */
    private void showResult(String friendId, String nick, String img, boolean friend) {
        hideDialogLoading();
        // A null or empty id clears the list and shows 该用户不存在 in the placeholder.
        if (TextUtils.isEmpty(friendId)) {
            mAdapter.setUser(null, null, null, false);
            binding.placeholderview.showEmpty("该用户不存在");
        } else {
            mAdapter.setUser(friendId, nick, img, friend);
            binding.placeholderview.hideLoading();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityAddFriendBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 查找结果(至多一行)：点行看资料，点"添加"发好友申请
     */
    private static class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {
        /**
         * The single user on display. A null or empty friendId means nothing is shown.
         */
        private String friendId;
        private String nick;
        private String img;
        private boolean friend;

        /**
         * Replaces the whole result and redraws, so a failed search removes any row shown before.
         */
        void setUser(String friendId, String nick, String img, boolean friend) {
            this.friendId = friendId;
            this.nick = nick;
            this.img = img;
            this.friend = friend;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutSearchUserItemBinding.inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LayoutSearchUserItemBinding item = holder.item;
            // ic_user_default is passed for a missing or failed avatar.
            ImgLoadUtil.loadWrap(item.getRoot().getContext(), img, item.ivPhoto, R.drawable.ic_user_default);
            // The row layout also has contact fields; they are hidden so that only the photo,
            // nickname and add button show.
            item.ivAvatar.setVisibility(View.GONE);
            item.tvContactName.setVisibility(View.GONE);
            item.tvContactPhone.setVisibility(View.GONE);
            item.tvNickname.setText(nick);
            // The add button is hidden when the user is already a friend or when the found id is
            // the logged-in user's own id.
            item.tvAddFrident.setVisibility(friend || TextUtils.equals(friendId, LoginManager.getUserId()) ? View.GONE : View.VISIBLE);
            // The listeners read the adapter's fields when tapped, so after setUser they act on
            // the latest user.
            item.tvAddFrident.setOnClickListener(v ->
                    SendToAddFridentActivity.startActivity(v.getContext(), friendId, nick, ChatInfoActivity.PRIVATE));
            item.getRoot().setOnClickListener(v ->
                    ChatInfoActivity.startActivity(v.getContext(), friendId, img, nick, null, ChatInfoActivity.PRIVATE, ChatInfoActivity.OTHER_PAGER));
        }

        @Override
        public int getItemCount() {
            // At most one row: 1 when a user id is present, otherwise 0.
            return TextUtils.isEmpty(friendId) ? 0 : 1;
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * Keeps the row binding so onBindViewHolder reaches the views without searching.
             */
            final LayoutSearchUserItemBinding item;

            Holder(LayoutSearchUserItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
