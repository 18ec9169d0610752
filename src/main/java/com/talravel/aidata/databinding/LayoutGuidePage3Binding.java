/*
 * Inflates the third guide page and keeps typed references to its three images, its description
 * and title texts, and its root ConstraintLayout. Unlike pages one and two, this page keeps no
 * separate field for the root; it is available only through getRoot(). Every binding passes
 * through bind, which checks all five children.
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

public final class LayoutGuidePage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgBottom;

  @NonNull
  public final ImageView ivImgSlow;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so bind is the only path to an instance and guarantees that each
   * field is non-null.
   */
  private LayoutGuidePage3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgBottom, @NonNull ImageView ivImgSlow, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgBottom = ivImgBottom;
    this.ivImgSlow = ivImgSlow;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView call below rather than by the inflater, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePage3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first missing view stops the search with its id kept for
    // the error. For example, a missing iv_img_bottom is reported even if tv_des is also absent.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_bottom;
      ImageView ivImgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBottom == null) {
        break missingId;
      }

      id = R.id.iv_img_slow;
      ImageView ivImgSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSlow == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // This id is taken from the common module's resource class instead of this module's R.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutGuidePage3Binding((ConstraintLayout) rootView, ivImg, ivImgBottom, ivImgSlow,
          tvDes, tvTitle);
    }
    // The missing view is named by its resource name in package:id/entry form and reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
