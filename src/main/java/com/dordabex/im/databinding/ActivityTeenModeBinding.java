/*
 * Binds the activity_teen_mode layout to typed fields: the root RelativeLayout, exposed again as
 * main, and six children found by id. Among those children are a CheckBox and a LinearLayout.
 * Construction goes only through bind, which finds all six or throws, so every public field is
 * non-null once an instance exists. The inflate overloads just inflate the layout and delegate to
 * bind.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityTeenModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Alias of rootView: bind passes the same cast root for both, so there is one view behind the
     * two names.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView openTeenMode;

    @NonNull
    public final CheckBox rbRead;

    @NonNull
    public final LinearLayout rbReadParent;

    @NonNull
    public final TextView tvPaper;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final LinearLayout tvTitlePublishLayout;

    /**
     * Reached only from bind, once all six lookups have returned non-null views.
     */
    private ActivityTeenModeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout main, @NonNull TextView openTeenMode, @NonNull CheckBox rbRead,
            @NonNull LinearLayout rbReadParent, @NonNull TextView tvPaper, @NonNull TextView tvStatus,
            @NonNull LinearLayout tvTitlePublishLayout) {
        this.rootView = rootView;
        this.main = main;
        this.openTeenMode = openTeenMode;
        this.rbRead = rbRead;
        this.rbReadParent = rbReadParent;
        this.tvPaper = tvPaper;
        this.tvStatus = tvStatus;
        this.tvTitlePublishLayout = tvTitlePublishLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout params here. The view is attached below by
        // addView, and a true flag with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_teen_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeenModeBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each lookup sets id first, so a break leaves the statement after this block knowing
        // which view was missing. The return inside runs only when every check passes.
        missingId: {
            // A root that is not a RelativeLayout throws ClassCastException here, before any child
            // is looked up.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.open_teen_mode;
            TextView openTeenMode = ViewBindings.findChildViewById(rootView, id);
            if (openTeenMode == null) {
                break missingId;
            }

            id = R.id.rbRead;
            // The CheckBox type is taken from this declaration. A view under this id of an
            // unrelated class throws ClassCastException rather than breaking to the error path.
            CheckBox rbRead = ViewBindings.findChildViewById(rootView, id);
            if (rbRead == null) {
                break missingId;
            }

            id = R.id.rbReadParent;
            LinearLayout rbReadParent = ViewBindings.findChildViewById(rootView, id);
            if (rbReadParent == null) {
                break missingId;
            }

            id = R.id.tv_paper;
            TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaper == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title_publish_layout;
            // Last check in the chain. If it and an earlier view were both absent, only the
            // earlier one would be reported.
            LinearLayout tvTitlePublishLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePublishLayout == null) {
                break missingId;
            }

            return new ActivityTeenModeBinding((RelativeLayout) rootView, main, openTeenMode, rbRead,
                    rbReadParent, tvPaper, tvStatus, tvTitlePublishLayout);
        }
        // Example: with open_teen_mode present but rbRead absent, id equals R.id.rbRead here. The
        // exception text then ends in that id's full package:id/rbRead name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
