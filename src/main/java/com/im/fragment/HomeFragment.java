/*
 * Builds a two-page home screen. Each page is a HomeIndexFragment that is told its list type
 * through its arguments, and both sit in a ViewPager2 with swiping turned off, so pages change
 * only when a RadioGroup tab is checked. initView builds the page list and initData hands it to
 * the adapter, so initView has to run first.
 */
package com.im.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.im.adater.HomeFragmentStateAdapter;
import com.im.framework.base.BaseFragment;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    private FragmentHomeBinding viewBind;
    /**
     * Order matters here: index 0 is the recommend page and index 1 the like page, matching the
     * setCurrentItem calls in the tab listener.
     */
    private List<Fragment> mFragemts;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mFragemts = new ArrayList<>();
        HomeIndexFragment homeIndexFragment1 = new HomeIndexFragment();
        // 用一个 Bundle 对象来传递页面类型
        Bundle bd1 = new Bundle();
        // 将页面类型存入 Bundle 对象，"PARAMS_DATA_1" 是数据的索引
        bd1.putInt("PARAMS_DATA_1", HomeIndexFragment.HOME_RECOMMEND);
        homeIndexFragment1.setArguments(bd1);
        mFragemts.add(homeIndexFragment1);
        HomeIndexFragment homeIndexFragment2 = new HomeIndexFragment();
        Bundle bd2 = new Bundle();
        // HomeIndexFragment reads this same key back in its initView, and without arguments it
        // falls back to HOME_RECOMMEND (0).
        bd2.putInt("PARAMS_DATA_1", HomeIndexFragment.HOME_LIKE);
        homeIndexFragment2.setArguments(bd2);
        mFragemts.add(homeIndexFragment2);
    }

    @Override
    protected void bindEvent() {


    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void initData() {
        // Top padding equal to the status bar height keeps the tabs from drawing under the status
        // bar.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        //标签监听 顶部的标签都绑定在了RadioGroup上面了
        viewBind.vpIndex.setOffscreenPageLimit(1);
        // 设置ViewPager2不能手动滑动
        viewBind.vpIndex.setUserInputEnabled(false);
        viewBind.vpIndex.setAdapter(new HomeFragmentStateAdapter(this, mFragemts));

        // Checking a tab moves the pager and restyles both buttons: the chosen one gets the
        // highlight colour at 17sp and the other the plain colour at 15sp. Any other checked id
        // changes nothing.
        viewBind.rgTitle.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_recommend) { //推荐
                viewBind.vpIndex.setCurrentItem(0);
                viewBind.rbRecommend.setTextColor(Color.parseColor("#478FFF"));
                viewBind.rbRecommend.setTextSize(17);

                viewBind.rbLike.setTextColor(Color.parseColor("#1F2022"));
                viewBind.rbLike.setTextSize(15);
            } else if (checkedId == R.id.rb_like) {
                viewBind.vpIndex.setCurrentItem(1);
                viewBind.rbLike.setTextColor(Color.parseColor("#478FFF"));
                viewBind.rbLike.setTextSize(17);

                viewBind.rbRecommend.setTextColor(Color.parseColor("#1F2022"));
                viewBind.rbRecommend.setTextSize(15);
            }
        });
    }



}
