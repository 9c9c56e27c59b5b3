/*
 * Full-screen image gallery: start packs image URLs and a starting index into an Intent. onCreate
 * reads them back, fills a ViewPager2 through ImagePagerAdapter and keeps a "current / total"
 * label in step with the selected page.
 */
package com.im.framework.weight.pre_picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.im.framework.R;

import java.util.ArrayList;

public class ImagePreviewActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGES = "extra_images";
    private static final String EXTRA_INDEX = "extra_index";

    private ViewPager2 viewPager;
    private TextView indicatorText;

    /**
     * startIndex is zero-based and chooses the first page shown, so 2 opens the third image.
     */
    public static void start(Context context, ArrayList<String> imageUrls, int startIndex) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, imageUrls);
        intent.putExtra(EXTRA_INDEX, startIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        viewPager = findViewById(R.id.view_pager);
        indicatorText = findViewById(R.id.indicator);

        findViewById(R.id.back_button).setOnClickListener(v -> finish());

        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // A missing index falls back to 0, the first image. The image list itself must be present,
        // because its size feeds every indicator update.
        int startIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);

        ImagePagerAdapter adapter = new ImagePagerAdapter(images);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page with no smooth-scroll animation.
        viewPager.setCurrentItem(startIndex, false);

        // 初始指示器
        updateIndicator(startIndex + 1, images.size());

        // 页面滑动监听
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based but the label is one-based, so position 2 of 5 images shows
                // "3 / 5".
                updateIndicator(position + 1, images.size());
            }
        });
    }

    private void updateIndicator(int current, int total) {
        indicatorText.setText(current + " / " + total);
    }
}
