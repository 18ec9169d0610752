/*
 * Wraps the item_report_banner_complete_report layout so callers get its root and three child
 * views as typed fields. Both inflate overloads end in bind, which looks up each child by ID in a
 * fixed order. It either builds the object or throws an exception naming the first ID it could not
 * find.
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
import com.talravel.aidata.widget.RadiusImageView;

public final class ItemReportBannerCompleteReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivLeftPoster;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvTitle;

  private ItemReportBannerCompleteReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivLeftPoster, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvCover, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.ivLeftPoster = ivLeftPoster;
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
  public static ItemReportBannerCompleteReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBannerCompleteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent without adding the view. The add happens below only when asked, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_report_banner_complete_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBannerCompleteReportBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block while id still holds the ID that was not found.
    missingId: {
      id = R.id.ivLeftPoster;
      RadiusImageView ivLeftPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPoster == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException before the
      // later lookups run.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ItemReportBannerCompleteReportBinding((ConstraintLayout) rootView, ivLeftPoster,
          mCl, mIvCover, mTvTitle);
    }
    // Turns the numeric ID into its resource name, for example package:id/mIvCover when the cover
    // view is absent, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
