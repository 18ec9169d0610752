/*
 * Holds typed references to the views of the activity_manage_sample2 layout, so callers read
 * fields instead of looking views up by id. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each of the 24 child views by id in a fixed order and stops at the
 * first one it cannot find. If every lookup succeeds, the private constructor stores the root and
 * the 24 views in final fields that keep pointing at the same views for the binding's life. If any
 * lookup fails, bind throws a NullPointerException naming the missing id, so a partly filled
 * binding is never returned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.RectShadowView;

public final class ActivityManageSample2Binding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to ConstraintLayout. It is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCl;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final CollapsingToolbarLayout mCtl;

  @NonNull
  public final DropDownView mDpSort;

  @NonNull
  public final LinearLayout mFivUpload;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final ImageView mIconUpload;

  @NonNull
  public final IconFontTextView mIvChoose;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvSampleNum;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final RectShadowView rectShadowView;

  @NonNull
  public final View space;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTopPadding;

  private ActivityManageSample2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull AppBarLayout mAbl, @NonNull CoordinatorLayout mCl,
      @NonNull ConstraintLayout mClRank, @NonNull ConstraintLayout mClTitle,
      @NonNull CollapsingToolbarLayout mCtl, @NonNull DropDownView mDpSort,
      @NonNull LinearLayout mFivUpload, @NonNull FrameLayout mFlRoot,
      @NonNull IconFontTextView mIconMenu, @NonNull ImageView mIconUpload,
      @NonNull IconFontTextView mIvChoose, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvSampleNum, @NonNull View mViewChoose,
      @NonNull RectShadowView rectShadowView, @NonNull View space, @NonNull View topBg,
      @NonNull TextView tvBigTitle, @NonNull TextView tvTitle, @NonNull View viewTopPadding) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClRank = mClRank;
    this.mClTitle = mClTitle;
    this.mCtl = mCtl;
    this.mDpSort = mDpSort;
    this.mFivUpload = mFivUpload;
    this.mFlRoot = mFlRoot;
    this.mIconMenu = mIconMenu;
    this.mIconUpload = mIconUpload;
    this.mIvChoose = mIvChoose;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvSampleNum = mTvSampleNum;
    this.mViewChoose = mViewChoose;
    this.rectShadowView = rectShadowView;
    this.space = space;
    this.topBg = topBg;
    this.tvBigTitle = tvBigTitle;
    this.tvTitle = tvTitle;
    this.viewTopPadding = viewTopPadding;
  }

  /**
   * Returns the same object bind received, narrowed from View to ConstraintLayout, which the
   * ViewBinding contract allows as a covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
   * whoever later attaches the root supplies them.
   */
  @NonNull
  public static ActivityManageSample2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSample2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a non-null
    // parent still shapes the root's LayoutParams. Attaching by hand afterwards means bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_manage_sample2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSample2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field order. For example, if ivIcon and mAbl were both absent, id would
      // still hold R.id.ivIcon when the block is left, and only ivIcon would be reported.
      id = R.id.ivIcon;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException here rather than returning null.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      CoordinatorLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mCtl;
      CollapsingToolbarLayout mCtl = ViewBindings.findChildViewById(rootView, id);
      if (mCtl == null) {
        break missingId;
      }

      id = R.id.mDpSort;
      DropDownView mDpSort = ViewBindings.findChildViewById(rootView, id);
      if (mDpSort == null) {
        break missingId;
      }

      id = R.id.mFivUpload;
      LinearLayout mFivUpload = ViewBindings.findChildViewById(rootView, id);
      if (mFivUpload == null) {
        break missingId;
      }

      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIconUpload;
      ImageView mIconUpload = ViewBindings.findChildViewById(rootView, id);
      if (mIconUpload == null) {
        break missingId;
      }

      id = R.id.mIvChoose;
      IconFontTextView mIvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIvChoose == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // This id, and the one for mTvChooseNum, come from com.talravel.filter_ease.R, and tvTitle's
      // comes from com.talravel.aidata.common.R instead of the app's own R. The layout must carry
      // those exact ids, or bind fails on them.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvSampleNum;
      TextView mTvSampleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSampleNum == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.rectShadowView;
      RectShadowView rectShadowView = ViewBindings.findChildViewById(rootView, id);
      if (rectShadowView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvBigTitle;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTopPadding;
      View viewTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPadding == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all 24 children were found.
      return new ActivityManageSample2Binding((ConstraintLayout) rootView, ivIcon, mAbl, mCl,
          mClRank, mClTitle, mCtl, mDpSort, mFivUpload, mFlRoot, mIconMenu, mIconUpload, mIvChoose,
          mRvList, mTvBack, mTvChoose, mTvChooseNum, mTvSampleNum, mViewChoose, rectShadowView,
          space, topBg, tvBigTitle, tvTitle, viewTopPadding);
    }
    // getResourceName turns the saved int id back into its package:type/name form, so the message
    // names the view the inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
