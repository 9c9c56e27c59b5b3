/*
 * Wraps the chat info layout, R.layout.activity_chat_info, so its views can be used through typed
 * fields. inflate builds the tree, and bind fetches twenty-two descendants of the root by id into
 * public final fields. Unlike ActivityChatBinding, no public field here is the root itself: each
 * one is a looked-up view, and the root is reachable only through getRoot(). The private
 * constructor leaves bind as the only way in, and bind either finds every view or throws. Callers
 * can therefore use any field without a null check. The widget types mix platform classes with
 * MultiHeadView and SwitchButton.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.MultiHeadView;
import com.dordabex.im.R;
import com.suke.widget.SwitchButton;

public final class ActivityChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDeleteF;

  @NonNull
  public final Button btToAddAdressBook;

  /**
   * Held as a LinearLayout, not a Button. If the view with this id is of another type, the cast in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btToSendMes;

  @NonNull
  public final MultiHeadView ivAvatar;

  @NonNull
  public final RelativeLayout profileSivMessageNotice;

  @NonNull
  public final RelativeLayout rlAddToBlacklist;

  @NonNull
  public final RelativeLayout rlNic;

  @NonNull
  public final SwitchButton sbAddToBlacklist;

  @NonNull
  public final SwitchButton sbNotice;

  @NonNull
  public final TextView tvCommonGroup;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvMuteTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNic;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvShareBussinessCard;

  @NonNull
  public final TextView tvStatus;

  /**
   * A RelativeLayout despite its tv prefix, while tvToBeizhuMark is a TextView. Changing either
   * view's type in the layout means changing this field, the constructor parameter and the local
   * in bind together.
   */
  @NonNull
  public final RelativeLayout tvToBeizhu;

  @NonNull
  public final TextView tvToBeizhuMark;

  @NonNull
  public final TextView tvToChakanliaotianjilv;

  @NonNull
  public final TextView tvToJubao;

  @NonNull
  public final TextView tvToNic;

  /**
   * Only stores references and does no checks. Non-null holds because bind is the only caller and
   * passes views it has already null-checked. Many parameters share a type (fourteen are
   * TextViews), so swapping two arguments compiles but silently binds the wrong view.
   */
  private ActivityChatInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btDeleteF,
      @NonNull Button btToAddAdressBook, @NonNull LinearLayout btToSendMes,
      @NonNull MultiHeadView ivAvatar, @NonNull RelativeLayout profileSivMessageNotice,
      @NonNull RelativeLayout rlAddToBlacklist, @NonNull RelativeLayout rlNic,
      @NonNull SwitchButton sbAddToBlacklist, @NonNull SwitchButton sbNotice,
      @NonNull TextView tvCommonGroup, @NonNull TextView tvMute, @NonNull TextView tvMuteTitle,
      @NonNull TextView tvName, @NonNull TextView tvNic, @NonNull TextView tvPoint,
      @NonNull TextView tvShareBussinessCard, @NonNull TextView tvStatus,
      @NonNull RelativeLayout tvToBeizhu, @NonNull TextView tvToBeizhuMark,
      @NonNull TextView tvToChakanliaotianjilv, @NonNull TextView tvToJubao,
      @NonNull TextView tvToNic) {
    this.rootView = rootView;
    this.btDeleteF = btDeleteF;
    this.btToAddAdressBook = btToAddAdressBook;
    this.btToSendMes = btToSendMes;
    this.ivAvatar = ivAvatar;
    this.profileSivMessageNotice = profileSivMessageNotice;
    this.rlAddToBlacklist = rlAddToBlacklist;
    this.rlNic = rlNic;
    this.sbAddToBlacklist = sbAddToBlacklist;
    this.sbNotice = sbNotice;
    this.tvCommonGroup = tvCommonGroup;
    this.tvMute = tvMute;
    this.tvMuteTitle = tvMuteTitle;
    this.tvName = tvName;
    this.tvNic = tvNic;
    this.tvPoint = tvPoint;
    this.tvShareBussinessCard = tvShareBussinessCard;
    this.tvStatus = tvStatus;
    this.tvToBeizhu = tvToBeizhu;
    this.tvToBeizhuMark = tvToBeizhuMark;
    this.tvToChakanliaotianjilv = tvToChakanliaotianjilv;
    this.tvToJubao = tvToJubao;
    this.tvToNic = tvToNic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, so it gets parent's layout params, and
   * addView then attaches it if asked. attachToParent set to true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step assigns id before its lookup, and the labelled block is left by the first null.
    // For example, if tv_status is missing, the sixteen lookups before it have succeeded, the last
    // five never run, and the exception names tv_status.
    missingId: {
      id = R.id.bt_delete_f;
      Button btDeleteF = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteF == null) {
        break missingId;
      }

      id = R.id.bt_to_add_adress_book;
      Button btToAddAdressBook = ViewBindings.findChildViewById(rootView, id);
      if (btToAddAdressBook == null) {
        break missingId;
      }

      id = R.id.bt_to_send_mes;
      LinearLayout btToSendMes = ViewBindings.findChildViewById(rootView, id);
      if (btToSendMes == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById casts its result to MultiHeadView. A view of another type under
      // iv_avatar throws ClassCastException here instead of reaching the missing-view path.
      MultiHeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.profile_siv_message_notice;
      RelativeLayout profileSivMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (profileSivMessageNotice == null) {
        break missingId;
      }

      id = R.id.rl_add_to_blacklist;
      RelativeLayout rlAddToBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToBlacklist == null) {
        break missingId;
      }

      id = R.id.rl_nic;
      RelativeLayout rlNic = ViewBindings.findChildViewById(rootView, id);
      if (rlNic == null) {
        break missingId;
      }

      id = R.id.sb_add_to_blacklist;
      SwitchButton sbAddToBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (sbAddToBlacklist == null) {
        break missingId;
      }

      id = R.id.sb_notice;
      SwitchButton sbNotice = ViewBindings.findChildViewById(rootView, id);
      if (sbNotice == null) {
        break missingId;
      }

      id = R.id.tv_common_group;
      TextView tvCommonGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonGroup == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_mute_title;
      TextView tvMuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nic;
      TextView tvNic = ViewBindings.findChildViewById(rootView, id);
      if (tvNic == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_share_bussiness_card;
      TextView tvShareBussinessCard = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBussinessCard == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_beizhu;
      RelativeLayout tvToBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_to_beizhu_mark;
      TextView tvToBeizhuMark = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeizhuMark == null) {
        break missingId;
      }

      id = R.id.tv_to_chakanliaotianjilv;
      TextView tvToChakanliaotianjilv = ViewBindings.findChildViewById(rootView, id);
      if (tvToChakanliaotianjilv == null) {
        break missingId;
      }

      id = R.id.tv_to_jubao;
      TextView tvToJubao = ViewBindings.findChildViewById(rootView, id);
      if (tvToJubao == null) {
        break missingId;
      }

      id = R.id.tv_to_nic;
      TextView tvToNic = ViewBindings.findChildViewById(rootView, id);
      if (tvToNic == null) {
        break missingId;
      }

      // This is the only cast of rootView in this bind. A root that is not a LinearLayout
      // therefore surfaces as a ClassCastException only after all twenty-two views have been
      // found.
      return new ActivityChatInfoBinding((LinearLayout) rootView, btDeleteF, btToAddAdressBook,
          btToSendMes, ivAvatar, profileSivMessageNotice, rlAddToBlacklist, rlNic,
          sbAddToBlacklist, sbNotice, tvCommonGroup, tvMute, tvMuteTitle, tvName, tvNic, tvPoint,
          tvShareBussinessCard, tvStatus, tvToBeizhu, tvToBeizhuMark, tvToChakanliaotianjilv,
          tvToJubao, tvToNic);
    }
    // Runs only after a break. id still holds the view that was not found, and getResourceName
    // turns it into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
