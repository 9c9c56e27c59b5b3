/*
 * Shows one square post with its comment list and its like list on two tabs, and lets the user
 * like, comment, delete comments and delete the post. loadAll sends three separate requests: the
 * post to SquareDetailVM, the comments to SquarePostCommenVM and the likes to SquarePostPraiseVM.
 * Each result is handled by its own observer. The selected tab is kept in SquareDetailVM and
 * decides which list load-more fetches and which adapter the empty check reads. Each successful
 * post like, post unlike and comment deletion reported by SquareVM or SquareDetailVM triggers a
 * full reload, and deleting the post closes the screen.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.SquarePostCommentListAdapter;
import com.im.adater.SquarePostPraiseListAdapter;
import com.im.bean.SquareBean;
import com.im.bean.SquarePostCommentBean;
import com.im.bean.SquarePostCommentResponseBean;
import com.im.bean.SquarePostPraiseResponseBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.dialog.CommentInputDialog;
import com.im.framework.dialog.ConfirmOrCancelDialog;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.TimeUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.framework.weight.multiview.ImageInfo;
import com.im.framework.weight.multiview.NineGridViewClickAdapter;
import com.im.vm.SquareDetailVM;
import com.im.vm.SquarePostCommenVM;
import com.im.vm.SquarePostPraiseVM;
import com.im.vm.SquareVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivitySquareDetailBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import livedata.LiveDataObserver;

/**
 * 帖子详情：内容、评论列表、点赞列表，可评论、点赞、删除
 */
public class SquareDetailActivity extends BaseActivity {

    private ActivitySquareDetailBinding viewBind;
    private SquareDetailVM mSquareDetailVM;
    private SquarePostCommenVM mCommentVM;
    private SquarePostPraiseVM mPraiseVM;
    private SquareVM mSquareVM;
    private SquarePostCommentListAdapter mCommentAdapter;
    private SquarePostPraiseListAdapter mPraiseAdapter;
    private CommentInputDialog mInputDialog;
    private SquareBean mSquareBean;
    /**
     * Read from the extras, with 0 when missing, and used as the key for every request on this
     * screen.
     */
    private int mPostId;
    /**
     * 0 推荐，1 我的
     */
    private int mFrom;
    /**
     * When true, initData opens the comment input right after the first loads start.
     */
    private boolean mToComment;

    public static void startActivity(Context context, int postId, int from, boolean toComment) {
        Intent intent = new Intent(context, SquareDetailActivity.class);
        intent.putExtra("PARAMS_DATA_1", postId);
        intent.putExtra("PARAMS_DATA_2", from);
        intent.putExtra("PARAMS_DATA_3", toComment);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // The extras must be read before initVM, because mFrom is passed to the SquareDetailVM
        // factory.
        mPostId = getIntent().getIntExtra("PARAMS_DATA_1", 0);
        mFrom = getIntent().getIntExtra("PARAMS_DATA_2", 0);
        mToComment = getIntent().getBooleanExtra("PARAMS_DATA_3", false);
    }

