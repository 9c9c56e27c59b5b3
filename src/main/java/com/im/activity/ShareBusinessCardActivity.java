/*
 * Share picker that lets the user choose friends, groups and, in one mode, recent sessions, then
 * sends business-card messages to them. The intent extras choose the mode: with mFromPosition 1
 * there are three tabs, otherwise two. The child fragments report each tap as an EventBus event of
 * type 2026, which toggles the target in selectedMember and updates the confirm button. Search
 * text is broadcast back to them as type 2027. On confirm, an empty mName sends every selected
 * target as a card into the conversation mCardId. Otherwise the card described by mCardId, mName
 * and mImg goes to every selected target.
 */
package com.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.im.bean.SBCDataBean;
import com.im.bean.SBCNotifySyncBean;
import com.im.fragment.SBCFriendFragment;
import com.im.fragment.SBCGroupFragment;
import com.im.fragment.SBCRecentSessionsFragment;
import com.im.framework.base.BaseActivity;
import com.im.framework.base.BaseFragment;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.ToastUtils;
import com.dordabex.im.databinding.ActivityShareBusinessCardBinding;

import io.rong.imkit1.RongIM;
import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:分享通讯录名片
 */
public class ShareBusinessCardActivity extends BaseActivity {


    private ActivityShareBusinessCardBinding mViewBinding;

    /**
     * Targets picked across all tabs, added or removed only by 2026 events.
     */
    private ArrayList<SBCDataBean> selectedMember = new ArrayList<>();
    private String mName;
    private String mImg;
    private String mCardId;
    /**
     * 0 means the shared card or target conversation is a private user; any other value means a
     * group, and -1 blocks sending into the current session.
     */
    private int mType;
    private int mFromPosition = 0;
    private ArrayList<String> mTitles;
    /**
     * Prebuilt fragment instances that the pager adapter hands out by position, so the tab order
     * here fixes the pager indexes used in processClick.
     */
    List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected ViewBinding initViewBing() {
        mViewBinding = ActivityShareBusinessCardBinding.inflate(getLayoutInflater());
        return mViewBinding;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCardId = intent.getStringExtra("PARAMS_DATA_1");
            mName = intent.getStringExtra("PARAMS_DATA_2");
            mImg = intent.getStringExtra("PARAMS_DATA_3");
            mType = intent.getIntExtra("PARAMS_DATA_4", 0);
            mFromPosition = intent.getIntExtra("PARAMS_DATA_5", 0);
            // The title depends on both mType and mFromPosition; when mFromPosition is not 1, both
            // branches show the same title.
            if (mType == 0) {
                if (mFromPosition == 1)
                    mViewBinding.tvTitle.setText("分享名片");
                else
                    mViewBinding.tvTitle.setText("推荐名片");
            } else {
                if (mFromPosition == 1)
                    mViewBinding.tvTitle.setText("分享群组");
                else
                    mViewBinding.tvTitle.setText("推荐名片");
            }
        }

