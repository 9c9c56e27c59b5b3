/*
 * Shows an avatar full size from the URL passed as PARAMS_DATA_1. Its "more" sheet can open the
 * avatar library, save the shown image to the gallery, or cancel. mImgUrl holds the current
 * avatar: it is passed to the library and replaced when event 2003 brings a new one. Saving draws
 * whatever drawable the ImageView currently holds into a bitmap and writes it as a JPEG through
 * MediaStore.
 */
package com.im.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.ToastUtils;
import com.dordabex.im.R;
import com.dordabex.im.databinding.ActivityProfilePictureBinding;
import com.dordabex.im.databinding.BottomSheetLayoutBinding;

import java.io.OutputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 头像大图；更多：从图库换头像、保存到相册、取消。
 */
public class ProfilePictureActivity extends BaseActivity {

    private ActivityProfilePictureBinding viewBind;
    /**
     * Current avatar URL, set from the extra in initData and replaced by event 2003.
     */
    private String mImgUrl;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = ActivityProfilePictureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        viewBind.llBack.setOnClickListener(this);
        viewBind.llMore.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mImgUrl = getIntent().getStringExtra("PARAMS_DATA_1");
        ImageHelper.loadUrl(this, mImgUrl, viewBind.ivPhoto);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.ll_more) {
            showMore();
        }
    }

    private void showMore() {
        // A new sheet and binding are built on every tap of more, so no dialog state is kept
        // between openings.
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetStyle);
        BottomSheetLayoutBinding binding = BottomSheetLayoutBinding.inflate(getLayoutInflater());
        binding.tvImageLibrary.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(this, AvatarLibraryActivity.class);
            intent.putExtra("PARAMS_DATA_1", mImgUrl);
            startActivity(intent);
        });
        binding.tvSave.setOnClickListener(view -> {
            dialog.dismiss();
            savePhoto();
        });
        binding.tvCance.setOnClickListener(view -> dialog.dismiss());
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * 保存到相册（系统媒体库）
     */
    private void savePhoto() {
        Drawable photo = viewBind.ivPhoto.getDrawable();
        if (photo == null) {
            ToastUtils.showCenter(this, "图片未加载完成");
            return;
        }
        // the shown drawable (a fade from the placeholder once loaded) drawn at its own size
        Bitmap bitmap = Bitmap.createBitmap(Math.max(photo.getIntrinsicWidth(), 1),
                Math.max(photo.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        // Bounds are saved and restored around the draw so the ImageView keeps drawing the
        // drawable at its own size.
        Rect bounds = photo.copyBounds();
        photo.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        photo.draw(new Canvas(bitmap));
        photo.setBounds(bounds);
        ContentValues values = new ContentValues();
        // Named from the current time in milliseconds, so repeated saves get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Any exception while opening or writing the stream shows the failure toast instead of
        // crashing.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            // JPEG at quality 90, matching the MIME type declared above.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            ToastUtils.showCenter(this, "保存成功");
        } catch (Exception e) {
            ToastUtils.showCenter(this, "保存失败");
        }
    }

    /**
     * 2003: a new avatar was picked from the library.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommonMessageEvent(CommonMessageEvent event) {
        // The instanceof check ignores a 2003 event whose data is missing or not a URL string.
        if (event.getmType() == 2003 && event.getmData() instanceof String) {
            mImgUrl = (String) event.getmData();
            ImageHelper.loadUrl(this, mImgUrl, viewBind.ivPhoto);
        }
    }
}
