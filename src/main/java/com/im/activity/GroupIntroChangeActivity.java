/*
 * Lets the user edit the current group's introduction, saves it through GroupsVM, and returns
 * RESULT_OK to the launching screen once the save succeeds. initView fills the text field from the
 * group info cached in GroupManager. It then attaches a watcher that enables confirm only for
 * non-blank text that differs from the stored intro. Confirm shows a loading dialog and calls
 * updateIntroduce, and the updateInfoResult observer hides the dialog and finishes.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.manager.GroupManager;
import com.im.vm.GroupsVM;
import com.dordabex.im.databinding.ActivityGroupIntroChangeBinding;

import livedata.LiveDataDefaultObserver;

public class GroupIntroChangeActivity extends BaseActivity {
    private GroupsVM vm;
    private ActivityGroupIntroChangeBinding binding;
    /**
     * Introduction read in initView, which the watcher compares edits against; it stays null when
     * no group info or intro is cached.
     */
    private String intro;
    private final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString().trim();
            // Whitespace-only input such as "   " trims to empty, so confirm is disabled.
            if(TextUtils.isEmpty(content)){
                binding.tvConfirm.setEnabled(false);
            }else {
                // Text equal to the stored intro after trimming also disables confirm, so adding
                // only a trailing space keeps the button off.
                binding.tvConfirm.setEnabled(!TextUtils.equals(content, intro));
            }
        }
    };

    /**
     * Launching through a result launcher lets the caller react to RESULT_OK after a successful
     * save.
     */
    public static void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(activity, GroupIntroChangeActivity.class));
    }

    @Override
    protected void bindEvent() {
        binding.tvConfirm.setOnClickListener(v->{
            showDialogLoading();
            // Sends the trimmed text, the same value the watcher compared.
            vm.updateIntroduce(binding.etContent.getText().toString().trim());
        });
        vm.updateInfoResult.observe(this,new LiveDataDefaultObserver<Integer>(this){
            @Override
            public void onSuccess(Integer integer) {
                hideDialogLoading();
                // RESULT_OK tells the launcher that the introduction was updated.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initVM() {
        vm = getViewModel(GroupsVM.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "编辑群介绍")
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.llm666.sports.R.id.back, (v) -> finish()).build();
        this.intro = GroupManager.getInstance().getGroupInfo() == null
                ? null : GroupManager.getInstance().getGroupInfo().getIntroduce();
        // With no cached intro this returns before filling the field or attaching the watcher, so
        // the confirm button keeps its layout state.
        if(intro==null){
            return;
        }
        binding.etContent.setText(this.intro);
        // Puts the cursor after the existing text.
        binding.etContent.setSelection(this.intro.length());
        // Attached after setText, so pre-filling does not trigger the watcher.
        binding.etContent.addTextChangedListener(textWatcher);
    }

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupIntroChangeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in initView.
        binding.etContent.removeTextChangedListener(textWatcher);
    }
}
