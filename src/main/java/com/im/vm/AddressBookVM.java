/*
 * Loads the contacts list page by page through ContactsApi and hands results to the UI through
 * MutableLiveData. Every success posts the total count. It then posts the records to
 * refreshContactsList for page 1 and to moreContactsList for later pages. Failures post an
 * ErrorBean tagged 1 for page 1 and 2 for later pages. loadData resets the page counter, loadMore
 * advances it, and a failed later page steps it back so the next loadMore asks for that page
 * again.
 */
package com.im.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.im.api.ContactsApi;
import com.im.bean.ContactsBean;
import com.im.bean.ContactsResponseBean;
import com.im.bean.ErrorBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import java.util.List;

/**
 * Desc 通讯录界面
 */
public class AddressBookVM extends BaseViewModel {

    public MutableLiveData<List<ContactsBean>> refreshContactsList = new MutableLiveData<>();
    public MutableLiveData<List<ContactsBean>> moreContactsList = new MutableLiveData<>();

    /**
     * Set from the total of each successful response, before the records are posted.
     */
    public MutableLiveData<Integer> mContactsCount = new MutableLiveData<>();
    /**
     * The third ErrorBean argument tells observers which request failed: 1 for a refresh, 2 for a
     * load-more.
     */
    public MutableLiveData<ErrorBean> errorMessage = new MutableLiveData<>();
    /**
     * The last page asked for through loadData or loadMore. Direct calls to getContactsList do not
     * change it.
     */
    private int mPageNum = 1;
    public int mPageSize = 20;

    /**
     * 通讯录 请求类
     */
    private final ContactsApi mContactsApi;

    public AddressBookVM(Application application) {
        super(application);
        mContactsApi = new ContactsApi();
    }

    /**
     * The mPageSize parameter shadows the field of the same name. postValue lets the callbacks
     * deliver from any thread.
     */
    public void getContactsList(int pageNum,int mPageSize) {
        mContactsApi.getContactsList(pageNum, mPageSize,new BaseObserver<ContactsResponseBean>(AddressBookVM.this) {
            @Override
            public void onSuccess(ContactsResponseBean contactsResponseBean) {
                mContactsCount.postValue(contactsResponseBean.getTotal());
                if (pageNum == 1) {
                    refreshContactsList.postValue(contactsResponseBean.getRecords());
                }else {
                    moreContactsList.postValue(contactsResponseBean.getRecords());
                }

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (pageNum == 1) {
                    errorMessage.postValue(new ErrorBean(errorCode,errorMsg,1));
                }else {
                    // Rolls back only if the failed page is still the newest one requested. For
                    // example, after requests for pages 2 and 3 mPageNum is 3; a failure of page 2
                    // leaves it at 3.
                    if (mPageNum == pageNum) {
                        mPageNum--;
                    }
                    errorMessage.postValue(new ErrorBean(errorCode,errorMsg,2));
                }
            }
        });
    }

    /**
     * 加载数据 刷新时调用
     */
    public void loadData() {
        mPageNum = 1;
        getContactsList(1,mPageSize);
    }

    /**
     * 加载下一页数据
     */
    public void loadMore() {
        // Pre-increment: after loadData the first loadMore asks for page 2. mPageNum advances
        // before the request and is stepped back if that page fails.
        getContactsList(++mPageNum,mPageSize);
    }
}
