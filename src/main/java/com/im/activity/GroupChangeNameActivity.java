/*
 * Lets the user rename the cached group. The caller's ActivityResultLauncher opens it. The field
 * is prefilled with the current name, and confirm is enabled only when the trimmed text is
 * non-empty and differs from that name. Confirm sends the trimmed text to GroupsVM.updateName, and
 * updateInfoResult success returns RESULT_OK.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.weight.SimpleTextWatcher;
import com.im.manager.GroupManager;
import com.im.vm.GroupsVM;
import com.dordabex.im.databinding.ActivityGroupChangeNameBinding;

import livedata.LiveDataDefaultObserver;

/**
 * 更改群名称
 */
public class GroupChangeNameActivity extends BaseActivity {

    private ActivityGroupChangeNameBinding binding;

    private GroupsVM vm;

    /**
     * The caller learns the outcome through its launcher's result callback, not through a return
     * value.
     */
    public static void start(Activity context, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, GroupChangeNameActivity.class);
        launcher.launch(intent);
    }

    private String groupName;

    @Override
    protected void initView() {
        vm = getViewModel(GroupsVM.class);

        new DefaultNavigationBar.Builder(this, binding.getRoot())
                .setText(com.im.llm.R.id.title, "修改群名称")
                .setBackgroundColor(getColor(com.dv.indexlib.R.color.white))
                .setOnClickListener(com.dordabex.im.R.id.back, v -> {
                    // Back reports RESULT_CANCELED so the launcher's caller can tell it apart from
                    // a successful rename.
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .create();
        // If there is no cached group or name, the method returns before the watcher is attached,
        // so confirm keeps its layout state.
        if (GroupManager.getInstance().getGroupInfo() == null) return;
        groupName = GroupManager.getInstance().getGroupInfo().getGroupName();
        if (groupName == null) return;
        binding.etName.setText(groupName);
        // The cursor goes to the end of the name, but never past position 10. A 15-character name
        // puts it at 10, and a 4-character name puts it at 4.
        binding.etName.setSelection(Math.min(groupName.length(), 10));

        // Added after setText so the prefill does not run the watcher.
        binding.etName.addTextChangedListener(textWatcher);
    }


    @Override
    protected void initData() {

    }

    private final TextWatcher textWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is compared after trimming. With groupName "abc", typing " abc " gives
            // "abc", so confirm stays disabled.
            String newGroupName = s.toString().trim();

            if (TextUtils.isEmpty(newGroupName)) {
                binding.tvConfirm.setEnabled(false);
                return;
            }

            binding.tvConfirm.setEnabled(!TextUtils.equals(newGroupName, groupName));
        }
    };

    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupChangeNameBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void bindEvent() {
        binding.tvConfirm.setOnClickListener(v -> {
            showDialogLoading();
            // Only the trimmed name is sent, with no group id, so GroupsVM must know which group
            // it targets.
            vm.updateName(binding.etName.getText().toString().trim());
        });

        vm.updateInfoResult.observe(this, new LiveDataDefaultObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer data) {
                hideDialogLoading();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the watcher that initView may have added.
        binding.etName.removeTextChangedListener(textWatcher);
    }


}
