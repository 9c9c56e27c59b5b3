// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.messgelist.provider.BaseMessageItemProvider: the frame of
// a chat bubble row (portrait, sender name, content, time / sending state), into which a subclass puts its content.
package io.rong.imkit1.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit1.R;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.userinfo.model.GroupUserInfo;
import io.rong.imkit1.utils.RongUtils;
import io.rong.imkit1.utils.TimestampFormatter;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 聊天气泡消息模板的基类。子类提供内容视图并绑定内容；头像、昵称、气泡背景、时间与发送状态由本类处理。
 * 内容区的点击、长按先交给子类的 onItemClick / onItemLongClick，长按未处理时交给会话页面。
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();
    /** 当前绑定条目的时间 / 状态栏，叠在内容区右下角，父布局为 RelativeLayout。 */
    protected View ll_stuatus;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setPadding(RongUtils.dip2px(12), RongUtils.dip2px(6), RongUtils.dip2px(12), RongUtils.dip2px(6));
        ItemViews views = new ItemViews();
        views.leftPortrait = newPortrait(context);
        views.rightPortrait = newPortrait(context);

        views.column = new LinearLayout(context);
        views.column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams columnParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        columnParams.setMargins(RongUtils.dip2px(8), 0, RongUtils.dip2px(8), 0);
        views.column.setLayoutParams(columnParams);

        views.name = new TextView(context);
        views.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        views.name.setTextColor(Color.parseColor("#86888C"));
        views.column.addView(views.name);

        RelativeLayout bubble = new RelativeLayout(context);
        views.content = new FrameLayout(context);
        views.content.setId(View.generateViewId());
        bubble.addView(views.content, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout status = new LinearLayout(context);
        status.setOrientation(LinearLayout.HORIZONTAL);
        status.setPadding(RongUtils.dip2px(4), 0, RongUtils.dip2px(4), 0);
        views.time = new TextView(context);
        views.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        views.state = new TextView(context);
        views.state.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        views.state.setPadding(RongUtils.dip2px(4), 0, 0, 0);
        status.addView(views.time);
        status.addView(views.state);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusParams.addRule(RelativeLayout.ALIGN_BOTTOM, views.content.getId());
        statusParams.addRule(RelativeLayout.ALIGN_END, views.content.getId());
        bubble.addView(status, statusParams);
        views.status = status;
        // at its own width, so the column's gravity puts a sent message on the right
        views.column.addView(bubble, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(views.leftPortrait);
        root.addView(views.column);
        root.addView(views.rightPortrait);

        ViewHolder contentHolder = onCreateMessageContentViewHolder(views.content, viewType);
        if (contentHolder != null) {
            views.content.addView(contentHolder.itemView);
        }
        MessageViewHolder holder = new MessageViewHolder(context, root, contentHolder);
        holder.mItemViews = views;
        return holder;
    }

    private ImageView newPortrait(Context context) {
        ImageView portrait = new ImageView(context);
        portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        portrait.setLayoutParams(new LinearLayout.LayoutParams(RongUtils.dip2px(40), RongUtils.dip2px(40)));
        return portrait;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(
            ViewHolder holder,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        ViewHolder contentHolder = messageViewHolder.getMessageContentViewHolder();
        Message message = uiMessage.getMessage();
        boolean isSend = message.getMessageDirection() == Message.MessageDirection.SEND;
        ItemViews views = messageViewHolder.mItemViews;
        if (views != null) {
            bindFrame(views, contentHolder, uiMessage, isSend);
            views.content.setOnClickListener(v -> onItemClick(
                    contentHolder, (T) uiMessage.getContent(), uiMessage, position, list, listener));
            views.content.setOnLongClickListener(v ->
                    onItemLongClick(contentHolder, (T) uiMessage.getContent(), uiMessage, position, list, listener)
                            || (listener != null && listener.onViewLongClick(-1, uiMessage)));
        }
        if (mConfig.showReadState && contentHolder != null) {
            initReadStatus(contentHolder, uiMessage, position, listener, message, isSend, list);
        }
        bindMessageContentViewHolder(
                contentHolder, holder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
    }

    /**
     * 自己发的消息靠右、头像在右；群聊里别人的消息显示群昵称（没有时显示用户名）。
     * 内容视图里没有 rc_time1 时，时间和发送状态显示在叠加的 ll_stuatus 上。
     */
    private void bindFrame(ItemViews views, ViewHolder contentHolder, UiMessage uiMessage, boolean isSend) {
        Message message = uiMessage.getMessage();
        UserInfo userInfo = uiMessage.getUserInfo();
        ImageView portrait = isSend ? views.rightPortrait : views.leftPortrait;
        views.leftPortrait.setVisibility(isSend ? View.INVISIBLE : View.VISIBLE);
        views.rightPortrait.setVisibility(isSend ? View.VISIBLE : View.INVISIBLE);
        if (userInfo != null && userInfo.getPortraitUri() != null
                && !TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
            Glide.with(portrait.getContext()).load(userInfo.getPortraitUri())
                    .placeholder(R.drawable.img_chat_de_single).circleCrop().into(portrait);
        } else {
            portrait.setImageResource(R.drawable.img_chat_de_single);
        }

        boolean showName = !isSend && message.getConversationType() == Conversation.ConversationType.GROUP;
        views.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance()
                    .getGroupUserInfo(message.getTargetId(), message.getSenderUserId());
            if (groupUserInfo != null && !TextUtils.isEmpty(groupUserInfo.getNickname())) {
                views.name.setText(groupUserInfo.getNickname());
            } else {
                views.name.setText(userInfo == null ? message.getSenderUserId() : userInfo.getName());
            }
        }
        views.column.setGravity(isSend ? Gravity.END : Gravity.START);

        if (showBubble() && mConfig.showContentBubble) {
            views.content.setBackgroundResource(isSend ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        } else {
            views.content.setBackground(null);
        }

        ll_stuatus = views.status;
        boolean hasOwnTime = contentHolder != null && contentHolder.getView(R.id.rc_time1) != null;
        views.status.setVisibility(hasOwnTime ? View.GONE : View.VISIBLE);
        views.time.setText(TimestampFormatter.formatTimestampToHourMinute(message.getSentTime()));
        views.state.setText(isSend ? stateText(message.getSentStatus()) : "");
        int color = isSend ? Color.parseColor("#CCFFFFFF") : Color.parseColor("#C2C4C6");
        views.time.setTextColor(color);
        views.state.setTextColor(color);
    }

    private String stateText(Message.SentStatus status) {
        if (status == Message.SentStatus.SENDING) {
            return "发送中";
        } else if (status == Message.SentStatus.FAILED) {
            return "发送失败";
        } else if (status == Message.SentStatus.READ) {
            return "已读";
        }
        return "";
    }

    /**
     * 内容视图里的 rc_time1 显示发送时间 "HH:mm"；自己发的消息已读时显示 rc_read_receipt，
     * 已发出未读时显示 rc_send，发送中或失败时两者都隐藏。布局里没有的 View 跳过。
     */
    protected void initReadStatus(
            ViewHolder holder,
            UiMessage uiMessage,
            int position,
            IViewProviderListener<UiMessage> listener,
            Message message,
            boolean isSend,
            List<UiMessage> list) {
        TextView time = holder.getView(R.id.rc_time1);
        if (time != null) {
            time.setText(TimestampFormatter.formatTimestampToHourMinute(message.getSentTime()));
        }
        Message.SentStatus status = message.getSentStatus();
        boolean read = isSend && status == Message.SentStatus.READ;
        boolean sent = isSend && (status == Message.SentStatus.SENT || status == Message.SentStatus.RECEIVED);
        View readReceipt = holder.getView(R.id.rc_read_receipt);
        if (readReceipt != null) {
            readReceipt.setVisibility(read ? View.VISIBLE : View.GONE);
        }
        View send = holder.getView(R.id.rc_send);
        if (send != null) {
            send.setVisibility(sent ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            T t,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(
            ViewHolder holder,
            T t,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener);

    protected boolean onItemLongClick(
            ViewHolder holder,
            T t,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        return isMessageViewType(uiMessage.getContent());
    }

    @Override
    public abstract Spannable getSummarySpannable(Context context, T t);

    /**
     * 是否给内容区加默认气泡（还须 mConfig.showContentBubble 为 true）。
     */
    public boolean showBubble() {
        return true;
    }

    protected boolean checkViewsValid(View... views) {
        for (View view : views) {
            if (view == null) {
                return false;
            }
        }
        return true;
    }

    /** 本类建出的条目里各个 View。 */
    private static class ItemViews {
        ImageView leftPortrait;
        ImageView rightPortrait;
        LinearLayout column;
        TextView name;
        FrameLayout content;
        LinearLayout status;
        TextView time;
        TextView state;
    }

    /**
     * 一行消息：外层条目加内容视图的 ViewHolder。
     */
    public static class MessageViewHolder extends ViewHolder {
        private final ViewHolder mMessageContentViewHolder;
        private ItemViews mItemViews;

        public MessageViewHolder(Context context, View itemView, ViewHolder messageContentViewHolder) {
            super(context, itemView);
            mMessageContentViewHolder = messageContentViewHolder;
        }

        public ViewHolder getMessageContentViewHolder() {
            return mMessageContentViewHolder;
        }
    }
}
