/*
 * Gives typed access to the views of the fragment_find_brand layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads only build the view tree and then call bind, which
 * looks up four child views by id and creates the binding only if all four are found. Every field
 * is final and is set once by the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.SelectAnimationSlidingTabLayout;

public final class FragmentFindBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SelectAnimationSlidingTabLayout mStlFindBrand;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final ControlScrollViewPager mVpFindBrand;

  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentFindBrandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SelectAnimationSlidingTabLayout mStlFindBrand, @NonNull IconFontTextView mTvBack,
      @NonNull ControlScrollViewPager mVpFindBrand, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.mStlFindBrand = mStlFindBrand;
    this.mTvBack = mTvBack;
    this.mVpFindBrand = mVpFindBrand;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params for that
    // parent, and the view is added by hand below. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_find_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBrandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported, even when several are absent.
    missingId: {
      id = R.id.mStlFindBrand;
      SelectAnimationSlidingTabLayout mStlFindBrand = ViewBindings.findChildViewById(rootView, id);
      if (mStlFindBrand == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mVpFindBrand;
      ControlScrollViewPager mVpFindBrand = ViewBindings.findChildViewById(rootView, id);
      if (mVpFindBrand == null) {
        break missingId;
      }

      // This id comes from the R class of com.talravel.filter_ease, not from this module's R.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new FragmentFindBrandBinding((LinearLayoutCompat) rootView, mStlFindBrand, mTvBack,
          mVpFindBrand, toolbar);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
