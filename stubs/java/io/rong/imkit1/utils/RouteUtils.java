// Stand-in for RongCloud IMKit io.rong.imkit1.utils.RouteUtils: opens the app's conversation screen and web links.
package io.rong.imkit1.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.model.ConversationIdentifier;

import java.util.Locale;

public class RouteUtils {
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    /** 本应用的会话页面，它读取上面两个 extra。 */
    private static final String CONVERSATION_ACTIVITY = "com.im.activity.ChatNewActivity";
    /** 本应用的 @ 成员选择页面，读取 TARGET_ID（群 id）。 */
    private static final String MENTION_ACTIVITY = "com.im.activity.GroupMentionMultiChooseActivity";

    /**
     * 打开会话页面。会话类型以小写名称传入，例如 PRIVATE 为 "private"。
     */
    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier) {
        Intent intent = new Intent();
        // Always starts this fixed app activity; IMKit starts the activity registered with it,
        // which is its own screen by default.
        intent.setClassName(context, CONVERSATION_ACTIVITY);
        intent.putExtra(CONVERSATION_TYPE, identifier.getType().getName().toLowerCase(Locale.US));
        intent.putExtra(TARGET_ID, identifier.getTargetId());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 群聊输入框里输入 "@" 时打开成员选择页面。 */
    public static void routeToMentionMemberSelectActivity(Context context, String groupId) {
        Intent intent = new Intent();
        intent.setClassName(context, MENTION_ACTIVITY);
        intent.putExtra(TARGET_ID, groupId);
        context.startActivity(intent);
    }

    /**
     * 用系统浏览器打开网址。
     */
    public static void routeToWebActivity(Context context, String url) {
        // Opens the system browser here; IMKit opens its own web view screen.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
