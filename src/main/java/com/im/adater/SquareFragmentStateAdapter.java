/*
 * Feeds a fixed list of fragments to a ViewPager2, returning the fragment at each page position
 * and reporting the list's size as the page count.
 */
package com.im.adater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class SquareFragmentStateAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragemts;


    public SquareFragmentStateAdapter(@NonNull Fragment fragment, List<Fragment> list) {

        super(fragment);
        // The list is kept by reference, not copied, so later changes to it change the pages and
        // the count.
        mFragemts = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragemts.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragemts.size();
    }
}
