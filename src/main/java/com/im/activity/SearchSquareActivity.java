/*
 * Lets the user search square posts by keyword and keeps a history of past terms in MMKV as a JSON
 * list. On start, showHistory reads that list and shows the history panel. Submitting a term from
 * the keyboard or tapping a history row runs search. search records the term, saves it to history,
 * swaps the history panel for the result list and asks SquareVM for the first page. The first page
 * arrives through refreshContactsList and later pages through moreContactsList. Pull-to-refresh
 * and load-more reuse the last submitted term, and the clear buttons return to the history view.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.im.adater.SquareHistoryListAdapter;
import com.im.adater.SquareSearchListAdapter;
import com.im.bean.SquareBean;
import com.im.framework.Constants;
import com.im.framework.base.BaseActivity;
import com.im.framework.util.MmkvUtils;
import com.im.framework.util.ToastUtils;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.SquareVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivitySearchSquareBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

/**
 * 搜索广场帖子，带搜索历史
 */
public class SearchSquareActivity extends BaseActivity {

    private ActivitySearchSquareBinding viewBind;
    private SquareVM mSquareVM;
    private SquareSearchListAdapter mSearchAdapter;
    private SquareHistoryListAdapter mHistoryAdapter;
    /**
     * Last submitted term. The refresh and load-more listeners and the tagging of later pages all
     * read it, so search sets it before requesting data.
     */
    private String mSearchName = "";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SearchSquareActivity.class));
    }

    @Override
    protected void initVM() {
        mSquareVM = getViewModel(SquareVM.class);
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivitySearchSquareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBind.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        mHistoryAdapter = new SquareHistoryListAdapter(this);
        viewBind.rvHistory.setAdapter(mHistoryAdapter);
        viewBind.rvSquare.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SquareSearchListAdapter(this, 1);
        viewBind.rvSquare.setAdapter(mSearchAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(this));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The result area and the clear-input button start hidden; only search makes the results
        // visible and only typed text shows the button.
        viewBind.refreshLayout.setVisibility(View.GONE);
        viewBind.llDelete.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvent() {
        viewBind.tvCancle.setOnClickListener(this);
        viewBind.llDelete.setOnClickListener(this);
        viewBind.llDeleteHistory.setOnClickListener(this);
        viewBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear-input button is visible only while the field holds at least one
                // character, including after setText from a history tap.
                viewBind.llDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        viewBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so input made only of spaces reaches search as empty and is
                // rejected there with a toast.
                search(viewBind.etSearch.getText().toString().trim());
                // Returning true consumes the search action; any other IME action is left to the
                // default handling.
                return true;
            }
            return false;
        });
        mHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A history tap puts the term in the field with the cursor at its end, then searches
            // at once without waiting for the keyboard action.
            String name = adapter.getDatas().get(position);
            viewBind.etSearch.setText(name);
            viewBind.etSearch.setSelection(name.length());
            search(name);
        });
        // Both listeners use mSearchName instead of the field text, so editing the field without
        // submitting does not change what a refresh or load-more fetches.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mSquareVM.loadData(mSearchName));
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> mSquareVM.loadMore(mSearchName));

        mSquareVM.refreshContactsList.observe(this, new LiveDataObserver<List<SquareBean>>() {
            @Override
            public void onSuccess(List<SquareBean> data) {
                // Closes the loading dialog opened by search; a pull-to-refresh also lands here,
                // so finishRefresh stops the header in both cases.
                hideDialogLoading();
                viewBind.refreshLayout.finishRefresh(true);
                // A null or empty page clears the previous results so no earlier matches stay
                // visible under the empty placeholder.
                if (data == null || data.isEmpty()) {
                    mSearchAdapter.clear();
                    viewBind.rvSquare.setVisibility(View.GONE);
                    viewBind.placeholder.showEmpty("没有找到相关内容");
                    return;
                }
                viewBind.placeholder.hideLoading();
                viewBind.rvSquare.setVisibility(View.VISIBLE);
                // The first page goes through setDatas, while later pages at 141 go through
                // updateDatas.
                mSearchAdapter.setDatas(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                // On failure, only the spinners stop and the server message is toasted; the list
                // already shown stays unchanged.
                viewBind.refreshLayout.finishRefresh(false);
                ToastUtils.showCenter(SearchSquareActivity.this, errMsg);
            }
        });
        mSquareVM.moreContactsList.observe(this, new LiveDataObserver<List<SquareBean>>() {
            @Override
            public void onSuccess(List<SquareBean> data) {
                viewBind.refreshLayout.finishLoadMore(true);
                // A null page only ends the footer animation, and nothing is added to the list.
                if (data != null) {
                    // 只有第一页带搜索词，后续页补上，列表高亮要用
                    for (SquareBean bean : data) {
                        bean.setSearchTxt(mSearchName);
                    }
                    mSearchAdapter.updateDatas(data);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void initData() {
        showHistory();
    }

    /**
     * Rejects empty input before touching any state, so a blank submit leaves mSearchName, the
     * history and the visible panel unchanged.
     */
    private void search(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenter(this, "请输入搜索内容");
            return;
        }
        mSearchName = name;
        // The term is written to history before the request, so it is recorded even if the search
        // then fails.
        saveHistory(name);
        viewBind.llHistory.setVisibility(View.GONE);
        viewBind.refreshLayout.setVisibility(View.VISIBLE);
        showDialogLoading();
        mSquareVM.loadData(name);
    }

    /**
     * Returns a list that can be changed, because saveHistory removes from and inserts into it. A
     * missing or empty stored value yields a new empty list.
     */
    private List<String> getHistory() {
        String json = MmkvUtils.getString(Constants.SP_COMMON_SQUARE_SEARCH_HISTORY);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 最近的搜索排在最前，重复的只留一条
     */
    private void saveHistory(String name) {
        List<String> list = getHistory();
        // remove(Object) drops the earlier copy of the term. For example, [a, b, c] with b
        // searched becomes [a, c], then [b, a, c] after the insert at index 0.
        list.remove(name);
        list.add(0, name);
        MmkvUtils.put(Constants.SP_COMMON_SQUARE_SEARCH_HISTORY, new Gson().toJson(list));
        // The adapter is refreshed even while the history panel is hidden, so the new order is
        // already there when the panel comes back.
        mHistoryAdapter.setDatas(list);
    }

    /**
     * Reloads the stored list on each call and hides the results. An empty history hides its panel
     * too, and mSearchName is not reset.
     */
    private void showHistory() {
        List<String> list = getHistory();
        mHistoryAdapter.setDatas(list);
        viewBind.llHistory.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        viewBind.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            finish();
        } else if (id == R.id.ll_delete) {
            // 清空输入回到历史
            viewBind.etSearch.setText("");
            // Clearing the text also fires afterTextChanged, which hides the clear-input button.
            showHistory();
        } else if (id == R.id.ll_delete_history) {
            // With the key removed, getHistory returns an empty list, so showHistory hides the
            // history panel.
            MmkvUtils.remove(Constants.SP_COMMON_SQUARE_SEARCH_HISTORY);
            showHistory();
        }
    }
}
