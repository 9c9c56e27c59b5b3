/*
 * Binds the user_activity_login layout to typed fields: its FrameLayout root plus 26 views found
 * beneath it. These include a Button, text fields from com.im.framework.weight, a CheckBox and a
 * SlidingTabLayout. Inflate builds the tree and hands the root to bind, and bind can also be
 * called on a root inflated elsewhere. Bind searches each id in field order and stops at the first
 * one not found, throwing a NullPointerException that names it, so it never returns a partly bound
 * instance. contentView is not looked up; it is the root itself.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.im.framework.weight.CommonEditText;
import com.im.framework.weight.LoginPasswordEditTextWithoutLightLine;
import com.dordabex.im.R;

public final class UserActivityLoginBinding implements ViewBinding {
  /**
   * The same object as contentView; both refer to the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CommonEditText cetAuthCode;

  @NonNull
  public final CommonEditText cetInputPhone;

  @NonNull
  public final CommonEditText cetInvitationCode;

  /**
   * Never searched by id: bind assigns the root itself here, so this field cannot be the missing
   * view.
   */
  @NonNull
  public final FrameLayout contentView;

  /**
   * The declared type comes from com.im.framework.weight. The view under etPass must be an
   * instance of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoginPasswordEditTextWithoutLightLine etPass;

  @NonNull
  public final TextView getAuthCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPassBack;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final RelativeLayout llVerifyCode;

  @NonNull
  public final LinearLayout lyAreaCode;

  @NonNull
  public final CheckBox rbRead;

  @NonNull
  public final LinearLayout rbReadParent;

  @NonNull
  public final RelativeLayout ryPassword;

  @NonNull
  public final RelativeLayout ryTypingPhone;

  /**
   * Bind only finds this SlidingTabLayout; nothing in this class configures its tabs.
   */
  @NonNull
  public final SlidingTabLayout tbLogin;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvTermsPrivate;

  @NonNull
  public final TextView tvTermsService;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView userTextview;

  /**
   * Private; bind passes every argument in field order, each one non-null.
   */
  private UserActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btLogin,
      @NonNull CommonEditText cetAuthCode, @NonNull CommonEditText cetInputPhone,
      @NonNull CommonEditText cetInvitationCode, @NonNull FrameLayout contentView,
      @NonNull LoginPasswordEditTextWithoutLightLine etPass, @NonNull TextView getAuthCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPassBack, @NonNull LinearLayout llServer,
      @NonNull RelativeLayout llVerifyCode, @NonNull LinearLayout lyAreaCode,
      @NonNull CheckBox rbRead, @NonNull LinearLayout rbReadParent,
      @NonNull RelativeLayout ryPassword, @NonNull RelativeLayout ryTypingPhone,
      @NonNull SlidingTabLayout tbLogin, @NonNull TextView tvAreaCode, @NonNull TextView tvCode,
      @NonNull TextView tvCountry, @NonNull TextView tvError, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvP, @NonNull TextView tvTermsPrivate, @NonNull TextView tvTermsService,
      @NonNull TextView tvTips, @NonNull TextView userTextview) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cetAuthCode = cetAuthCode;
    this.cetInputPhone = cetInputPhone;
    this.cetInvitationCode = cetInvitationCode;
    this.contentView = contentView;
    this.etPass = etPass;
    this.getAuthCode = getAuthCode;
    this.ivLogo = ivLogo;
    this.ivPassBack = ivPassBack;
    this.llServer = llServer;
    this.llVerifyCode = llVerifyCode;
    this.lyAreaCode = lyAreaCode;
    this.rbRead = rbRead;
    this.rbReadParent = rbReadParent;
    this.ryPassword = ryPassword;
    this.ryTypingPhone = ryTypingPhone;
    this.tbLogin = tbLogin;
    this.tvAreaCode = tvAreaCode;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvError = tvError;
    this.tvForgetPassword = tvForgetPassword;
    this.tvP = tvP;
    this.tvTermsPrivate = tvTermsPrivate;
    this.tvTermsService = tvTermsService;
    this.tvTips = tvTips;
    this.userTextview = userTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView adds the root
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before each lookup, so on break it holds the failing id. For example, if
    // etPass is absent, the first four lookups succeed, contentView is taken from the root, and
    // the exception names etPass.
    missingId: {
      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cetAuthCode;
      CommonEditText cetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (cetAuthCode == null) {
        break missingId;
      }

      id = R.id.cetInputPhone;
      CommonEditText cetInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (cetInputPhone == null) {
        break missingId;
      }

      id = R.id.cet_invitation_code;
      CommonEditText cetInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (cetInvitationCode == null) {
        break missingId;
      }

      // No lookup or null check is done here because the root is the parameter itself. A root that
      // is not a FrameLayout throws ClassCastException at this point, before any later lookups
      // run.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.etPass;
      // findChildViewById is generic, so its result is cast to the variable's type. A view of
      // another class under this id throws ClassCastException rather than reaching the break.
      LoginPasswordEditTextWithoutLightLine etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.getAuthCode;
      TextView getAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPassBack;
      ImageView ivPassBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPassBack == null) {
        break missingId;
      }

      id = R.id.llServer;
      LinearLayout llServer = ViewBindings.findChildViewById(rootView, id);
      if (llServer == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      RelativeLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.lyAreaCode;
      LinearLayout lyAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (lyAreaCode == null) {
        break missingId;
      }

      id = R.id.rbRead;
      CheckBox rbRead = ViewBindings.findChildViewById(rootView, id);
      if (rbRead == null) {
        break missingId;
      }

      id = R.id.rbReadParent;
      LinearLayout rbReadParent = ViewBindings.findChildViewById(rootView, id);
      if (rbReadParent == null) {
        break missingId;
      }

      id = R.id.ryPassword;
      RelativeLayout ryPassword = ViewBindings.findChildViewById(rootView, id);
      if (ryPassword == null) {
        break missingId;
      }

      id = R.id.ryTypingPhone;
      RelativeLayout ryTypingPhone = ViewBindings.findChildViewById(rootView, id);
      if (ryTypingPhone == null) {
        break missingId;
      }

      id = R.id.tbLogin;
      // Only presence and type are checked here; bind does not touch the tab layout's contents.
      SlidingTabLayout tbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tbLogin == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tvTermsPrivate;
      TextView tvTermsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPrivate == null) {
        break missingId;
      }

      id = R.id.tvTermsService;
      TextView tvTermsService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsService == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 26 searched children have been found.
      id = R.id.userTextview;
      TextView userTextview = ViewBindings.findChildViewById(rootView, id);
      if (userTextview == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Since contentView came from the same
      // cast earlier, both arguments are one object.
      return new UserActivityLoginBinding((FrameLayout) rootView, btLogin, cetAuthCode, cetInputPhone,
          cetInvitationCode, contentView, etPass, getAuthCode, ivLogo, ivPassBack, llServer,
          llVerifyCode, lyAreaCode, rbRead, rbReadParent, ryPassword, ryTypingPhone, tbLogin,
          tvAreaCode, tvCode, tvCountry, tvError, tvForgetPassword, tvP, tvTermsPrivate,
          tvTermsService, tvTips, userTextview);
    }
    // getResourceName returns the package-qualified name of the failing id, and the message
    // appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
