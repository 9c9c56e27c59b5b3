/*
 * Full-screen pager over one post's pictures, with like and comment buttons. The post arrives as a
 * Serializable extra, and its like status and counts are copied into local fields. The like and
 * comment replies update those fields directly instead of reloading the post. ViewPager2 builds
 * one ImageFragment per picture URL, and the "n/total" label follows the selected page.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.im.bean.SquareBean;
import com.im.fragment.ImageFragment;
import com.im.framework.base.BaseActivity;
import com.im.framework.dialog.SquareImageBrowsingInputDialog;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.ToastUtils;
import com.im.vm.SquareDetailVM;
import com.im.vm.SquareVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivitySquareImageBrowsingBinding;

import livedata.LiveDataObserver;

/**
 * 帖子图片全屏浏览，可点赞、评论
 */
public class SquareImageBrowsingActivity extends BaseActivity {

    private ActivitySquareImageBrowsingBinding viewBind;
    private SquareBean mSquareBean;
    private int mIndex;
    private SquareVM mSquareVM;
    private SquareDetailVM mSquareDetailVM;
    private SquareImageBrowsingInputDialog mInputDialog;
    /**
     * SquareBean 没有 setter，点赞和评论后的状态记在这里
     */
    private int mLikeStatus;
    /**
     * Local counts that start from the bean and are changed by the like and comment results.
     */
    private int mLikeCount;
    private int mCommentCount;

    public static void startActivity(Context context, SquareBean bean, int index) {
        Intent intent = new Intent(context, SquareImageBrowsingActivity.class);
        intent.putExtra("PARAMS_DATA_1", bean);
        intent.putExtra("PARAMS_DATA_2", index);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // The bean extra is required: its fields are read right away, and a missing extra fails
        // here.
        mSquareBean = (SquareBean) getIntent().getSerializableExtra("PARAMS_DATA_1");
        mIndex = getIntent().getIntExtra("PARAMS_DATA_2", 0);
        // Copies the like status and counts at entry; later changes here are not written back to
        // the bean.
        mLikeStatus = mSquareBean.getLikeStatus();
        mLikeCount = mSquareBean.getTotleLike();
        mCommentCount = mSquareBean.getTotleDiscuss();
    }

    @Override
    protected void initVM() {
        mSquareVM = getViewModel(SquareVM.class);
        mSquareDetailVM = getViewModel(SquareDetailVM.class);
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivitySquareImageBrowsingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBind.tvName.setText(mSquareBean.getPostUserName());
        ImgLoadUtil.loadWrap(this, mSquareBean.getPostUserAvatar(), viewBind.ivHead, R.drawable.ic_user_default);
        showPraiseAndComment();
        // The page count is taken once, so the list must be non-null; an empty list gives a pager
        // with no pages.
        int count = mSquareBean.getPicUrlList().size();
        viewBind.vp.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return count;
            }

            @Override
            public Fragment createFragment(int position) {
                ImageFragment fragment = new ImageFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives only its own picture URL in its arguments bundle.
                bundle.putString("PARAMS_DATA_1", mSquareBean.getPicUrlList().get(position));
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        viewBind.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based but the label is 1-based, for example position 0 of 3 shows
                // "1/3".
                viewBind.tvCount.setText(String.format("%d/%d", position + 1, count));
            }
        });
        // The label is set directly for the start index, and setCurrentItem with false jumps there
        // without the scroll animation.
        viewBind.tvCount.setText(String.format("%d/%d", mIndex + 1, count));
        viewBind.vp.setCurrentItem(mIndex, false);
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llPraiseInput.setOnClickListener(this);
        viewBind.llInput.setOnClickListener(this);
        viewBind.tvInput.setOnClickListener(this);

        mSquareVM.praiseResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The count changes before the status flips, because the direction depends on the
                // old status. For example, status 1 with count 5 becomes count 4 and status 0.
                mLikeCount += mLikeStatus == 1 ? -1 : 1;
                mLikeStatus = mLikeStatus == 1 ? 0 : 1;
                showPraiseAndComment();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(SquareImageBrowsingActivity.this, errMsg);
            }
        });
        mSquareDetailVM.publishCommentResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mInputDialog.dismiss();
                // Only the local comment count goes up; the comment list is not loaded on this
                // screen.
                mCommentCount++;
                showPraiseAndComment();
                ToastUtils.showCenter(SquareImageBrowsingActivity.this, "评论成功");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(SquareImageBrowsingActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void showPraiseAndComment() {
        viewBind.tvPraiseCount.setText(String.valueOf(mLikeCount));
        viewBind.tvCommentCount.setText(String.valueOf(mCommentCount));
        viewBind.ivPraiseStatus.setBackgroundResource(mLikeStatus == 1 ? R.mipmap.ic_praise_selected : R.mipmap.ic_praise);
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_praise_input) {
            // Decides between unlike and like from the local status, which the praiseResult
            // observer flips after each success.
            if (mLikeStatus == 1) {
                mSquareVM.canclePraise(mSquareBean.getPostId());
            } else {
                mSquareVM.clickPraise(mSquareBean.getPostId());
            }
        } else if (id == R.id.ll_input || id == R.id.tv_input) {
            // Both input triggers share one dialog, which is built on first use and then reused.
            if (mInputDialog == null) {
                mInputDialog = new SquareImageBrowsingInputDialog(this, io.rong.callkit.R.style.TransparentDialog);
                mInputDialog.setOnButtonListener((view, content) ->
                        mSquareDetailVM.publishComment(mSquareBean.getPostId(), (String) content));
            }
            mInputDialog.show();
        }
    }
}
