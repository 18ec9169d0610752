/*
 * Binds the item_report_banner layout, a ConstraintLayout root with a bottomMask View, a cover
 * ImageView and a title TextView. inflate feeds bind, which resolves the children in order and
 * throws for the first missing id. mCl is the root itself rather than a child found by lookup.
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

public final class ItemReportBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvTitle;

  private ItemReportBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomMask,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIvCover, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.mCl = mCl;
    this.mIvCover = mIvCover;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView call below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomMask;
      // bottomMask is checked before the root is cast, so a layout missing it reports the missing
      // id even if the root is not a ConstraintLayout.
      View bottomMask = ViewBindings.findChildViewById(rootView, R.id.bottomMask);
      if (bottomMask == null) {
        break missingId;
      }

      // mCl and rootView end up as the same object, which the constructor below receives twice.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, R.id.mIvCover);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ItemReportBannerBinding((ConstraintLayout) rootView, bottomMask, mCl, mIvCover,
          mTvTitle);
    }
    // For example, if bottomMask and mIvCover are present but mTvTitle is not, id is R.id.mTvTitle
    // and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