    @Override
    protected void initVM() {
        // The factory is used only so SquareDetailVM receives mFrom; the other three ViewModels
        // use the default path.
        mSquareDetailVM = getViewModel(SquareDetailVM.class, new SquareDetailVM.Factory(getApplication(), mFrom));
        mCommentVM = getViewModel(SquarePostCommenVM.class);
        mPraiseVM = getViewModel(SquarePostPraiseVM.class);
        mSquareVM = getViewModel(SquareVM.class);
    }

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivitySquareDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBind.rvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new SquarePostCommentListAdapter(this);
        viewBind.rvComment.setAdapter(mCommentAdapter);
        viewBind.rvPraise.setLayoutManager(new LinearLayoutManager(this));
        mPraiseAdapter = new SquarePostPraiseListAdapter(this);
        viewBind.rvPraise.setAdapter(mPraiseAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(this));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The delete-post entry is shown only for mFrom == 1.
        viewBind.llMore.setVisibility(mFrom == 1 ? View.VISIBLE : View.GONE);
        // Starts on the comment tab. Both adapters are still empty, so the empty placeholder shows
        // until the comments arrive.
        chageTabStatus(0);
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llMore.setOnClickListener(this);
        viewBind.llCommet.setOnClickListener(this);
        viewBind.llPraise.setOnClickListener(this);
        viewBind.llInput.setOnClickListener(this);
        viewBind.llPraiseInput.setOnClickListener(this);
        // A pull-to-refresh reloads the post and both lists, not only the visible tab.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> loadAll());
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more fetches the next page only for the list on the visible tab.
            if (mSquareDetailVM.isComment()) {
                mCommentVM.loadMore(mPostId);
            } else {
                mPraiseVM.loadMore(mPostId);
            }
        });

        mSquareDetailVM.squareBeans.observe(this, new LiveDataObserver<SquareBean>() {
            @Override
            public void onSuccess(SquareBean bean) {
                // Only the post result ends the refresh header; the comment and like refresh
                // observers never call finishRefresh.
                viewBind.refreshLayout.finishRefresh(true);
                // Stored so the like button can read the current like status; until the first post
                // result it stays null.
                mSquareBean = bean;
                showPost(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.refreshLayout.finishRefresh(false);
                ToastUtils.showCenter(SquareDetailActivity.this, errMsg);
            }
        });
        mCommentVM.refreshList.observe(this, new LiveDataObserver<SquarePostCommentResponseBean>() {
            @Override
            public void onSuccess(SquarePostCommentResponseBean response) {
                mCommentAdapter.setDatas(response.getRecords());
                // The empty check reads the visible tab's adapter, so a reply for the hidden tab
                // still re-runs it against the visible one.
                showEmptyIfNeed();
            }
        });
        mCommentVM.moreList.observe(this, new LiveDataObserver<SquarePostCommentResponseBean>() {
            @Override
            public void onSuccess(SquarePostCommentResponseBean response) {
                viewBind.refreshLayout.finishLoadMore(true);
                mCommentAdapter.updateDatas(response.getRecords());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.refreshLayout.finishLoadMore(false);
            }
        });
        mPraiseVM.refreshList.observe(this, new LiveDataObserver<SquarePostPraiseResponseBean>() {
            @Override
            public void onSuccess(SquarePostPraiseResponseBean response) {
                mPraiseAdapter.setDatas(response.getRecords());
                showEmptyIfNeed();
            }
        });
        mPraiseVM.moreList.observe(this, new LiveDataObserver<SquarePostPraiseResponseBean>() {
            @Override
            public void onSuccess(SquarePostPraiseResponseBean response) {
                viewBind.refreshLayout.finishLoadMore(true);
                mPraiseAdapter.updateDatas(response.getRecords());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.refreshLayout.finishLoadMore(false);
            }
        });

        LiveDataObserver<String> reload = new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                loadAll();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(SquareDetailActivity.this, errMsg);
            }
        };
        // 帖子点赞、评论点赞、删除评论之后都重新拉取
        mSquareVM.praiseResult.observe(this, reload);
        mSquareDetailVM.clickPraise.observe(this, reload);
        mSquareDetailVM.canclePraise.observe(this, reload);
        mSquareDetailVM.deleteCommentResult.observe(this, reload);
        mSquareDetailVM.publishCommentResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // mInputDialog is set here, because publishComment is only called from that
                // dialog's button listener.
                mInputDialog.dismiss();
                ToastUtils.showCenter(SquareDetailActivity.this, "评论成功");
                loadAll();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(SquareDetailActivity.this, errMsg);
            }
        });
        mSquareVM.deletePostResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer postId) {
                ToastUtils.showCenter(SquareDetailActivity.this, "删除成功");
                // The returned post id is not used; success simply closes the detail screen.
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(SquareDetailActivity.this, errMsg);
            }
        });

        mCommentAdapter.setOnItemChildClickListener(new SquarePostCommentListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Likes or unlikes the tapped comment by its discussId. A comment with likeStatus
                // 1 passes POST_COMMET as the mode, and any other status passes POST_PRAISE.
                SquarePostCommentBean comment = mCommentAdapter.getDatas().get(position);
                HashMap<String, Object> params = new HashMap<>();
                params.put("discussId", comment.getDiscussId());
                mSquareDetailVM.clickorCanclePraise(params, comment.getLikeStatus() == 1 ? SquareDetailVM.POST_COMMET : SquareDetailVM.POST_PRAISE);
            }

            @Override
            public void OnItemChildLongClick(View view, int position) {
                SquarePostCommentBean comment = mCommentAdapter.getDatas().get(position);
                ConfirmOrCancelDialog.show(SquareDetailActivity.this, "提示", "确定删除该条评论吗？", dialog -> {
                    dialog.dismiss();
                    // deleteComment takes a list of ids, so the single id is wrapped; the request
                    // is sent only after the user confirms.
                    mSquareDetailVM.deleteComment(Collections.singletonList(comment.getDiscussId()));
                });
            }
        });
    }

    @Override
    protected void initData() {
        loadAll();
        if (mToComment) {
            showInputDialog();
        }
    }

    private void loadAll() {
        // The three requests run independently and their replies may arrive in any order; each
        // observer updates only its own part.
        mSquareDetailVM.loadData(mPostId);
        mCommentVM.loadData(mPostId);
        mPraiseVM.loadData(mPostId);
    }

    private void showPost(SquareBean bean) {
        viewBind.tvName.setText(bean.getPostUserName());
        ImgLoadUtil.loadWrap(this, bean.getPostUserAvatar(), viewBind.ivHead, R.drawable.ic_user_default);
        viewBind.squareHead.tvPostContent.setText(bean.getPostContent());
        // The release time string is parsed with TimeUtil.dateFormat and shown as relative
        // wording.
        viewBind.squareHead.tvTime.setText(TimeUtil.formatDateStr2Desc(bean.getReleaseTime(), TimeUtil.dateFormat));
        viewBind.squareHead.tvPlayCount.setText(mSquareDetailVM.getWanStr(bean.getTotleVisit()));
        // The status row is hidden when SquareDetailVM says the current source should not show it.
        viewBind.squareHead.llStatus.setVisibility(mSquareDetailVM.isShowMeRecommedPassPart() ? View.GONE : View.VISIBLE);
        viewBind.tvCommentCount.setText(String.valueOf(bean.getTotleDiscuss()));
        viewBind.tvPraiseCount.setText(String.valueOf(bean.getTotleLike()));
        viewBind.ivPraiseStatus.setBackgroundResource(bean.getLikeStatus() == 1 ? R.mipmap.ic_praise_selected : R.mipmap.ic_praise);
        // A video URL takes precedence. When one is present, the picture grid is hidden even if
        // the post also has pictures.
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            viewBind.squareHead.nineGridView.setVisibility(View.GONE);
            viewBind.squareHead.cardVideo.setVisibility(View.VISIBLE);
        } else if (bean.getPicUrlList() != null && !bean.getPicUrlList().isEmpty()) {
            // Each picture becomes an ImageInfo with only thumbnailUrl set.
            List<ImageInfo> imageInfo = new ArrayList<>();
            for (String url : bean.getPicUrlList()) {
                ImageInfo info = new ImageInfo();
                info.thumbnailUrl = url;
                imageInfo.add(info);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(this, imageInfo);
            // Tapping a picture opens the full-screen browser with the whole post and the tapped
            // index.
            adapter.setListener(index -> SquareImageBrowsingActivity.startActivity(this, bean, index));
            viewBind.squareHead.nineGridView.setAdapter(adapter);
            viewBind.squareHead.cardVideo.setVisibility(View.GONE);
            viewBind.squareHead.nineGridView.setVisibility(View.VISIBLE);
        } else {
            viewBind.squareHead.cardVideo.setVisibility(View.GONE);
            viewBind.squareHead.nineGridView.setVisibility(View.GONE);
        }
    }

    private void showEmptyIfNeed() {
        // Only the visible tab decides, for example an empty like list while the comment tab is
        // shown gives no placeholder.
        boolean empty = mSquareDetailVM.isComment() ? mCommentAdapter.getItemCount() == 0 : mPraiseAdapter.getItemCount() == 0;
        if (empty) {
            mSquareDetailVM.showEmptyData(viewBind.placeholder, mSquareDetailVM.isComment() ? "暂无评论" : "暂无点赞");
        } else {
            viewBind.placeholder.hideLoading();
        }
    }

    /**
     * 0 评论，1 点赞
     */
    private void chageTabStatus(int index) {
        // The index is stored in the VM first because isComment and load-more read it from there;
        // 0 selects comments, 1 selects likes.
        mSquareDetailVM.setType(index);
        boolean comment = mSquareDetailVM.isComment();
        viewBind.rvComment.setVisibility(comment ? View.VISIBLE : View.GONE);
        viewBind.rvPraise.setVisibility(comment ? View.GONE : View.VISIBLE);
        // The active tab title is blue and the other is dark; the underline of the inactive tab is
        // INVISIBLE, so the layout width does not change.
        viewBind.tvComment.setTextColor(Color.parseColor(comment ? "#478FFF" : "#1F2022"));
        viewBind.tvPraise.setTextColor(Color.parseColor(comment ? "#1F2022" : "#478FFF"));
        viewBind.vComment.setVisibility(comment ? View.VISIBLE : View.INVISIBLE);
        viewBind.vPraise.setVisibility(comment ? View.INVISIBLE : View.VISIBLE);
        showEmptyIfNeed();
    }

    private void showInputDialog() {
        // The dialog is built once and reused, keeping one button listener that posts to mPostId.
        if (mInputDialog == null) {
            mInputDialog = new CommentInputDialog(this, io.rong.callkit.R.style.TransparentDialog);
            mInputDialog.setOnButtonListener((view, content) -> mSquareDetailVM.publishComment(mPostId, (String) content));
        }
        mInputDialog.show();
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_commet) {
            chageTabStatus(0);
        } else if (id == R.id.ll_praise) {
            chageTabStatus(1);
        } else if (id == R.id.ll_input) {
            showInputDialog();
        } else if (id == R.id.ll_praise_input) {
            // The like button does nothing until the post has loaded.
            if (mSquareBean == null) {
                return;
            }
            // Toggles based on the last loaded status; the reload after success brings in the new
            // status and count.
            if (mSquareBean.getLikeStatus() == 1) {
                mSquareVM.canclePraise(mPostId);
            } else {
                mSquareVM.clickPraise(mPostId);
            }
        } else if (id == R.id.ll_more) {
            ConfirmOrCancelDialog.show(this, "提示", "确定删除该条发表内容吗？", dialog -> {
                dialog.dismiss();
                mSquareVM.deletePost(mPostId);
            });
        }
    }
}
