/*
 * Shows the messages that match a keyword inside one conversation picked from the overall chat
 * record search. initData reads the ChatRecordTotalSearchBean from the intent and draws the header
 * avatar: a single image for type 2, or a grid of member images combined into one for type 1. It
 * then calls ImVM.searchMessages with the matching conversation type. The observer on
 * chatRecordDetailBeanList fills the list or shows an empty-state placeholder. Editing the box or
 * pressing the keyboard search action searches the same conversation again, and the header row or
 * a result row opens ChatNewActivity.
 */
package com.im.activity;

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
import com.im.adater.ChatRecordSearchDetailListAdapter;
import com.im.bean.ChatRecordDetailBean;
import com.im.bean.ChatRecordTotalSearchBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.pop.UIUtils;
import com.im.framework.util.DisplayUtil;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.vm.ImVM;
import com.dordabex.im.databinding.ActivityChatRecordSearchDetailBinding;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import io.rong.imlib.model.Conversation;

import java.util.List;

import livedata.LiveDataObserver;

public class ChatRecordSearchDetailActivity extends BaseActivity {
    @Override
    protected void initVM() {
        mPresenter = getViewModel(ImVM.class);
    }

    private ImVM mPresenter;

    private ActivityChatRecordSearchDetailBinding viewBind;
    /**
     * Set from the intent in initData. Throughout this class type 1 is handled as a group
     * conversation and type 2 as a private one, and its target id limits every search to that one
     * conversation.
     */
    private ChatRecordTotalSearchBean mChatRecordTotalSearchBean;
    /**
     * Created in initData; searchKeyWord, the observer and the row click listener all dereference
     * it.
     */
    private ChatRecordSearchDetailListAdapter mChatRecordSearchDetailListAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void processClick(View v) {
        // Same 1000 ms click debounce as the list search: an early click returns without moving
        // lastClickTime.
        long current = System.currentTimeMillis();
        if (current - lastClickTime < 1000) {
            return;
        }
        lastClickTime = current;
        int id = v.getId();

        if (id == io.rong.imkit1.R.id.ll_delete) {
            // Clearing the box starts no search, because the text watcher returns early on empty
            // text, so the current matches stay listed.
            viewBind.etSearch.setText("");
        } else if (id == io.rong.callkit.R.id.tv_cancle) {
            finish();
        }
    }

