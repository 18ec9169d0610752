/*
 * Holds typed references to the views of the fragment_zxh_base_monitor layout, so callers can
 * reach them without repeated lookups. A caller either calls inflate, which creates the root and
 * hands it to bind, or passes an already-inflated root straight to bind. bind looks up nine
 * required children in a fixed order and builds the holder only when all of them are found. If any
 * is absent, it throws and names the first missing id. All fields are final and set once by the
 * private constructor, so a binding's references never change after it is created.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.FilterView;
import com.talravel.aidata.widget.RectShadowView;
import com.talravel.aidata.widget.TagSelector;

public final class FragmentZxhBaseMonitorBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final DropDownView mDvIndustry;

  @NonNull
  public final DropDownView mDvSort;

  @NonNull
  public final DropDownView mDvSort2;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final TagSelector mTagSelector;

  @NonNull
  public final RectShadowView mViewShadow;

  private FragmentZxhBaseMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ConstraintLayout mClFilter,
      @NonNull DropDownView mDvIndustry, @NonNull DropDownView mDvSort,
      @NonNull DropDownView mDvSort2, @NonNull FilterView mFilterView,
      @NonNull HorizontalScrollView mHsv, @NonNull TagSelector mTagSelector,
      @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mClFilter = mClFilter;
    this.mDvIndustry = mDvIndustry;
    this.mDvSort = mDvSort;
    this.mDvSort2 = mDvSort2;
    this.mFilterView = mFilterView;
    this.mHsv = mHsv;
    this.mTagSelector = mTagSelector;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhBaseMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhBaseMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false makes inflate
    // return the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_zxh_base_monitor, parent, false);
    // Attaching is done here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhBaseMonitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The checks run top to bottom, so when several views are absent the error names the earliest
    // one. For example, if mDvSort and mHsv are both missing, id still holds R.id.mDvSort at the
    // break and mHsv is never looked up.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mClFilter;
      ConstraintLayout mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }

      id = R.id.mDvIndustry;
      DropDownView mDvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mDvIndustry == null) {
        break missingId;
      }

      id = R.id.mDvSort;
      DropDownView mDvSort = ViewBindings.findChildViewById(rootView, id);
      if (mDvSort == null) {
        break missingId;
      }

      id = R.id.mDvSort2;
      DropDownView mDvSort2 = ViewBindings.findChildViewById(rootView, id);
      if (mDvSort2 == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      id = R.id.mTagSelector;
      TagSelector mTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mTagSelector == null) {
        break missingId;
      }

      // This id comes from the filter_ease module's R class rather than this module's, so the view
      // must carry that module's id in the layout.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentZxhBaseMonitorBinding((ConstraintLayout) rootView, flContent, mClFilter,
          mDvIndustry, mDvSort, mDvSort2, mFilterView, mHsv, mTagSelector, mViewShadow);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/mDvSort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
