/*
 * Loads the blocked-user list through BlackListVM and shows it in a vertical list with a side
 * index bar and sticky section headers; tapping a row removes that user from the block list.
 * mDatas is the one list instance shared by the adapter, the SuspensionDecoration and the index
 * bar, so it is cleared and refilled in place rather than replaced. A tap records mCurrentPosition
 * and sends a one-element id list, and the removal observer then deletes that row locally instead
 * of reloading.
 */
package com.im.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.dv.indexlib.suspension.SuspensionDecoration;
import com.im.adater.BlackListAdapter;
import com.im.bean.BlackManBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.util.ToastUtils;
import com.im.vm.BlackListVM;
import com.dordabex.im.databinding.ActivityBlackListBinding;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

/**
 * 类名：BlackListActivity
 * 说明：黑名单列表界面
 */
public class BlackListActivity extends BaseActivity{

    private ActivityBlackListBinding mViewBind;
    private BlackListAdapter mBlackListAdapter;

    //初始化viewModel
    private BlackListVM mBlackListVM;

    /**
     * Created in initData before the decoration is given it.
     */
    private List<BlackManBean> mDatas;

    private SuspensionDecoration mDecoration;

    /**
     * Row whose removal is pending; -1 until the first tap.
     */
    private int mCurrentPosition = -1;

    @Override
    protected void initVM() {
        mBlackListVM = getViewModel(BlackListVM.class);
    }

    @Override
    protected void initView() {

    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindEvent() {

        mViewBind.llBack.setOnClickListener(this);

        mBlackListVM.blackListLW.observe(this, new LiveDataObserver<List<BlackManBean>>() {
            @Override
            public void onSuccess(List<BlackManBean> blackManBeans) {

                // Results may arrive after the screen starts closing, so UI work is skipped then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideDialogLoading();
                // Cleared on every result so that a reload never appends to old rows.
                mDatas.clear();
                // A null or empty result shows the placeholder and hides the list.
                if (blackManBeans == null || blackManBeans.isEmpty()) {
                    mViewBind.placeholder.showEmpty("没有黑名单用户");
                    mViewBind.rv.setVisibility(View.GONE);
                    mBlackListAdapter.notifyDataSetChanged();
                    return;
                }

                mViewBind.placeholder.hide();
                mViewBind.rv.setVisibility(View.VISIBLE);
                mDatas.addAll(blackManBeans);
                mBlackListAdapter.submitList(mDatas);

                // The index bar and decoration get the same list so that the index letters and
                // headers match the rows shown.
                mViewBind.indexBar.setSourceDatasAlreadySorted(false);
                mViewBind.indexBar.setNeedRealIndex(false).setmSourceDatas(mDatas).invalidate();
                mDecoration.setmDatas(mDatas);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideDialogLoading();
                mViewBind.placeholder.showEmpty("没有黑名单用户");
                mViewBind.rv.setVisibility(View.GONE);
                mBlackListAdapter.notifyDataSetChanged();
            }
        });

        mBlackListVM.removeToBlackListLW.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideDialogLoading();
                ToastUtils.showCenter(BlackListActivity.this,"移除黑名单成功");

                // Guards against a position that no longer fits, for example after a reload
                // shortened the list.
                if (mCurrentPosition < 0 || mCurrentPosition >= mDatas.size()) {
                    return;
                }
                mDatas.remove(mCurrentPosition);
                mBlackListAdapter.notifyItemRemoved(mCurrentPosition);
                // Removing the last row switches to the empty placeholder.
                if (mDatas.isEmpty()) {
                    mViewBind.placeholder.showEmpty("没有黑名单用户");
                    mViewBind.rv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideDialogLoading();
                // Falls back to a fixed message when the server gives none.
                ToastUtils.showCenter(BlackListActivity.this,TextUtils.isEmpty(errMsg) ? "移除黑名单失败" : errMsg);
            }
        });
    }

    @Override
    protected void initData() {

        mDatas = new ArrayList<>();

        showDialogLoading();
        mBlackListVM.getBlackList();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mViewBind.rv.setLayoutManager(manager);
        // The decoration keeps this list reference, which is why mDatas is only ever mutated.
        mViewBind.rv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));

        mViewBind.indexBar.setNeedRealIndex(false).setmLayoutManager(manager);

        mBlackListAdapter = new BlackListAdapter();
        mViewBind.rv.setAdapter(mBlackListAdapter);

        // A tap removes the user at once with no confirmation and no click guard, so rapid taps
        // overwrite mCurrentPosition before earlier replies arrive.
        mBlackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<BlackManBean>() {
            @Override
            public void onClick(BaseQuickAdapter<BlackManBean, ?> adapter, View view, int position) {

                mCurrentPosition = position;
                BlackManBean blackManBean = adapter.getItem(position);
                List<String> userIds = new ArrayList<>();
                userIds.add(blackManBean.getUserId());

                showDialogLoading();
                mBlackListVM.removeToBlackList(userIds);
            }
        });
    }

    @Override
    protected ViewBinding initViewBing() {
        mViewBind = ActivityBlackListBinding.inflate(getLayoutInflater());
        return mViewBind;
    }

    @Override
    protected void processClick(View view) {
        // Only the back view is handled; a second tap within 1000 ms returns before lastClickTime
        // is updated.
        long time = System.currentTimeMillis();
        int id = view.getId();
        if (id == io.rong.imkit1.R.id.ll_back) {
            if (time - lastClickTime < 1000L) {
                return;
            }
            finish();
        }
        lastClickTime = time;
    }

    @Override
    public void setStatusBarBackground(int statusBarBackgroundColor) {
        // Ignores the passed colour and always uses white.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }
}
