/*
 * Shows a three-column grid of default avatars loaded through MeVM, marks the one whose full path
 * matches the current avatar URL passed in the "PARAMS_DATA_1" extra, and lets the user pick and
 * submit another. initData builds the grid, wires pull-to-refresh and item taps, and starts the
 * first load. The observers set up in bindEvent fill the adapter. After a successful update they
 * post an EventBus message with code 2003 carrying the chosen full path, then close the screen.
 * mCurrentPostion is the selection index shared by item taps, the confirm button and the update
 * observer. Leaving by the back view or the back key asks for confirmation only when a different
 * avatar was tapped.
 */
package com.im.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.AvatarListAdapter;
import com.im.bean.AvatarBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.dialog.HeadImageConfirmReturnDialog;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.framework.weight.CommonRefreshHeader;
import com.im.vm.MeVM;
import com.dordabex.im.databinding.ActivityAvatarLibraryBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名：AvatarLibraryActivity
 * 说明：修改头像界面
 */
public class AvatarLibraryActivity extends BaseActivity {

    private ActivityAvatarLibraryBinding viewBind;
    private AvatarListAdapter mAdapter;
    private String mImgUrl;
    /**
     * Index of the selected item in the adapter's list, or -1 when nothing is selected; it is
     * reset on every reload.
     */
    private int mCurrentPostion = -1;

    /**
     * Full path of the avatar tapped most recently; the exit paths compare it with mImgUrl, and a
     * reload does not clear it.
     */
    private String mNewImgUrl;

    /**
     * Created lazily by whichever exit path needs it first, then reused by both.
     */
    HeadImageConfirmReturnDialog mInputDialog;

    //初始化viewModel
    private MeVM mMeVM;

