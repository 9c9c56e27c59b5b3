/*
 * Shows the logged-in user's profile and opens an edit screen for each row. MeVM delivers a
 * UserBean through LiveData; the observer stores it and fills the rows, or shows the error in a
 * toast. Row clicks are ignored until a bean has arrived, because each editor starts from the
 * bean's current value. When an editor reports a change through the event bus, the profile is
 * requested again and the same observer redraws the screen.
 */
package com.im.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.bean.UserBean;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.ToastUtils;
import com.im.vm.MeVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityAccountInfoBinding;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号信息：头像、昵称、账号、性别、手机号；每一行打开它的修改页。
 */
public class AccountInfoActivity extends BaseActivity {

    private ActivityAccountInfoBinding viewBind;
    private MeVM mMeVM;
    /**
     * Stays null until the first successful load. processClick depends on it for the values it
     * passes to each editor.
     */
    private UserBean mUserBean;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityAccountInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mMeVM = getViewModel(MeVM.class);
        new DefaultNavigationBar.Builder(this, viewBind.getRoot())
                .setText(com.im.llm.R.id.title, "账号信息")
                .setOnClickListener(R.id.back, view -> finish())
                .create();
    }

    @Override
    protected void bindEvent() {
        viewBind.llHead.setOnClickListener(this);
        viewBind.llName.setOnClickListener(this);
        viewBind.llAccount.setOnClickListener(this);
        viewBind.llSex.setOnClickListener(this);
        viewBind.llPhone.setOnClickListener(this);
        // Registered with this activity as owner, so updates stop when the screen is destroyed.
        // Every later getUserInfo result passes through here.
        mMeVM.userBeanMutableLiveData.observe(this, new LiveDataObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                mUserBean = bean;
                ImageHelper.loadUrl(AccountInfoActivity.this, bean.getImg(), viewBind.ivHead);
                viewBind.tvName.setText("昵称：" + bean.getNick());
                viewBind.tvAccount.setText("账号：" + bean.getSAccount());
                // Only the two constants of ModifyGenderActivity map to 男 or 女; any other sex
                // value, such as an unset one, shows 未设置.
                viewBind.tvSex.setText("性别：" + (bean.getSex() == ModifyGenderActivity.GENDER_MALE ? "男"
                        : bean.getSex() == ModifyGenderActivity.GENDER_FEMALE ? "女" : "未设置"));
                viewBind.tvPhone.setText("手机号：" + bean.getMobile());
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.showCenter(AccountInfoActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void initData() {
        mMeVM.getUserInfo();
    }

    @Override
    protected void processClick(View v) {
        // Taps made before the profile has loaded do nothing, so no editor opens with null values.
        if (mUserBean == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_head) {
            Intent intent = new Intent(this, ProfilePictureActivity.class);
            // The picture screen receives the current image URL under the PARAMS_DATA_1 key.
            intent.putExtra("PARAMS_DATA_1", mUserBean.getImg());
            startActivity(intent);
        } else if (id == R.id.ll_name) {
            AccountSetNameActivity.startActivity(this, mUserBean.getNick());
        } else if (id == R.id.ll_account) {
            ModifyAccountActivity.startActivity(this, mUserBean.getSAccount());
        } else if (id == R.id.ll_sex) {
            ModifyGenderActivity.startActivity(this, mUserBean.getSex());
        } else if (id == R.id.ll_phone) {
            ModifyPhoneActivity.startActivity(this, mUserBean.getMobile());
        }
    }

    /**
     * 2001/2003/2017: gender, avatar (or name, phone) or account id changed: reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        if (event.getmType() == 2001 || event.getmType() == 2003 || event.getmType() == 2017) {
            // Loading again rather than patching mUserBean keeps the screen in step with the
            // server's copy of the profile.
            mMeVM.getUserInfo();
        }
    }
}
