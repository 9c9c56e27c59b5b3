/*
 * Runs a bottom-anchored picker that lets the user choose up to nine images and videos from the
 * device album and send them, with an optional caption, as one MixedMediaMessage in the
 * conversation named by the launching intent. initView reads the intent and creates the view
 * model, initData builds the grid adapters and requests album data last, and bindEvent turns the
 * delivered album into a merged "全部" folder that fills the all, picture and video grids. Taps in
 * any grid go through seletedUpdateData, which keeps the shared selection lists mImageMap and
 * mVideoMap numbered from 1 in pick order. Sending validates and optionally compresses the files,
 * then sendMixMessage hands the message to the IM SDK and performs the upload itself inside
 * onAttached, writing the returned server URLs back into the message's media items.
 */
package com.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.im.adater.FileListAdapter;
import com.im.adater.FileSeletedListAdapter;
import com.im.adater.FloderListForMixAdapter;
import com.im.bean.CombinBean;
import com.im.bean.FileBean;
import com.im.bean.FloderBean;
import com.im.bean.PhotoAlbumBean;
import com.im.bean.PostionBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.dialog.MixPicAndVeidoInputDialog;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.DisplayUtil;
import com.im.framework.util.ImageCompressUtil;
import com.im.framework.util.StringUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.UriUtils;
import com.im.tydomain.provider.utils.LogUtils;
import com.im.utils.GridSpaceItemDecoration;
import com.im.vm.MultimediaPhotoAlbumVM;
import com.dordabex.im.databinding.DialogMixPicOrVideoBinding;
import com.dordabex.im.databinding.PopWindowFloderForMixBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit1.IMCenter;
import io.rong.imkit1.conversation.extension.RongExtensionViewModel;
import io.rong.imkit1.feature.forward.MixedMediaMessage;
import io.rong.imkit1.feature.mention.RongMentionManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Activity whose window is resized into a 586dp bottom panel; the selection state lives in the
 * view model, while folder, popup and tab state live in the fields below.
 */
public class MultimediaPhotoAlbumIDialog extends BaseActivity {
    /**
     * Assigned in initViewBing; every view reference in this class goes through it.
     */
    private DialogMixPicOrVideoBinding viewBind;
    /**
     * Walks the list in its current order and assigns 1, 2, 3 and so on, so the numbers stay
     * contiguous after a removal; for example, with A=1, B=2 and C=3, removing B leaves [A, C],
     * and C is rewritten to 2 while A is left untouched.
     */
    public void reorderSelectedFileMap(ArrayList<FileBean> fileMap) {
        // 按图片选择的顺序重新编号
        int index = 1;
        for (FileBean bean : fileMap) {
            if (bean.getSelectedNum() != index) {
                bean.setSelectedNum(index);
            }
            index++;
        }
    }

