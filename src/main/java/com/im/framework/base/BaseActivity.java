/*
 * Abstract base for activities that fixes the creation sequence and common UI plumbing. onCreate
 * locks portrait when asked, registers with EventManager, styles the status bar, and lets
 * onBeforeCreate veto the rest. It then runs getIntentData and onAfterCreate, which inflates the
 * subclass's ViewBinding, sets it as the content view and calls initView, bindEvent, observeEvent
 * and initData in that order. onDestroy undoes the EventManager registration and the
 * ActivityHelper entry. The class also pins the font scale to 1, hides the soft input on taps
 * outside it, and offers a reusable loading dialog, ViewModel lookup and toast and navigation
 * shortcuts.
 */
package com.im.framework.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.im.framework.R;
import com.im.framework.dialog.LoadingDialog;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.event.EventManager;
import com.im.framework.event.MessageEvent;
import com.im.framework.util.ActivityHelper;
import com.im.framework.util.DisplayUtil;
import com.im.framework.util.SoftInputUtils;
import com.im.framework.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String mTag = BaseActivity.class.getName();
    private LoadingDialog mLoadingDialog;
    public long lastClickTime;
    protected Context mContext;
    protected boolean isConfigChange = false;
    private ViewBinding viewBinding;


    /**
     * 在此方法中的{@link #onCreate}调用前处理
     *
     * @param savedInstanceState
     * @return false do nothing, true ignore other
     */
    protected boolean onBeforeCreate(Bundle savedInstanceState) {
        // Returning true makes onCreate stop right after super.onCreate, skipping getIntentData,
        // onAfterCreate and ActivityHelper.add.
        return false;
    }


    @Override
    public void onClick(View v) {
        processClick(v);
    }

    protected void processClick(View v) {
    }


    /**
     * Order matters: the theme (via doBeforeSetcontentView) and initVM run before the binding is
     * inflated, and initViewData runs only after setContentView, so the views already exist.
     */
    protected void onAfterCreate(Bundle savedInstanceState) {
        mContext = this;
        isConfigChange = false;
        DisplayUtil.setFontScale(this);
        doBeforeSetcontentView();
        initVM();
        viewBinding = initViewBing();
        // The exception is caught and logged in onCreate, which leaves the activity with no
        // content view and never adds it to ActivityHelper.
        if (viewBinding == null) {
            throw new SecurityException("viewbing不能为空");
        }
        setContentView(viewBinding.getRoot());
        doAfterSetcontentView();
        initViewData();
    }

    @Override
    public Resources getResources() { //禁止应用内字体大小跟随系统字体大小，及禁止app跟随系统字体扩大
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null) {
                float systemFontSize = config.fontScale;
                // Any system font scale other than 1, for example 1.3, is rewritten to 1 on the
                // Configuration and pushed back, so text sizes ignore the system setting. This
                // check runs on every getResources call.
                if (systemFontSize != 1f) {
                    config.fontScale = 1;
                    res.updateConfiguration(config, res.getDisplayMetrics());
                }
            }
        }
        return res;
    }

    /**
     * 初始化ViewModel
     */
    protected void initVM() {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // isPortraitMode defaults to true; a subclass overrides it to return false when it must
        // not be locked to portrait.
        if (isPortraitMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Registration happens outside the try block, so it stays in place even if creation later
        // fails; onDestroy is where it is undone.
        EventManager.register(BaseActivity.this);
        try {
            // Passing 0 selects R.color.transparent inside setStatusBarBackground.
            setStatusBarBackground(0);
            boolean ignore = false;
            try {
                // If onBeforeCreate throws, the exception is logged and treated as false, so
                // normal creation continues.
                ignore = onBeforeCreate(savedInstanceState);
            } catch (Exception e) {
                Log.e(mTag, "onCreate: ", e);
            }
            super.onCreate(savedInstanceState);
            if (ignore) {
                return;
            }
            getIntentData();
            onAfterCreate(savedInstanceState);
            ActivityHelper.add(this);
        } catch (Exception e) {
            Log.e(mTag, "onCreate: ", e);
        }
    }

    protected boolean isPortraitMode() {
        return true;
    }

    public void initViewData() {
        // An exception in one step skips the remaining steps. For example, a failure in bindEvent
        // means observeEvent and initData never run.
        try {
            initView();
            bindEvent();
            observeEvent();
            initData();
        } catch (Exception e) {
            Log.e(mTag, "initViewData: ", e);
        }
    }

    protected void getIntentData() {
    }

    protected void doBeforeSetcontentView() {
        initTheme();
    }

    // 设置主题，在setContentView之前调用
    protected void initTheme() {
    }


    // 在setContentView之后调用
    protected void doAfterSetcontentView() {
    }


    public void showToastMsgShort(String pMsg) {
        ToastUtils.showToast(pMsg);
    }

    public void showToastMsgLong(String pMsg) {
        ToastUtils.showLong(pMsg);
    }


    protected void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    protected void openActivityByIntent(Intent pIntent) {
        startActivity(pIntent);
    }


    /**
     * Must return non-null, because onAfterCreate rejects a null binding.
     */
    protected abstract ViewBinding initViewBing();


    protected abstract void initView();

    protected abstract void initData();

    protected abstract void bindEvent();

    protected void observeEvent() {
    }


    protected boolean isTouchHideSoftInput() {
        return true;
    }


    @Override
    protected void onDestroy() {
        // Tears down what creation added: the dialog is dismissed, the binding is cleared, and the
        // activity is removed from ActivityHelper and EventManager.
        hideDialogLoading();
        super.onDestroy();
        viewBinding = null;
        ActivityHelper.remove(this);
        EventManager.unregister(BaseActivity.this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. SoftInputUtils decides from the event whether the touch is
        // outside the input and, if so, notifies this activity.
        if (isTouchHideSoftInput() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SoftInputUtils.isHideSoftInput(ev)) {
                SoftInputUtils.invokeOnTouchOutsideListener(BaseActivity.this);
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            if (null != e.getMessage() && !e.getMessage().isEmpty()) {
                Log.e(mTag, e.getMessage());
            }
            return false;
        }
    }

    boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 判断当前屏幕是否不是竖屏
     *
     * @return
     */
    public boolean isFullScreen() {
        // True in landscape, and also for any orientation value other than portrait.
        return !isPortScreen();

    }

    boolean isPortScreen() {
        return isPort();
    }

    /**
     * @param isFullScreen true 表示全屏,false 表示半屏
     */
    public void setFullScreen(boolean isFullScreen) {
        // setFullScreen(true) requests landscape, which makes isFullScreen return true once the
        // configuration has changed.
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * These empty main-thread subscribers exist because the base registers with EventManager;
     * subclasses override them to receive MessageEvent and CommonMessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent  msgEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvent(CommonMessageEvent event){

    }

    /**
     * Scoped to this activity with an AndroidViewModelFactory, so repeated calls with the same
     * class return the same instance for as long as the activity's ViewModelStore lives.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(this, factory).get(modelClass);
    }


    public void setStatusBarBackground(int statusBarBackgroundColor) {
        // 0 means no colour was given and maps to R.color.transparent; the value is passed to
        // statusBarColor as a colour resource id.
        if (statusBarBackgroundColor == 0) {
            statusBarBackgroundColor = R.color.transparent;
        }
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true, 0.2f)
                .statusBarColor(statusBarBackgroundColor)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();

    }


    protected void showDialogLoading(String text, @DrawableRes int drawable) {
        // The dialog is created once and reused. If it is already showing, a second call leaves
        // its text and icon unchanged.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setContentText(text).setIconResId(drawable).show();
        }
    }


    public void showDialogLoading() {
        // Passes empty text and drawable id 0.
        showDialogLoading("", 0);
    }

    public void hideDialogLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


}
