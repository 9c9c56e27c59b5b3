// Stand-in for RongCloud IMKit io.rong.imkit1.activity.RongBaseActivity: an activity whose content sits under a
// title bar.
package io.rong.imkit1.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit1.utils.RongUtils;

/**
 * 页面内容放在标题栏 mTitleBar 下方；子类可隐藏标题栏，用自己的。
 */
public class RongBaseActivity extends AppCompatActivity {
    protected View mTitleBar;
    private LinearLayout mRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        TextView titleBar = new TextView(this);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setMinHeight(RongUtils.dip2px(48));
        titleBar.setText(getTitle());
        mTitleBar = titleBar;
        mRoot.addView(mTitleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(mRoot);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, mRoot, false));
    }

    @Override
    public void setContentView(View view) {
        if (mRoot.getChildCount() > 1) {
            mRoot.removeViewAt(1);
        }
        mRoot.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }
}
