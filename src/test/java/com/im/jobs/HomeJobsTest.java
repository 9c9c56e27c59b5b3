/*
 * Walks the home tab end to end after the seeded login: the recommended grid fills, one profile's
 * detail page shows her age, city, height and job, its add-friend button opens her user page, and
 * its like button marks her as liked. The like tab must then list that profile and not the other
 * one. openHome, grid and page locate the tab's fragment and its child pages, then hand back each
 * page's list once the page has a view.
 */
package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.ChatInfoActivity;
import com.im.activity.HomeDetailActivity;
import com.im.fragment.HomeFragment;
import com.im.fragment.HomeIndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home feed jobs from the home tab: profiles from the bundled assets (huawei/home.json),
 * friend marks from the backend stand-in, likes kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobTestBase {

    @Test
    public void browseProfilesOpenDetailAndLikeIt() {
        MainActivity main = loginAsAlice();
        HomeFragment home = openHome(main);
        RecyclerView recommend = grid(home, HomeIndexFragment.HOME_RECOMMEND);
        // Both names must show, because the grid fills from an answer that arrives later; the
        // check re-reads the texts on each poll.
        waitFor("recommended profiles", () -> texts(recommend).contains("林小雨") && texts(recommend).contains("陈浩"));

        // row only searches attached children, so the profile must already be laid out on screen.
        row(recommend, "林小雨").performClick();
        HomeDetailActivity detail = next(main, HomeDetailActivity.class);
        String shows = texts(detail.getWindow().getDecorView());
        assertTrue(shows, shows.contains("24岁") && shows.contains("杭州") && shows.contains("165CM") && shows.contains("设计师"));
        // she has an account: 加好友 opens her page (the nickname lookup gave her id)
        idleFor(500);
        detail.findViewById(R.id.ll_add).performClick();
        // next consumes the intent that the add-friend tap started; the detail screen stays open
        // for the like checks below.
        assertEquals("1005", next(detail, ChatInfoActivity.class).getIntent().getStringExtra("intent_user_id"));
        TextView like = detail.findViewById(R.id.tv_like);
        assertEquals("喜欢", like.getText().toString());
        like.performClick();
        // The label flips as soon as the click runs, so no wait is needed.
        assertEquals("已喜欢", like.getText().toString());

        // the like tab lists the liked profile
        home.getView().findViewById(R.id.rb_like).performClick();
        // The like page only gets a view after the tab click, and grid waits for it.
        RecyclerView liked = grid(home, HomeIndexFragment.HOME_LIKE);
        waitFor("liked profile", () -> texts(liked).contains("林小雨"));
        assertTrue(texts(liked), !texts(liked).contains("陈浩"));
    }

    /**
     * Taps the first child of the tab bar, then returns the first HomeFragment among the
     * activity's fragments, failing if there is none.
     */
    private static HomeFragment openHome(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(0).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static RecyclerView grid(HomeFragment home, int type) {
        waitFor("home page " + type, () -> page(home, type) != null);
        return page(home, type).getView().findViewById(R.id.rv);
    }

    private static Fragment page(HomeFragment home, int type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // A page counts only once it has a view and its PARAMS_DATA_1 argument matches the
            // type, so grid's poll keeps returning null until then.
            if (f instanceof HomeIndexFragment && f.getView() != null && f.requireArguments().getInt("PARAMS_DATA_1") == type) {
                return f;
            }
        }
        return null;
    }

}
