/*
 * Serves a caller-supplied list of Fragment instances to a ViewPager2: page i is element i, and
 * the page count is the list size.
 */
package com.im.adater;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

//ViewPager2绑定Fragment
public class HomeFragmentStateAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragemts;


    public HomeFragmentStateAdapter(Fragment fragment, List<Fragment> fragemts) {
        super(fragment);
        // The list is held by reference, not copied.
        this.mFragemts = fragemts;
    }

    @Override
    public Fragment createFragment(int i) {
        return mFragemts.get(i);
    }

    @Override
    public int getItemCount() {
        return mFragemts.size();
    }
}
