/*
 * Inflates the fashion topic fragment layout and keeps direct references to its root and five
 * child views, so callers avoid repeated view lookups. Both inflate overloads end in bind, which
 * searches for each required child in a fixed order. It builds the binding only when every child
 * is found. Otherwise it throws, naming the first id that was not found. All references are final
 * and set once in the private constructor.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentFashionTopicBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to ConstraintLayout, so a
   * root of another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final ViewPager mVpList;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Only reachable from bind, after every lookup has succeeded, so each field here is non-null.
   */
  private FragmentFashionTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout mStl, @NonNull IconFontTextView mTvBack, @NonNull View mViewLine,
      @NonNull ViewPager mVpList, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.mStl = mStl;
    this.mTvBack = mTvBack;
    this.mViewLine = mViewLine;
    this.mVpList = mVpList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFashionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFashionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, since attaching would make it return the parent
    // instead of the layout root that bind needs; the parent is still passed so the root receives
    // layout params built from it.
    View root = inflater.inflate(R.layout.fragment_fashion_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFashionTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the view that was not found; lookups after the first miss are skipped.
    missingId: {
      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from the com.talravel.filter_ease R class, so the
      // layout must use that resource id for the toolbar.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFashionTopicBinding((ConstraintLayout) rootView, mStl, mTvBack,
          mViewLine, mVpList, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
