/*
 * Holds typed references to the views of the activity_lib_manage layout, including an app bar, two
 * ConstraintLayout containers, icon-font text views, a HomeSlidingTabLayout and a ViewPager.
 * inflate creates the view tree from that layout and passes its root to bind. bind looks up each
 * of the ten views by id in field order and builds the object through the private constructor only
 * when every lookup succeeds. A missing view ends bind with an exception naming its id, so no
 * instance is left with a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HomeSlidingTabLayout;

public final class ActivityLibManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClSearch;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIconSearch;

  @NonNull
  public final HomeSlidingTabLayout mStl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvSearchTips;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ViewPager mVp;

  /**
   * Called only from bind, which guarantees every argument is non-null and the root is already
   * cast to ConstraintLayout.
   */
  private ActivityLibManageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClSearch, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconMenu, @NonNull IconFontTextView mIconSearch,
      @NonNull HomeSlidingTabLayout mStl, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvSearchTips, @NonNull TextView mTvTitle, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClSearch = mClSearch;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mIconSearch = mIconSearch;
    this.mStl = mStl;
    this.mTvBack = mTvBack;
    this.mTvSearchTips = mTvSearchTips;
    this.mTvTitle = mTvTitle;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout_* attributes
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an attaching inflate returns the parent
    // instead of the new root. When attachToParent is true, the root is added here, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lib_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. Since id is set before
    // each lookup, it always names the first missing view; for example, a layout without mStl
    // breaks here with id equal to R.id.mStl, and mTvBack onward are not searched.
    missingId: {
      // Every id in this method comes from this module's own R class.
      id = R.id.mAbl;
      // findChildViewById is generic, so a view that has this id but is not an AppBarLayout fails
      // this assignment with ClassCastException instead of reaching the missing-id throw.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClSearch;
      ConstraintLayout mClSearch = ViewBindings.findChildViewById(rootView, id);
      if (mClSearch == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIconSearch;
      IconFontTextView mIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIconSearch == null) {
        break missingId;
      }

      id = R.id.mStl;
      HomeSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvSearchTips;
      TextView mTvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearchTips == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Casts the root without a check; a layout whose root is another class throws
      // ClassCastException here.
      return new ActivityLibManageBinding((ConstraintLayout) rootView, mAbl, mClSearch, mClTitle,
          mIconMenu, mIconSearch, mStl, mTvBack, mTvSearchTips, mTvTitle, mVp);
    }
    // Builds the message from the full resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
