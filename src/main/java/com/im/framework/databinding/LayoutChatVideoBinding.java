/*
 * Binds a video call layout: a RelativeLayout root with two RelativeLayout containers, a circular
 * photo, three LinearLayout groups and three TextViews. The inflate() overloads inflate the layout
 * and hand its root to bind(). bind() resolves all nine children by id in a fixed order and
 * constructs the binding only when every one is found. A missing child aborts with a
 * NullPointerException naming the first absent id. After that, callers use the public final fields
 * and the root from getRoot().
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatVideoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view carrying this id must be a RelativeLayout or a subclass;
   * the same holds for videoSmallVideo.
   */
  public final RelativeLayout videoBigVideo;

  public final CircleImageView videoIvPhoto;

  public final LinearLayout videoLlAnswer;

  public final LinearLayout videoLlHangup;

  public final LinearLayout videoLlInfo;

  public final RelativeLayout videoSmallVideo;

  public final TextView videoTvName;

  public final TextView videoTvStatus;

  public final TextView videoTvTime;

  private LayoutChatVideoBinding(RelativeLayout rootView, RelativeLayout videoBigVideo,
      CircleImageView videoIvPhoto, LinearLayout videoLlAnswer, LinearLayout videoLlHangup,
      LinearLayout videoLlInfo, RelativeLayout videoSmallVideo, TextView videoTvName,
      TextView videoTvStatus, TextView videoTvTime) {
    this.rootView = rootView;
    this.videoBigVideo = videoBigVideo;
    this.videoIvPhoto = videoIvPhoto;
    this.videoLlAnswer = videoLlAnswer;
    this.videoLlHangup = videoLlHangup;
    this.videoLlInfo = videoLlInfo;
    this.videoSmallVideo = videoSmallVideo;
    this.videoTvName = videoTvName;
    this.videoTvStatus = videoTvStatus;
    this.videoTvTime = videoTvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutChatVideoBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static LayoutChatVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChatVideoBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order: big video, photo, answer, hangup, info, small video, name,
    // status, time. If everything up to video_ll_info succeeds but video_small_video is absent,
    // the break leaves id equal to R.id.video_small_video and the three text lookups are skipped.
    missingId: {
      id = R.id.video_big_video;
      RelativeLayout videoBigVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoBigVideo == null) {
        break missingId;
      }

      id = R.id.video_iv_photo;
      CircleImageView videoIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (videoIvPhoto == null) {
        break missingId;
      }

      id = R.id.video_ll_answer;
      LinearLayout videoLlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (videoLlAnswer == null) {
        break missingId;
      }

      id = R.id.video_ll_hangup;
      LinearLayout videoLlHangup = ViewBindings.findChildViewById(rootView, id);
      if (videoLlHangup == null) {
        break missingId;
      }

      id = R.id.video_ll_info;
      LinearLayout videoLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoLlInfo == null) {
        break missingId;
      }

      id = R.id.video_small_video;
      RelativeLayout videoSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoSmallVideo == null) {
        break missingId;
      }

      id = R.id.video_tv_name;
      TextView videoTvName = ViewBindings.findChildViewById(rootView, id);
      if (videoTvName == null) {
        break missingId;
      }

      id = R.id.video_tv_status;
      TextView videoTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoTvStatus == null) {
        break missingId;
      }

      id = R.id.video_tv_time;
      TextView videoTvTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTvTime == null) {
        break missingId;
      }

      // All nine fields are non-null here, because every null result broke out of the block before
      // this line.
      return new LayoutChatVideoBinding((RelativeLayout) rootView, videoBigVideo, videoIvPhoto,
          videoLlAnswer, videoLlHangup, videoLlInfo, videoSmallVideo, videoTvName, videoTvStatus,
          videoTvTime);
    }
    // Runs only after a break. The label and the local string share the name missingId, but Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