    @Override
    protected void bindEvent() {
        viewBind.llDelete.setOnClickListener(this);
        viewBind.tvCancle.setOnClickListener(this);
        // The header row opens the whole conversation, named by the bean's name and target id.
        // Type 2 opens it as PRIVATE and type 1 as GROUP; any other type makes the click do
        // nothing.
        viewBind.llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatRecordTotalSearchBean.getType() == 2) {
                    ChatNewActivity.start(ChatRecordSearchDetailActivity.this, mChatRecordTotalSearchBean.getName()
                            , Conversation.ConversationType.PRIVATE.getName().toLowerCase()
                            , mChatRecordTotalSearchBean.getTargetId());
                } else if (mChatRecordTotalSearchBean.getType() == 1) {
                    ChatNewActivity.start(ChatRecordSearchDetailActivity.this, mChatRecordTotalSearchBean.getName()
                            , Conversation.ConversationType.GROUP.getName().toLowerCase()
                            , mChatRecordTotalSearchBean.getTargetId());
                }
            }
        });
        mPresenter.chatRecordDetailBeanList.observe(ChatRecordSearchDetailActivity.this, new LiveDataObserver<List<ChatRecordDetailBean>>() {
            @Override
            public void onSuccess(List<ChatRecordDetailBean> chatRecordDetailBeans) {
                hideDialogLoading();
                // Non-empty results hide the placeholder, show the list and replace the adapter's
                // rows. Null or empty results take the else branch and look the same as a failure.
                if (chatRecordDetailBeans != null && !chatRecordDetailBeans.isEmpty()) {
                    viewBind.placeholder.hideLoading();
                    viewBind.rvChatRecord.setVisibility(View.VISIBLE);
                    mChatRecordSearchDetailListAdapter.setDatas(chatRecordDetailBeans);

                } else {
                    // Empty state: the list is hidden and the placeholder shows the fixed message,
                    // the search-empty image, a transparent background, grey text and 12 dp of top
                    // padding.
                    viewBind.rvChatRecord.setVisibility(View.GONE);
                    viewBind.placeholder.showEmpty("\u804a\u5929\u8bb0\u5f55\u4e0d\u5b58\u5728");
                    viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
                    viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
                    viewBind.placeholder.setEmptyTvTextPadding(0, UIUtils.dip2px(ChatRecordSearchDetailActivity.this, 12), 0, 0);
                    viewBind.placeholder.setEmptyImage(com.dordabex.im.R.mipmap.ic_search_empty);
                }
            }


            @Override
            public void onFailed(int code, String msg) {
                // A failure shows the same placeholder as an empty result; code and msg are not
                // shown to the user.
                hideDialogLoading();
                viewBind.rvChatRecord.setVisibility(View.GONE);
                viewBind.placeholder.showEmpty("\u804a\u5929\u8bb0\u5f55\u4e0d\u5b58\u5728");
                viewBind.placeholder.setBgColor(getColor(com.im.llm.R.color.transparent));
                viewBind.placeholder.setEmptyTvTextColor(Color.parseColor("#A4A6AA"));
                viewBind.placeholder.setEmptyTvTextPadding(0, UIUtils.dip2px(ChatRecordSearchDetailActivity.this, 12), 0, 0);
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
                // Searches after every edit that leaves non-whitespace text, so each letter typed
                // starts a new request in this conversation. Blank text returns here, so the
                // empty-keyword toast in searchKeyWord is not shown while typing.
                if (viewBind.etSearch.length() == 0 || TextUtils.isEmpty(viewBind.etSearch.getText().toString().trim()))
                    return;
                searchKeyWord();
            }
        });
        // The keyboard search action also searches and can reach the empty-keyword toast. true
        // consumes the action; other actions fall through to the default handling.
        viewBind.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyWord();
                return true;
            }
            return false;
        });
    }

    /**
     * Returns true only when the trimmed text is blank, after a toast. It returns false after
     * starting a search or when an exception is caught. The callers here ignore the value.
     */
    private boolean searchKeyWord() {
        try {
            String keyWord = viewBind.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                Toast.makeText(ChatRecordSearchDetailActivity.this, getString(com.dordabex.im.R.string.text_id_no_null), Toast.LENGTH_SHORT).show();
                return true;
            }
            showDialogLoading();
            mChatRecordSearchDetailListAdapter.setSearchTxt(keyWord);
            // The conversation type comes from the bean: 1 becomes GROUP and any other value
            // becomes PRIVATE. The keyword is given to the adapter on the line before the request.
            mPresenter.searchMessages(mChatRecordTotalSearchBean.getType() == 1 ? Conversation.ConversationType.GROUP :
                            Conversation.ConversationType.PRIVATE, mChatRecordTotalSearchBean.getTargetId(),
                    keyWord);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    protected void initData() {
        // The full-screen status bar set in setStatusBarBackground means the content is padded by
        // the status bar height and given a bottom margin equal to the navigation bar height.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBind.contentView.getLayoutParams();
        params.bottomMargin = StatusBarUtil.getNavigationBarHeight(this);

        // Expects the Serializable bean that the list search puts in PARAMS_DATA_1. Without it the
        // screen closes before any view is filled.
        mChatRecordTotalSearchBean = (ChatRecordTotalSearchBean) getIntent().getSerializableExtra("PARAMS_DATA_1");
        if (mChatRecordTotalSearchBean == null) {
            finish();
            return;
        }
        // Private conversation: loads one avatar image, falling back to the default user drawable.
        if (mChatRecordTotalSearchBean.getType() == 2) {
            ImgLoadUtil.loadWrap(mContext, mChatRecordTotalSearchBean.getImg(), viewBind.ivAvatar, com.dordabex.im.R.drawable.ic_user_default);
            showDialogLoading();
            // Searches with the bean's own search text, which the list screen set from its box
            // just before opening this one.
            mPresenter.searchMessages(Conversation.ConversationType.PRIVATE, mChatRecordTotalSearchBean.getTargetId(),
                    mChatRecordTotalSearchBean.getSearchTxt());
        } else if (mChatRecordTotalSearchBean.getType() == 1) {
            try {
                // For a group, getImg is split on commas into several URLs; for example "a,b,c"
                // gives three tiles merged into one 120 dp image with 1 dp light grey gaps. Any
                // exception from this is caught, so the avatar may stay empty while the search
                // below still runs.
                String[] urls = mChatRecordTotalSearchBean.getImg().split(",");
                // 构造器模式设置：图片url地址，图片布局管理器，画布大小，图片间距大小，间距颜色
                CombineBitmap.init(this)
                        .setLayoutManager(new WechatLayoutManager()) // 设置图片的组合形式
                        .setSize(DisplayUtil.dip2px(120)) // 设置最终输出的图片大小
                        .setGap(DisplayUtil.dip2px(1)) // 图片间隔
                        .setGapColor(Color.parseColor("#F0F2F5"))    // 间隙颜色
                        .setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_group) // 网络图片加载前使用的占位图
                        .setUrls(urls)     // 要加载的数据
                        .setImageView(viewBind.ivAvatar)
                        .build();
            } catch (Exception e) {
            }

            showDialogLoading();
            mPresenter.searchMessages(Conversation.ConversationType.GROUP, mChatRecordTotalSearchBean.getTargetId(),
                    mChatRecordTotalSearchBean.getSearchTxt());
        }
        // The name and keyword are set for every type, including a type that started no search
        // above.
        viewBind.tvName.setText(mChatRecordTotalSearchBean.getName());
        viewBind.etSearch.setText(mChatRecordTotalSearchBean.getSearchTxt());

        viewBind.rvChatRecord.setLayoutManager(new LinearLayoutManager(this));
        mChatRecordSearchDetailListAdapter = new ChatRecordSearchDetailListAdapter(ChatRecordSearchDetailActivity.this);
        // The adapter gets the starting keyword before it is attached, so the first result rows
        // bind with it.
        mChatRecordSearchDetailListAdapter.setSearchTxt(mChatRecordTotalSearchBean.getSearchTxt());
        viewBind.rvChatRecord.setAdapter(mChatRecordSearchDetailListAdapter);
        mChatRecordSearchDetailListAdapter.setOnItemClickListener(new ChatRecordSearchDetailListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null row is ignored. Otherwise the chat opens on that row's own conversation:
                // type 1 as GROUP and anything else as PRIVATE, with the row's name, target id and
                // getUid passed to ChatNewActivity.start.
                ChatRecordDetailBean chatRecordDetailBean = mChatRecordSearchDetailListAdapter.getDatas().get(position);
                if (chatRecordDetailBean == null) {
                    return;
                }
                ChatNewActivity.start(ChatRecordSearchDetailActivity.this, chatRecordDetailBean.getName()
                        , (chatRecordDetailBean.getType() == 1 ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE).getName().toLowerCase()
                        , chatRecordDetailBean.getTargetId(), chatRecordDetailBean.getUid());
            }
        });
    }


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
        viewBind = ActivityChatRecordSearchDetailBinding.inflate(getLayoutInflater());
        return viewBind;
    }
}
