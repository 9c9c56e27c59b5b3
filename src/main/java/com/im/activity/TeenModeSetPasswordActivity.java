/*
 * Lets the user type a teen-mode password: the title bar's back button closes the screen, the soft
 * keyboard is raised on the input after a delay, and the prompt text follows the current user's
 * teen-mode status from LoginManager. When the input widget reports the entry finished, the text
 * is posted on the default EventBus as a CommonMessageEvent with code 2021 and the screen closes
 * at once. A subscriber elsewhere must act on that event, because nothing is saved here.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.bean.UserBean;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.manager.LoginManager;
import com.im.framework.weight.OnInputListener;
import com.dordabex.im.databinding.ActivityTeenModeSetPasswordBinding;

import livedata.LiveDataDefaultObserver;

import org.greenrobot.eventbus.EventBus;

public class TeenModeSetPasswordActivity extends BaseActivity {
    private ActivityTeenModeSetPasswordBinding binding;
    InputMethodManager imm;
    private UserBean userBean;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TeenModeSetPasswordActivity.class));
    }

    @Override
    protected void initView() {
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "青少年模式")
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.dordabex.im.R.id.back, v -> {
                    finish();
                })
                .create();
    }

    @Override
    protected void bindEvent() {
        // Posted 500 ms later on the input view, so focus and the keyboard request run after setup
        // rather than during bindEvent.
        binding.stvPw.postDelayed(new Runnable() {
            public void run() {
                requestFocus(binding.stvPw);
            }
        }, 500);
        LoginManager.getUserInfo().observe(this, new LiveDataDefaultObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean data) {
                userBean = data;
                // Status 0 gets the set-password prompt; every other value gets the enter-password
                // prompt.
                if (userBean.getTeenagerStatus() == 0) {
                    binding.tvContent.setText("设置密码");
                } else {
                    binding.tvContent.setText("输入密码");
                }
            }
        });
        binding.stvPw.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String content) {
                // The raw text goes out unchecked under event code 2021, and finish() follows
                // right after, so this screen never sees a reply.
                EventBus.getDefault().post(new CommonMessageEvent<String>(2021, content));
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
    public void requestFocus(EditText editText) {
        editText.requestFocus();
        // The InputMethodManager is looked up once, on first use, and reused from imm after that.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void initVM() {
        super.initVM();
    }

    @Override
    protected ViewBinding initViewBing() {
        // binding is assigned only here; initView and bindEvent dereference it, so they work only
        // after this has run.
        binding = ActivityTeenModeSetPasswordBinding.inflate(getLayoutInflater());
        return binding;
    }
}
