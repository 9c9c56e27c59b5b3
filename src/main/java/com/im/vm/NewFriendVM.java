/*
 * Loads the paged list of incoming friend requests, optionally filtered by name, and fetches their
 * total count separately. loadData resets mPageNum to 1, and loadMore then advances it one page
 * per call. getNewFriendList sends page 1 to refreshContactsList and every later page to
 * moreContactsList, so observers can replace or append. mPageNum is the only state kept between
 * calls.
 */
package com.im.vm;

import android.app.Application;
import android.text.TextUtils;

import com.im.api.ContactsApi;
import com.im.bean.NewFriendBean;
import com.im.bean.NewFriendResponseBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import livedata.LiveDataWrap;

public class NewFriendVM extends BaseViewModel {

    /**
     * The last page requested, counted from 1.
     */
    private int mPageNum = 1;

    /**
     * Sent as pageSize on every list request. It is public, so callers can change it before
     * loading.
     */
    public int mPageSize = 20;

    public LiveDataWrap<List<NewFriendBean>> refreshContactsList = new LiveDataWrap<>();
    public LiveDataWrap<List<NewFriendBean>> moreContactsList = new LiveDataWrap<>();
    public LiveDataWrap<Integer> newFriendCountResult = new LiveDataWrap<>();

    private final ContactsApi mContactsApi;

    public NewFriendVM(Application application) {
        super(application);
        mContactsApi = new ContactsApi();
    }

    /**
     * The keyword is sent as friendName only when it is non-empty; null or "" leaves the filter
     * out. pageNum is passed in rather than read from mPageNum, so each response is tied to the
     * page it asked for.
     */
    public void getNewFriendList(final int pageNum, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", mPageSize);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("friendName", keyword);
        }

        mContactsApi.getNewFriendList(map, new BaseObserver<NewFriendResponseBean>(this) {
            @Override
            public void onSuccess(NewFriendResponseBean responseBean) {
                // Branches on the captured pageNum, not on mPageNum, which may have changed while
                // the request was in flight.
                if (pageNum == 1) {
                    refreshContactsList.postData(responseBean.getRecords());
                } else {
                    moreContactsList.postData(responseBean.getRecords());
                }

            }

            @Override
            public void onFailed(int errCode, String message) {
                if (pageNum == 1) {
                    refreshContactsList.postError(errCode, message);
                } else {
                    // Steps the counter back so the next loadMore asks for the failed page again.
                    // The equality check skips this if mPageNum has since moved. For example, if
                    // loadData reset it to 1 while page 3 was in flight, the 1 is kept.
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    moreContactsList.postError(errCode, message);
                }
            }
        });


    }

    /**
     * The count is posted as the server returned it, independently of the paged list and mPageNum.
     */
    public void getNewFriendListCount() {
        mContactsApi.getNewFriendListCount(new BaseObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer responseBean) {
                newFriendCountResult.postData(responseBean);
            }

            @Override
            public void onFailed(int errCode, String message) {
                newFriendCountResult.postError(errCode, message);
            }
        });


    }

    /**
     * Call this before any loadMore, since loadMore counts up from mPageNum.
     */
    public void loadData(String keyword) {
        mPageNum = 1;
        getNewFriendList(mPageNum, keyword);
    }

    public void loadMore(String keyword) {
        // Pre-increment: after loadData, two loadMore calls request pages 2 and 3. The counter
        // advances before the request and is stepped back if that page fails.
        getNewFriendList(++mPageNum, keyword);
    }
}
