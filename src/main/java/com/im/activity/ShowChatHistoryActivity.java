/*
 * Searches the private chat with one user for messages that contain a keyword. The user id comes
 * from an extra. The search icon and the keyboard search action both go through search, which
 * checks the keyword, shows a loading dialog and calls ImVM.searchMessages. Each result list from
 * chatRecordDetailBeanList is turned into ChatRecordBean rows and shown in a new adapter. Empty
 * results and failures both show the same "not found" placeholder.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.ChatRecodtAdapter;
import com.im.bean.ChatRecordBean;
import com.im.bean.ChatRecordDetailBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.util.ToastUtils;
import com.im.vm.ImVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityShowHistoryBinding;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

/**
 * 查看与某个用户的聊天记录：按关键字搜索单聊消息
 */
public class ShowChatHistoryActivity extends BaseActivity {
    /**
     * Extra key shared by startActivity and initView.
     */
    private static final String INTENT_TARGET_ID = "intent_target_id";

    private ActivityShowHistoryBinding binding;
    private ImVM mPresenter;
    private String targetId;

    public static void startActivity(Context context, String targetId) {
        Intent intent = new Intent(context, ShowChatHistoryActivity.class);
        intent.putExtra(INTENT_TARGET_ID, targetId);
        context.startActivity(intent);
    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(ImVM.class);
    }

    @Override
    protected void initView() {
        targetId = getIntent().getStringExtra(INTENT_TARGET_ID);
        // No adapter is set here; one is created each time results arrive.
        binding.mSearchResultView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ivDelete) {
            // Clearing the field does not clear or hide results already on screen.
            binding.etPhone.setText("");
        } else if (id == R.id.ivSearch) {
            search();
        } else if (id == R.id.tvCancel) {
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        binding.ivDelete.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.etPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        mPresenter.chatRecordDetailBeanList.observe(this, new LiveDataObserver<List<ChatRecordDetailBean>>() {
            @Override
            public void onSuccess(List<ChatRecordDetailBean> list) {
                hideDialogLoading();
                // A null or empty list hides the result view and shows the placeholder with the
                // search-empty image.
                if (list == null || list.isEmpty()) {
                    binding.mSearchResultView.setVisibility(View.GONE);
                    binding.placeholderview.showEmpty("聊天记录不存在");
                    binding.placeholderview.setEmptyImage(R.mipmap.ic_search_empty);
                    return;
                }
                // Each detail maps to one row of the same conversation type as the search, copying
                // the target id, name, image, time and message text.
                List<ChatRecordBean> records = new ArrayList<>();
                for (ChatRecordDetailBean detail : list) {
                    ChatRecordBean record = new ChatRecordBean();
                    record.setType(Conversation.ConversationType.PRIVATE);
                    record.setUserId(detail.getTargetId());
                    record.setNickName(detail.getName());
                    record.setUrl(detail.getImg());
                    record.setTime(detail.getTime());
                    record.setEndMsg(detail.getMessage());
                    records.add(record);
                }
                // 适配器只能追加，每次搜索换一个新的
                ChatRecodtAdapter adapter = new ChatRecodtAdapter(ShowChatHistoryActivity.this, R.layout.layout_chat_history_item);
                // Replacing the adapter throws away the rows of the previous search, so the list
                // only ever holds the latest result.
                binding.mSearchResultView.setAdapter(adapter);
                adapter.updateDatas(records);
                binding.placeholderview.hideLoading();
                binding.mSearchResultView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // Failure shows the same placeholder text as an empty result but does not set the
                // empty image.
                binding.mSearchResultView.setVisibility(View.GONE);
                binding.placeholderview.showEmpty("聊天记录不存在");
            }
        });
    }

    private void search() {
        // The keyword is trimmed; an empty one stops here with a toast, and no request or loading
        // dialog is started.
        String keyWord = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(getString(R.string.text_id_no_null));
            return;
        }
        showDialogLoading();
        // The search is limited to the private conversation with targetId.
        mPresenter.searchMessages(Conversation.ConversationType.PRIVATE, targetId, keyWord);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityShowHistoryBinding.inflate(getLayoutInflater());
        return binding;
    }
}
