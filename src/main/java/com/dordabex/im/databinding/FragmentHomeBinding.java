/*
 * Binds the home screen layout, a LinearLayout root holding a radio-button title group and a
 * ViewPager2, to typed fields. inflate creates the root and passes it to bind. bind checks each
 * required child id in turn and either builds the binding or throws with the name of the first id
 * it could not find.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dordabex.im.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RadioButton rbLike;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final ViewPager2 vpIndex;

  /**
   * Private, so bind is the only way to obtain an instance with all references present.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull RadioButton rbLike, @NonNull RadioButton rbRecommend, @NonNull RadioGroup rgTitle,
      @NonNull ViewPager2 vpIndex) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rbLike = rbLike;
    this.rbRecommend = rbRecommend;
    this.rgTitle = rgTitle;
    this.vpIndex = vpIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block jumps past the return to the error lines, with id still
    // naming the failed lookup.
    missingId: {
      // The root doubles as contentView, so both fields refer to the same LinearLayout.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.rb_like;
      RadioButton rbLike = ViewBindings.findChildViewById(rootView, id);
      if (rbLike == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.vp_index;
      ViewPager2 vpIndex = ViewBindings.findChildViewById(rootView, id);
      if (vpIndex == null) {
        break missingId;
      }

      // Reached only if rb_like, rb_recommend, rg_title and vp_index were all found.
      return new FragmentHomeBinding((LinearLayout) rootView, contentView, rbLike, rbRecommend,
          rgTitle, vpIndex);
    }
    // For example, a layout lacking vp_index yields a message ending in ":id/vp_index".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
