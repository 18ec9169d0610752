/*
 * Binds the fragment_zxh_note_lib_root layout: a CoordinatorLayout root with a SlidingTabLayout
 * and a ViewPager among its descendants. Both inflate overloads funnel into bind, which finds the
 * tab layout and then the pager by id, throwing a NullPointerException that names the first one
 * absent. The binding only holds the two views and does not connect the tabs to the pager.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;

public final class FragmentZxhNoteLibRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  private FragmentZxhNoteLibRootBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SlidingTabLayout mTabLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhNoteLibRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhNoteLibRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root. The parent, when
    // given, only supplies layout params until the addView call below.
    View root = inflater.inflate(R.layout.fragment_zxh_note_lib_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhNoteLibRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mTabLayout;
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. rootView must be a CoordinatorLayout, or the
      // cast throws a ClassCastException.
      return new FragmentZxhNoteLibRootBinding((CoordinatorLayout) rootView, mTabLayout, mViewPager);
    }
    // id still holds the last value tried, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
