/*
 * Binds the item_report_pic_preview layout: an ImageView and two plain background Views under a
 * ConstraintLayout root. Inflation feeds bind, and bind checks mIv, mViewBg and mViewBgBlack in
 * that order. It throws as soon as one of them is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemReportPicPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final View mViewBg;

  /**
   * Like mViewBg, it is held only as a View, so the lookup accepts any widget class with this ID.
   */
  @NonNull
  public final View mViewBgBlack;

  private ItemReportPicPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIv,
      @NonNull View mViewBg, @NonNull View mViewBgBlack) {
    this.rootView = rootView;
    this.mIv = mIv;
    this.mViewBg = mViewBg;
    this.mViewBgBlack = mViewBgBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params; whether the root is actually added depends on
    // attachToParent, and adding it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPicPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one shared failure path. Each null check breaks here with id set to the view
    // just looked up.
    missingId: {
      id = R.id.mIv;
      ImageView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      // If mIv was found but this background view is missing, id now names mViewBg, and that is
      // the ID the exception reports.
      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewBgBlack;
      View mViewBgBlack = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgBlack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for the private field; a different root class throws
      // ClassCastException here.
      return new ItemReportPicPreviewBinding((ConstraintLayout) rootView, mIv, mViewBg,
          mViewBgBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
