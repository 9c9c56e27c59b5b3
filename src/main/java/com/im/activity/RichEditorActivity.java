/*
 * Shows a rich text editor for announcement content that can be prefilled from the intent, where
 * the user inserts gallery images and saves. onCreate inflates the binding itself, then registers
 * the image picker during creation as registerForActivityResult requires. It does this before
 * initView, whose insert button launches that picker, and only then does loadContent fill in text
 * and network images. Both image paths size pictures to the editor's inner width at a 4:3 ratio.
 * Save checks only that the plain text is not blank and then closes, returning nothing to the
 * caller.
 */
package com.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseActivity;
import com.im.widget.RichEditorView;
import com.dordabex.im.databinding.ActivityRichEditorBinding;

public class RichEditorActivity extends BaseActivity {

    public static final String EXTRA_CONTENT = "extra_content";
    public static final String EXTRA_IMAGE_URLS = "extra_image_urls";

    private ActivityRichEditorBinding binding;
    private RichEditorView richEditor;

    /**
     * The callback ignores a null uri, which GetContent delivers when the user backs out without
     * choosing.
     */
    private ActivityResultLauncher<String> imagePickerLauncher;

    @Override
    protected ViewBinding initViewBing() {
        return binding;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
    }

    public static void start(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, RichEditorActivity.class));
    }

    /**
     * Both content and the URL array are optional, and loadContent skips either one when it is
     * null.
     */
    public static void start(Activity fromActivity, String content, String[] imageUrls) {
        Intent intent = new Intent(fromActivity, RichEditorActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_IMAGE_URLS, imageUrls);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRichEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initImagePicker();
        initView();
        loadContent();
    }

    private void initImagePicker() {
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        insertImage(uri);
                    }
                }
        );
    }

    @Override
    public void initView() {
        richEditor = binding.richEditor;

        binding.btnInsertImage.setOnClickListener(v -> {
            imagePickerLauncher.launch("image/*");
        });

        binding.btnSave.setOnClickListener(v -> {
            String contentText = richEditor.getPlainText();
            // Blank or whitespace-only text stops the save with a toast and leaves the editor
            // open.
            if (contentText.trim().isEmpty()) {
                Toast.makeText(this, "请输入公告内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    private void loadContent() {
        // 从 Intent 获取传入的内容
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        String[] imageUrls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);

        if (content != null) {
            richEditor.setText(content);
        }

        // Images are inserted after the text is set, so prefilled pictures follow the given
        // content.
        if (imageUrls != null && imageUrls.length > 0) {
            // 屏幕宽度减去内边距作为图片显示宽度
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int imgWidth = screenWidth - richEditor.getPaddingLeft() - richEditor.getPaddingRight();
            // Height is three quarters of width. For example, a 1080 px screen with 24 px padding
            // on each side gives 1032 x 774.
            int imgHeight = (int) (imgWidth * 0.75f);

            // 插入传入的图片
            for (String url : imageUrls) {
                // Each URL is inserted in array order at the same size.
                richEditor.insertNetworkImage(url, imgWidth, imgHeight);
            }
        }
    }

    private void insertImage(Uri imageUri) {
        // Uses the same size calculation as loadContent, recomputed on every pick from the current
        // padding.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int imgWidth = screenWidth - richEditor.getPaddingLeft() - richEditor.getPaddingRight();
        int imgHeight = (int) (imgWidth * 0.75f);

        richEditor.insertImage(imageUri, imgWidth, imgHeight);
    }

}
