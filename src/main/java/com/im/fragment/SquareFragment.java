/*
 * Hosts the square screen. It has two SquareIndexFragment pages switched by a radio group, top
 * buttons for camera, search, writing and messages, and a progress panel for a post being
 * published. Publishing is driven by EventBus messages. Events 2004, 2014, 2012 and a non-empty
 * 2013 set isPublishing, show the panel and hand the content to PublishedArticesVM. Event 2011
 * updates the percentage, and 2009 or 2010 hides the panel. SquareVM feeds the new-message dot and
 * decides whether the second tab is visible; its new-message status is checked again on each
 * resume. initData builds the pager adapter from the page list that initView fills.
 */
package com.im.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.im.activity.PublishedArticlesActivity;
import com.im.activity.SearchSquareActivity;
import com.im.activity.SquareMessageActivity;
import com.im.activity.VideoRecordActivity;
import com.im.adater.SquareFragmentStateAdapter;
import com.im.bean.FileBean;
import com.im.framework.base.BaseFragment;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.manager.BigResManager;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.StringUtil;
import com.im.framework.util.ToastUtils;
import com.im.framework.util.statusbar.StatusBarUtil;
import com.im.vm.PublishedArticesVM;
import com.im.vm.SquareVM;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentSquareBinding;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends BaseFragment implements View.OnClickListener {

    private FragmentSquareBinding viewBind;
    private SquareVM mSquareVM;
    /**
     * Page order matches the radio buttons: index 0 is rb_recommend and index 1 is rb_me.
     */
    private List<Fragment> mFragemts;
    PublishedArticesVM mPublishedArticesVM;
    /**
     * Set while a post is being published, and cleared by events 2009 and 2010.
     * While it is set, the camera and write buttons only show a toast.
     */
    public boolean isPublishing = false;

    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentSquareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BigResManager.getInstance().setBackground(viewBind.contentView, R.drawable.me_bg);
        mSquareVM = getViewModel(SquareVM.class);
        mPublishedArticesVM = getViewModel(PublishedArticesVM.class);
        mFragemts = new ArrayList<>();

        // Both pages use the same fragment class and differ only in the PARAMS_DATA_1 argument, 0
        // or 1.
        SquareIndexFragment squareFragment1 = new SquareIndexFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("PARAMS_DATA_1", 0);
        squareFragment1.setArguments(bundle1);
        mFragemts.add(squareFragment1);

        SquareIndexFragment squareFragment2 = new SquareIndexFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("PARAMS_DATA_1", 1);
        squareFragment2.setArguments(bundle2);
        mFragemts.add(squareFragment2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in bindEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
        viewBind.ivCamera.setOnClickListener(this);
        viewBind.ivSearch.setOnClickListener(this);
        viewBind.ivWritten.setOnClickListener(this);
        viewBind.clMessage.setOnClickListener(this);

        mSquareVM.hasNewsStutes.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer statue) {
                // Any non-zero status shows the dot, and only 0 hides it.
                if (statue == 0) {
                    viewBind.vStatus.setVisibility(View.GONE);
                } else {
                    viewBind.vStatus.setVisibility(View.VISIBLE);
                }
            }
        });

        mSquareVM.pastPostCount.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer statue) {
                // The second tab is shown only when the count is positive. A count of 0 or less
                // hides it.
                if (statue > 0) {
                    viewBind.rbMe.setVisibility(View.VISIBLE);
                } else {
                    viewBind.rbMe.setVisibility(View.GONE);
                }
            }
        });
        mPublishedArticesVM.pushPostResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Success shows a fixed toast, and failure shows the error text from the view
                // model.
                ToastUtils.showCenter(requireContext(), "发布成功，待审核");
            }

            @Override
            public void onFailed(int errCode, String error) {
                ToastUtils.showCenter(requireContext(), error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, not just once when the data is set up.
        mSquareVM.getISHasNews();
    }

    @Override
    protected void initData() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        viewBind.contentView.setPadding(0, StatusBarUtil.getStatusHeight2(), 0, 0);
        // With two pages, an offscreen limit of 1 keeps the page that is not selected alive.
        // Swiping is turned off, so only the radio group changes the page.
        viewBind.vpIndex.setOffscreenPageLimit(1);
        viewBind.vpIndex.setUserInputEnabled(false);
        viewBind.vpIndex.setAdapter(new SquareFragmentStateAdapter(this, mFragemts));
        // Checking a button switches the page and swaps the label styles. The checked label gets
        // the larger, highlighted text, and the other goes back to the smaller, plain text.
        viewBind.rgTitle.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_recommend:
                    viewBind.vpIndex.setCurrentItem(0);
                    viewBind.rbRecommend.setTextColor(Color.parseColor("#478FFF"));
                    viewBind.rbRecommend.setTextSize(17);
                    viewBind.rbMe.setTextColor(Color.parseColor("#1F2022"));
                    viewBind.rbMe.setTextSize(15);
                    break;
                case R.id.rb_me:
                    viewBind.vpIndex.setCurrentItem(1);
                    viewBind.rbMe.setTextColor(Color.parseColor("#478FFF"));
                    viewBind.rbMe.setTextSize(17);
                    viewBind.rbRecommend.setTextColor(Color.parseColor("#1F2022"));
                    viewBind.rbRecommend.setTextSize(15);
                    break;
                default:
                    break;
            }
        });

        // Requests the passed-post count that decides whether the second tab is visible.
        mSquareVM.getMyPassPostNum(0);

    }

    @Override
    public void onClick(View view) {
        long currTimseMillis = System.currentTimeMillis();
        // Clicks that come less than 1000 ms after the last accepted one are dropped and do not
        // update lastClickTime. For example, after a click accepted at 5000, clicks at 5600 and
        // 5900 are ignored and a click at 6000 goes through.
        if ((currTimseMillis - lastClickTime < 1000)) {
            return;
        }

        lastClickTime = currTimseMillis;
        switch (view.getId()) {
            case R.id.iv_camera:
                // Camera and writing only show a toast while isPublishing is set. Search and
                // messages are never blocked.
                if (isPublishing) {
                    ToastUtils.showCenter(requireContext(), "正在发布中，请稍等");
                    return;
                } else {
                    VideoRecordActivity.startActivity(requireContext());
                }
                break;
            case R.id.iv_search:
                SearchSquareActivity.startActivity(requireContext());
                break;
            case R.id.iv_written:
                if (isPublishing) {
                    ToastUtils.showCenter(requireContext(), "正在发布中，请稍等");
                    return;
                } else {
                    PublishedArticlesActivity.startActivity(requireActivity());
                }
                break;
            case R.id.cl_message:
                // The dot is hidden and the news marked as read only when the dot was showing. The
                // message screen opens either way.
                if (viewBind.vStatus.getVisibility() == View.VISIBLE) {
                    viewBind.vStatus.setVisibility(View.GONE);
                    mSquareVM.readNews();
                }
                SquareMessageActivity.startActivity(requireContext());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvnet(CommonMessageEvent messageEvent) {
        // Events that arrive while the host activity is finishing are ignored before any view is
        // touched.
        if (requireActivity().isFinishing()) {
            return;
        }
        switch (messageEvent.getmType()) {
            case 2004:
                // Publish a single image
                isPublishing = true;
                FileBean fileBean = (FileBean) messageEvent.getmData();
                ImgLoadUtil.loadOrigin(mContext, fileBean.getFilePath(), viewBind.ivProgress);
                viewBind.llPublishProgress.setVisibility(View.VISIBLE);
                viewBind.pb.setProgress(0);
                viewBind.tvProgress.setText("0%");
                // imageUrls is cleared before each new publish, so URLs from an earlier publish do
                // not carry over into this one.
                mPublishedArticesVM.imageUrls.clear();
                mPublishedArticesVM.postSingleImage(requireContext(), fileBean);
                break;
            case 2014:
                // Publish a single video
                isPublishing = true;
                FileBean fileBean1 = (FileBean) messageEvent.getmData();
                ImgLoadUtil.loadOrigin(mContext, fileBean1.getFilePath(), viewBind.ivProgress);
                viewBind.llPublishProgress.setVisibility(View.VISIBLE);
                viewBind.pb.setProgress(0);
                viewBind.tvProgress.setText("0%");
                mPublishedArticesVM.imageUrls.clear();
                mPublishedArticesVM.postSingleVideo(requireContext(), fileBean1);
                break;
            case 2013:
                // Publish several files; the first one decides between images and video
                List<FileBean> files = (List<FileBean>) messageEvent.getmData();
                viewBind.llPublishProgress.setVisibility(View.VISIBLE);
                viewBind.pb.setProgress(0);
                viewBind.tvProgress.setText("0%");
                mPublishedArticesVM.imageUrls.clear();
                // The panel is reset even for a null or empty list, but isPublishing is set and an
                // upload started only when a first file exists. If that first file has type 0, all
                // files are sent as images with its text. Any other type sends just that file as a
                // video.
                if (files != null && !files.isEmpty()) {
                    isPublishing = true;
                    FileBean fileBean2 = files.get(0);
                    ImgLoadUtil.loadOrigin(mContext, fileBean2.getFilePath(), viewBind.ivProgress);
                    if (fileBean2.getType() == 0) {
                        mPublishedArticesVM.postMultipleImage(requireContext(), files, fileBean2.getConent());
                    } else {
                        mPublishedArticesVM.postSingleVideo(requireContext(), fileBean2);
                    }
                }

                break;
            case 2011:
                // Upload progress update
                int progress = (int) messageEvent.getmData();
                // Only values from 1 to 99 update the panel. For example, 45 shows "45%" and fills
                // the bar to 45, while 0 and 100 leave the panel as it was.
                if (progress > 0 && progress < 100) {
                    viewBind.tvProgress.setText(StringUtil.format("%d%%", progress));
                    viewBind.pb.setProgress(progress);
                }
                break;
            case 2009:
            case 2010:
                isPublishing = false;
                viewBind.llPublishProgress.setVisibility(View.GONE);
                break;
            case 2012:
                // Publish a text-only post
                isPublishing = true;
                String refId = (String) messageEvent.getmData();
                viewBind.llPublishProgress.setVisibility(View.VISIBLE);
                viewBind.pb.setProgress(0);
                viewBind.tvProgress.setText("0%");
                // A text post has no file, so the thumbnail is cleared and a fixed background is
                // drawn instead.
                viewBind.ivProgress.setImageDrawable(null);
                viewBind.ivProgress.setBackgroundResource(R.mipmap.ic_publish_progress_bg);
                mPublishedArticesVM.imageUrls.clear();
                mPublishedArticesVM.startCountDownTimer(1);
                mPublishedArticesVM.publicbPost(refId, PublishedArticesVM.POST_TXT, "");
                break;
            case 2015:
                Integer count = (Integer) messageEvent.getmData();
                // A positive count shows the second tab and recolors the first label. Any other
                // count hides the second tab.
                if (count > 0) {
                    viewBind.rbMe.setVisibility(View.VISIBLE);
                    viewBind.rbRecommend.setTextColor(Color.parseColor("#478FFF"));
                } else {
                    viewBind.rbMe.setVisibility(View.GONE);
                }
                break;
        }
    }
}
