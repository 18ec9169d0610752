/*
 * Binds the monitor filter bar: a ConstraintLayout root, exposed also as mClFilter, containing
 * four DropDownView selectors, a FilterView, a HorizontalScrollView and a RectShadowView. inflate
 * builds the tree from the layout resource and hands it to bind, which looks up seven children in
 * a fixed order and throws on the first missing one with its resource name. Every field is final,
 * so a binding always refers to the tree it was built from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutFilterMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final DropDownView mDvGroup;

  @NonNull
  public final DropDownView mDvIndustry;

  @NonNull
  public final DropDownView mDvLiveType;

  @NonNull
  public final DropDownView mDvSort;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final RectShadowView mViewShadow;

  private LayoutFilterMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull DropDownView mDvGroup,
      @NonNull DropDownView mDvIndustry, @NonNull DropDownView mDvLiveType,
      @NonNull DropDownView mDvSort, @NonNull FilterView mFilterView,
      @NonNull HorizontalScrollView mHsv, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mDvGroup = mDvGroup;
    this.mDvIndustry = mDvIndustry;
    this.mDvLiveType = mDvLiveType;
    this.mDvSort = mDvSort;
    this.mFilterView = mFilterView;
    this.mHsv = mHsv;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // mClFilter is the root cast, not a search, so this field cannot trigger the missing-id
      // error.
      ConstraintLayout mClFilter = (ConstraintLayout) rootView;

      id = R.id.mDvGroup;
      // The four dropdowns are looked up one by one: group, industry, live type, sort; their order
      // sets which id is reported when more than one is absent.
      DropDownView mDvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mDvGroup == null) {
        break missingId;
      }

      id = R.id.mDvIndustry;
      DropDownView mDvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mDvIndustry == null) {
        break missingId;
      }

      id = R.id.mDvLiveType;
      DropDownView mDvLiveType = ViewBindings.findChildViewById(rootView, id);
      if (mDvLiveType == null) {
        break missingId;
      }

      id = R.id.mDvSort;
      DropDownView mDvSort = ViewBindings.findChildViewById(rootView, id);
      if (mDvSort == null) {
        break missingId;
      }

      id = R.id.mFilterView;
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = R.id.mHsv;
      // findChildViewById searches only below the root, so the root itself never matches one of
      // these ids.
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      // This id is taken from the filter_ease package's R class, so the shadow view must carry
      // that shared id in the layout.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root fills both rootView and mClFilter.
      return new LayoutFilterMonitorBinding((ConstraintLayout) rootView, mClFilter, mDvGroup,
          mDvIndustry, mDvLiveType, mDvSort, mFilterView, mHsv, mViewShadow);
    }
    // Example: with all dropdowns present but mHsv missing, id equals R.id.mHsv when the block
    // exits, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
