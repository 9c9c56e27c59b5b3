/*
 * Loads a paged list of comment messages from the square API, with examine and type filters fixed
 * at construction and pages counting from 1. First-page results go to refreshList and later pages
 * to moreList. Failures go to errorMessage tagged 1 for the first page or 2 for a later one, so a
 * failed refresh and a failed load-more can be told apart.
 */
package com.im.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.im.api.SquareApi;
import com.im.bean.ErrorBean;
import com.im.bean.SquareMessageCommentBean;
import com.im.bean.SquareMessageCommentResponseBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import java.util.List;

public class SquareMessageCommentVM extends BaseViewModel {


    public MutableLiveData<List<SquareMessageCommentBean>> refreshList = new MutableLiveData<>();

    public MutableLiveData<List<SquareMessageCommentBean>> moreList = new MutableLiveData<>();

    public MutableLiveData<ErrorBean> errorMessage = new MutableLiveData<>();

    private int mPageNum = 1;

    public int mPageSize = 20;

    public int mExamine = 2;

    public int mType = 5;

    private final SquareApi mSquareApi = new SquareApi();

    public SquareMessageCommentVM(Application application, int examne, int type) {
        super(application);
        this.mExamine = examne;
        this.mType = type;
    }


    /**
     * 评论列表
     */
    public void getSquareMessageCommentList() {
        // Maps the examine value onto the request value: 1 to 3, 2 to 1, 3 to 0 and 4 to 2. Any
        // other value falls back to 1.
        int mExamineType = 1;
        if (mExamine == 1) {
            mExamineType = 3;
        } else if (mExamine == 2) {
            mExamineType = 1;
        } else if (mExamine == 3) {
            mExamineType = 0;
        } else if (mExamine == 4) {
            mExamineType = 2;
        }

        // Type 6 requests discuss type 1; type 5 and any other value request 0.
        int mDiscussType = 0;
        if (mType == 5) {
            mDiscussType = 0;
        } else if (mType == 6) {
            mDiscussType = 1;
        }

        // Page number at send time, kept for comparison with mPageNum as it stands when the reply
        // arrives.
        final int pageNum = mPageNum;
        mSquareApi.getSquareMessageCommentList(mPageNum, mPageSize, mExamineType, mDiscussType, new BaseObserver<SquareMessageCommentResponseBean>(this) {
            @Override
            public void onSuccess(SquareMessageCommentResponseBean respnose) {
                // Routing reads the current mPageNum, not the page that was sent. If loadData
                // resets to 1 before a page-2 reply lands, that reply goes to refreshList.
                if (mPageNum == 1) {
                    refreshList.postValue(respnose.getRecords());
                } else {
                    moreList.postValue(respnose.getRecords());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (mPageNum == 1) {
                    errorMessage.postValue(new ErrorBean(code, msg, 1));
                } else {
                    // Rolls back only if no other call has moved the counter since this request.
                    // For example, if page 3 fails while mPageNum is still 3, it returns to 2 and
                    // the next loadMore asks for page 3 again.
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    errorMessage.postValue(new ErrorBean(code, msg, 2));
                }
            }
        });

    }

    public void loadData() {
        mPageNum = 1;
        getSquareMessageCommentList();
    }


    public void loadMore() {
        // Advances before the request and is stepped back if that page fails.
        mPageNum++;
        getSquareMessageCommentList();
    }
}
