/*
 * Binds the item_sample_info_link layout: three TextViews, mTvDetail2, mTvTitle and tvCopy, under
 * a ConstraintLayout root. Both inflate overloads end in bind, which finds the three in that
 * order. It returns the binding when all exist and otherwise throws naming the first absent ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemSampleInfoLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvDetail2;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvCopy;

  private ItemSampleInfoLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvDetail2, @NonNull TextView mTvTitle, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.mTvDetail2 = mTvDetail2;
    this.mTvTitle = mTvTitle;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleInfoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleInfoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; adding the root is left to the check
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_sample_info_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleInfoLinkBinding bind(@NonNull View rootView) {
    int id;
    // One exit point for all three checks: any null breaks here with id naming the child just
    // searched for.
    missingId: {
      // Uses this module's mTvDetail2 ID, unlike the mTvDetail views in the sample layouts, whose
      // ID comes from com.talravel.filter_ease.
      id = R.id.mTvDetail2;
      TextView mTvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail2 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Only reached with all three views found; a root of a class other than ConstraintLayout
      // throws ClassCastException here.
      return new ItemSampleInfoLinkBinding((ConstraintLayout) rootView, mTvDetail2, mTvTitle,
          tvCopy);
    }
    // For example, when tvCopy alone is missing, id is R.id.tvCopy and the message ends in
    // package:id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
