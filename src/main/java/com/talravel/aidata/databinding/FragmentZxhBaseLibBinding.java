/*
 * Wraps the fragment_zxh_base_lib layout, a ConstraintLayout root holding a content FrameLayout, a
 * filter container, three DropDownViews, a FilterView and a TagSelector. inflate delegates to
 * bind, which resolves the seven views in field order before the private constructor stores them.
 * If a lookup fails, bind throws a NullPointerException naming the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.FilterView;
import com.talravel.aidata.widget.TagSelector;

/**
 * Fields are final and assigned only by the private constructor, which is reached only from bind.
 */
public final class FragmentZxhBaseLibBinding implements ViewBinding {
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

  /**
   * Declared with the same DropDownView type as mDvSort. The two are told apart only by their ids,
   * R.id.mDvSort and R.id.mDvSort2.
   */
  @NonNull
  public final DropDownView mDvSort2;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final TagSelector mTagSelector;

  private FragmentZxhBaseLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ConstraintLayout mClFilter,
      @NonNull DropDownView mDvIndustry, @NonNull DropDownView mDvSort,
      @NonNull DropDownView mDvSort2, @NonNull FilterView mFilterView,
      @NonNull TagSelector mTagSelector) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mClFilter = mClFilter;
    this.mDvIndustry = mDvIndustry;
    this.mDvSort = mDvSort;
    this.mDvSort2 = mDvSort2;
    this.mFilterView = mFilterView;
    this.mTagSelector = mTagSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhBaseLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhBaseLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_zxh_base_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhBaseLibBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // flContent is checked first. If it and mTagSelector are both missing, only flContent is
    // reported.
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

      id = R.id.mTagSelector;
      TagSelector mTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mTagSelector == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a ConstraintLayout.
      return new FragmentZxhBaseLibBinding((ConstraintLayout) rootView, flContent, mClFilter,
          mDvIndustry, mDvSort, mDvSort2, mFilterView, mTagSelector);
    }
    // Reached only after a break, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
