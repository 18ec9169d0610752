/*
 * Holds typed references to the views of the system_menu_list layout: the root ConstraintLayout
 * and sixteen views inside it, among them a sliding tab strip, a ViewPager and two RecyclerViews.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every required
 * view by id and builds the binding only once all of them are found. Otherwise it throws and names
 * the first id, in its lookup order, that could not be found. Callers use the public final fields
 * for the views and getRoot() for the root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;
import com.talravel.aidata.common.widget.SquareView;

public final class SystemMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPopupMenu;

  @NonNull
  public final LinearLayout llListContainer;

  /**
   * The root layout itself rather than a view inside it, so mCl, rootView and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClScroll;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final View mIvBg;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlTopTitle;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final MaxHeightRecyclerView mRvRank;

  @NonNull
  public final SlidingTabLayout mSlTl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTopTitle;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final SquareView svUp;

  /**
   * Private, so instances come only from bind, and every field holds a view that bind has already
   * found.
   */
  private SystemMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopupMenu, @NonNull LinearLayout llListContainer,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClScroll,
      @NonNull IconFontTextView mIconMenu, @NonNull View mIvBg, @NonNull IconFontTextView mIvDown,
      @NonNull LinearLayout mLlContent, @NonNull LinearLayout mLlTopTitle,
      @NonNull RecyclerView mRvList, @NonNull MaxHeightRecyclerView mRvRank,
      @NonNull SlidingTabLayout mSlTl, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvTopTitle, @NonNull View mViewBg, @NonNull ViewPager mVp,
      @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.clPopupMenu = clPopupMenu;
    this.llListContainer = llListContainer;
    this.mCl = mCl;
    this.mClScroll = mClScroll;
    this.mIconMenu = mIconMenu;
    this.mIvBg = mIvBg;
    this.mIvDown = mIvDown;
    this.mLlContent = mLlContent;
    this.mLlTopTitle = mLlTopTitle;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mSlTl = mSlTl;
    this.mTvBack = mTvBack;
    this.mTvTopTitle = mTvTopTitle;
    this.mViewBg = mViewBg;
    this.mVp = mVp;
    this.svUp = svUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate returns the parent rather than the new
    // root when it attaches; the root is added by hand below so bind still gets the inflated
    // layout.
    View root = inflater.inflate(R.layout.system_menu_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, so attaching
      // needs a parent.
      parent.addView(root);
    }
    // Runs after addView, so if a required view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static SystemMenuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The normal path returns from inside this labeled block; any break jumps past it to the
    // exception below.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that could not be found.
      id = R.id.clPopupMenu;
      // findChildViewById searches only the views inside rootView, so an id that matches only
      // rootView itself counts as missing.
      ConstraintLayout clPopupMenu = ViewBindings.findChildViewById(rootView, id);
      if (clPopupMenu == null) {
        break missingId;
      }

      id = R.id.llListContainer;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view error.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mClScroll;
      ConstraintLayout mClScroll = ViewBindings.findChildViewById(rootView, id);
      if (mClScroll == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      View mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlTopTitle;
      LinearLayout mLlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTopTitle == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      MaxHeightRecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mSlTl;
      SlidingTabLayout mSlTl = ViewBindings.findChildViewById(rootView, id);
      if (mSlTl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTopTitle;
      TextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTitle == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the same root object is passed as both
      // rootView and mCl.
      return new SystemMenuListBinding((ConstraintLayout) rootView, clPopupMenu, llListContainer,
          mCl, mClScroll, mIconMenu, mIvBg, mIvDown, mLlContent, mLlTopTitle, mRvList, mRvRank,
          mSlTl, mTvBack, mTvTopTitle, mViewBg, mVp, svUp);
    }
    // getResourceName gives the package:type/entry form, so a missing ViewPager is reported with a
    // name ending in id/mVp.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; it either returns a full binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
