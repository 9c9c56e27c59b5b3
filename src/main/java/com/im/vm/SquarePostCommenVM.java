/*
 * Loads a post's comments page by page. loadData and loadMore call super to reset or advance
 * mPageNum, then request that page for the given post id. Page 0 data and errors go to
 * refreshList, later pages to moreList, through postData and postError.
 */
package com.im.vm;

import android.app.Application;

import com.im.bean.SquarePostCommentResponseBean;
import com.im.framework.base.http.BaseObserver;

public class SquarePostCommenVM extends SquareCommentAndPrasieLoadMoreVM<SquarePostCommentResponseBean> {



    public SquarePostCommenVM(Application application) {
        super(application);
    }


    @Override
    public void loadData(int postId) {
        super.loadData(postId);
        getSquarePostCommentList(postId);
    }




    @Override
    public void loadMore(int postId) {
        super.loadMore(postId);
        getSquarePostCommentList(postId);
    }

    public void getSquarePostCommentList(int postId) {
        // A failure on a later page steps mPageNum back only if nothing moved it meanwhile. A
        // failed page 1 therefore returns the counter to 0, and the next loadMore retries page 1.
        final int pageNum = mPageNum;
        mSquareApi.getSquarePostCommentList(postId, mPageNum, mPageSize, new BaseObserver<SquarePostCommentResponseBean>(this) {
            @Override
            public void onSuccess(SquarePostCommentResponseBean response) {
                if (mPageNum == 0) {
                    refreshList.postData(response);
                } else {
                    moreList.postData(response);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (mPageNum == 0) {
                    refreshList.postError(code, msg);
                } else {
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    moreList.postError(code, msg);
                }
            }
        });

    }
}