    /**
     * Both values come from the intent extras written by startActivity and are used to address the
     * outgoing Message and the mention ConversationIdentifier.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    protected void initView() {
        windowColor();
        targetId = getIntent().getStringExtra("targetId");
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        // The view model is created here, so bindEvent and initData, which both dereference it,
        // depend on initView having run before them.
        mMultimediaPhotoAlbumVM = new MultimediaPhotoAlbumVM(getApplication());
        // Emoji picks are written into tvContent, which later supplies the caption text for
        // tv_next and the prefill for the comment dialog.
        viewBind.emojiInputView.bindToView(viewBind.tvContent);
        baseHttpApi=new BaseHttpApi();
        // The screen opens with the picture grid visible and the other two grids hidden.
        chageTabStatus(MultimediaPhotoAlbumIDialog.this.TYPE_PICTURE);
    }

    /**
     * Clears the translucent status flag so the transparent status bar colour is drawn, pins the
     * window to the bottom at full width and a height of 586dp, and makes a tap outside the window
     * finish the activity.
     */
    public void windowColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(com.im.llm.R.color.transparent, null));
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DisplayUtil.dip2px(586f);
        getWindow().setAttributes(params);
        setFinishOnTouchOutside(true);
    }
    @Override
    protected ViewBinding initViewBing() {
        viewBind = DialogMixPicOrVideoBinding.inflate(getLayoutInflater());
        return viewBind;
    }
    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llAll.setOnClickListener(this);
        viewBind.llPicture.setOnClickListener(this);
        viewBind.llVideo.setOnClickListener(this);
        viewBind.llTitle.setOnClickListener(this);
        viewBind.tvNext.setOnClickListener(this);
        viewBind.llComment.setOnClickListener(this);
        viewBind.inputPanelEmojiBtn.setOnClickListener(this);
        viewBind.llRight.setOnClickListener(this);
        // When album data arrives, a synthetic "全部" folder is built that merges every folder's
        // files, image files and videos in folder order. It is inserted at index 0 of the bean's
        // own list, so it becomes both the default folder and the first row of the folder popup.
        mMultimediaPhotoAlbumVM.photoAlbumBeans.observe(this, new LiveDataObserver<PhotoAlbumBean>() {
            @Override
            public void onSuccess(PhotoAlbumBean photoAlbumBean) {
                // A null bean, or a null or empty folder list, leaves every grid as it was.
                if (photoAlbumBean != null) {
                    try {
                        mPhotoAlbumBean = photoAlbumBean;
                        List<FloderBean> floderBeanList = photoAlbumBean.getFloderBeanList();
                        if (floderBeanList != null && !floderBeanList.isEmpty()) {
                            FloderBean floderBean = new FloderBean();
                            floderBean.setFloderName("全部");
                            floderBean.setFiles(new ArrayList<>());
                            floderBean.setVideosFiles(new ArrayList<>());
                            for (FloderBean bean : floderBeanList) {
                                // Lists are concatenated by reference, so the same FileBean
                                // objects appear in both the merged folder and their own folder; a
                                // selection number set in one grid therefore shows in the others
                                // once they refresh.
                                floderBean.getFiles().addAll(bean.getFiles());
                                if (bean.getVideosFiles() != null) {
                                    floderBean.getVideosFiles().addAll(bean.getVideosFiles());
                                }
                                List<FileBean> imageFiles = bean.getImageFiles();
                                if (imageFiles != null && !imageFiles.isEmpty()) {
                                    // The merged image list is created only when some folder has
                                    // images, so it stays null when no folder has any, and the
                                    // image grid then receives an empty list below.
                                    if (floderBean.getImageFiles() == null) {
                                        floderBean.setImageFiles(new ArrayList<>());
                                    }
                                    floderBean.getImageFiles().addAll(imageFiles);
                                }
                            }
                            floderBeanList.add(0, floderBean);
                            mFloaderBean = floderBeanList.get(0);
                            List<FileBean> files = mFloaderBean.getFiles();
                            mFileListAdapter.setDatas(files);
                            if (mFloaderBean != null && mFloaderBean.getImageFiles() != null) {
                                // Type 1 entries are treated as videos across this class, so they
                                // are dropped from the picture grid's data; for example, an image
                                // list of 5 entries with 1 video gives a file size of 4.
                                List<FileBean> mData = new ArrayList<>();
                                for (FileBean imageFile : mFloaderBean.getImageFiles()) {
                                    if (imageFile.getType() != 1) {
                                        mData.add(imageFile);
                                    }
                                }
                                mFloaderBean.setFileSize(mData.size());
                                mImageListAdapter.setDatas(mData);
                            } else {
                                mImageListAdapter.setDatas(new ArrayList<>());
                            }
                            if (mFloaderBean != null && mFloaderBean.getVideosFiles() != null) {
                                List<FileBean> videosFiles = mFloaderBean.getVideosFiles();
                                mVideoListAdapter.setDatas(videosFiles);
                            } else {
                                mVideoListAdapter.setDatas(new ArrayList<>());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while merging is only logged, and the grids keep whatever
                        // data they showed before.
                        LogUtils.e("MultimediaPhotoAlbumIDialog", "Error processing photo album data: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }
        });
    }
    /**
     * Set only when album data arrives; ll_title taps are ignored while it is null, because the
     * folder popup reads its folder list.
     */
    private PhotoAlbumBean mPhotoAlbumBean;
    /**
     * The all, picture and video grids each have their own adapter but share one tap handler,
     * seletedUpdateData.
     */
    private FileListAdapter mFileListAdapter;
    private FileListAdapter mImageListAdapter;
    private FileListAdapter mVideoListAdapter;
    private FileSeletedListAdapter mFileSeletedListAdapter;
    /**
     * Created in initView and used only in onAttached to post the multipart upload.
     */
    private BaseHttpApi baseHttpApi;
    
    @Override
    protected void initData() {
        // Obtained through ViewModelProvider; it is used to attach the comment dialog's EditText
        // to this conversation.
        mExtensionViewModel = new ViewModelProvider(this).get(RongExtensionViewModel.class);
        viewBind.rvAll.setLayoutManager(new GridLayoutManager(this, 3));
        viewBind.rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        viewBind.rvImg.addItemDecoration(new GridSpaceItemDecoration(3, DisplayUtil.dip2px(1), true));//添加之间的间距
        viewBind.rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBind.rvSelected.setLayoutManager(linearLayoutManager);
        mFileSeletedListAdapter = new FileSeletedListAdapter(this);
        mFileListAdapter = new FileListAdapter(this);
        mImageListAdapter = new FileListAdapter(this);
        mVideoListAdapter = new FileListAdapter(this);
        // Each grid passes its own adapter, so position indexes that adapter's list and not the
        // list of another grid.
        mFileListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            seletedUpdateData(adapter, position);
        });
        mImageListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            seletedUpdateData(adapter, position);
        });
        mVideoListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            seletedUpdateData(adapter, position);
        });
        // A delete tap in the selected strip clears the item's number, removes it from its
        // selection list, renumbers the rest, refreshes the grids, and finally drops the item from
        // the strip.
        mFileSeletedListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == io.rong.imkit1.R.id.iv_delete) {
                FileBean fileBean = (FileBean) adapter.getDatas().get(position);
                fileBean.setSelectedNum(0);
                if (fileBean.getType() == 1) {
                    mMultimediaPhotoAlbumVM.mVideoMap.remove(fileBean);
                    // 重新编号所有选中的视频
                    reorderSelectedFileMap(mMultimediaPhotoAlbumVM.mVideoMap);
                    //更新视频列表
                    if (fileBean.getKey().getType() == 0) {
                        mFileListAdapter.notifyDataSetChanged();
                    } else {
                        mVideoListAdapter.notifyDataSetChanged();
                    }
                } else {
                    mMultimediaPhotoAlbumVM.mImageMap.remove(fileBean);
                    // 重新编号所有选中的图片
                    reorderSelectedFileMap(mMultimediaPhotoAlbumVM.mImageMap);
                    //更新图片列表
                    if (fileBean.getKey().getType() == 0) {
                        mFileListAdapter.notifyDataSetChanged();
                        mImageListAdapter.notifyDataSetChanged();
                    } else {
                        mFileListAdapter.notifyDataSetChanged();
                        mImageListAdapter.notifyDataSetChanged();
                    }
                }
                // Removal from the strip comes after the selection lists are updated, because
                // fileBean was read from this same position.
                adapter.getDatas().remove(position);
                adapter.notifyDataSetChanged();
                // Once the strip is empty, the strip, the comment row and the emoji panel are all
                // hidden.
                if (adapter.getDatas().isEmpty()) {
                    viewBind.rvSelected.setVisibility(View.GONE);
                    viewBind.llComment.setVisibility(View.GONE);
                    viewBind.emojiInputView.setVisibility(View.GONE);
                }
                // 更新底部文字
                updateBottomText();
            }
        });

        viewBind.rvAll.setAdapter(mFileListAdapter);
        viewBind.rvImg.setAdapter(mImageListAdapter);
        viewBind.rvImg.setAnimation(null);
        viewBind.rvVideo.setAdapter(mVideoListAdapter);
        viewBind.rvSelected.setAdapter(mFileSeletedListAdapter);
        // Requested last so that all adapters exist before the LiveData observer calls setDatas on
        // them.
        mMultimediaPhotoAlbumVM.getPohtoAlbumDataForMix(this);//获取数据
    }
    /**
     * Upper bounds for the selection lists, compared with a strict less-than against their current
     * sizes.
     */
    int maxImages = 9;
    int maxVideos = 9;

    /**
     * A selected item (number above 0) is deselected at any time; a new pick is accepted only
     * while both lists are under their limits, so with 9 images chosen, tapping an unselected
     * video also shows the toast.
     */
    public void seletedUpdateData(FileListAdapter adapter, int position) {
        try {
            FileBean fileBean = (FileBean) adapter.getDatas().get(position);
            // 已选中的项可随时取消，新选择需未达上限
            if (fileBean.getSelectedNum() > 0
                    || (mMultimediaPhotoAlbumVM.mImageMap.size() < maxImages && mMultimediaPhotoAlbumVM.mVideoMap.size() < maxVideos)) {
                if (fileBean.getSelectedNum() > 0) {
                    fileBean.setSelectedNum(0);
                    if (fileBean.getType() == 1) {
                        mMultimediaPhotoAlbumVM.mVideoMap.remove(fileBean);
                        // 重新编号所有选中的视频
                        reorderSelectedFileMap(mMultimediaPhotoAlbumVM.mVideoMap);
                    } else {
                        mMultimediaPhotoAlbumVM.mImageMap.remove(fileBean);
                        // 重新编号所有选中的图片
                        reorderSelectedFileMap(mMultimediaPhotoAlbumVM.mImageMap);
                    }
                    // Deselecting can shift the numbers of every other selected item, so every row
                    // is refreshed with the "refresh_tvNum" payload instead of only the tapped
                    // one.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        adapter.notifyItemChanged(i, "refresh_tvNum");
                    }
                    //底部布局的展示
                    if (!mMultimediaPhotoAlbumVM.mImageMap.isEmpty() || !mMultimediaPhotoAlbumVM.mVideoMap.isEmpty()) {
                        viewBind.llComment.setVisibility(View.VISIBLE);
                    } else {
                        viewBind.llComment.setVisibility(View.GONE);
                    }
                } else {
                    if (fileBean.getType() == 1) {
                        // The new number is the list size plus one, which equals the item's place
                        // in the list after the add; with 2 videos already chosen, the third gets
                        // 3.
                        int size = mMultimediaPhotoAlbumVM.mVideoMap.size() + 1;
                        PostionBean postionBean = new PostionBean(fileBean.getType(), size);
                        mMultimediaPhotoAlbumVM.mVideoMap.add(fileBean);
                        fileBean.setSelectedNum(size);
                        fileBean.setKey(postionBean);
                    } else {
                        int size = mMultimediaPhotoAlbumVM.mImageMap.size() + 1;
                        PostionBean postionBean = new PostionBean(fileBean.getType(), size);
                        mMultimediaPhotoAlbumVM.mImageMap.add(fileBean);
                        // Reading the size after the add gives the same value as size on the line
                        // above.
                        fileBean.setSelectedNum(mMultimediaPhotoAlbumVM.mImageMap.size());
                        fileBean.setKey(postionBean);
                    }
                    // A new pick changes no other item's number, so only the tapped row is
                    // refreshed.
                    adapter.notifyItemChanged(position);
                    //底部布局的展示
                    if (!mMultimediaPhotoAlbumVM.mImageMap.isEmpty() || !mMultimediaPhotoAlbumVM.mVideoMap.isEmpty()) {
                        viewBind.llComment.setVisibility(View.VISIBLE);
                    } else {
                        viewBind.llComment.setVisibility(View.GONE);
                    }
                    // 更新底部文字
                    updateBottomText();
                }
            } else {
                // Reached only for a new pick while either list is at its limit.
                ToastUtils.showCenter(this, StringUtil.format("最多选择9个媒体",maxImages,maxVideos));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes the extras that initView reads back; the conversation type travels as a Serializable.
     */
    public static void startActivity(Context context, int type, String targetId, Conversation.ConversationType conversationType) {
        Intent intent = new Intent(context, MultimediaPhotoAlbumIDialog.class);
        intent.putExtra("PARAMS_DATA_1", type);
        intent.putExtra("targetId", targetId);
        intent.putExtra("conversationType", conversationType);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBarBackground(int colorRes) {
        // Ignores colorRes and always passes color_2c2a29 to the base class.
        super.setStatusBarBackground(com.dordabex.im.R.color.color_2c2a29);
    }

    @Override
    protected void processClick(View v) {
        // Taken once per click; only the back case compares it with lastClickTime, ignoring a
        // second back tap that arrives within 1000 ms.
        long currentTimeMillis = System.currentTimeMillis();
        switch (v.getId()) {
            case io.rong.sight.R.id.input_panel_emoji_btn:
                viewBind.emojiInputView.setVisibility(View.VISIBLE);
                break;
            case io.rong.imkit1.R.id.ll_back:
                if (currentTimeMillis - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTimeMillis;
                finish();
                break;
            case io.rong.imkit1.R.id.ll_title:
                // The folder popup needs the album's folder list, so taps that arrive before data
                // loads do nothing.
                if (mPhotoAlbumBean == null) return;
                showFloderDialog();
                break;
            case com.dordabex.im.R.id.ll_all:
                // Switching tabs also refreshes the newly shown grid, so selection numbers changed
                // on another tab (on the shared FileBean objects) are redrawn.
                chageTabStatus(TYPE_ALL);
                mType = TYPE_ALL;
                if (mFileListAdapter != null) {
                    mFileListAdapter.notifyDataSetChanged();
                }
                break;
            case com.dordabex.im.R.id.ll_picture:
                chageTabStatus(TYPE_PICTURE);
                mType = TYPE_PICTURE;
                if (mImageListAdapter != null) {
                    mImageListAdapter.notifyDataSetChanged();
                }
                break;
            case com.dordabex.im.R.id.ll_video:
                mType = TYPE_VIDEO;
                if (mVideoListAdapter != null) {
                    mVideoListAdapter.notifyDataSetChanged();
                }
                chageTabStatus(TYPE_VIDEO);
                break;
            // Videos come before images in the sent list. Text that is empty or equal to the
            // placeholder "请输入聊天内容" is sent as an empty caption. The screen closes once the
            // message is on its way.
            case io.rong.imkit1.R.id.tv_next://发送图片或内容
                if (mMultimediaPhotoAlbumVM.mVideoMap.isEmpty() && mMultimediaPhotoAlbumVM.mImageMap.isEmpty()) {
                    return;
                }
                ArrayList<FileBean> fileBeansArrayList = new ArrayList<>();
                fileBeansArrayList.addAll(mMultimediaPhotoAlbumVM.mVideoMap);
                fileBeansArrayList.addAll(mMultimediaPhotoAlbumVM.mImageMap);
                String text = viewBind.tvContent.getText().toString().trim();
                // sendMesage returns true as soon as the send is started, including the
                // compression path, whose callback runs later, so the screen may close before the
                // message is actually sent.
                if (sendMesage(StringUtil.isEmpty(text) || "请输入聊天内容".equals(text) ? "" : text, fileBeansArrayList)) {
                    finish();
                }
                break;
            case com.dordabex.im.R.id.ll_right:
                // The cbKeep state decides in sendMesage whether the original files are sent or
                // compressed copies are produced first.
                viewBind.cbKeep.setChecked(!viewBind.cbKeep.isChecked());
                break;
            case com.dordabex.im.R.id.ll_comment:
                // The dialog and its listener are created once and reused on later taps; the
                // listener sends the typed content, videos first and then images, just as tv_next
                // does.
                if (inputDialog == null) {
                    inputDialog = new MixPicAndVeidoInputDialog(this, io.rong.callkit.R.style.TransparentDialog);
                    inputDialog.setOnButtonListener(new MixPicAndVeidoInputDialog.OnButtonListener() {
                        @Override
                        public void onClick(View v, Object data) {
                            if (data instanceof String) {
                                String content = (String) data;
                                if (mMultimediaPhotoAlbumVM.mVideoMap.isEmpty() && mMultimediaPhotoAlbumVM.mImageMap.isEmpty()) {
                                    return;//返回代表未选择视频或者图片
                                }
                                ArrayList<FileBean> fileBeansArrayList = new ArrayList<>();
                                fileBeansArrayList.addAll(mMultimediaPhotoAlbumVM.mVideoMap);
                                fileBeansArrayList.addAll(mMultimediaPhotoAlbumVM.mImageMap);
                                if (sendMesage(content, fileBeansArrayList)) {
                                    finish();
                                }
                            }

                        }
                    });
                }
                inputDialog.show();
                // Stored so that sendMixMessage can pass it to RongMentionManager along with the
                // outgoing message.
                editText = inputDialog.getEditText();
                ConversationIdentifier identifier = new ConversationIdentifier(conversationType, targetId);
                mExtensionViewModel.setAttachedConversation(identifier, inputDialog.getEditText());
                // The dialog is prefilled with tvContent only when it holds real text rather than
                // nothing or the placeholder string, and the cursor is placed at the end.
                if (TextUtils.isEmpty(viewBind.tvContent.getText().toString().trim()) || "请输入聊天内容".equals(viewBind.tvContent.getText().toString().trim())) {
                } else {
                    inputDialog.getEditText().setText(viewBind.tvContent.getText().toString().trim());
                    inputDialog.getEditText().setSelection(viewBind.tvContent.getText().toString().trim().length());
                }
                break;
        }
    }

    /**
     * Returns true only when the content resolver reports the image/gif MIME type for the URI; a
     * null type gives false.
     */
    public static boolean isGif(Context context, Uri uri) {
        // 获取 MIME 类型
        String mimeType = context.getContentResolver().getType(uri);
        return mimeType != null && mimeType.equalsIgnoreCase("image/gif");
    }

    /**
     * Each chosen FilePath URI is turned into a File. thumbs and files keep the same order as
     * fileMap, which means videos first and then images. If any picture fails allImagesSendable,
     * nothing is sent, the user sees a toast and false is returned.
     */
    private boolean sendMesage(String content, ArrayList<FileBean> fileMap) {
        try {
            ArrayList<MixedMediaMessage.MediaItem> fullUrls = new ArrayList<>();
            List<CombinBean> thumbs = new ArrayList<>();
            List<File> files = new ArrayList<>();// 用于上传的文件
            List<File> images = new ArrayList<>();
            for (FileBean bean : fileMap) {
                // The file list follows fileMap's order, which matters because sendMixMessage
                // pairs media items with fileMap entries by index.
                File file = UriUtils.uriToFile(this, Uri.parse(bean.getFilePath()));
                CombinBean combinBean = new CombinBean();
                combinBean.setFile(file);
                combinBean.setURI(bean.getFilePath());
                thumbs.add(combinBean);
                files.add(file);
                // Only non-video files are collected for validation; with no images,
                // allImagesSendable is skipped because it returns false for an empty list.
                if (bean.getType() != 1) {
                    images.add(file);
                }
            }
            if (!images.isEmpty() && !allImagesSendable(images)) {
                ToastUtils.showCenter(this, "包含无法发送的图片，发送已取消");
                return false;
            }
            // With cbKeep checked, the original files are uploaded, and each item's remote and
            // local path both start as the content URI string until the upload writes the server
            // URL.
            if (viewBind.cbKeep.isChecked()) {
                for (CombinBean bean : thumbs) {
                    MixedMediaMessage.MediaItem item = new MixedMediaMessage.MediaItem();
                    item.setRemoteUrl(bean.getURI());
                    item.setLocalPath(bean.getURI());
                    fullUrls.add(item);
                }
                sendMixMessage(content, fileMap, fullUrls, files);
            } else {
                // The callback replaces the files with the compressed ones and rebuilds the items
                // in the same order as thumbs, then sends; it runs after this method has already
                // returned true.
                ImageCompressUtil.compress(this, files, getCacheDir(), 100, (file1, msg) -> {
                    files.clear();
                    files.addAll(file1);
                    fullUrls.clear();
                    for (int x = 0; x < thumbs.size(); x++) {
                        CombinBean combinBean = thumbs.get(x);
                        MixedMediaMessage.MediaItem item = new MixedMediaMessage.MediaItem();
                        item.setRemoteUrl(combinBean.getURI());
                        item.setLocalPath(combinBean.getURI());
                        fullUrls.add(item);
                    }
                    sendMixMessage(content, fileMap, fullUrls, files);
                });

            }
        } catch (Exception e) {
            ToastUtils.showCenter(this, "发送失败，请重试");
            return false;
        }
        return true;
    }

    /**
     * Expects fullUrls, fileMap and files in the same order; for fileMap [video, image, image],
     * only item 0 is marked "video" and given the video's duration.
     */
    private void sendMixMessage(String content, ArrayList<FileBean> fileMap, ArrayList<MixedMediaMessage.MediaItem> fullUrls, List<File> files) {
        for (int i = 0; i < fullUrls.size(); i++) {
            if (fileMap.get(i).getType() == 1) {
                fullUrls.get(i).setType("video");
                fullUrls.get(i).setDuration(fileMap.get(i).getTime());
            }
        }
        MixedMediaMessage content1 = new MixedMediaMessage(content, fullUrls);
        // The message's local path is taken from the first entry, which is the first video when
        // any video was chosen.
        content1.setLocalPath(Uri.parse(fileMap.get(0).getFilePath()));
        content1.setUploading(true);
        Message message = Message.obtain(targetId, conversationType, content1);
        message.setNeedReceipt(true);
        RongMentionManager.getInstance().onSendToggleClick(message, editText);
        // The uploader callback lets the SDK store the message and then call onAttached, where
        // this class uploads the files itself and reports progress, success or error through the
        // given uploader.
        IMCenter.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onProgress(Message message, int progress) {
                LogUtils.e("图文消息", progress + "");
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("图文消息", "onSuccess");
            }

            @Override
            public void onCanceled(Message message) {
                LogUtils.e("图文消息", "onCanceled");
            }

            @Override
            public void onAttached(Message message, IRongCallback.MediaMessageUploader update) {
                LogUtils.e("图文消息", "onAttached");
                // Posts every file under the "files" form field in one request; progress events
                // arrive on the main thread, and those without a result body only forward the
                // progress percentage to the uploader.
                baseHttpApi.getApi(RxHttp.
                                postForm(BaseHttpApi.getBaseUrl() + "/minio/upload"))
                        .addFile("files",  files)
                        .asUploadProgress()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(progress -> {
                            String json=progress.getResult();
                            LogUtils.e("多图上传", json);
                            if(json!=null){
                                JSONObject object = new JSONObject(json);
                                // The "data" array is expected to hold one URL per uploaded file,
                                // in upload order.
                                JSONArray imgArr = object.optJSONArray("data");
                                List<String> imgArrayList = new ArrayList<>();
                                for (int i = 0; i < imgArr.length(); i++) {
                                    imgArrayList.add(imgArr.optString(i));
                                }
                                MixedMediaMessage mixedMediaMessage= (MixedMediaMessage) message.getContent();
                                // URLs are matched to media items by index and bounded by the
                                // shorter list; each thumbnail URL is the same URL with "_mini"
                                // inserted before its extension.
                                for(int i=0;i<imgArrayList.size()&&i<mixedMediaMessage.getMediaList().size();i++){
                                    mixedMediaMessage.getMediaList().get(i).setRemoteUrl(imgArrayList.get(i));
                                    mixedMediaMessage.getMediaList().get(i).setThumbUrl(addSuffixBeforeExtension(imgArrayList.get(i),"_mini"));
                                    mixedMediaMessage.getMediaList().get(i).setUploadProgress(100);
                                }
                                for(File currentFile:files){//发送成功删除文件
                                    if (currentFile.exists()) {
                                        currentFile.delete();
                                    }
                                }
                                // The uploader is completed with the first returned URL, matching
                                // the local path that was taken from the first entry.
                                update.success(Uri.parse(imgArrayList.get(0)));
                            }else{
                                update.update(progress.getProgress());
                            }
                        }, throwable -> {
                            update.error();
                        });

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                LogUtils.e("图文消息: " + code.getMessage());
            }
        });

    }


    private RongExtensionViewModel mExtensionViewModel;
    private EditText editText;
    private MixPicAndVeidoInputDialog inputDialog;
    /**
     * The popup is built once, on its first open, from the folder list as it stands at that
     * moment. mIsopen tracks whether the popup is showing and decides whether the call shows or
     * dismisses the popup. The arrow is rotated 180 degrees while the popup is open.
     */
    private void showFloderDialog() {
        // Built lazily on the first open; the folder adapter receives the bean's list, which
        // already has the merged "全部" folder at index 0, so click positions index straight into
        // getFloderBeanList.
        if (mPopupWindow == null) {
            PopWindowFloderForMixBinding bindView = PopWindowFloderForMixBinding.inflate(getLayoutInflater());
            mPopupWindow = new PopupWindow(bindView.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setOnDismissListener(() -> {
                mIsopen = false;
                viewBind.ivStatus.setRotation(0);
            });
            mLocation = new int[2];
            bindView.rv.setLayoutManager(new LinearLayoutManager(this));
            FloderListForMixAdapter adapter = new FloderListForMixAdapter(this);
            bindView.rv.setAdapter(adapter);
            adapter.setDatas(mPhotoAlbumBean.getFloderBeanList());
            adapter.setOnItemClickListener((position, itemBean) -> {
                try {
                    FloderBean bean = mPhotoAlbumBean.getFloderBeanList().get(position);
                    // Choosing a folder keeps only the type 0 entries in its image list; its files
                    // and videos stay for the all-grid and the video grid.
                    if (bean.getImageFiles() != null) {
                        List<FileBean> mData1 = new ArrayList<>();
                        for (FileBean itemBeans : bean.getImageFiles()) {
                            if (itemBeans.getType() != 1) {
                                mData1.add(itemBeans);
                            }
                        }
                        bean.setImageFiles(mData1);
                    }
                    mFloaderBean = bean;
                    ((TextView) findViewById(com.dordabex.im.R.id.tv_title)).setText(bean.getFloderName());
                    mPopupWindow.dismiss();
                    // Refreshes all three grids from the chosen folder after the popup is
                    // dismissed.
                    upDateData();
                } catch (Exception e) {
                    Log.e("", "showFloderDialog: ");
                }
            });
        }
        // Fills mLocation with the title bar's on-screen position on each call.
        viewBind.clTitle.getLocationOnScreen(mLocation);
        if (mIsopen) {
            mPopupWindow.dismiss();
            viewBind.ivStatus.setRotation(0);
        } else {
            mPopupWindow.showAsDropDown(viewBind.clTitle, 0, 0);
            viewBind.ivStatus.setRotation(180);
        }
        // Read back from the popup itself, so it stays correct even when showing fails.
        mIsopen = mPopupWindow.isShowing();
    }
    private PopupWindow mPopupWindow;
    int[] mLocation;
    private FloderBean mFloaderBean;

    /**
     * Gives each grid its folder's own list; a null folder or a null list gives that grid an empty
     * list.
     */
    private void upDateData() {
        if (mFloaderBean != null && mFloaderBean.getFiles() != null) {
            mFileListAdapter.setDatas(mFloaderBean.getFiles());
        } else {
            mFileListAdapter.setDatas(new ArrayList<>());
        }
        if (mFloaderBean != null && mFloaderBean.getImageFiles() != null) {
            mImageListAdapter.setDatas(mFloaderBean.getImageFiles());
        } else {
            mImageListAdapter.setDatas(new ArrayList<>());
        }
        if (mFloaderBean != null && mFloaderBean.getVideosFiles() != null) {
            mVideoListAdapter.setDatas(mFloaderBean.getVideosFiles());
        } else {
            mVideoListAdapter.setDatas(new ArrayList<>());
        }

    }

    private boolean mIsopen = false;
    /**
     * Holds the active tab as TYPE_ALL, TYPE_PICTURE or TYPE_VIDEO; it is written only by the tab
     * clicks.
     */
    public int mType = 0;
    /**
     * For the given tab, shows its underline, bolds its label and makes only its grid visible; a
     * value other than the three constants changes nothing.
     */
    private void chageTabStatus(int postion) {
        switch (postion) {
            case TYPE_ALL:
                viewBind.vAll.setVisibility(View.VISIBLE);
                viewBind.vPicture.setVisibility(View.INVISIBLE);
                viewBind.vVideo.setVisibility(View.INVISIBLE);
                viewBind.tvAll.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                viewBind.tvPicture.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                viewBind.tvVideo.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                viewBind.rvAll.setVisibility(View.VISIBLE);
                viewBind.rvImg.setVisibility(View.GONE);
                viewBind.rvVideo.setVisibility(View.GONE);
                break;
            case TYPE_PICTURE:
                viewBind.vAll.setVisibility(View.INVISIBLE);
                viewBind.vPicture.setVisibility(View.VISIBLE);
                viewBind.vVideo.setVisibility(View.INVISIBLE);
                viewBind.tvAll.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                viewBind.tvPicture.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                viewBind.tvVideo.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                viewBind.rvAll.setVisibility(View.GONE);
                viewBind.rvImg.setVisibility(View.VISIBLE);
                viewBind.rvVideo.setVisibility(View.GONE);
                break;
            case TYPE_VIDEO:
                viewBind.vAll.setVisibility(View.INVISIBLE);
                viewBind.vPicture.setVisibility(View.INVISIBLE);
                viewBind.vVideo.setVisibility(View.VISIBLE);
                viewBind.tvAll.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                viewBind.tvPicture.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                viewBind.tvVideo.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                viewBind.rvAll.setVisibility(View.GONE);
                viewBind.rvImg.setVisibility(View.GONE);
                viewBind.rvVideo.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Tab identifiers 0, 1 and 2 shared by chageTabStatus and mType.
     */
    private final int TYPE_ALL = 0;
    public final int TYPE_PICTURE = 1;
    public final int TYPE_VIDEO = 2;

    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        // A common event of type 2006 closes this screen.
        if (event.getmType() == 2006) {
            finish();
        }
    }
    private MultimediaPhotoAlbumVM mMultimediaPhotoAlbumVM;

    /**
     * 在文件名与扩展名之间插入后缀
     *
     * @param url 原始 URL
     * @param suffix 要插入的后缀
     * @return 处理后的 URL
     */
    public static String addSuffixBeforeExtension(String url, String suffix) {
        if (url == null || suffix == null) {
            return url;
        }
        // 查找最后一个 /
        int lastSlash = url.lastIndexOf('/');
        if (lastSlash == -1) {
            return url; // 没有斜杠，直接返回
        }

        // 查找最后一个 . 用于分隔扩展名
        int lastDot = url.lastIndexOf('.');
        if (lastDot == -1 || lastDot < lastSlash) {
            return url + suffix; // 没有扩展名，直接拼接后缀
        }

        // 在 . 前插入后缀
        return url.substring(0, lastDot) + suffix + url.substring(lastDot);
    }

    // 图片发送前，检查文件是否有效
    public static boolean canSendImage(File file) {
        if (file == null || !file.exists()) {
            Log.e("ImageCheck", "文件不存在: " + (file != null ? file.getAbsolutePath() : "null"));
            return false;
        }

        // 检查文件大小
        if (file.length() == 0) {
            Log.e("ImageCheck", "文件大小为 0，不能发送");
            return false;
        }

        // 尝试解码图片（不加载到内存）
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the width and height are read and no pixels are
        // allocated; a file that cannot be decoded leaves non-positive dimensions.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        if (options.outWidth <= 0 || options.outHeight <= 0) {
            Log.e("ImageCheck", "无法解码图片，文件可能已损坏");
            return false;
        }

        // 检查后缀名是否支持
        String name = file.getName().toLowerCase();
        if (!(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif"))) {
                Log.e("ImageCheck", "不支持的图片格式: " + name);
            return false;
        }

        // 文件校验通过
        return true;
    }

    // 遍历文件列表判断是否都存在且能解码
    public static boolean allImagesSendable(List<File> files) {
        if (files == null || files.isEmpty()) {
            return false;
        }
        for (File file : files) {
            if (file == null || !file.exists() || file.length() == 0) {
                return false; // 有一个不符合就不能发送
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return false; // 有一个不符合就不能发送
            }
        }
        return true; // 全部都可以发送
    }

    public void updateBottomText(){

    }
}
