/*
 * Shows a group's announcement and lets an admin edit it as rich text with inline images, then
 * publish it. Setup reads the intent extras and locks the editor; initData asks GroupsVM for group
 * info, and that observer picks the text source, sets edit rights and renders through
 * displayContent. The edit button unlocks the editor, and confirming runs toUP, which turns the
 * editor content into text with %NOTICEIMG% markers, uploads any local images and calls
 * updateIntroduce. The update observer then refreshes the GroupManager copy, sends a
 * GroupNoticeMessage to the group and finishes. The fields intro, introduceImgs, originalContent,
 * originalImages and isclear are shared by rendering, change detection, clearing and cancel.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.im.framework.base.BaseActivity;
import com.im.framework.bean.GroupBean;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.UriFileHelper;
import com.im.manager.GroupManager;
import com.im.tydomain.provider.utils.LogUtils;
import com.im.vm.GroupsVM;
import com.im.vm.PublishedArticesVM;
import com.im.widget.RichEditorView;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityGroupIntroChangeBinding;

import io.rong.imkit1.RongIM;
import io.rong.imkit1.feature.forward.GroupNoticeMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataDefaultObserver;

public class GroupNoChangeActivity extends BaseActivity {

    private ActivityGroupIntroChangeBinding binding;
    private PublishedArticesVM mPublishedArticesVM;
    private RichEditorView richEditor;
    private ActivityResultLauncher<String> imagePickerLauncher;
    private GroupsVM vm;

    private String groupId;
    private String content;
    /**
     * Image paths in editor order, one per %NOTICEIMG% marker in intro; after publishing they hold
     * only the part from "/pic/" onward.
     */
    private ArrayList<String> introduceImgs = new ArrayList<>();
    /**
     * Announcement text; toUP stores it with %NOTICEIMG% markers, and displayContent swaps each
     * marker for a zero-width space, so after display it no longer matches the stored form.
     */
    private String intro = "";
    /**
     * Absolute https URLs rebuilt on each publish and sent with the chat notice; the stored form
     * is in introduceImgs.
     */
    private ArrayList<String> fullUrls = new ArrayList<>();
    private boolean isFirstEdit = true; // 记录是否是第一次编辑
    /**
     * Snapshot written by displayContent; checkContentChanged compares against it, and cancel
     * restores it after a clear.
     */
    private String originalContent = ""; // 添加原始内容和图片的记录
    private ArrayList<String> originalImages = new ArrayList<>();
    private boolean isContentChanged = false; // 添加标记位记录是否有修改
    /**
     * Images a caller passed in the intent; used instead of the server's images only when the
     * content extra is present.
     */
    private ArrayList<String> introduceImgs_chat;
    /**
     * Set once the user confirms clearing; while set, group info loads leave the images empty, and
     * cancel restores the snapshot.
     */
    private boolean isclear = false;

    /**
     * Launching through the caller's launcher lets it receive the RESULT_OK that the update
     * observer sets.
     */
    public static void start(Activity activity, ActivityResultLauncher<Intent> activityLauncher, String groupId) {

        Intent intent = new Intent(activity, GroupNoChangeActivity.class);
        intent.putExtra("groupId", groupId);
        activityLauncher.launch(intent);
    }
    public static void startGroupNoChangeActivity(Context context,String groupId){
        Intent intent = new Intent(context, GroupNoChangeActivity.class);
        intent.putExtra("groupId",groupId );
        context.startActivity(intent);
    }
    /**
     * Used when opening from chat text, whose image marker initView turns into %NOTICEIMG% so it
     * matches the server format.
     */
    public static void startGroupNoChangeActivity(Context context, String groupId,String content,ArrayList<String> introduceImgs){
        Intent intent = new Intent(context, GroupNoChangeActivity.class);
        intent.putExtra("groupId",groupId );
        intent.putExtra("content",content );
        intent.putStringArrayListExtra("introduceImgs",introduceImgs);
        context.startActivity(intent);
    }
    @Override
    protected void initVM() {
        mPublishedArticesVM = getViewModel(PublishedArticesVM.class);
        vm = getViewModel(GroupsVM.class);
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        content = getIntent().getStringExtra("content");
        // Converting the chat marker here lets displayContent handle chat text and server text the
        // same way.
        if (!TextUtils.isEmpty(content)){
            content=content.replace("[图片]","%NOTICEIMG%");

        }
        introduceImgs_chat = getIntent().getStringArrayListExtra("introduceImgs");
        richEditor =binding.richEditor;
        // The editor starts read-only; only the edit button unlocks it.
        changeStustuas(richEditor, false);

        // 添加文本变化监听
        richEditor.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 如果文本内容与原始内容不同，启用确认按钮
                boolean hasChanged = !s.toString().equals(intro);
                binding.tvConfirm.setEnabled(hasChanged);
                binding.tvConfirm.setAlpha(hasChanged ? 1.0f : 0.5f);
                //清空内容后 点击确认提示
                if (s.toString().trim().isEmpty()&&!intro.trim().isEmpty()){
                    showClearConfirmDialog();
                }
            }
        });
        // 初始化图片选择器
        initImagePicker();
    }
    /**
     * All four flags are toggled together, so read-only mode also blocks focus, the cursor and
     * long-press selection.
     */
    private void changeStustuas(RichEditorView richEditor,boolean is){
        richEditor.setFocusable(is);
        richEditor.setFocusableInTouchMode(is);
        richEditor.setCursorVisible(is);
        richEditor.setLongClickable(is);
    }
    private void initImagePicker() {
        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this runs during view setup. The uri is null when the user leaves the picker without
        // choosing.
        imagePickerLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        // 添加图片到编辑器
                        insertImage(uri);
                    }
                }
        );
    }

    @Override
    protected void bindEvent() {

        // Enters edit mode. Confirm stays disabled until the first text change differs from intro.
        binding.tvEdit.setOnClickListener(v -> {
            changeStustuas(richEditor, true);
            binding.tvEdit.setVisibility(View.GONE);
            binding.addImage.setVisibility(View.VISIBLE);
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.back.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            // 初始状态禁用确认按钮
            binding.tvConfirm.setEnabled(false);
            binding.tvConfirm.setAlpha(0.5f);
        });

        binding.tvCancel.setOnClickListener(v -> {
            // 检查一次是否有修改
            checkContentChanged();

            if (isContentChanged) {
                new CommonDialog.Builder(this)
                        .setContentView(R.layout.dialog_confirm_cancel_not_content)
                        .setWidthAndHeight((int) getResources().getDimension(com.im.llm.R.dimen.dp_271), ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setText(R.id.tvTitle, "退出本次编辑？")
                        .setText(R.id.btnCancel, "退出")
                        .setText(R.id.btnConfirm, "继续编辑")

                        .setOnClickListener(R.id.btnConfirm, dialog1 -> {
                            dialog1.dismiss();
                        })
                        .setOnClickListener(R.id.btnCancel, dialog1 -> {
                            // A confirmed clear wiped intro and the images, so the snapshot is put
                            // back first; otherwise displayContent would return early with nothing
                            // to show.
                            if (isclear) {
                                intro = originalContent;
                                introduceImgs = new ArrayList<>(originalImages);
                                isclear = false;
                            }
                            displayContent();
                            changeStustuas(richEditor,false);
                            binding.tvEdit.setVisibility(View.VISIBLE);
                            binding.addImage.setVisibility(View.GONE);
                            binding.tvConfirm.setVisibility(View.GONE);
                            binding.tvCancel.setVisibility(View.GONE);
                            binding.back.setVisibility(View.VISIBLE);
                            binding.title.setVisibility(View.VISIBLE);
                            dialog1.dismiss();
                        })
                        .show();
            } else {
                // 没有修改直接退出编辑
                changeStustuas(richEditor,false);
                binding.tvEdit.setVisibility(View.VISIBLE);
                binding.addImage.setVisibility(View.GONE);
                binding.tvConfirm.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.GONE);
                binding.back.setVisibility(View.VISIBLE);
                binding.title.setVisibility(View.VISIBLE);
            }
        });

        // Publishing goes through a dialog because it notifies every group member; toUP runs only
        // on confirm.
        binding.tvConfirm.setOnClickListener(v -> {

            // 显示确认对话框
            new CommonDialog.Builder(this)
                    .setContentView(R.layout.dialog_confirm_cancel_not_content)
                    .setWidthAndHeight((int) getResources().getDimension(com.im.llm.R.dimen.dp_271), ViewGroup.LayoutParams.WRAP_CONTENT)

                    .setText(R.id.tvTitle, "发布该公告会通知全部群成员")
                    .setOnClickListener(R.id.btnCancel, dialog -> dialog.dismiss())
                    .setOnClickListener(R.id.btnConfirm, dialog -> {
                        dialog.dismiss();
                        toUP();


                    })
                    .show();
        });

        binding.addImage.setOnClickListener(v -> {
            imagePickerLauncher.launch("image/*");
        });

        binding.back.setOnClickListener(v -> finish());

        // Runs after updateIntroduce succeeds. It updates local state, notifies the chat and
        // closes the screen.
        vm.updateInfoResult.observe(this, new LiveDataDefaultObserver<Integer>(this) {
            @Override
            public void onSuccess(Integer bean) {
                hideDialogLoading();
                setResult(RESULT_OK);
                // 获取要发送给聊天界面的内容
                String messageContent = intro;
                // Updates the GroupBean that GroupManager holds, so readers of that object see the
                // new text without a refetch.
                GroupBean info = GroupManager.getInstance().getGroupInfo();
                if (info != null) {
                    info.setIntroduce(intro);
                }
                // 只有第一次发布时才发送消息通知
                if (isFirstEdit) {
                    // The notice carries the marker text and the absolute URLs built in toUP. Send
                    // outcomes are ignored, so a failed send does not block finish.
                    GroupNoticeMessage messageBean = new GroupNoticeMessage(messageContent, fullUrls);
                    Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, messageBean);
                    RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }
                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

                // 首次编辑完成后，设置isFirstEdit为false
                isFirstEdit = false;
                finish();
            }
        });
        // Decides edit rights. An admin with an empty announcement is put straight into edit mode
        // through performClick, and non-admins never see the edit button.
        vm.groupInfoResult.observe(this, new LiveDataDefaultObserver<GroupBean>(this) {
            @Override
            public void onSuccess(GroupBean bean) {
                hideDialogLoading();
                if(bean==null)return;
                if (bean.isAdmin()){
                    if (TextUtils.isEmpty(bean.getIntroduce())){
                        binding.tvEdit.performClick();
                        binding.title.setVisibility(View.GONE);
                    }else {
                        binding.tvEdit.setVisibility(View.VISIBLE);
                    }

                }else {
                    binding.tvEdit.setVisibility(View.GONE);

                }

                // When the group has neither text nor images, the content block stays hidden and
                // nothing is rendered.
                if (TextUtils.isEmpty(bean.getIntroduce())&&bean.getIntroduceImgs().isEmpty()) {
                    return;
                }

                // 有内容时显示
                binding.content.setVisibility(View.VISIBLE);
                binding.tvName.setText(bean.getIntroduceNick());
                binding.tvTime.setText(bean.getIntroduceTime());
                ImgLoadUtil.loadWrap(GroupNoChangeActivity.this, bean.getIntroduceAuthorImg(), binding.ivAvatar, R.drawable.ic_user_default);
                // 只有全局变量content为空时，才使用接口返回的数据
                if (TextUtils.isEmpty(content)) {
                    // 使用接口返回的数据
                    intro = bean.getIntroduce();
                    if (isclear){
                        introduceImgs = new ArrayList<>();
                    }else {
                        introduceImgs = (ArrayList<String>) bean.getIntroduceImgs();
                    }

                } else {
                    // 使用全局变量content和对应的图片
                    intro = content;
                    if (isclear){
                        introduceImgs = new ArrayList<>();
                    }else {
                        introduceImgs = introduceImgs_chat;

                    }
                }
                // Takes the originalContent/originalImages snapshot and renders.
                displayContent();
            }
        });


        // 添加文本和图片变化的监听器
        richEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkContentChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Without a groupId no request is made, so the screen stays empty.
        if (!TextUtils.isEmpty(groupId)) {
            vm.getInfo(groupId);
        }
    }

    /**
     * Example: a 1080 px screen with 32 px padding on each side gives maxWidth 1016 and maxHeight
     * 762, using the 0.75 ratio.
     */
    private void insertImage(Uri imageUri) {
        // 计算最大宽度（减去左右padding）
        int maxWidth = getResources().getDisplayMetrics().widthPixels
                - richEditor.getPaddingLeft()
                - richEditor.getPaddingRight();
        // 限制最大高度为最大宽度的75%
        int maxHeight = (int) (maxWidth * 0.75f);

        // 使用统一的图片显示方法，设置最大宽高限制
        richEditor.insertImage(imageUri, maxWidth, maxHeight);
    }

    // 获取编辑器内容并提交
    private void toUP() {
        // The whole conversion is inside try, so a failing file copy ends in the toast below and
        // not a crash. Upload callbacks run later and are outside it.
        try {
            showDialogLoading();
            SpannableStringBuilder content = richEditor.getContent();
            StringBuilder processedContent = new StringBuilder();
            List<RichEditorView.ImageInfo> imageList = richEditor.getImageList();

            // 处理内容
            String fullStr = content.toString();
            List<Integer> imagePositions = new ArrayList<>();
            int pos = 0;
            while ((pos = fullStr.indexOf('\uFFFC', pos)) != -1) {
                imagePositions.add(pos);
                pos++;
            }

            int lastEnd = 0;
            for (int i = 0; i < imagePositions.size(); i++) {
                int imagePos = imagePositions.get(i);
                if (imagePos != -1) {
                    // 添加图片前的文本
                    processedContent.append(content.subSequence(lastEnd, imagePos));
                    // 添加图片标记
                    processedContent.append("%NOTICEIMG%");
                    // Skips the single placeholder character so the next slice starts after the
                    // image.
                    lastEnd = imagePos + 1;
                }
            }
            // 添加最后的文本
            if (lastEnd < content.length()) {
                processedContent.append(content.subSequence(lastEnd, content.length()));
            }

            intro = processedContent.toString();

            // 处理图片列表
            ArrayList<String> newIntroduceImgs = new ArrayList<>();
            // Cleared so a repeated publish does not append URLs to those from an earlier attempt.
            fullUrls.clear(); // 清空之前的完整URL列表

            // 分别处理本地新增图片和已有的网络图片
            List<RichEditorView.ImageInfo> localImages = new ArrayList<>();
            List<RichEditorView.ImageInfo> networkImages = new ArrayList<>();
            List<File> imageFiles = new ArrayList<>();

            // 分类图片
            for (RichEditorView.ImageInfo imageInfo : imageList) {
                if (imageInfo.isLocal) {
                    localImages.add(imageInfo);
                } else {
                    networkImages.add(imageInfo);
                }
            }

            if (!localImages.isEmpty()) {
                // 只处理本地图片
                for (RichEditorView.ImageInfo imageInfo : localImages) {
                    // Each picked content Uri is copied to a cache file, because updownPic takes
                    // File objects.
                    File newFile = UriFileHelper.copyUriToCacheFile(GroupNoChangeActivity.this, imageInfo.uri);
                    imageFiles.add(newFile);
                }
                mPublishedArticesVM.updownPic(imageFiles, new PublishedArticesVM.UploadListener() {
                    @Override
                    public void result(String url) {
                        // This single-URL callback is treated as a failure and shows the
                        // unsupported image type toast.
                        runOnUiThread(() -> {
                            hideDialogLoading();
                            ToastUtils.showToast(GroupNoChangeActivity.this, "不支持的图片类型，请重新选择");
                        });
                    }

                    @Override
                    public void result(String url, String imgs) {

                    }

                    @Override
                    public void result(List<String> fullUrls) {
                        // The update is sent only when the upload returns at least one URL.
                        if (!fullUrls.isEmpty()) {
                            // The pictures are listed in the editor's order: each new one
                            // takes the next uploaded URL.
                            int next = 0;
                            for (RichEditorView.ImageInfo imgInfo : imageList) {
                                // Relies on the uploaded URLs coming back in the same order as the
                                // local images. Example: editor images [net A, local B, local C]
                                // with uploads [b, c] give [A, b, c].
                                String fullUrl = imgInfo.isLocal ? fullUrls.get(next++) : imgInfo.networkUrl;
                                if (fullUrl != null) {
                                    if (!fullUrl.startsWith("http")) {
                                        fullUrl = "https://" + fullUrl;
                                    }
                                    // The callback parameter shadows the field, so the field is
                                    // named through the outer instance.
                                    GroupNoChangeActivity.this.fullUrls.add(fullUrl);
                                    // Only the part from "/pic/" onward is stored. Example: a URL
                                    // ending in /pic/a.jpg is stored as "/pic/a.jpg".
                                    if (fullUrl.contains("https://")) {
                                        fullUrl = fullUrl.substring(fullUrl.indexOf("/pic/"));
                                    }
                                    newIntroduceImgs.add(fullUrl);
                                }
                            }
                            // The same list object is refilled and not replaced, so anything
                            // holding a reference to introduceImgs sees the new paths.
                            introduceImgs.clear();
                            introduceImgs.addAll(newIntroduceImgs);

                            // 调用修改接口
                            vm.updateIntroduce(groupId, intro, introduceImgs);

                        }
                    }

                    @Override
                    public void result(int errorCode, String errorMsg) {
                        // An upload error hides the loading dialog and reports an unsupported
                        // image type; no update is sent.
                        runOnUiThread(() -> {
                            hideDialogLoading();
                            ToastUtils.showToast(GroupNoChangeActivity.this, "不支持的图片类型，请重新选择");
                        });
                    }
                });
            } else {
                // 没有新增本地图片
                if (!networkImages.isEmpty()) {
                    // 处理已有的网络图片
                    for (RichEditorView.ImageInfo imgInfo : networkImages) {
                        if (imgInfo.networkUrl != null) {
                            String fullUrl = imgInfo.networkUrl;
                            if (!fullUrl.startsWith("http")) {
                                fullUrl = "https://" + fullUrl;
                            }
                            this.fullUrls.add(fullUrl);
                            if (fullUrl.contains("https://")) {
                                fullUrl = fullUrl.substring(fullUrl.indexOf("/pic/"));
                            }
                            newIntroduceImgs.add(fullUrl);
                        }
                    }
                    introduceImgs.clear();
                    introduceImgs.addAll(newIntroduceImgs);

                    // 调用修改接口
                    vm.updateIntroduce(groupId, intro, introduceImgs);
                } else {
                    // 既没有本地图片也没有网络图片，直接调用修改接口
                    vm.updateIntroduce(groupId, intro, introduceImgs);
                }
            }

        } catch (Exception e) {
            // runOnUiThread runs the action at once when already on the main thread, so the
            // loading dialog hides before the toast.
            runOnUiThread(() -> {
                hideDialogLoading();
                ToastUtils.showToast(GroupNoChangeActivity.this, "图片处理失败，请重试");
            });
            LogUtils.e("GroupNoChangeActivity", "图片处理失败: " + e.getMessage());
        }
    }

    // 显示已存储的内容和图片
    private void displayContent() {
        // With no text and no images there is nothing to show, and the snapshot from the previous
        // render is kept.
        if (TextUtils.isEmpty(intro) && introduceImgs.isEmpty()) {
            return;
        }

        // 记录原始内容和图片
        originalContent = intro;
        originalImages.clear();
        originalImages.addAll(introduceImgs);

        // 设置内容
        intro = intro.replace("%NOTICEIMG%", "\u200B"); // 使用零宽字符占位
        SpannableStringBuilder ssb = new SpannableStringBuilder(intro);
        richEditor.setContent(ssb);

        // 显示图片
        for (String networkUrl : introduceImgs) {
            richEditor.insertNetworkImage(networkUrl, 0, 0);
        }
    }

    /**
     * Sets isContentChanged from two checks: plain text against originalContent, and images
     * compared by index. Local images are compared by their uri string and network images by
     * networkUrl. Example: original ["/pic/a.jpg"] and one network image "/pic/a.jpg" means no
     * change, while adding a second image makes the sizes differ.
     */
    private void checkContentChanged() {
        // 获取当前内容
        String currentContent = richEditor.getPlainText();
        List<RichEditorView.ImageInfo> currentImages = richEditor.getImageList();

        // 检查内容是否改变
        boolean contentChanged = !TextUtils.equals(currentContent, originalContent);

        // 检查图片是否改变
        boolean imagesChanged = currentImages.size() != originalImages.size();
        if (!imagesChanged) {
            for (int i = 0; i < currentImages.size(); i++) {
                RichEditorView.ImageInfo currentImg = currentImages.get(i);
                String originalImg = originalImages.get(i);

                if (currentImg.isLocal) {
                    if (!TextUtils.equals(currentImg.uri.toString(), originalImg)) {
                        imagesChanged = true;
                        break;
                    }
                } else {
                    if (!TextUtils.equals(currentImg.networkUrl, originalImg)) {
                        imagesChanged = true;
                        break;
                    }
                }
            }
        }

        // 更新标记位
        isContentChanged = contentChanged || imagesChanged;
    }

    /**
     * initView reads binding, so it depends on this method having run first.
     */
    @Override
    protected ViewBinding initViewBing() {
        binding = ActivityGroupIntroChangeBinding.inflate(getLayoutInflater());
        return binding;
    }



    /**
     * The parameter is ignored; the window is always full screen with a transparent status bar and
     * dark status icons.
     */
    @Override
    public void setStatusBarBackground(int i) {

        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(com.im.llm.R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Shown when the user empties the editor. Cancel redraws the current intro and images, and
     * confirm wipes them and sets isclear.
     */
    private void showClearConfirmDialog() {
        new CommonDialog.Builder(this)
                .setContentView(R.layout.dialog_confirm_cancel_not_content)
                .setWidthAndHeight((int) getResources().getDimension(com.im.llm.R.dimen.dp_271), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.tvTitle, "确定清空群公告？")

                .setOnClickListener(R.id.btnCancel, dialog -> {
                    // The cleared editor is redrawn from intro and introduceImgs, which are still
                    // intact at this point.
                    displayContent();
                    isclear=false;
                    dialog.dismiss();

                })
                .setOnClickListener(R.id.btnConfirm, dialog -> {
                    dialog.dismiss();
                    // intro is emptied before the editor is cleared, so if that change reaches the
                    // text watcher, its empty-text check does not reopen this dialog.
                    intro = "";
                    if (introduceImgs != null) {
                        introduceImgs.clear();
                    }
                    isclear=true;
                    // 清空编辑器内容
                    richEditor.setContent(new SpannableStringBuilder(""));
                    // 禁用确认按钮
                    binding.tvConfirm.setEnabled(false);
                    binding.tvConfirm.setAlpha(0.5f);
                })
                .show().setCanceledOnTouchOutside(false);

    }
}
