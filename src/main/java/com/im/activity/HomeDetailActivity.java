/*
 * Displays another user's profile from a HomeBean passed in the intent and lets the viewer like
 * them, add them or message them. initData fills the labels, loads the first asset image as the
 * large head picture and builds a horizontal thumbnail list. It then asks HomeVM for image paths
 * and ImVM for a friend search by nickname; the observers set up in bindEvent receive both
 * results. The search result writes the friend id and avatar url into the shared mHomeBean, which
 * the add/message button and the EventBus handler read later. initViewBing must run before the
 * other hooks, since each of them uses viewbinding.
 */
package com.im.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.adater.HomeDetailImageListAdapter;
import com.im.bean.AddFriendBean;
import com.im.bean.HomeBean;
import com.im.bean.HomeDetailImageBean;
import com.im.framework.base.BaseActivity;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.lib_common.titlebar.DefaultNavigationBar;
import com.im.framework.util.StringUtil;
import com.im.framework.util.ToastUtils;
import com.im.vm.HomeVM;
import com.im.vm.ImVM;
import com.dordabex.im.databinding.ActivityHomeDetailBinding;

import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.List;

import livedata.LiveDataObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the bean being shown, its like and friend flags, and the index of the selected thumbnail.
 */
public class HomeDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        // The navigation bar is looked up inside the root view, so this needs viewbinding to be
        // inflated already.
        View view = viewbinding.getRoot();
        new DefaultNavigationBar.Builder(this, view)
                .setText(com.im.llm.R.id.title, "TA的详情")
                .setOnClickListener(com.dordabex.im.R.id.back, v -> {
                    this.finish();
                })
                .create();
    }

    private ActivityHomeDetailBinding viewbinding;
    HomeVM mHomeVM;
    ImVM mImVM;
    HomeBean mHomeBean;
    HomeDetailImageListAdapter mHomeDetailImageListAdapter;
    /**
     * Index of the highlighted thumbnail; it starts at 0 to match the item marked selected when
     * the list arrives.
     */
    int currentIndex = 0;

    @Override
    protected void initVM() {
        mHomeVM = getViewModel(HomeVM.class);
        mImVM = getViewModel(ImVM.class);
    }

    @Override
    protected void bindEvent() {
        // Uses mHomeDetailImageListAdapter, which is created in initData before getImagesPath is
        // called at its end. An empty or null list is ignored, so the thumbnails stay empty.
        mHomeVM.imagePaths.observe(this, new LiveDataObserver<List<HomeDetailImageBean>>() {
            @Override
            public void onSuccess(List<HomeDetailImageBean> data) {
                if (data != null && data.size() > 0) {
                    // Marks the first image selected so the highlight agrees with currentIndex 0.
                    data.get(0).setSelected(true);
                    mHomeDetailImageListAdapter.submitList(data);
                }
            }
        });

        viewbinding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A friend gets a private chat. Anyone else gets the info screen, using the friend
                // id and url that the friend search may have filled in.
                if (mHomeBean.isFriend()) {
                    ChatNewActivity.start(HomeDetailActivity.this, mHomeBean.getNickname(),
                            Conversation.ConversationType.PRIVATE.getName().toLowerCase(),
                            mHomeBean.getFriendId());
                } else {
                    ChatInfoActivity.startActivity(HomeDetailActivity.this, mHomeBean.getFriendId(),
                            mHomeBean.getUrl(), mHomeBean.getNickname(), null, ChatInfoActivity.PRIVATE, ChatInfoActivity.SEARCH);
                }
            }
        });

        viewbinding.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the in-memory like flag, restyles the button, updates the stored likes
                // through HomeVM, and posts event 3001 with the new state. The two branches mirror
                // each other.
                if (mHomeBean.isLike()) {
                    mHomeBean.setLike(false);
                    viewbinding.tvLike.setText("喜欢");
                    viewbinding.tvLike.setTextColor(Color.parseColor("#292A2D"));
                    viewbinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(com.dordabex.im.R.mipmap.ic_input_heart, 0, 0, 0);
                    mHomeVM.removeLikeData(mHomeBean);
                    EventBus.getDefault().post(new CommonMessageEvent<Boolean>(3001, false));
                } else {
                    mHomeBean.setLike(true);
                    viewbinding.tvLike.setText("已喜欢");
                    viewbinding.tvLike.setTextColor(Color.parseColor("#E95B5B"));
                    viewbinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(com.dordabex.im.R.mipmap.ic_input_heart_selected, 0, 0, 0);
                    mHomeVM.addLikeData(mHomeBean);
                    EventBus.getDefault().post(new CommonMessageEvent<Boolean>(3001, true));
                }
            }
        });

        // Answers the search started at the end of initData. The loading dialog shown there is
        // hidden on both success and failure.
        mImVM.toSearchFridentsByIdLiveData.observe(this, new LiveDataObserver<AddFriendBean>() {
            @Override
            public void onSuccess(AddFriendBean data) {
                hideDialogLoading();
                if (data != null) {
                    // Overwrites the bean's friend id and url with the search result. The add
                    // button and the 3003 event handler both match on this id.
                    mHomeBean.setFriendId(data.getFriendId());
                    mHomeBean.setUrl(data.getUrl());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                hideDialogLoading();
                ToastUtils.showCenter(HomeDetailActivity.this, "添加失败");
            }
        });
    }

    @Override
    public void setStatusBarBackground(@ColorInt int statusBarBackgroundColor) {
        // Ignores the argument and always passes white.
        super.setStatusBarBackground(com.dv.indexlib.R.color.white);
    }

    @Override
    protected void initData() {
        // With no bean in the extra, nothing is filled in and neither request is made.
        mHomeBean = (HomeBean) getIntent().getSerializableExtra("PARAMS_DATA_1");
        if (mHomeBean == null) {
            return;
        }

        viewbinding.tvName.setText(mHomeBean.getNickname());
        viewbinding.tvAge.setText(StringUtil.format("%d岁", mHomeBean.getAge()));
        // Only GENDER_FEMALE gets the female icon. Every other value, including GENDER_UNDEFINE,
        // gets the male icon.
        if (mHomeBean.getSex() == ModifyGenderActivity.GENDER_FEMALE) {
            viewbinding.tvAge.setCompoundDrawablesWithIntrinsicBounds(com.dordabex.im.R.drawable.home_sex_female, 0, 0, 0);
        } else {
            viewbinding.tvAge.setCompoundDrawablesWithIntrinsicBounds(com.dordabex.im.R.drawable.home_sex_male, 0, 0, 0);
        }
        viewbinding.tvPostion.setText(mHomeBean.getRegion());
        viewbinding.tvHeightValue.setText(StringUtil.format("%dCM", mHomeBean.getHeightCm()));
        viewbinding.tvWeightValue.setText(StringUtil.format("%dKG", mHomeBean.getWeightKg()));

        viewbinding.tvFigureValue.setText(mHomeBean.getFigure());
        viewbinding.tvEducationValue.setText(mHomeBean.getEducation());

        viewbinding.tvRelationshipStatusValue.setText(mHomeBean.getRelationshipStatus());
        viewbinding.tvAppearanceValue.setText(mHomeBean.getAppearance());

        viewbinding.tvProfessionValue.setText(mHomeBean.getProfession());
        viewbinding.tvSeekingValue.setText(mHomeBean.getSeeking());

        try {
            String[] imagesFileList = getAssets().list(StringUtil.format("huawei/images/%s",  mHomeBean.getId()));
            if (imagesFileList != null && imagesFileList.length > 0) {
                String imagePath = StringUtil.format("file:///android_asset/huawei/images/%s/%s", mHomeBean.getId(), imagesFileList[0]);
                Glide.with(this).load(imagePath).into(viewbinding.ivHead);
            }
        } catch (IOException e) {
        }

        viewbinding.rvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHomeDetailImageListAdapter = new HomeDetailImageListAdapter();
        viewbinding.rvHead.setAdapter(mHomeDetailImageListAdapter);
        mHomeDetailImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HomeDetailImageBean>() {
            @Override
            public void onClick(BaseQuickAdapter<HomeDetailImageBean, ?> baseQuickAdapter, View view, int position) {
                // Tapping the thumbnail that is already selected does nothing. Example: with
                // currentIndex 0, a tap on 2 loads image 2, clears item 0, selects item 2, sets
                // currentIndex to 2 and redraws the whole list.
                if (currentIndex != position) {
                    HomeDetailImageBean image = baseQuickAdapter.getItem(position);
                    if (image != null) {
                        String path = image.getImagePath();
                        Glide.with(HomeDetailActivity.this).load(path).into(viewbinding.ivHead);
                    }

                    baseQuickAdapter.getItem(currentIndex).setSelected(false);
                    baseQuickAdapter.getItem(position).setSelected(true);
                    currentIndex = position;
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });

        // The starting like state comes from HomeVM and is copied into the bean, so the first tap
        // on the like button toggles from the stored state.
        if (mHomeVM.isLike(mHomeBean)) {
            viewbinding.tvLike.setText("已喜欢");
            mHomeBean.setLike(true);
            viewbinding.tvLike.setTextColor(Color.parseColor("#E95B5B"));
            viewbinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(com.dordabex.im.R.mipmap.ic_input_heart_selected, 0, 0, 0);
        } else {
            viewbinding.tvLike.setText("喜欢");
            mHomeBean.setLike(false);
            viewbinding.tvLike.setTextColor(Color.parseColor("#292A2D"));
            viewbinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(com.dordabex.im.R.mipmap.ic_input_heart, 0, 0, 0);
        }

        if (mHomeBean.isFriend()) {
            viewbinding.tvAdd.setText("发消息");
            viewbinding.ivAdd.setVisibility(View.GONE);
        } else {
            viewbinding.tvAdd.setText("加好友");
            viewbinding.ivAdd.setVisibility(View.VISIBLE);
        }

        // Both requests are asynchronous, and their results arrive in the observers registered in
        // bindEvent.
        mHomeVM.getImagesPath(mHomeBean);
        showDialogLoading();
        mImVM.searchFriend(mHomeBean.getNickname());
    }

    @Override
    protected ViewBinding initViewBing() {
        viewbinding = ActivityHomeDetailBinding.inflate(getLayoutInflater());
        return viewbinding;
    }

    /**
     * Event 3002 marks this user as a friend. Event 3003 carries a list of ids, and any id equal
     * to the bean's friend id reverts the button to its add state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvnet(CommonMessageEvent event) {
        if (event.getmType() == 3002) {
            mHomeBean.setFriend(true);
            if (mHomeBean.isFriend()) {
                viewbinding.tvAdd.setText("发消息");
                viewbinding.ivAdd.setVisibility(View.GONE);
            }

        } else if (event.getmType() == 3003) {
            // The payload is cast unchecked to a list of strings.
            List<String> fridentIds = (List<String>) event.getmData();
            if (fridentIds != null && fridentIds.size() > 0) {
                for (String fridentId : fridentIds) {
                    if (fridentId.equals(mHomeBean.getFriendId())) {
                        mHomeBean.setFriend(false);
                        viewbinding.tvAdd.setText("加好友");
                        viewbinding.ivAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
