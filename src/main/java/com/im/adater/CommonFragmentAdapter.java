/*
 * Feeds a ViewPager from a caller-supplied list of fragments, with optional page titles given as
 * an array or a list. The page count follows the list size, and each page returns the fragment at
 * its index. Every constructor passes the resume-only-current behavior, so only the visible page's
 * fragment reaches the resumed state.
 */
package com.im.adater;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private String[] titleArr;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleArr) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleArr;
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        // toArray copies the titles once, here, so the pager does not see later changes to
        // titleList.
        this.titleArr = titleList.toArray(new String[]{});
    }

    // Failures while restoring saved pager state are logged and ignored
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
        // With no titles, every page gets an empty title; otherwise the array is indexed directly,
        // so it needs an entry for each page position.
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
