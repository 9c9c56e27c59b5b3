/*
 * Loads a paged list of praise messages, with no filters and pages counting from 0. loadData
 * requests page 0 and loadMore advances the counter first. Results go to refreshList for page 0
 * and moreList otherwise. Errors go to errorMessage tagged 1 for page 0 and 2 for later pages.
 */
package com.im.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.im.api.SquareApi;
import com.im.bean.ErrorBean;
import com.im.bean.SquareMessagePraiseBean;
import com.im.bean.SquareMessagePraiseResponseBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import java.util.List;

public class SquareMessagePraiseVM extends BaseViewModel {


    public MutableLiveData<List<SquareMessagePraiseBean>> refreshList = new MutableLiveData<>();

    public MutableLiveData<List<SquareMessagePraiseBean>> moreList = new MutableLiveData<>();

    public MutableLiveData<ErrorBean> errorMessage = new MutableLiveData<>();

    private int mPageNum = 0;

    public int mPageSize = 20;

    private final SquareApi mSquareApi = new SquareApi();

    public SquareMessagePraiseVM(Application application) {
        super(application);
    }




    public void getSquareMessagePraiseList() {

        // Captured so that a failed later page is undone only while mPageNum still holds the page
        // this request asked for.
        final int pageNum = mPageNum;
        mSquareApi.getSquareMessagePraiseList(mPageNum, mPageSize,new BaseObserver<SquareMessagePraiseResponseBean>(this) {
            @Override
            public void onSuccess(SquareMessagePraiseResponseBean response) {
                // Checks the counter at reply time, so a loadData issued before a page-1 reply
                // arrives makes that reply land in refreshList.
                if(mPageNum == 0){
                    refreshList.postValue(response.getRecords());
                }else{
                    moreList.postValue(response.getRecords());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if(mPageNum == 0){
                    errorMessage.postValue(new ErrorBean(code, msg, 1));
                }else{
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    errorMessage.postValue(new ErrorBean(code, msg, 2));
                }
            }
        });

    }

    public void loadData(){
        mPageNum = 0;
        getSquareMessagePraiseList();
    }


    public void loadMore(){
        // Advances before the request. If page 2 fails while mPageNum is still 2, the failure
        // handler sets it back to 1.
        mPageNum++;
        getSquareMessagePraiseList();
    }
}
