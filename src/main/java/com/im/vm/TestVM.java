/*
 * Fetches a TestBean through TestApi when loadMatchInfo is called and stores it in a plain
 * MutableLiveData.
 */
package com.im.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.im.api.TestApi;
import com.im.bean.TestBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

public class TestVM extends BaseViewModel {
    private final TestApi testApi = new TestApi();
    public MutableLiveData<TestBean> test_livedata = new MutableLiveData<>();

    public TestVM(Application application) {
        super(application);
    }
    /**
     * 获取TestBean
     */
    public void loadMatchInfo(){

        testApi.test(new BaseObserver<TestBean>( this){

            @Override
            public void onSuccess(TestBean testBean) {
                // setValue must run on the main thread. Failures fall to BaseObserver's inherited
                // onFailed, so test_livedata never carries an error.
                test_livedata.setValue(testBean);
            }
        });
    }
}
