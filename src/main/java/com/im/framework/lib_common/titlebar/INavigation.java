/*
 * Contract for creating a navigation bar view and attaching it to a parent ViewGroup.
 */
package com.im.framework.lib_common.titlebar;

import android.view.View;
import android.view.ViewGroup;

public interface INavigation {

    void attachParent(View navigationBar, ViewGroup parent);

    void createNavigationBar();

    void attachNavigationParams();
}
