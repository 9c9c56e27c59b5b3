package io.rong.imkit1.conversation.extension.component.moreaction;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit1.model.UiMessage;

/**
 * One entry of the more-action menu. It supplies its icon, reacts to a click with the host
 * fragment, and is filtered per message.
 */
public interface IClickActions {
    /**
     * 创建图标drawable
     *
     * @param context
     * @return
     */
    Drawable obtainDrawable(Context context);

    /**
     * 点击后的操作
     *
     * @param fragment
     */
    void onClick(Fragment fragment);

    /**
     * 当前 action 过滤条件
     *
     * @param uiMessage
     * @return 不满足条件，过滤该 action ，不显示
     */
    boolean filter(UiMessage uiMessage);
}
