/*
 * Runs a search over all chat records for a keyword passed in the intent, and lets the user refine
 * it by typing. initData reads the keyword, sets up the list and asks ImVM.searchChatRecord for
 * results. bindEvent observes ImVM's chatRecordTotalSearchBeanList and switches between the result
 * list and an empty-state placeholder. Each edit that leaves non-blank text, and each keyboard
 * search action, runs searchKeyWord again, which also gives the new keyword to the adapter.
 * Tapping a row opens ChatRecordSearchDetailActivity with that row's bean.
 */
package com.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.im.adater.ChatRecordSearchListAdapter;
import com.im.bean.ChatRecordTotalSearchBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.pop.UIUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.vm.ImVM;
import com.dordabex.im.databinding.ActivityChatRecordListSearchBinding;

import java.util.List;

import livedata.LiveDataObserver;

public class ChatRecordListSearchActivity extends BaseActivity {
    @Override
    protected void initVM() {
        // The searchChatRecord calls in initData and searchKeyWord and the observer in bindEvent
        // all go through this ViewModel, so it has to be assigned before they dereference it.
        mPresenter = getViewModel(ImVM.class);
    }

    private ImVM mPresenter;

    private ActivityChatRecordListSearchBinding viewBind;

    /**
     * Created in initData; searchKeyWord, the observer and the item click listener all dereference
     * it.
     */
    private ChatRecordSearchListAdapter mChatRecordSearchListAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void processClick(View v) {
        // Click debounce: a click less than 1000 ms after the last accepted one is dropped. For
        // example, last accepted at 5000 and a click at 5600 gives 600 < 1000, so it returns.
        // lastClickTime only moves forward on accepted clicks.
        long current = System.currentTimeMillis();
        if (current - lastClickTime < 1000) {
            return;
        }
        lastClickTime = current;
        int id = v.getId();

        if (id == io.rong.imkit1.R.id.ll_delete) {
            // Clearing the box starts no new search, because the text watcher returns early on
            // empty text, so the earlier results stay on screen.
            viewBind.etSearch.setText("");
        } else if (id == io.rong.callkit.R.id.tv_cancle) {
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        viewBind.llDelete.setOnClickListener(this);
        viewBind.tvCancle.setOnClickListener(this);

        mPresenter.chatRecordTotalSearchBeanList.observe(this, new LiveDataObserver<List<ChatRecordTotalSearchBean>>() {
            @Override
            public void onSuccess(List<ChatRecordTotalSearchBean> chatRecordTotalSearchBeans) {
                hideDialogLoading();
                // A null or empty list is handled like a failure: the list is hidden and the
                // placeholder shows the fixed empty-state message, the image, a grey text colour
                // and 12 dp of top padding.
                if (chatRecordTotalSearchBeans != null && !chatRecordTotalSearchBeans.isEmpty()) {
                    viewBind.placeholder.hideLoading();
                    viewBind.rvChatRecord.setVisibility(View.VISIBLE);
                    // Replaces the adapter's rows with the latest result, so an older search's
                    // rows do not stay mixed in.
                    mChatRecordSearchListAdapter.setDatas(chatRecordTotalSearchBeans);

                } else {
                    viewBind.rvChatRecord.setVisibility(View.GONE);
                    viewBind.placeholder.showEmpty("\u804a\u5929\u8bb0\u5f55\u4e0d\u5b58\u5728");
                    viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
                    viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
                    viewBind.placeholder.setEmptyTvTextPadding(0, UIUtils.dip2px(ChatRecordListSearchActivity.this, 12), 0, 0);
                    viewBind.placeholder.setEmptyImage(com.dordabex.im.R.mipmap.ic_search_empty);
                }
            }


            // A failure shows the same placeholder as an empty result; code and msg are not shown
            // to the user.
            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                viewBind.rvChatRecord.setVisibility(View.GONE);
                viewBind.placeholder.showEmpty("\u804a\u5929\u8bb0\u5f55\u4e0d\u5b58\u5728");
                viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
                viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
                viewBind.placeholder.setEmptyTvTextPadding(0, UIUtils.dip2px(ChatRecordListSearchActivity.this, 12), 0, 0);
                viewBind.placeholder.setEmptyImage(com.dordabex.im.R.mipmap.ic_search_empty);
            }
        });


        viewBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches after every edit that leaves non-whitespace text, so typing "abc" one
                // letter at a time starts three searches. Empty or whitespace-only text returns
                // here, so the empty-keyword toast in searchKeyWord is not shown while typing.
                if (viewBind.etSearch.length() == 0 || TextUtils.isEmpty(viewBind.etSearch.getText().toString().trim()))
                    return;
                searchKeyWord();
            }
        });
        // The keyboard search action also searches and, unlike the watcher, can reach the
        // empty-keyword toast. Returning true consumes the action; other actions return false and
        // get the default handling.
        viewBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyWord();
                return true;
            }
            return false;
        });
    }

    /**
     * Returns true only when the trimmed text is blank, after showing a toast. It returns false
     * after starting a search, and also when an exception is caught. Neither caller here uses the
     * result.
     */
    private boolean searchKeyWord() {
        try {
            String keyWord = viewBind.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                Toast.makeText(ChatRecordListSearchActivity.this, getString(com.dordabex.im.R.string.text_id_no_null), Toast.LENGTH_SHORT).show();
                return true;
            }
            showDialogLoading();
            // The adapter gets the new keyword before the request is sent, so the rows bound from
            // the next result use it.
            mChatRecordSearchListAdapter.setSearchTxt(keyWord);
            mPresenter.searchChatRecord(keyWord);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    protected void initData() {
        // setStatusBarBackground makes the layout full screen, so the content is padded down by
        // the status bar height and given a bottom margin equal to the navigation bar height.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBind.contentView.getLayoutParams();
        params.bottomMargin = StatusBarUtil.getNavigationBarHeight(this);

        // The keyword comes in the PARAMS_DATA_1 extra. If it is null or empty, the screen closes
        // before any search or list setup.
        mSearchTxt = getIntent().getStringExtra("PARAMS_DATA_1");
        if (TextUtils.isEmpty(mSearchTxt)) {
            finish();
            return;
        }
        showDialogLoading();
        mPresenter.searchChatRecord(mSearchTxt);
        // Puts the passed keyword in the box so the user can edit it.
        viewBind.etSearch.setText(mSearchTxt);

        viewBind.rvChatRecord.setLayoutManager(new LinearLayoutManager(this));
        mChatRecordSearchListAdapter = new ChatRecordSearchListAdapter(ChatRecordListSearchActivity.this);
        mChatRecordSearchListAdapter.setSearchTxt(mSearchTxt);
        viewBind.rvChatRecord.setAdapter(mChatRecordSearchListAdapter);
        // Takes the bean at the tapped position and stamps it with the box's current trimmed text,
        // not the first keyword. It is sent under the same PARAMS_DATA_1 key that
        // ChatRecordSearchDetailActivity reads back as a Serializable.
        mChatRecordSearchListAdapter.setOnItemClickListener((view, position) -> {
            ChatRecordTotalSearchBean chatRecordTotalSearchBean = mChatRecordSearchListAdapter.getDatas().get(position);
            chatRecordTotalSearchBean.setSearchTxt(viewBind.etSearch.getText().toString().trim());
            Intent intent = new Intent(this, ChatRecordSearchDetailActivity.class);
            intent.putExtra("PARAMS_DATA_1", chatRecordTotalSearchBean);
            startActivity(intent);
        });
    }

    private String mSearchTxt;


    @Override
    public void setStatusBarBackground(int statusBarBackgroundColor) {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .fullScreen(true) // 开启全屏，也就是布局能够侵入到状态栏
                .statusBarColor(com.im.llm.R.color.transparent) // 设置状态栏颜色
                .statusBarDarkFont(true); // 设置状态栏的文字为深色
        immersionBar.init();
    }

    @Override
    protected ViewBinding initViewBing() {
        // Keeps the inflated binding in viewBind, which every view access in this class goes
        // through.
        viewBind = ActivityChatRecordListSearchBinding.inflate(getLayoutInflater());
        return viewBind;
    }
}
