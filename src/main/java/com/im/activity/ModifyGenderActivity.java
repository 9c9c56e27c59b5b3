/*
 * Lets the user choose one of three gender values, marks the choice with a check icon and saves it
 * through MeVM as "sex". The starting value comes from the intent. changeGenderStatus keeps mType
 * and the icons in step. On success it posts event 2001 with the chosen value and closes.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.vm.MeVM;
import com.dordabex.im.databinding.ActivityModifyGenderBinding;

import java.util.HashMap;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;

public class ModifyGenderActivity extends BaseActivity {

    /**
     * Numeric gender codes that are stored and sent. HomeDetailActivity compares a profile's sex
     * with GENDER_FEMALE.
     */
    public final static int GENDER_MALE = 1;
    public final static int GENDER_FEMALE = 2;
    public final static int GENDER_UNDEFINE = 0;

    private ActivityModifyGenderBinding viewBind;
    private MeVM mMeVM;
    /**
     * The current selection, updated on every option tap and sent on confirm.
     */
    private int mType;

    @Override
    protected void initView() {
        mMeVM = getViewModel(MeVM.class);
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llComfirm.setOnClickListener(this);
        viewBind.llFemale.setOnClickListener(this);
        viewBind.llMale.setOnClickListener(this);
        viewBind.llUndefine.setOnClickListener(this);

        mMeVM.updateSelfInformationResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                hideDialogLoading();
                ToastUtils.showToast("修改成功");

                // Carries the value that was sent, read from mType.
                EventBus.getDefault().post(new CommonMessageEvent<Integer>(2001, mType));
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                Toast.makeText(ModifyGenderActivity.this, errMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, which is GENDER_UNDEFINE.
        int gender = getIntent().getIntExtra("PARAMS_DATA_1", 0);
        changeGenderStatus(gender);
    }

    @Override
    protected ViewBinding initViewBing() {
        viewBind = ActivityModifyGenderBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    public void setStatusBarBackground(@ColorInt int statusBarBackgroundColor) {
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

    public static void startActivity(Context mContext, int gender) {
        Intent intent = new Intent(mContext, ModifyGenderActivity.class);
        intent.putExtra("PARAMS_DATA_1", gender);
        mContext.startActivity(intent);
    }

    @Override
    protected void processClick(View v) {
        long animatorDuration = System.currentTimeMillis();
        // The 1000 ms guard covers option taps too, so quickly switching between options drops the
        // second tap.
        if (animatorDuration - lastClickTime < 1000) {
            return;
        }

        lastClickTime = animatorDuration;

        switch (v.getId()) {
            case io.rong.imkit1.R.id.ll_back:
                finish();
                break;
            case com.dordabex.im.R.id.ll_comfirm:
                // Sends mType even when it equals the starting value.
                showDialogLoading();
                final HashMap<String, Object> params = new HashMap<>();
                params.put("sex", mType);
                mMeVM.updateSelfInformation(params);
                break;
            case com.dordabex.im.R.id.ll_female:
                changeGenderStatus(GENDER_FEMALE);
                break;
            case com.dordabex.im.R.id.ll_male:
                changeGenderStatus(GENDER_MALE);
                break;
            case com.dordabex.im.R.id.ll_undefine:
                changeGenderStatus(GENDER_UNDEFINE);
                break;
            default:
                break;
        }
    }

    /**
     * mType is set before the switch. A value outside 0 to 2 is kept but leaves all three icons
     * unchanged. Example: an extra of 5 shows no check mark, and confirm sends 5.
     */
    private void changeGenderStatus(int type) {
        mType = type;
        switch (type) {
            case GENDER_MALE:
                viewBind.ivFemale.setVisibility(View.GONE);
                viewBind.ivMale.setVisibility(View.VISIBLE);
                viewBind.ivUndefine.setVisibility(View.GONE);
                break;

            case GENDER_FEMALE:
                viewBind.ivFemale.setVisibility(View.VISIBLE);
                viewBind.ivMale.setVisibility(View.GONE);
                viewBind.ivUndefine.setVisibility(View.GONE);
                break;

            case GENDER_UNDEFINE:
                viewBind.ivFemale.setVisibility(View.GONE);
                viewBind.ivMale.setVisibility(View.GONE);
                viewBind.ivUndefine.setVisibility(View.VISIBLE);
                break;
        }
    }
}
