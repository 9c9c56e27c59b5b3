/*
 * Binds chat-record rows through the CommonAdapter base: nickname, time and last message text,
 * plus an avatar loaded into the photo view.
 */
package com.im.adater;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.im.bean.ChatRecordBean;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.RongGenerate;

import io.rong.imkit1.base.adapter.CommonAdapter;
import io.rong.imkit1.base.adapter.ViewHolder;
import io.rong.sight.R;

import java.util.List;

import org.devio.hi.library.util.AppGlobals;

public class ChatRecodtAdapter extends CommonAdapter<ChatRecordBean> {

    private final Context mContext;

    public ChatRecodtAdapter(Context context, int layoutId) {
        super(layoutId);
        this.mContext = context;
    }

    /**
     * Appends to the inherited mData list and redraws every row; existing items are kept.
     */
    public void updateDatas(List<ChatRecordBean> groupInfo) {
        mData.addAll(groupInfo);
        notifyDataSetChanged();
    }

    @Override
    public void bindData(ViewHolder viewHolder, ChatRecordBean data, int position) {
        String url = data.getUrl();
        String mAvatarUrl;
        // TextUtils.isEmpty treats null and empty alike, so either case falls back to an avatar
        // generated from the user id and nickname.
        if (TextUtils.isEmpty(url)) {
            mAvatarUrl = RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(), data.getUserId(), data.getNickName());
        } else {
            mAvatarUrl = url;
        }
        viewHolder.setText(R.id.tv_nickname, data.getNickName());
        viewHolder.setText(R.id.tv_time, data.getTime());
        viewHolder.setText(R.id.tv_content, data.getEndMsg());
        ImageHelper.loadUrl(mContext, mAvatarUrl, (ImageView) viewHolder.getView(com.dordabex.im.R.id.iv_photo));
    }
}
