/*
 * Inflates the fifth guide page and keeps typed references to its two images, its description and
 * title texts, and its root ConstraintLayout. inflate builds the view tree, and bind resolves each
 * child in field order and refuses to build a binding if one is absent.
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

public final class LayoutGuidePage5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgSlow;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private and is called only by bind, so all four child fields are
   * guaranteed non-null.
   */
  private LayoutGuidePage5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgSlow, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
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
  public static LayoutGuidePage5Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and without attaching it, so the caller must place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching keeps the inflater from adding the view; the manual
    // addView below does that and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_page5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePage5Binding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so a null result breaks out with that id ready
    // for the error. For example, a missing iv_img_slow is reported before tv_des and tv_title are
    // checked.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      // This id belongs to the common module's resource class, while the others come from this
      // module's R.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutGuidePage5Binding((ConstraintLayout) rootView, ivImg, ivImgSlow, tvDes,
          tvTitle);
    }
    // getResourceName turns the stored int id into its package:id/entry name, and the result is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
