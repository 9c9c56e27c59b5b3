/*
 * Shows short or long text toasts through a custom centered layout, plus a top-of-screen message
 * notice built from a Snackbar. Every toast overload funnels into showCenter, which inflates the
 * layout with the application context. The overloads that take no Context read the static
 * application, so init must run before them or they fail with a NullPointerException. The notice
 * method draws on the current top activity and combines one or more avatar images into a single
 * grid bitmap. A tap on the notice opens either a friend-request screen or the matching
 * conversation.
 */
package com.im.framework.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.im.framework.R;
import com.im.tydomain.provider.utils.LogUtils;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit1.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import org.devio.hi.library.util.AppGlobals;

/**
 * toast
 */
public class ToastUtils {
    private static boolean flage;
    private static Application sApplication;

    /**
     * Stores the application used by the Context-free overloads; calling it again replaces the
     * stored instance.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    public static void showToast(String normal) {
        showToast(sApplication, normal, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(sApplication.getString(resId));
    }

    public static void showLong(String normal) {
        showToast(sApplication, normal, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        showLong(sApplication.getResources().getString(resId));
    }

    public static void showToast(Context context, String normal) {
        showToast(context, normal, Toast.LENGTH_SHORT);
    }

    /**
     * Every Context-taking overload ends here, so the custom centered layout is used whichever
     * entry point is called.
     */
    public static void showToast(Context context, String normal, int duration) {
        showCenter(context, normal, duration);

    }

    public static void showToast(Context context, int strId, int duration) {
        // The text is resolved from the caller's own resources, while the toast itself is shown
        // against the application context.
        showToast(context.getApplicationContext(), context.getResources().getString(strId), duration);
    }

    /**
     * Unlike showToast, this public overload defaults to the long duration.
     */
    public static void showCenter(Context context, String content) {
        showCenter(context, content, Toast.LENGTH_LONG);
    }

    private static void showCenter(Context context, String content, int duration) {
        // Both the inflation and the Toast use the application context, so the caller's Context is
        // only used to reach it; the null root means no parent layout params are applied to the
        // inflated view.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_custom, null, false);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(content);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    //临时会话顶部悬浮
    public static void showMessageNoticeDialog(Conversation.ConversationType type, String targetId, String imageUri, String title, SpannableString content) {
        // Any exception while building or showing the notice, for example while looking up views
        // on the top activity, is logged and the notice is not shown.
        try {
            Activity activity = ActivityHelper.getTopActivity();
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG);
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            // The Snackbar's own background is made transparent and its default text hidden, so
            // only the inflated message_notice layout is visible.
            snackbarLayout.setBackgroundColor(sApplication.getColor(R.color.transparent));
            View conversationPopView = ((LayoutInflater) AppGlobals.INSTANCE.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_notice, null);
            TextView textView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setVisibility(View.INVISIBLE);
            // 将可以获取到的布局添加到 snackbarLayout 布局中
            snackbarLayout.addView(conversationPopView, 0);
            ViewGroup.LayoutParams params1 = snackbarLayout.getLayoutParams();
            // Replacing the layout params keeps the Snackbar's width but fixes its height at 80 dp
            // and pins it to the top center with a 50 dp top margin.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(params1.width, DisplayUtil.dip2px(80f));
            params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            params2.topMargin = DisplayUtil.dip2px(50);
            snackbarLayout.setLayoutParams(params2);

            // 获取布局控件
            CircleImageView head = conversationPopView.findViewById(R.id.rc_conversation_portrait);
            TextView titleTv = conversationPopView.findViewById(R.id.rc_conversation_title);
            TextView contentTv = conversationPopView.findViewById(R.id.rc_conversation_content);

            titleTv.setText(title);
            contentTv.setText(content);
            // When no image URI is given, or the target is the ID returned by AppUtils.getAsentID,
            // the avatar is built from the single local img_assistant drawable instead of remote
            // URLs.
            if (TextUtils.isEmpty(imageUri) || AppUtils.getAsentID().equals(targetId)) {
                CombineBitmap.init(AppGlobals.INSTANCE.get())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(DisplayUtil.dip2px(120))
                        .setGap(DisplayUtil.dip2px(1))
                        .setGapColor(Color.parseColor("#F0F2F5"))
                        .setPlaceholder(R.drawable.img_logo)
                        .setResourceIds(R.drawable.img_assistant)
                        .setImageView(head)
                        .build();
            } else {
                // imageUri is a comma-separated URL list; for example "a.png,b.png" yields two
                // URLs that the WechatLayoutManager tiles into one 120 dp bitmap with 1 dp gaps,
                // with img_logo as the placeholder.
                String[] imgs = imageUri.split(",");
                CombineBitmap.init(AppGlobals.INSTANCE.get())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(DisplayUtil.dip2px(120))
                        .setGap(DisplayUtil.dip2px(1))
                        .setGapColor(Color.parseColor("#F0F2F5"))
                        .setPlaceholder(R.drawable.img_logo)
                        .setUrls(imgs)
                        .setImageView(head)
                        .build();
            }
            // The whole to_container area is the tap target, and the listener uses the type and
            // targetId captured from this call.
            conversationPopView.findViewById(R.id.to_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // System conversations fire the implicit NEW_FRIEND action from the current
                    // top activity; every other type opens the conversation for targetId, built
                    // with an empty third argument.
                    if (type == Conversation.ConversationType.SYSTEM) {
                        Intent intent = new Intent("com.im.NEW_FRIEND");
                        ActivityHelper.getTopActivity().startActivity(intent);
                    } else {
                        ConversationIdentifier identifier = ConversationIdentifier.obtain((type), targetId, "");
                        RouteUtils.routeToConversationActivity(AppGlobals.INSTANCE.get(), identifier);
                    }
                }
            });
            snackbar.show();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void showToastCurrent(Context context, String normal, int layout, int duration) {
    }

}
