/*
 * Searches the user's groups page by page, with an optional name filter, through GroupsApi. Page 1
 * posts the whole response to refreshList; later pages post only the records to moreList. Errors
 * go to the matching wrapper. loadData resets the page counter to 1 and loadMore advances it. A
 * failed later page steps the counter back so it is retried.
 */
package com.im.vm;

import android.app.Application;
import android.text.TextUtils;

import com.im.api.GroupsApi;
import com.im.bean.GroupResponseBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.bean.GroupBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import livedata.LiveDataWrap;

/**
 * Desc 群组
 */
public class GroupsSearchVM extends BaseViewModel {

    private int mPageNum = 1;
    public int mPageSize = 20;
    /**
     * 刷新
     */
    public LiveDataWrap<GroupResponseBean> refreshList = new LiveDataWrap<>();

    /**
     * 加载更多
     */
    public LiveDataWrap<List<GroupBean>> moreList = new LiveDataWrap<>();

    /**
     * 群组请求
     */
    public GroupsApi mApi = new GroupsApi();


    public GroupsSearchVM(Application application) {
        super(application);
    }

    /**
     * 获取群组列表
     *
     * @param pageNum     当前页
     * @param useIdOrName 搜索的群组名称
     */
    public void getGroupsList(int pageNum, String useIdOrName) {
        // Query keys are pageNum, pageSize and, only for a non-empty name, groupName; null or an
        // empty string searches without a filter.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageNum", pageNum);
        queryMap.put("pageSize", mPageSize);
        if (!TextUtils.isEmpty(useIdOrName)) {
            queryMap.put("groupName", useIdOrName);
        }

        mApi.searchMyGroups(this, queryMap).subscribe(new BaseObserver<GroupResponseBean>() {
            @Override
            public void onSuccess(GroupResponseBean responseBean) {
                if (pageNum == 1) {
                    // Page 1 gets the full response bean, while later pages get only getRecords().
                    refreshList.postData(responseBean);
                } else {
                    moreList.postData(responseBean.getRecords());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (pageNum == 1) {
                    refreshList.postError(errorCode, errorMsg);
                } else {
                    // Steps back only when the failed page is still the newest one requested, so
                    // an older page's failure does not undo a later loadMore.
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    moreList.postError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 加载数据 刷新时调用
     *
     * @param author 搜索关键字
     */
    public void loadData(String author) {
        mPageNum = 1;
        getGroupsList(mPageNum,author);
    }

    /**
     * 加载下一页数据
     *
     * @param author 搜索关键字
     */
    public void loadMore(String author) {
        // The keyword is sent again with each page. Pass the same one given to loadData, or the
        // pages mix filters. For example, loadData("a") then loadMore("a") asks for page 2 of "a".
        getGroupsList(++mPageNum,author);
    }


}
