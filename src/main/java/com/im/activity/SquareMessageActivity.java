/*
 * Shows two pages, comments and praises, in a ViewPager2 with swiping turned off, so the only way
 * to change page is to tap one of the two tab views. initView builds both fragments and the
 * adapter. bindEvent sends back and tab clicks to processClick, which calls chageTabStatus to move
 * the pager and restyle both tab labels and indicators together.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.im.fragment.SquareMessageCommentFragment;
import com.im.fragment.SquareMessagePraiseFragment;
import com.im.framework.base.BaseActivity;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivitySquareMessageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场消息：评论 / 点赞 两个页签
 */
public class SquareMessageActivity extends BaseActivity {

    private ActivitySquareMessageBinding viewBind;
    /**
     * Filled once in initView, with the comment fragment at position 0 and the praise fragment at
     * position 1; the adapter hands out these same instances by position.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SquareMessageActivity.class));
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivitySquareMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mFragments.add(new SquareMessageCommentFragment());
        mFragments.add(new SquareMessagePraiseFragment());
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both stay
        // created.
        viewBind.vg.setOffscreenPageLimit(1);
        // Swiping is off so the visible page can't drift away from the highlighted tab.
        viewBind.vg.setUserInputEnabled(false);
        viewBind.vg.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return mFragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }
        });
        // Called after setAdapter so the pager has pages to select; the screen opens on the
        // comments page.
        chageTabStatus(0);
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llComment.setOnClickListener(this);
        viewBind.llPraise.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        // Matches by view id; clicks from any other view do nothing.
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_comment) {
            chageTabStatus(0);
        } else if (id == R.id.ll_praise) {
            chageTabStatus(1);
        }
    }

    /**
     * 0 评论，1 点赞
     */
    private void chageTabStatus(int index) {
        viewBind.vg.setCurrentItem(index);
        viewBind.tvComment.setTextColor(Color.parseColor(index == 0 ? "#478FFF" : "#1F2022"));
        viewBind.tvPraise.setTextColor(Color.parseColor(index == 1 ? "#478FFF" : "#1F2022"));
        viewBind.vComment.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBind.vPraise.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
