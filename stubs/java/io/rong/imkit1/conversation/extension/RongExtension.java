// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.extension.RongExtension: the input bar under a
// conversation (text box, send button, the configured plugins), with this fork's black-list and mute state.
package io.rong.imkit1.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit1.feature.mention.RongMentionManager;
import io.rong.imkit1.listener.AddToBlackListListener;
import io.rong.imkit1.listener.OnMuteDialogListener;
import io.rong.imkit1.utils.RongUtils;
import io.rong.imkit1.utils.RouteUtils;
import io.rong.imkit1.widget.RongEditText;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 输入栏：输入框 + "+"（展开插件面板）+ 发送。全员禁言提示显示时隐藏输入。
 * 单聊被对方拉黑、群里被个人禁言时不发送，改为回调对应的 listener。
 */
public class RongExtension extends LinearLayout {
    private final TextView mSpeakTips;
    private final LinearLayout mInputRow;
    private final RongEditText mEditText;
    private final LinearLayout mPluginBoard;
    private final HorizontalScrollView mPluginScroll;
    private final SparseArray<IPluginModule> mPluginRequests = new SparseArray<>();
    private Fragment mFragment;
    private ConversationIdentifier mConversationIdentifier;
    private IPluginModule mLastClickedPlugin;
    private boolean mAddToBlackList;
    private AddToBlackListListener mAddToBlackListListener;
    private Integer mIndividualMuteEndTime;
    private OnMuteDialogListener mOnMuteDialogListener;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F8FA"));

