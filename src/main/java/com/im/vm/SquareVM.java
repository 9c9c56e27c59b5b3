/*
 * Drives a paged post feed and a paged post search for a screen, along with like, unlike, delete
 * and news-flag calls. Every request goes through one SquareApi with a BaseObserver tied to this
 * view model. Each reply is posted into a public LiveDataWrap that the screen observes. Feed and
 * search share one page counter: loadData resets it to 0 and loadMore advances it. Replies for
 * page 0 go to refreshContactsList and later pages to moreContactsList, and a failed later page
 * steps the counter back so the next loadMore asks for it again.
 */
package com.im.vm;

import android.app.Application;

import com.im.api.SquareApi;
import com.im.bean.SquareBean;
import com.im.bean.SquareResponseBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import livedata.LiveDataWrap;

public class SquareVM extends BaseViewModel {
    /**
     * Receives the records of page 0 from both getSquareList and getSquareSearchList;
     * moreContactsList gets the records of every later page.
     */
    public LiveDataWrap<List<SquareBean>> refreshContactsList = new LiveDataWrap<>();
    public LiveDataWrap<List<SquareBean>> moreContactsList = new LiveDataWrap<>();
    public LiveDataWrap<String> praiseResult = new LiveDataWrap<>();
    /**
     * Filled by getISHasNews with the server's integer flag, or with its error code and message.
     */
    public LiveDataWrap<Integer> hasNewsStutes = new LiveDataWrap<>();
    /**
     * Total count from getMyPassPostNum; it gets 0 on a null body or on any failure, so it never
     * carries an error.
     */
    public LiveDataWrap<Integer> pastPostCount = new LiveDataWrap<>();
    public LiveDataWrap<Integer> deletePostResult = new LiveDataWrap<>();
    /**
     * Page cursor shared by the feed and search paths, so switching between them without a
     * loadData first continues from the other path's page.
     */
    private int mPageNum = 0;
    public int mPageSize = 20;
    /**
     * Chooses the endpoint and channel in getSquareList; the one-argument constructor leaves -2,
     * which gives /piazza/my_article with channel -1.
     */
    public int mType = -2;
    private final SquareApi mSquareApi = new SquareApi();
    public SquareVM(Application application) {
        super(application);
    }

    public SquareVM(Application application, int type) {
        super(application);
        mType = type;
    }

    public void getSquareList(int pageNum){
        // type 0 uses the recommended list, every other type the user's own articles
        String url = "/piazza/my_article";
        // Channel stays -1 unless mType maps it: 1 or 3 give 1, 5 gives 2 and 4 gives 0. For
        // example mType 0 sends /piazza/recommended with -1, and mType 3 sends /piazza/my_article
        // with 1.
        int channel = -1;
        if (mType == 0){
            url = "/piazza/recommended";
        }
        if (mType == 1 || mType == 3){
            channel = 1;
        }else if (mType == 5){
            channel = 2;
        }else if (mType == 4){
            channel = 0;
        }
        mSquareApi.getSquareList(url, channel, pageNum, mPageSize, new BaseObserver<SquareResponseBean>(this) {
            @Override
            public void onSuccess(SquareResponseBean pageBean) {
                // The page argument, not the shared counter, decides which list the records go to.
                if (pageNum == 0){
                    refreshContactsList.postData(pageBean.getRecords());
                }else {
                    moreContactsList.postData(pageBean.getRecords());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (pageNum == 0){
                    refreshContactsList.postError(errorCode, errorMsg);
                }else {
                    // Step back only if the counter still points at the failed page; if a later
                    // loadMore has already moved it on, it is left alone. A failure for page 2
                    // while mPageNum is 2 sets it to 1.
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    moreContactsList.postError(errorCode, errorMsg);
                }
            }
        });
    }


    public void getMyPassPostNum(int pageNum) {
        // Asks /piazza/my_article on channel 1 for the given page and publishes only the total
        // from the reply, not its records.
        mSquareApi.getSquareList("/piazza/my_article", 1, pageNum, mPageSize, new BaseObserver<SquareResponseBean>(this) {
            @Override
            public void onSuccess(SquareResponseBean pageBean) {
                if (pageBean != null){
                    pastPostCount.postData(pageBean.getTotal());
                }else {
                    pastPostCount.postData(0);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                pastPostCount.postData(0);
            }
        });
    }

    public void getSquareSearchList(final String searchTxt) {
        final int pageNum = mPageNum;
        mSquareApi.getSquareSearchList(searchTxt, pageNum, mPageSize, new BaseObserver<SquareResponseBean>(this) {
            @Override
            public void onSuccess(SquareResponseBean pageBean) {
                // pageNum is captured when the request is made, so each reply is routed by the
                // page that was requested.
                if (pageNum == 0){
                    // Only page 0 records are tagged with the search text; records from loadMore
                    // pages are posted untagged.
                    for (SquareBean bean : pageBean.getRecords()) {
                        bean.setSearchTxt(searchTxt);
                    }
                    refreshContactsList.postData(pageBean.getRecords());
                }else {
                    moreContactsList.postData(pageBean.getRecords());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (pageNum == 0){
                    refreshContactsList.postError(errorCode, errorMsg);
                }else {
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    moreContactsList.postError(errorCode, errorMsg);
                }
            }
        });
    }

    public void loadData(String searchName) {
        mPageNum = 0;
        getSquareSearchList(searchName);
    }
    public void loadMore(String searchName) {
        mPageNum++;
        getSquareSearchList(searchName);
    }


    public void loadData() {
        mPageNum = 0;
        getSquareList(mPageNum);
        // For the recommended feed, the own-post total is also fetched alongside page 0.
        if (mType == 0) {
            getMyPassPostNum(mPageNum);
        }
    }
    public void loadMore() {
        // The counter is incremented before the request and is rolled back on failure. For
        // example, the first loadMore after loadData requests page 1, and after a failure the next
        // call requests page 1 again.
        mPageNum++;
        getSquareList(mPageNum);
    }

    public void clickPraise(int postId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        mSquareApi.clickPraise(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String bean) {
                // Liking and unliking both post to praiseResult, so an observer cannot tell from
                // the field which call produced a value.
                praiseResult.postData(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                praiseResult.postError(errorCode, errorMsg);
            }
        });
    }

    public void canclePraise(int postId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        mSquareApi.canclePraise(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String bean) {
                praiseResult.postData(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                praiseResult.postError(errorCode, errorMsg);
            }
        });
    }

    public void getISHasNews() {
        mSquareApi.getISHasNews( new BaseObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer bean) {
                hasNewsStutes.postData(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hasNewsStutes.postError(errorCode, errorMsg);
            }
        });
    }

    public void readNews() {
        mSquareApi.readNews( new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String bean) {

            }
        });
    }

    public void deletePost(int postId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        mSquareApi.deletePost(map, new BaseObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer bean) {
                deletePostResult.postData(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                deletePostResult.postError(errorCode, errorMsg);
            }
        });
    }
}
