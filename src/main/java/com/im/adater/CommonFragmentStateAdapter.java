/*
 * Works like the plain fragment pager adapter over a fixed fragment list with optional titles, but
 * is built on FragmentStatePagerAdapter, which removes fragments that leave the pager's retained
 * range and keeps only their saved state. Every constructor requests that only the current page's
 * fragment is resumed. The page count is the list size, or zero for a null list.
 */
package com.im.adater;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonFragmentStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragmentList;
    private String[] titleArr;

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleArr) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleArr;
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleList.toArray(new String[]{});
    }

    /**
     * Any exception while restoring the saved pager state is printed and swallowed rather than
     * passed on to the host.
     */
    @Override
    public void restoreState(final Parcelable state, final ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title array yields an empty title for every page; otherwise the position
        // must index into the array.
        if (titleArr == null || titleArr.length == 0) {
            return "";
        } else {
            return titleArr[position];
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (fragmentList == null) {
            return 0;
        } else {
            return fragmentList.size();
        }
    }

}
