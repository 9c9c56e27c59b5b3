/*
 * Full-screen image page: initData loads the URL given under the "PARAMS_DATA_1" argument into
 * ivImg, and tapping the image finishes the host activity.
 */
package com.im.fragment;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.im.framework.base.BaseFragment;
import com.im.framework.databinding.FragmentImageBinding;
import com.im.framework.util.ImageHelper;

public class ImageFragment extends BaseFragment {

    private FragmentImageBinding viewBind;
    @Override
    protected ViewBinding initViewBing() {
        return viewBind = FragmentImageBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {
        viewBind.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The arguments Bundle must be present with the URL under this key, since it is read
        // without a null check.
        String url = getArguments().getString("PARAMS_DATA_1");
        ImageHelper.loadUrl(mContext,url,viewBind.ivImg);
    }

}
