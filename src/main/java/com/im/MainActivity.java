/*
 * Hosts the five main tabs. The tabs sit in a pager, and a tab selector drives which page shows.
 * Badge counts are held on the shared MainTab values and redrawn through the tab adapter. The
 * unread message observer updates the messages tab, and an event bus event updates the contacts
 * tab. On start the screen connects IM with the stored token and starts the profile load, a launch
 * counter, an update check and a notification permission request.
 */
package com.im;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.im.adater.CommonFragmentAdapter;
import com.im.adater.MainTabAdapter;
import com.im.bean.MainTab;
import com.im.fragment.AddressBookFragment;
import com.im.fragment.HomeFragment;
import com.im.fragment.MeFragment;
import com.im.fragment.MessageFragment;
import com.im.fragment.SquareFragment;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.manager.LoginManager;
import com.im.framework.proxy.IMproxy;
import com.im.framework.update.UpdateHelper;
import com.im.manager.ReportManager;
import com.im.utils.NotificationPermissionHelper;
import com.dordabex.im.databinding.ActivityMainBinding;

import io.rong.imkit1.manager.UnReadMessageManager;
import io.rong.imlib.RongIMClient;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: five tabs (home, messages, contacts, square, me). It connects IM with the stored
 * login and loads the own profile.
 */
public class MainActivity extends BaseActivity implements UnReadMessageManager.IUnReadMessageObserver {

    private ActivityMainBinding viewBind;
    /**
     * Kept after initView so the badge callbacks can redraw the tabs once a MainTab count changes.
     */
    private MainTabAdapter mTabAdapter;

    /**
     * Opens the main tabs on a cleared task, e.g. after login.
     */
    public static void startAndCleanTask(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so Back
        // from the tabs does not return to the calling screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivityMainBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = Arrays.asList(new HomeFragment(), new MessageFragment(),
                new AddressBookFragment(), new SquareFragment(), new MeFragment());
        // A limit equal to the page count (5) keeps every page's fragment alive, so switching tabs
        // does not recreate them.
        viewBind.vpMainContainer.setOffscreenPageLimit(fragments.size());
        viewBind.vpMainContainer.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));
        mTabAdapter = new MainTabAdapter(this);
        // The tab order must match the fragment list order, because a selected tab position is
        // used directly as the pager index.
        mTabAdapter.setData(Arrays.asList(MainTab.home, MainTab.message, MainTab.address_book, MainTab.square, MainTab.me));
        viewBind.tabSelector.setAdapter(mTabAdapter);
        // false switches pages without the scrolling animation, so tapping a tab far away does not
        // slide through the pages in between.
        viewBind.tabSelector.setOnTabSelectedListener(position -> viewBind.vpMainContainer.setCurrentItem(position, false));
        // Selecting tab 0 on start highlights it and, through the listener above, shows the home
        // page.
        viewBind.tabSelector.setCurrentTab(0);
    }

    @Override
    protected void bindEvent() {
        UnReadMessageManager.getInstance().addObserver(null, this);
    }

    @Override
    protected void initData() {
        // Connection errors are ignored here, so the unread badges stay at their last value until
        // a later refresh.
        IMproxy.getInstance().connect(LoginManager.getImToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // After connecting, the unread total is recomputed, which can call onCountChanged
                // with the current count.
                UnReadMessageManager.getInstance().onMessageReceivedStatusChanged();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }
        });
        // The returned data is not used here; the call only starts the profile load.
        LoginManager.getUserInfo();
        ReportManager.countOpenAppTimes();
        UpdateHelper.getInstance().update(this, UpdateHelper.FROM_HOME);
        NotificationPermissionHelper.request(this, () -> {
        });
    }

    /**
     * Unread messages of all conversations: the badge of the messages tab.
     */
    @Override
    public void onCountChanged(int count) {
        // MainTab.message holds its own count, so setting it here and redrawing the adapter is how
        // the badge changes.
        MainTab.message.setUnRead(count);
        mTabAdapter.notifyDataSetChanged();
    }

    /**
     * 2016 carries the count of new friend requests: the badge of the contacts tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        if (event.getmType() == 2016) {
            // The event's data must be an Integer for type 2016; any other type throws a
            // ClassCastException during the cast.
            MainTab.address_book.setUnRead((Integer) event.getmData());
            mTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the manager before it is destroyed, so the manager no longer
        // calls onCountChanged on a dead screen.
        UnReadMessageManager.getInstance().removeObserver(this);
        super.onDestroy();
    }
}
