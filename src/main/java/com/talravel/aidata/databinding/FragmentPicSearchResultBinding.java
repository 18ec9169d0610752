/*
 * Binds the fragment_pic_search_result layout, whose root is a CoordinatorLayout holding an
 * AppBarLayout, a SlidingTabLayout and a ControlScrollViewPager. inflate builds the view tree and
 * passes it to bind. bind looks up those three children in order and returns a binding holding
 * them, or throws for the first one missing. Fields are final and set once, so a binding stays
 * tied to the tree it was built from.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;

public final class FragmentPicSearchResultBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind. A layout with a different root type
   * fails at that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final ControlScrollViewPager mVp;

  private FragmentPicSearchResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull SlidingTabLayout mStl,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mStl = mStl;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so parent only provides layout params, and addView attaches the
   * root afterwards. That step needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: for a layout lacking both mStl and mVp, the break happens at mStl, so only mStl is
    // named. mVp can be reported only once mStl is present.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      return new FragmentPicSearchResultBinding((CoordinatorLayout) rootView, mAbl, mStl, mVp);
    }
    // Reached only by a break, and id then holds the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
