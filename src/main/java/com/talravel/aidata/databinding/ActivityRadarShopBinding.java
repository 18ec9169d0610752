/*
 * Binds the activity_radar_shop layout, holding twenty-four required child views as final, typed
 * fields. Among them are an AppBarLayout with a CollapsingToolbarLayout, a Toolbar, several image
 * and plain views, a SlidingTabLayout and a ViewPager. inflate creates the tree, with layout
 * params from an optional parent, and passes it to bind. bind resolves every id in declaration
 * order and stops at the first absent one with a NullPointerException naming it. Only when all are
 * found does bind cast the root to ConstraintLayout and call the private constructor, so each
 * field of an instance refers to a view that was actually found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

/**
 * Implements ViewBinding, so code that only needs the root can treat this like any other binding.
 */
public final class ActivityRadarShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClShopName;

  @NonNull
  public final CollapsingToolbarLayout mCtlRoot;

  @NonNull
  public final ImageView mIvBlur;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final ImageView mIvShopBg;

  /**
   * mRadarShopToolbar is an androidx Toolbar, while mRadarToolbar below is a ConstraintLayout.
   * They are separate ids, and both must be present for bind to succeed.
   */
  @NonNull
  public final Toolbar mRadarShopToolbar;

  @NonNull
  public final ConstraintLayout mRadarToolbar;

  @NonNull
  public final RelativeLayout mRvBg;

  @NonNull
  public final SlidingTabLayout mStlRadar;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final SaleNumberTextView mTvDate;

  @NonNull
  public final TextView mTvRadarShop;

  @NonNull
  public final IconFontTextView mTvRight;

  @NonNull
  public final TextView mTvShopInfro;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvShopNameTitle;

  /**
   * mViewBg, mViewBlur, mViewCircle, mViewCircleShape and mViewStatus are typed as plain View, so
   * whatever widget carries each id passes the lookup.
   */
  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewBlur;

  @NonNull
  public final View mViewCircle;

  @NonNull
  public final View mViewCircleShape;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ViewPager mVpRadar;

  /**
   * Has twenty-five positional parameters with long runs of the same type, such as the five
   * trailing Views. A reordered argument list would compile and silently attach views to the wrong
   * fields.
   */
  private ActivityRadarShopBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClShopName,
      @NonNull CollapsingToolbarLayout mCtlRoot, @NonNull ImageView mIvBlur,
      @NonNull ImageView mIvCover, @NonNull ImageView mIvShopBg, @NonNull Toolbar mRadarShopToolbar,
      @NonNull ConstraintLayout mRadarToolbar, @NonNull RelativeLayout mRvBg,
      @NonNull SlidingTabLayout mStlRadar, @NonNull IconFontTextView mTvBack,
      @NonNull SaleNumberTextView mTvDate, @NonNull TextView mTvRadarShop,
      @NonNull IconFontTextView mTvRight, @NonNull TextView mTvShopInfro,
      @NonNull TextView mTvShopName, @NonNull TextView mTvShopNameTitle, @NonNull View mViewBg,
      @NonNull View mViewBlur, @NonNull View mViewCircle, @NonNull View mViewCircleShape,
      @NonNull View mViewStatus, @NonNull ViewPager mVpRadar) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClShopName = mClShopName;
    this.mCtlRoot = mCtlRoot;
    this.mIvBlur = mIvBlur;
    this.mIvCover = mIvCover;
    this.mIvShopBg = mIvShopBg;
    this.mRadarShopToolbar = mRadarShopToolbar;
    this.mRadarToolbar = mRadarToolbar;
    this.mRvBg = mRvBg;
    this.mStlRadar = mStlRadar;
    this.mTvBack = mTvBack;
    this.mTvDate = mTvDate;
    this.mTvRadarShop = mTvRadarShop;
    this.mTvRight = mTvRight;
    this.mTvShopInfro = mTvShopInfro;
    this.mTvShopName = mTvShopName;
    this.mTvShopNameTitle = mTvShopNameTitle;
    this.mViewBg = mViewBg;
    this.mViewBlur = mViewBlur;
    this.mViewCircle = mViewCircle;
    this.mViewCircleShape = mViewCircleShape;
    this.mViewStatus = mViewStatus;
    this.mVpRadar = mVpRadar;
  }

  /**
   * The ConstraintLayout return type matches the cast bind applies before it constructs the
   * binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_radar_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * findChildViewById returns its result through an unchecked generic cast. If the view at an id
   * has a different class, for instance mVpRadar on something that is not a ViewPager, assigning
   * it to the local variable throws a ClassCastException rather than producing the missing-view
   * message.
   */
  @NonNull
  public static ActivityRadarShopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // All twenty-four checks break out of this one block, so a single throw below serves every
    // missing id.
    missingId: {
      // The order of these checks decides which id is reported. With mAbl and mVpRadar both
      // missing, mAbl is checked first, so it is the one named.
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClShopName;
      ConstraintLayout mClShopName = ViewBindings.findChildViewById(rootView, id);
      if (mClShopName == null) {
        break missingId;
      }

      id = R.id.mCtlRoot;
      CollapsingToolbarLayout mCtlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mCtlRoot == null) {
        break missingId;
      }

      id = R.id.mIvBlur;
      ImageView mIvBlur = ViewBindings.findChildViewById(rootView, id);
      if (mIvBlur == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mIvShopBg;
      ImageView mIvShopBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvShopBg == null) {
        break missingId;
      }

      id = R.id.mRadarShopToolbar;
      Toolbar mRadarShopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mRadarShopToolbar == null) {
        break missingId;
      }

      id = R.id.mRadarToolbar;
      ConstraintLayout mRadarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mRadarToolbar == null) {
        break missingId;
      }

      id = R.id.mRvBg;
      RelativeLayout mRvBg = ViewBindings.findChildViewById(rootView, id);
      if (mRvBg == null) {
        break missingId;
      }

      id = R.id.mStlRadar;
      SlidingTabLayout mStlRadar = ViewBindings.findChildViewById(rootView, id);
      if (mStlRadar == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      SaleNumberTextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvRadarShop;
      TextView mTvRadarShop = ViewBindings.findChildViewById(rootView, id);
      if (mTvRadarShop == null) {
        break missingId;
      }

      id = R.id.mTvRight;
      IconFontTextView mTvRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvRight == null) {
        break missingId;
      }

      id = R.id.mTvShopInfro;
      TextView mTvShopInfro = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopInfro == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvShopNameTitle;
      TextView mTvShopNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopNameTitle == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewBlur;
      View mViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (mViewBlur == null) {
        break missingId;
      }

      id = R.id.mViewCircle;
      View mViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircle == null) {
        break missingId;
      }

      id = R.id.mViewCircleShape;
      View mViewCircleShape = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircleShape == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mVpRadar;
      ViewPager mVpRadar = ViewBindings.findChildViewById(rootView, id);
      if (mVpRadar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a tree with a non-ConstraintLayout
      // root fails here with a ClassCastException.
      return new ActivityRadarShopBinding((ConstraintLayout) rootView, mAbl, mCl, mClShopName,
          mCtlRoot, mIvBlur, mIvCover, mIvShopBg, mRadarShopToolbar, mRadarToolbar, mRvBg,
          mStlRadar, mTvBack, mTvDate, mTvRadarShop, mTvRight, mTvShopInfro, mTvShopName,
          mTvShopNameTitle, mViewBg, mViewBlur, mViewCircle, mViewCircleShape, mViewStatus,
          mVpRadar);
    }
    // Only the break paths get here, so id is the first view that was not found. The failure
    // surfaces as a NullPointerException carrying a name like com.talravel.aidata:id/mVpRadar.
    // Callers that catch exceptions around bind() should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
