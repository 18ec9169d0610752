/*
 * Holds typed references to the views of the activity_invalid_account layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from one of the inflate methods or from
 * bind. inflate builds the view tree and passes its root to bind, which looks up each required
 * view by id and only then calls the private constructor. If any view is absent, bind throws
 * instead of returning a partly filled object, so every public field is non-null once an instance
 * exists.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityInvalidAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoPermission;

  /**
   * The included toolbar layout is wrapped in its own binding object, so its inner views are
   * reached through this field rather than being stored here.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvButtonCall;

  @NonNull
  public final TextView tvButtonPreview;

  @NonNull
  public final TextView tvPersmissionTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every lookup has found its view.
   */
  private ActivityInvalidAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoPermission, @NonNull CommonToolbarBinding toolbar,
      @NonNull TextView tvButtonCall, @NonNull TextView tvButtonPreview,
      @NonNull TextView tvPersmissionTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoPermission = ivNoPermission;
    this.toolbar = toolbar;
    this.tvButtonCall = tvButtonCall;
    this.tvButtonPreview = tvButtonPreview;
    this.tvPersmissionTip = tvPersmissionTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvalidAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvalidAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of the new root, and bind needs the root. The root is then added by hand, so parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_invalid_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvalidAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view. For example, if tv_button_call is absent, the throw below names that id and the later
    // lookups never run.
    missingId: {
      id = R.id.iv_no_permission;
      ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPermission == null) {
        break missingId;
      }

      // This id is taken from another package's R class, not from the one imported above.
      id = com.talravel.filter_ease.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = com.talravel.aidata.R.id.tv_button_call;
      TextView tvButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCall == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.tv_button_preview;
      TextView tvButtonPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPreview == null) {
        break missingId;
      }

      id = com.talravel.aidata.R.id.tv_persmission_tip;
      TextView tvPersmissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPersmissionTip == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityInvalidAccountBinding((ConstraintLayout) rootView, ivNoPermission,
          binding_toolbar, tvButtonCall, tvButtonPreview, tvPersmissionTip, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
