/*
 * Wraps R.layout.layout_text_drawable in typed references: inflate builds the tree, and bind
 * resolves an ImageView and a RadioButton under a LinearLayout root. If either is missing, bind
 * throws a NullPointerException that names the first id it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutTextDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * This is a RadioButton, so it carries checked state as well as text. The id it is found by
   * belongs to the common module's R class.
   */
  @NonNull
  public final RadioButton tvTitle;

  private LayoutTextDrawableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull RadioButton tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps bind working on this
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_text_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextDrawableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tvTitle;
      RadioButton tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type and fails with
      // ClassCastException on a mismatch.
      return new LayoutTextDrawableBinding((LinearLayout) rootView, ivRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
