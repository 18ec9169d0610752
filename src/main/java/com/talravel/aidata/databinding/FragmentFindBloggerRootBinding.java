/*
 * Inflates the blogger root fragment layout and binds its root together with three children: a
 * SelectAnimationSlidingTabLayout, a plain View and a ViewPager. Both inflate forms end in bind.
 * bind takes the root itself as mClRoot and then searches for each child by id. It throws with the
 * first missing id's resource name if any child is not found.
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
import com.talravel.aidata.widget.SelectAnimationSlidingTabLayout;

public final class FragmentFindBloggerRootBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as mClRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and rootView always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final SelectAnimationSlidingTabLayout mStl;

  @NonNull
  public final View mViewTopBg;

  @NonNull
  public final ViewPager mVp;

  private FragmentFindBloggerRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRoot, @NonNull SelectAnimationSlidingTabLayout mStl,
      @NonNull View mViewTopBg, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mClRoot = mClRoot;
    this.mStl = mStl;
    this.mViewTopBg = mViewTopBg;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBloggerRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBloggerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because attaching would make the inflater return the parent; the parent
    // still lends its layout params to the new root.
    View root = inflater.inflate(R.layout.fragment_find_blogger_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBloggerRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, never through the missing-view path.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      // Each search writes its id first, so the break below leaves id naming the missing view;
      // later searches are skipped.
      id = R.id.mStl;
      SelectAnimationSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      View mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      return new FragmentFindBloggerRootBinding((ConstraintLayout) rootView, mClRoot, mStl,
          mViewTopBg, mVp);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
