/*
 * Binds a list of click actions into a more-action layout for a fragment, then reports, hides and
 * enables or disables that panel.
 */
package io.rong.imkit1.conversation.extension.component.moreaction;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface IMoreClickAdapter {

    void bindView(
            ViewGroup moreActionLayout, Fragment fragment, List<IClickActions> clickActionList);

    boolean isMoreActionShown();

    void hideMoreActionLayout();

    void setMoreActionEnable(boolean isEnable);
}
