/*
 * Binds the acivity_choose_helper_collect_list layout, whose LinearLayout root holds a
 * SlidingTabLayout and a ViewPager. inflate builds the tree and passes it to bind, which looks up
 * both views and throws a NullPointerException naming the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class AcivityChooseHelperCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout mSrlList;

  @NonNull
  public final ViewPager mVp;

  private AcivityChooseHelperCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout mSrlList, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mSrlList = mSrlList;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static AcivityChooseHelperCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcivityChooseHelperCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.acivity_choose_helper_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcivityChooseHelperCollectListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    missingId: {
      // If mSrlList is missing, id still equals R.id.mSrlList at the break, so that ID is reported
      // and mVp is never looked up.
      id = R.id.mSrlList;
      SlidingTabLayout mSrlList = ViewBindings.findChildViewById(rootView, id);
      if (mSrlList == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AcivityChooseHelperCollectListBinding((LinearLayout) rootView, mSrlList, mVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