        mTitles = new ArrayList<>();
        if (mFromPosition == 1) {
            mViewBinding.llRecentSessions.setVisibility(View.VISIBLE);
            mTitles.add("最近会话");
            mTitles.add("好友");
            mTitles.add("群聊");
            mFragments.add(new SBCRecentSessionsFragment());
            mFragments.add(new SBCFriendFragment());
            mFragments.add(new SBCGroupFragment());
            // With the offscreen limit at page count minus one, every created page stays alive,
            // and swiping is turned off so pages change only through the tab taps that also update
            // the indicators.
            mViewBinding.vg.setOffscreenPageLimit(2);
            mViewBinding.vg.setUserInputEnabled(false);
        } else {
            mViewBinding.llRecentSessions.setVisibility(View.GONE);
            mTitles.add("好友");
            mTitles.add("群聊");
            mFragments.add(new SBCFriendFragment());
            mFragments.add(new SBCGroupFragment());
            mViewBinding.vg.setOffscreenPageLimit(1);
            mViewBinding.vg.setUserInputEnabled(false);
        }
        mViewBinding.vg.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return mFragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }
        });
        // The first visible tab is highlighted: recent sessions in three-tab mode, friends
        // otherwise.
        if(mFromPosition==1){
            chageTabStatus(0);
        }else{
            chageTabStatus(1);
        }
    }

    @Override
    protected void bindEvent() {
        mViewBinding.llBack.setOnClickListener(this);
        mViewBinding.llComfirm.setOnClickListener(this);
        mViewBinding.llRecentSessions.setOnClickListener(this);
        mViewBinding.llFriend.setOnClickListener(this);
        mViewBinding.llGroup.setOnClickListener(this);
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed query is posted on every edit, and blank input posts an empty string
                // so the fragments can clear their filter.
                String editContent = s.toString().trim();
                if(TextUtils.isEmpty(editContent))
                    editContent = "";
                // 2027: search text changed
                EventBus.getDefault().post(new CommonMessageEvent(2027,editContent));
            }
        });
    }


    @Override
    protected void initView() {

    }

    /**
     * Only the back button is throttled to one tap per second. lastClickTime is still updated by
     * every other tap, so a tab tap at 0 ms followed by back at 500 ms is ignored.
     */
    @Override
    protected void processClick(View v) {
        long currentTime = System.currentTimeMillis();
        switch (v.getId()) {
            case io.rong.imkit1.R.id.ll_back:
                if (currentTime - lastClickTime < 1000) {
                    return;
                }
                finish();
                break;
            case com.dordabex.im.R.id.ll_recent_sessions:
                mViewBinding.vg.setCurrentItem(0);
                chageTabStatus(0);
                break;
            case com.dordabex.im.R.id.ll_friend:
                // Pager indexes shift down by one when the recent-sessions tab is absent, while
                // chageTabStatus always uses 0, 1 and 2 for recent, friend and group. For example,
                // with two tabs a group tap shows page 1 but highlights indicator 2.
                if(mFromPosition==1)
                  mViewBinding.vg.setCurrentItem(1);
                else
                    mViewBinding.vg.setCurrentItem(0);
                chageTabStatus(1);
                break;
            case com.dordabex.im.R.id.ll_group:
                if(mFromPosition==1)
                    mViewBinding.vg.setCurrentItem(2);
                else
                    mViewBinding.vg.setCurrentItem(1);
                chageTabStatus(2);
                break;
            case com.dordabex.im.R.id.ll_comfirm:
                // With nothing selected, confirm does nothing. An empty mName selects the
                // current-session mode.
                if (selectedMember.size() > 0) {
                    if (TextUtils.isEmpty(mName))
                        sendShareBusinessCardToCurrentSession();
                    else
                        sendShareBusinessCard();
                }
                break;
        }
        lastClickTime = currentTime;
    }

    /**
     * 向其它会话分享名片
     */
    private void sendShareBusinessCard() {
        // If either the card id or the name is missing, nothing is sent and the screen stays open.
        if (mCardId != null && mName != null) {
            for (SBCDataBean sb : selectedMember) {
                // The card kind comes from mType (1 for a user, 3 for a group), and the
                // destination conversation type comes from each target's own type.
                ShareIdCard shareIdCard = ShareIdCard.obtain(mCardId, mType == 0 ? 1 : 3, mImg, mName, RongIM.getInstance().getCurrentUserId(), LoginManager.getCurrentUserName());
                Message message = Message.obtain(sb.getId(), sb.getType() == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, shareIdCard);
                message.setMessageConfig(new MessageConfig.Builder().setDisableNotification(true).build());
                //直接发送消息
                RongIM.getInstance().sendMessage(message, null, null, null);
            }
            ToastUtils.showCenter(this, "分享成功");
            finish();
        }
    }

    /**
     * 向当前会话分享名片
     */
    private void sendShareBusinessCardToCurrentSession() {
        if (mCardId != null) {
            if (mType != -1) {
                for (SBCDataBean sb : selectedMember) {
                    // The roles are reversed from sendShareBusinessCard: each selected target
                    // becomes the card, and mCardId with mType names the one conversation that
                    // receives them all.
                    ShareIdCard shareIdCard = ShareIdCard.obtain(sb.getId(), sb.getType() == 0 ? 1 : 3, sb.getImg(), sb.getName(), RongIM.getInstance().getCurrentUserId(), LoginManager.getCurrentUserName());
                    Message message = Message.obtain(mCardId, mType == 0 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, shareIdCard);
                    message.setMessageConfig(new MessageConfig.Builder().setDisableNotification(true).build());
                    //直接发送消息
                    RongIM.getInstance().sendMessage(message, null, null, null);
                }
                ToastUtils.showCenter(this, "分享成功");
                finish();
            }
        }
    }

    /**
     * Sets the underline and text color of all three tab indicators, so exactly one is
     * highlighted; a position outside 0 to 2 changes nothing.
     */
    private void chageTabStatus(int postion) {
        switch (postion) {
            case 0:
                mViewBinding.vRecentSessions.setVisibility(View.VISIBLE);
                mViewBinding.vFriend.setVisibility(View.INVISIBLE);
                mViewBinding.vGroup.setVisibility(View.INVISIBLE);
                mViewBinding.tvRecentSessions.setTextColor(Color.parseColor("#478FFF"));
                mViewBinding.tvFriend.setTextColor(Color.parseColor("#86888C"));
                mViewBinding.tvGroup.setTextColor(Color.parseColor("#86888C"));
                break;
            case 1:
                mViewBinding.vRecentSessions.setVisibility(View.INVISIBLE);
                mViewBinding.vFriend.setVisibility(View.VISIBLE);
                mViewBinding.vGroup.setVisibility(View.INVISIBLE);
                mViewBinding.tvRecentSessions.setTextColor(Color.parseColor("#86888C"));
                mViewBinding.tvFriend.setTextColor(Color.parseColor("#478FFF"));
                mViewBinding.tvGroup.setTextColor(Color.parseColor("#86888C"));
                break;
            case 2:
                mViewBinding.vRecentSessions.setVisibility(View.INVISIBLE);
                mViewBinding.vFriend.setVisibility(View.INVISIBLE);
                mViewBinding.vGroup.setVisibility(View.VISIBLE);
                mViewBinding.tvRecentSessions.setTextColor(Color.parseColor("#86888C"));
                mViewBinding.tvFriend.setTextColor(Color.parseColor("#86888C"));
                mViewBinding.tvGroup.setTextColor(Color.parseColor("#478FFF"));
                break;
        }
    }


    @Override
    public void setStatusBarBackground(@ColorRes int statusBarBackgroundColor) {
        // The requested color is ignored, and the status bar is always white on this screen.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

    @Override
    public void onCommonMessageEvent(CommonMessageEvent commonEvent) {
        switch (commonEvent.getmType()) {
            // 2026: selection of a share target changed
            case 2026:
                if (commonEvent.getmData() instanceof SBCNotifySyncBean) {
                    SBCNotifySyncBean syncBean = (SBCNotifySyncBean) commonEvent.getmData();
                    // Each event toggles membership, using SBCDataBean equality, so a second tap
                    // on the same target removes it.
                    if (selectedMember.contains(syncBean.getSbcDataBean())) {
                        selectedMember.remove(syncBean.getSbcDataBean());
                    } else {
                        selectedMember.add(syncBean.getSbcDataBean());
                    }
                    // The confirm button is enabled only with a selection and shows the count, for
                    // example "完成(3)" for three targets.
                    if(selectedMember.size()>0){
                        mViewBinding.llComfirm.setEnabled(true);
                        mViewBinding.llComfirm.setText("完成"+"("+selectedMember.size()+")");
                    }else{
                        mViewBinding.llComfirm.setEnabled(false);
                        mViewBinding.llComfirm.setText("完成");
                    }
                }
                break;
        }
    }
}