        mSpeakTips = new TextView(context);
        mSpeakTips.setText("全员禁言中");
        mSpeakTips.setGravity(Gravity.CENTER);
        mSpeakTips.setPadding(0, RongUtils.dip2px(12), 0, RongUtils.dip2px(12));
        mSpeakTips.setVisibility(GONE);
        addView(mSpeakTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInputRow = new LinearLayout(context);
        mInputRow.setOrientation(HORIZONTAL);
        mInputRow.setGravity(Gravity.CENTER_VERTICAL);
        mInputRow.setPadding(RongUtils.dip2px(8), RongUtils.dip2px(6), RongUtils.dip2px(8), RongUtils.dip2px(6));
        mEditText = new RongEditText(context);
        mEditText.setMaxLines(4);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 群聊里输入一个 "@" 时选择要提醒的成员
                if (count == 1 && s.charAt(start) == '@' && mConversationIdentifier != null
                        && mConversationIdentifier.getType() == Conversation.ConversationType.GROUP) {
                    RouteUtils.routeToMentionMemberSelectActivity(getContext(), mConversationIdentifier.getTargetId());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        mInputRow.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button pluginToggle = new Button(context);
        pluginToggle.setText("+");
        pluginToggle.setOnClickListener(v -> setPluginBoardShown(!isPluginBoardShown()));
        mInputRow.addView(pluginToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        mInputRow.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mInputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPluginScroll = new HorizontalScrollView(context);
        mPluginBoard = new LinearLayout(context);
        mPluginBoard.setOrientation(HORIZONTAL);
        mPluginScroll.addView(mPluginBoard);
        mPluginScroll.setVisibility(GONE);
        addView(mPluginScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定到会话：输入框挂到该会话（可 @ 成员），按输入栏配置建出插件按钮，通知扩展模块。
     */
    public void bindToConversation(Fragment fragment, ConversationIdentifier conversationIdentifier) {
        mFragment = fragment;
        mConversationIdentifier = conversationIdentifier;
        new ViewModelProvider(fragment).get(RongExtensionViewModel.class)
                .setAttachedConversation(conversationIdentifier, mEditText);
        mPluginBoard.removeAllViews();
        List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig()
                .getPluginModules(conversationIdentifier.getType(), conversationIdentifier.getTargetId());
        for (int i = 0; i < plugins.size(); i++) {
            mPluginBoard.addView(newPluginButton(plugins.get(i), i));
        }
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(fragment, this);
        }
    }

    public void onDestroy() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
    }

    private View newPluginButton(IPluginModule plugin, int index) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(RongUtils.dip2px(12), RongUtils.dip2px(8), RongUtils.dip2px(12), RongUtils.dip2px(8));
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(plugin.obtainDrawable(context));
        item.addView(icon, new LayoutParams(RongUtils.dip2px(48), RongUtils.dip2px(48)));
        TextView title = new TextView(context);
        title.setText(plugin.obtainTitle(context));
        title.setTextSize(12);
        item.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(v -> {
            mLastClickedPlugin = plugin;
            plugin.onClick(mFragment, this, index);
        });
        return item;
    }

    private void sendText() {
        String text = mEditText.getText() == null ? "" : mEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Conversation.ConversationType type = mConversationIdentifier.getType();
        if (type == Conversation.ConversationType.PRIVATE && mAddToBlackList) {
            if (mAddToBlackListListener != null) {
                mAddToBlackListListener.onToastDialog();
            }
            return;
        }
        if (type == Conversation.ConversationType.GROUP && isMuted()) {
            if (mOnMuteDialogListener != null) {
                mOnMuteDialogListener.onMuteDialog(mIndividualMuteEndTime);
            }
            return;
        }
        Message message = Message.obtain(mConversationIdentifier.getTargetId(), type, TextMessage.obtain(text));
        RongMentionManager.getInstance().onSendToggleClick(message, mEditText);
        IMCenter.getInstance().sendMessage(message, null, null, null);
        mEditText.setText("");
    }

    /**
     * 个人禁言：结束时间（秒）未到，或为 0（永久）。
     */
    private boolean isMuted() {
        if (mIndividualMuteEndTime == null) {
            return false;
        }
        long nowSecond = System.currentTimeMillis() / 1000;
        return mIndividualMuteEndTime - nowSecond > 0 || mIndividualMuteEndTime == 0;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return mConversationIdentifier;
    }

    public String getTargetId() {
        return mConversationIdentifier.getTargetId();
    }

    /**
     * 插件启动页面并接收结果：结果经会话页面的 onActivityResult 交回该插件。
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule pluginModule) {
        // In this stub the plugin is filed under the request code exactly as given, and that same
        // code reaches the plugin's onActivityResult. IMKit's RongExtension works differently. It
        // throws IllegalArgumentException for request codes of 256 or more. It also folds the
        // plugin's board position into the code it passes to startActivityForResult, then masks it
        // back to the low eight bits before handing the result to the plugin.
        mPluginRequests.put(requestCode, pluginModule);
        mFragment.startActivityForResult(intent, requestCode);
    }

    /** 返回 true 表示结果属于某个插件。 */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = mPluginRequests.get(requestCode);
        if (plugin == null) {
            return false;
        }
        mPluginRequests.remove(requestCode);
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    /** 权限申请结果交给最后点击的插件（它实现 IPluginRequestPermissionResultCallback 时）。 */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mLastClickedPlugin instanceof IPluginRequestPermissionResultCallback) {
            return ((IPluginRequestPermissionResultCallback) mLastClickedPlugin)
                    .onRequestPermissionResult(mFragment, this, requestCode, permissions, grantResults);
        }
        return false;
    }

    public boolean isPluginBoardShown() {
        return mPluginScroll.getVisibility() == VISIBLE;
    }

    public void setPluginBoardShown(boolean shown) {
        mPluginScroll.setVisibility(shown ? VISIBLE : GONE);
    }

    /** 显示全员禁言提示时隐藏输入与插件。 */
    public void showCanSpeakTips(boolean show) {
        mSpeakTips.setVisibility(show ? VISIBLE : GONE);
        mInputRow.setVisibility(show ? GONE : VISIBLE);
        if (show) {
            setPluginBoardShown(false);
        }
    }

    public boolean isAddToBlackList() {
        return mAddToBlackList;
    }

    public void setAddToBlackList(boolean addToBlackList) {
        mAddToBlackList = addToBlackList;
    }

    public AddToBlackListListener getAddToBlackListListener() {
        return mAddToBlackListListener;
    }

    public void setAddToBlackListListener(AddToBlackListListener listener) {
        mAddToBlackListListener = listener;
    }

    public Integer getIndividualMuteEndTime() {
        return mIndividualMuteEndTime;
    }

    public void setIndividualMuteEndTime(Integer individualMuteEndTime) {
        mIndividualMuteEndTime = individualMuteEndTime;
    }

    public OnMuteDialogListener getOnMuteDialogListener() {
        return mOnMuteDialogListener;
    }

    public void setOnMuteDialogListener(OnMuteDialogListener listener) {
        mOnMuteDialogListener = listener;
    }
}
