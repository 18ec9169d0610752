/*
 * Wraps the inflated title-row layout in an object that holds typed references to its views, so
 * callers can reach them without repeated lookups. Callers get an instance either from inflate,
 * which builds the layout and then hands it to bind, or by calling bind directly on an existing
 * view. bind checks each required child in a fixed order and fails on the first one it cannot
 * find. Fields are set once in the private constructor and never reassigned.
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
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;

public final class LayoutZxhHomeListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, because bind casts the root view itself, so
   * getRoot() and this field return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final DropDownView mDvIndustry;

  /**
   * Its id comes from the R class of the com.talravel.filter_ease package, not this module's R, so
   * the layout must use that id for the lookup to succeed.
   */
  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvShowMore;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewShowMore;

  private LayoutZxhHomeListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull DropDownView mDvIndustry,
      @NonNull IconFontTextView mIconNext, @NonNull TextView mTvDate,
      @NonNull TextView mTvShowMore, @NonNull TextView mTvTitle, @NonNull View mViewShowMore) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mDvIndustry = mDvIndustry;
    this.mIconNext = mIconNext;
    this.mTvDate = mTvDate;
    this.mTvShowMore = mTvShowMore;
    this.mTvTitle = mTvTitle;
    this.mViewShowMore = mViewShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhHomeListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhHomeListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so passing the parent only supplies layout
    // params; attachment happens separately below, before the child lookups run.
    View root = inflater.inflate(R.layout.layout_zxh_home_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhHomeListTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // searching for, so control skips the return and reaches the throw below.
    missingId: {
      ConstraintLayout mClFilter = (ConstraintLayout) rootView;

      id = R.id.mDvIndustry;
      // ViewBindings.findChildViewById searches beneath the root, not the root itself, and returns
      // null when no descendant has the id; a match of the wrong type fails with
      // ClassCastException at this assignment.
      DropDownView mDvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mDvIndustry == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvShowMore;
      TextView mTvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvShowMore == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewShowMore;
      View mViewShowMore = ViewBindings.findChildViewById(rootView, id);
      if (mViewShowMore == null) {
        break missingId;
      }

      return new LayoutZxhHomeListTitleBinding((ConstraintLayout) rootView, mClFilter, mDvIndustry,
          mIconNext, mTvDate, mTvShowMore, mTvTitle, mViewShowMore);
    }
    // id names the first missing view in lookup order: if mDvIndustry and mIconNext are found but
    // mTvDate is absent, id is R.id.mTvDate and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
