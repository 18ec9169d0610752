/*
 * Binds the fragment_hot_brand layout, whose ConstraintLayout root holds a
 * FindBloggerSlidingTabLayout, a plain View and a ViewPager, to typed fields. Both inflate methods
 * end in bind, which finds the three children by ID in the order mStl, mViewLine, mVpList and
 * throws a NullPointerException naming the first that is absent. The constructor runs only once
 * all three exist.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FindBloggerSlidingTabLayout;

public final class FragmentHotBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FindBloggerSlidingTabLayout mStl;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final ViewPager mVpList;

  /**
   * Private and reached only from bind, so all three fields are non-null.
   */
  private FragmentHotBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FindBloggerSlidingTabLayout mStl, @NonNull View mViewLine,
      @NonNull ViewPager mVpList) {
    this.rootView = rootView;
    this.mStl = mStl;
    this.mViewLine = mViewLine;
    this.mVpList = mVpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hot_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBrandBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.mStl;
      FindBloggerSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mVpList;
      // Typed lookup: a view with this ID that is not a ViewPager fails with ClassCastException,
      // not the missing-ID error.
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout is only detected
      // after all three children are found.
      return new FragmentHotBrandBinding((ConstraintLayout) rootView, mStl, mViewLine, mVpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
