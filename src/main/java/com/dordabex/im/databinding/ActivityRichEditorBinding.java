/*
 * Binds the rich-editor layout. inflate creates a LinearLayout tree, or bind takes an existing
 * one. bind then pulls out an ImageButton, a Button and a RichEditorView by id, in that order, and
 * builds a holder with final fields. If any of the three is absent, binding stops with a
 * NullPointerException naming the first missing id.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.widget.RichEditorView;
import com.dordabex.im.R;

public final class ActivityRichEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnInsertImage;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as RichEditorView, so the layout element with id richEditor must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RichEditorView richEditor;

  private ActivityRichEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnInsertImage, @NonNull Button btnSave,
      @NonNull RichEditorView richEditor) {
    this.rootView = rootView;
    this.btnInsertImage = btnInsertImage;
    this.btnSave = btnSave;
    this.richEditor = richEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params at inflation; it is attached to below, and only when
    // attachToParent is true, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_rich_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is btnInsertImage, then btnSave, then richEditor; this order decides which
    // id the error names when several are missing.
    missingId: {
      id = R.id.btnInsertImage;
      ImageButton btnInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertImage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.richEditor;
      RichEditorView richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityRichEditorBinding((LinearLayout) rootView, btnInsertImage, btnSave,
          richEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
