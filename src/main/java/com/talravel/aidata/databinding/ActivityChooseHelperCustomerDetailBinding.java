/*
 * Binds the activity_choose_helper_customer_detail layout to twenty typed fields, with the root
 * held as a ConstraintLayout. Data flows one way: an inflate overload builds the view tree, bind
 * resolves each child by id in a fixed order, and the private constructor stores the results.
 * Several fields use the app's own widget classes (IconFontTextView, ControlScrollViewPager) or
 * library ones (AppBarLayout, SlidingTabLayout). The view type declared in the layout for each id
 * must therefore match the field type, or the assignment in bind fails.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityChooseHelperCustomerDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGoodsRoot;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvMyPerfer;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvNowCount;

  @NonNull
  public final TextView mTvNowTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTotalCanLendNum;

  @NonNull
  public final TextView mTvTotalCanLendTitle;

  @NonNull
  public final TextView mTvWhalePick;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final View mViewProgress;

  @NonNull
  public final View mViewProgressBg;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Takes the root first, then the twenty children in the order bind finds them. Many parameters
   * share the TextView or View type, so swapping two of them at the call in bind would still
   * compile and silently wire the wrong view to a field.
   */
  private ActivityChooseHelperCustomerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGoodsRoot, @NonNull FrameLayout flRoot, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClContent, @NonNull ConstraintLayout mClTitle,
      @NonNull SlidingTabLayout mStl, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvMyPerfer, @NonNull TextView mTvName, @NonNull TextView mTvNowCount,
      @NonNull TextView mTvNowTitle, @NonNull TextView mTvTitle, @NonNull TextView mTvTotalCanLendNum,
      @NonNull TextView mTvTotalCanLendTitle, @NonNull TextView mTvWhalePick, @NonNull View mViewLine,
      @NonNull View mViewProgress, @NonNull View mViewProgressBg, @NonNull View mViewStatus,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.flGoodsRoot = flGoodsRoot;
    this.flRoot = flRoot;
    this.mAbl = mAbl;
    this.mClContent = mClContent;
    this.mClTitle = mClTitle;
    this.mStl = mStl;
    this.mTvBack = mTvBack;
    this.mTvMyPerfer = mTvMyPerfer;
    this.mTvName = mTvName;
    this.mTvNowCount = mTvNowCount;
    this.mTvNowTitle = mTvNowTitle;
    this.mTvTitle = mTvTitle;
    this.mTvTotalCanLendNum = mTvTotalCanLendNum;
    this.mTvTotalCanLendTitle = mTvTotalCanLendTitle;
    this.mTvWhalePick = mTvWhalePick;
    this.mViewLine = mViewLine;
    this.mViewProgress = mViewProgress;
    this.mViewProgressBg = mViewProgressBg;
    this.mViewStatus = mViewStatus;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout return type narrows ViewBinding's View result, so callers get the
    // layout type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityChooseHelperCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseHelperCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; parent, if
    // present, only lends layout params.
    View root = inflater.inflate(R.layout.activity_choose_helper_customer_detail, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseHelperCustomerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this block early and falls through to the error code below; only a full
    // run of successful lookups reaches the return.
    missingId: {
      id = R.id.flGoodsRoot;
      FrameLayout flGoodsRoot = ViewBindings.findChildViewById(rootView, R.id.flGoodsRoot);
      if (flGoodsRoot == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, R.id.flRoot);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, R.id.mAbl);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClContent;
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, R.id.mClContent);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, R.id.mClTitle);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, R.id.mStl);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      // If the layout declared a plain TextView under mTvBack, this assignment would throw
      // ClassCastException instead of yielding null. The missing-view message therefore covers
      // absent ids only, not wrong types.
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, R.id.mTvBack);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvMyPerfer;
      TextView mTvMyPerfer = ViewBindings.findChildViewById(rootView, R.id.mTvMyPerfer);
      if (mTvMyPerfer == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, R.id.mTvName);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNowCount;
      TextView mTvNowCount = ViewBindings.findChildViewById(rootView, R.id.mTvNowCount);
      if (mTvNowCount == null) {
        break missingId;
      }

      id = R.id.mTvNowTitle;
      TextView mTvNowTitle = ViewBindings.findChildViewById(rootView, R.id.mTvNowTitle);
      if (mTvNowTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTotalCanLendNum;
      TextView mTvTotalCanLendNum = ViewBindings.findChildViewById(rootView, R.id.mTvTotalCanLendNum);
      if (mTvTotalCanLendNum == null) {
        break missingId;
      }

      id = R.id.mTvTotalCanLendTitle;
      TextView mTvTotalCanLendTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTotalCanLendTitle);
      if (mTvTotalCanLendTitle == null) {
        break missingId;
      }

      id = R.id.mTvWhalePick;
      TextView mTvWhalePick = ViewBindings.findChildViewById(rootView, R.id.mTvWhalePick);
      if (mTvWhalePick == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, R.id.mViewLine);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mViewProgress;
      View mViewProgress = ViewBindings.findChildViewById(rootView, R.id.mViewProgress);
      if (mViewProgress == null) {
        break missingId;
      }

      id = R.id.mViewProgressBg;
      View mViewProgressBg = ViewBindings.findChildViewById(rootView, R.id.mViewProgressBg);
      if (mViewProgressBg == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, R.id.mViewStatus);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mVp;
      // Last lookup; once it succeeds, every field the constructor needs is known to be non-null.
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, R.id.mVp);
      if (mVp == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException after
      // all twenty lookups have passed.
      return new ActivityChooseHelperCustomerDetailBinding((ConstraintLayout) rootView, flGoodsRoot,
          flRoot, mAbl, mClContent, mClTitle, mStl, mTvBack, mTvMyPerfer, mTvName, mTvNowCount,
          mTvNowTitle, mTvTitle, mTvTotalCanLendNum, mTvTotalCanLendTitle, mTvWhalePick, mViewLine,
          mViewProgress, mViewProgressBg, mViewStatus, mVp);
    }
    // Suppose mTvNowCount is absent. The lookups from flGoodsRoot through mTvName succeed, id is
    // set to R.id.mTvNowCount, and the break lands here. The message names that entry in the form
    // package:id/mTvNowCount, and views after it in the order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
