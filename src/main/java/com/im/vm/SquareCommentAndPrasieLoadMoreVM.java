/*
 * Holds the page bookkeeping for a post's paged comment or praise list, with pages counting from
 * 0. Subclasses override loadData and loadMore, call super to reset or advance mPageNum, then
 * request that page.
 */
package com.im.vm;

import android.app.Application;

import com.im.api.SquareApi;
import com.im.framework.base.http.BaseViewModel;

import livedata.LiveDataWrap;

public class SquareCommentAndPrasieLoadMoreVM<T> extends BaseViewModel {

    public LiveDataWrap<T> refreshList = new LiveDataWrap<>();

    public LiveDataWrap<T> moreList = new LiveDataWrap<>();

    public int mPageNum = 0;

    public int mPageSize = 20;

    public SquareApi mSquareApi = new SquareApi();

    public SquareCommentAndPrasieLoadMoreVM(Application application) {
        super(application);
    }


    public void loadData(int postId) {
        mPageNum = 0;
    }


    public void loadMore(int postId) {
        mPageNum++;
    }

}
