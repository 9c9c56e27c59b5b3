/*
 * Shows the user's posts or comments split into four review-status tabs, each backed by its own
 * list fragment in a ViewPager2. initView reads the type extra, builds all four fragments up front
 * with their status argument and hands them to a FragmentStateAdapter. The tab row then changes
 * pages only through chageTabStatus, which also restyles the tabs.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.im.fragment.SquareIndexFragment;
import com.im.fragment.SquareMessageCommentFragment;
import com.im.framework.base.BaseActivity;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityMyPostsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发表（type 5，SquareIndexFragment）/ 我的评论（type 6，SquareMessageCommentFragment）：全部、通过、等待验证、拒绝 四个页签，各一个列表。
 */
public class MyPostsActivity extends BaseActivity {

    private ActivityMyPostsBinding viewBind;
    private final List<Fragment> mFragments = new ArrayList<>();

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MyPostsActivity.class);
        intent.putExtra("PARAMS_DATA_1", type);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityMyPostsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Any type other than 6 builds the posts screen, including the default 5 when no extra is
        // given.
        int type = getIntent().getIntExtra("PARAMS_DATA_1", 5);
        viewBind.tvTitle.setText(type == 6 ? "我的评论" : "我的发表");
        // 我的评论：examine 1 全部，2 通过，3 等待验证，4 拒绝；我的发表：SquareVM type 2 全部，3 通过，4 等待验证，5 拒绝
        for (int examine = 1; examine <= 4; examine++) {
            if (type == 6) {
                // Comment fragments receive the loop value, 1 to 4, directly, together with the
                // type.
                mFragments.add(SquareMessageCommentFragment.newInstance(examine, type));
            } else {
                SquareIndexFragment posts = new SquareIndexFragment();
                Bundle bundle = new Bundle();
                // Post fragments get the loop value plus one, so tab 0 passes 2 and tab 3 passes
                // 5.
                bundle.putInt("PARAMS_DATA_1", examine + 1);
                posts.setArguments(bundle);
                mFragments.add(posts);
            }
        }
        // Keeps one page on each side of the current one alive. Swiping is off, so the page
        // changes only through the tab clicks.
        viewBind.vg.setOffscreenPageLimit(1);
        viewBind.vg.setUserInputEnabled(false);
        viewBind.vg.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return mFragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for each position rather than creating a new
                // fragment.
                return mFragments.get(position);
            }
        });
        // Selects the first tab and paints its style at start-up.
        chageTabStatus(0);
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llAll.setOnClickListener(this);
        viewBind.llPass.setOnClickListener(this);
        viewBind.llWait.setOnClickListener(this);
        viewBind.llReject.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_all) {
            chageTabStatus(0);
        } else if (id == R.id.ll_pass) {
            chageTabStatus(1);
        } else if (id == R.id.ll_wait) {
            chageTabStatus(2);
        } else if (id == R.id.ll_reject) {
            chageTabStatus(3);
        }
    }

    /**
     * 0 全部，1 通过，2 等待验证，3 拒绝
     */
    private void chageTabStatus(int index) {
        viewBind.vg.setCurrentItem(index);
        // The selected tab gets the highlight colour and a visible indicator. The others get the
        // default colour and an INVISIBLE indicator, which keeps its space in the layout.
        viewBind.tvAll.setTextColor(Color.parseColor(index == 0 ? "#478FFF" : "#1F2022"));
        viewBind.tvPass.setTextColor(Color.parseColor(index == 1 ? "#478FFF" : "#1F2022"));
        viewBind.tvWait.setTextColor(Color.parseColor(index == 2 ? "#478FFF" : "#1F2022"));
        viewBind.tvReject.setTextColor(Color.parseColor(index == 3 ? "#478FFF" : "#1F2022"));
        viewBind.vAll.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBind.vPass.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBind.vWait.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBind.vReject.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
    }
}