    @Override
    protected void initView() {

        mMeVM = getViewModel(MeVM.class);
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindEvent() {

        viewBind.llBack.setOnClickListener(this);
        viewBind.tvAgree.setOnClickListener(this);

        mMeVM.avatarBeanList.observe(this, new LiveDataObserver<List<AvatarBean>>(){
            @Override
            public void onSuccess(List<AvatarBean> avatarBeans) {
                viewBind.refreshLayout.finishRefresh();
                hideDialogLoading();

                // Reset before scanning so that a reload with no matching path leaves nothing
                // selected; the break means only the first match is marked.
                mCurrentPostion = -1;
                // With no current URL passed in, no item is preselected.
                if (!TextUtils.isEmpty(mImgUrl)) {
                    for (int i = 0; i < avatarBeans.size(); i++) {
                        AvatarBean avatarBean = avatarBeans.get(i);

                        String fullPath = avatarBean.getFullPath();

                        if (mImgUrl.equals(fullPath)) {
                            avatarBean.setSelected(true);
                            mCurrentPostion = i;
                            break;
                        }
                    }

                }
                mAdapter.setDatas(avatarBeans);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                viewBind.refreshLayout.finishRefresh();
                hideDialogLoading();
                ToastUtils.showCenter(AvatarLibraryActivity.this,errMsg);
            }
        });

        mMeVM.updateSelfInformationResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {

                hideDialogLoading();
                ToastUtils.showCenter(AvatarLibraryActivity.this,"修改成功");

                // Reads the item at the index held when the reply arrives; the confirm branch has
                // already refused -1, but a refresh in between would make the index point into the
                // new list.
                AvatarBean avatarBean = (AvatarBean) mAdapter.getDatas().get(mCurrentPostion);

                //通知刷新自己的头像
                CommonMessageEvent<String> avatarEvent = new CommonMessageEvent<>(2003, avatarBean.getFullPath());
                // Subscribers receive the full path rather than the getAvatar() value that was
                // sent to the server.
                EventBus.getDefault().post(avatarEvent);
                AvatarLibraryActivity.this.finish();

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                ToastUtils.showCenter(AvatarLibraryActivity.this,errMsg);
            }
        });
    }

    @Override
    protected void initData() {
        viewBind.rv.setLayoutManager(new GridLayoutManager(this,3));

        mImgUrl = getIntent().getStringExtra("PARAMS_DATA_1");

        mAdapter = new AvatarListAdapter(this);
        viewBind.rv.setAdapter(mAdapter);
        viewBind.refreshLayout.setRefreshHeader(new CommonRefreshHeader(this));
        viewBind.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh requests the same list again; load-more gets an empty listener and is
        // switched off below.
        viewBind.refreshLayout.setOnRefreshListener(refreshLayout -> mMeVM.getDefaultProfilePicture());
        viewBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });
        viewBind.refreshLayout.setEnableLoadMore(false);

        // Taps less than 1000 ms after the previous click are ignored; lastClickTime is shared
        // with processClick. Example: with item 2 selected, tapping 5 flips 2 off, flips 5 on,
        // stores 5's path and sets the index to 5. Tapping 2 again only flips its flag, and the
        // index stays 2.
        mAdapter.setOnItemClickListener((position, view) -> {
            long time = System.currentTimeMillis();
            if (time - lastClickTime < 1000L) {
                return;
            }
            lastClickTime = time;

            // The bounds check covers -1 and a list shortened by a reload.
            if (mCurrentPostion > -1 && mCurrentPostion < mAdapter.getDatas().size()) {
                AvatarBean avatarBean = (AvatarBean) mAdapter.getDatas().get(mCurrentPostion);
                avatarBean.setSelected(!avatarBean.isSelected());
                mAdapter.notifyItemChanged(mCurrentPostion);
            }

            if (mCurrentPostion == position) {
                return;
            }

            AvatarBean avatarBean = (AvatarBean) mAdapter.getDatas().get(position);
            mNewImgUrl = avatarBean.getFullPath();
            avatarBean.setSelected(!avatarBean.isSelected());
            mAdapter.notifyItemChanged(position);
            mCurrentPostion = position;
        });

        // The loading dialog is hidden by either branch of the list observer.
        showDialogLoading();
        mMeVM.getDefaultProfilePicture();
    }

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivityAvatarLibraryBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    protected void processClick(View view) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = time;
        int id = view.getId();
        if (id == io.rong.imkit1.R.id.ll_back) {

            if (mInputDialog == null) {
                mInputDialog = new HeadImageConfirmReturnDialog(this,io.rong.callkit.R.style.TransparentDialog);
                mInputDialog.setOnButtonListener(view1 -> {
                    //dialog消失
                    mInputDialog.dismiss();
                    finish();
                });
            }
            // The dialog appears only when both URLs are non-empty and differ. Example: with no
            // original URL, the screen closes at once even after a pick.
            if (!TextUtils.isEmpty(mImgUrl) && !TextUtils.isEmpty(mNewImgUrl) && !mImgUrl.equals(mNewImgUrl)) {
                mInputDialog.show();
            } else {
                finish();
            }

        } else if (id == com.dordabex.im.R.id.tv_agree) {
            if (mCurrentPostion == -1) {
                ToastUtils.showCenter(this,"请选择头像");
                return;
            }

            AvatarBean avatarBean = (AvatarBean) mAdapter.getDatas().get(mCurrentPostion);
            // Items without an avatar value cannot be submitted, because that value is what goes
            // out under the "img" key.
            if (TextUtils.isEmpty(avatarBean.getAvatar())) {
                ToastUtils.showCenter(this,"当前图片不可选，请重新选择");
                return;
            }

            showDialogLoading();

            HashMap<String, Object> map = new HashMap<>();
            map.put("img",avatarBean.getAvatar());
            mMeVM.updateSelfInformation(map);
        }
    }


    /**
     * Mirrors the back-view branch of processClick without its 1000 ms guard, and consumes the key
     * by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mInputDialog == null) {
                mInputDialog = new HeadImageConfirmReturnDialog(this,io.rong.callkit.R.style.TransparentDialog);
                mInputDialog.setOnButtonListener(view -> {
                    //dialog消失
                    mInputDialog.dismiss();
                    finish();
                });
            }
            if (!TextUtils.isEmpty(mImgUrl) && !TextUtils.isEmpty(mNewImgUrl) && !mImgUrl.equals(mNewImgUrl)) {
                mInputDialog.show();
            } else {
                finish();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setStatusBarBackground(int statusBarBackgroundColor) {
        // Ignores the passed colour and always uses white.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }
}
