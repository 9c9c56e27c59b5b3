/*
 * Abstract fragment base that inflates a subclass ViewBinding and runs a fixed initialization
 * sequence, either immediately or lazily. onCreateView requires a non-null binding and, by
 * default, makes the root clickable. onViewCreated runs initViewData at once unless enableLazyData
 * returns true. In that case lazyLoad runs it on the first call made after both the view exists
 * and onResume has run; such calls come from onResume, setUserVisibleHint and onHiddenChanged.
 * Once lazy loading has finished, each later onResume calls loadOnResume, and onDestroyView resets
 * every flag so a recreated view loads again.
 */
package com.im.framework.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.im.framework.dialog.LoadingDialog;
import com.scorenet.sncomponent.loglib.Logan;

/**
 * Description:懒加载Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set true on view creation and in initViewData, and false in onDestroyView.
     */
    protected boolean active = false;
    private boolean isViewCreated = false;//view 是否 创建
    protected boolean isCreatedView = false;
    private boolean isLazyLoadFinish = false;//懒加载是否完成
    private boolean mIsVisibleToUser = false;//用户可见状态
    protected Context mContext;
    protected Resources mResources;
    protected LayoutInflater mInflater;
    protected View mConvertView;
    public long lastClickTime;

    /**
     * Gates lazy loading: the data is not initialized before the first onResume.
     */
    private boolean isCallResume = false;//是否执行 onResume
    /**
     * Once setUserVisibleHint has been called, onResume stops deriving visibility from isHidden
     * and keeps the value the hint set.
     */
    private boolean isCallUserVisibleHint = false;
    private LoadingDialog mLoadingDialog;
    private ViewBinding viewBinding;


    protected boolean isLazyLoadFinish() {
        return isLazyLoadFinish;
    }

    protected boolean isActive() {
        return this.active;
    }

    public void setViewCreated(boolean viewCreated) {
        isViewCreated = viewCreated;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context, resources and inflater are cached here, so they are null until the fragment is
        // attached.
        mContext = context;
        mResources = context.getResources();
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isCreatedView = true;
        active = true;
        viewBinding = initViewBing();
        if (viewBinding == null) {
            // Unlike in BaseActivity, nothing here catches this exception, so it propagates out of
            // onCreateView.
            throw new SecurityException("viewbing不能为空");
        }
        mConvertView = viewBinding.getRoot();
        // A clickable root consumes touches, so they do not fall through to views beneath this
        // fragment, such as a fragment stacked under it.
        if (disableDispatchEvent()) {
            mConvertView.setClickable(true);
        }
        return mConvertView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Non-lazy fragments initialize here on every view creation. Lazy ones only get the
        // onLazyLoadBefore hook and wait for lazyLoad.
        if (!enableLazyData()) {
            initViewData();
        } else {
            onLazyLoadBefore();
        }
    }

    /**
     * 懒加载 处理
     */
    private void lazyLoad() {
        // Example: for a lazy fragment, setUserVisibleHint(true) arriving before its view exists
        // does nothing. Its first onResume after onViewCreated runs initViewData and marks loading
        // finished, so later calls skip it.
        if (enableLazyData() && isViewCreated && !isLazyLoadFinish) {
            if (isCallResume) {
                initViewData();
                // Set after initViewData even if a step inside it threw and was only logged, so a
                // failed load is not retried until the view is recreated.
                isLazyLoadFinish = true;
            }
        }
    }

    protected boolean disableDispatchEvent() {
        return true;
    }

    public boolean enableLazyData() {
        return false;
    }


    /**
     * view和数据都初始化完成
     */
    protected void onLazyLoadAfter() {

    }

    /**
     * view创建完成
     */
    protected void onLazyLoadBefore() {

    }

    public boolean onBackPressed() {
        // Default false, leaving back handling to whoever calls this method.
        return false;
    }

    protected void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logan.d("当前页面--->  " + this.getClass().getSimpleName());
        isCallResume = true;
        // Without a prior visibility hint, visibility is taken from isHidden.
        if (!isCallUserVisibleHint) {
            if (isHidden()) {
                mIsVisibleToUser = false;
            } else {
                mIsVisibleToUser = true;
            }
        }

        // Checked before lazyLoad, so the resume that performs the first lazy load does not also
        // call loadOnResume; every later resume does.
        if (isLazyLoadFinish) {
            loadOnResume();
        }
        lazyLoad();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding only updates visibility; lazyLoad still waits for onResume and a
        // created view.
        mIsVisibleToUser = !hidden;
        lazyLoad();
    }

    /**
     * 懒加载完成后，每次onResume时调用
     */
    protected void loadOnResume() {
    }

    public void initViewData() {
        try {
            // Intent data and the ViewModel come before the views, and event wiring comes after
            // them. onLazyLoadAfter runs before initData, so data loaded in initData is not yet
            // there when it runs.
            active = true;
            getIntentData();
            initVM();
            initView();
            bindEvent();
            observeEvent();
            onLazyLoadAfter();
            initData();
        } catch (Exception e) {
            // Any exception stops the remaining steps and is only logged.
            Logan.e(e.toString());
        }
    }

    /**
     * 初始化ViewModel
     */
    protected void initVM() {

    }

    protected void getIntentData() {

    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // getActivity() must be non-null, so call this only while attached. The ViewModel is
        // scoped to this fragment.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(modelClass);
    }

    protected <T extends ViewModel> T getViewModelWithActivity(Class<T> modelClass, FragmentActivity activity) {
        // Scoped to the given activity, so fragments passing the same activity share the instance.
        // The factory still takes the Application from this fragment's own activity.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(modelClass);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    protected abstract ViewBinding initViewBing();

    /**
     * 初始化view
     */
    protected abstract void initView();


    protected abstract void initData();

    /**
     * 绑定事件
     */
    protected abstract void bindEvent();

    /**
     * 监听事件
     */
    protected void observeEvent() {

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The clickable root is reapplied after state restoration as well as in onCreateView,
        // keeping it touch-consuming.
        if (mConvertView != null && disableDispatchEvent()) {
            mConvertView.setClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All flags are reset, so a recreated view goes through lazy loading again. mConvertView
        // and viewBinding are cleared.
        mConvertView = null;
        viewBinding = null;
        try {
            active = false;
            this.isViewCreated = false;
            this.isCreatedView = false;
            isLazyLoadFinish = false;
            mIsVisibleToUser = false;
            isCallUserVisibleHint = false;
            isCallResume = false;
        } catch (Exception e) {
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                Log.e("BaseFragment", e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        hideDialogLoading();
        // Dropped so the dialog built from requireContext is not kept after destruction; a later
        // showDialogLoading builds a new one.
        mLoadingDialog = null;
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    public void initDataExt() {
        // Reruns only initVM and initData, without views or events, for refreshing data after the
        // first initialization.
        initVM();
        initData();
    }

    public void startActivity(Class<?> cls) {
        // Delegates with a null bundle, which the two-argument form skips.
        this.startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, (Bundle) null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        // getActivity() must be non-null here, so call this only while the fragment is attached.
        // Extras are added only for a non-null bundle.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    protected void showDialogLoading(String text, @DrawableRes int drawable) {
        if (mLoadingDialog == null) {
            // requireContext throws if the fragment is not attached, so call this only while
            // attached.
            mLoadingDialog = new LoadingDialog(requireContext());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setContentText(text).setIconResId(drawable).show();
        }
    }


    public void showDialogLoading() {
        showDialogLoading("", 0);
    }

    public void hideDialogLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
