/*
 * Gives typed access to the fifteen required child views of activity_taobao_brand_detail, which
 * sit under a ConstraintLayout root. inflate builds the tree and bind searches it for each ID in
 * turn. If all are present, they go to the private constructor; the first absent ID ends the
 * search with an exception. The object holds only final view references set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityTaobaoBrandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppBarLayout from the Material components library, so the view under this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBg;

  @NonNull
  public final FrameLayout mFl;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View mIvBg;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLlStyle;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final TextView mTvGenderName;

  @NonNull
  public final IconFontTextView mTvNext;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final View mViewShop;

  /**
   * Filled from R.id.mViewStatus; bind first holds it in a local named viewStatus.
   */
  @NonNull
  public final View mViewStatus;

  /**
   * Stores each view as passed, without checks; the non-null guarantees come from bind.
   */
  private ActivityTaobaoBrandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClBg,
      @NonNull FrameLayout mFl, @NonNull View mIvBg, @NonNull IconFontTextView mIvDown,
      @NonNull ImageView mIvHeader, @NonNull LinearLayout mLlStyle, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvBrandName, @NonNull TextView mTvGenderName,
      @NonNull IconFontTextView mTvNext, @NonNull TextView mTvShopName, @NonNull View mViewShop,
      @NonNull View mViewStatus) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClBg = mClBg;
    this.mFl = mFl;
    this.mIvBg = mIvBg;
    this.mIvDown = mIvDown;
    this.mIvHeader = mIvHeader;
    this.mLlStyle = mLlStyle;
    this.mTvBack = mTvBack;
    this.mTvBrandName = mTvBrandName;
    this.mTvGenderName = mTvGenderName;
    this.mTvNext = mTvNext;
    this.mTvShopName = mTvShopName;
    this.mViewShop = mViewShop;
    this.mViewStatus = mViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaobaoBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaobaoBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which bind
    // needs; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_taobao_brand_detail, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, beginning with mAbl, and stops at the first missing ID, so
   * later ones are not examined.
   */
  @NonNull
  public static ActivityTaobaoBrandDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the ID that failed.
      id = R.id.mAbl;
      // findChildViewById returns null when no view under rootView carries the ID. A view of the
      // wrong class under that ID throws ClassCastException on assignment.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBg;
      ConstraintLayout mClBg = ViewBindings.findChildViewById(rootView, id);
      if (mClBg == null) {
        break missingId;
      }

      id = R.id.mFl;
      FrameLayout mFl = ViewBindings.findChildViewById(rootView, id);
      if (mFl == null) {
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

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mLlStyle;
      LinearLayout mLlStyle = ViewBindings.findChildViewById(rootView, id);
      if (mLlStyle == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvGenderName;
      TextView mTvGenderName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGenderName == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      IconFontTextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mViewShop;
      View mViewShop = ViewBindings.findChildViewById(rootView, id);
      if (mViewShop == null) {
        break missingId;
      }

      // The local is named viewStatus but fills the constructor's mViewStatus parameter.
      id = R.id.mViewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // fifteen children were found.
      return new ActivityTaobaoBrandDetailBinding((ConstraintLayout) rootView, mAbl, mCl, mClBg,
          mFl, mIvBg, mIvDown, mIvHeader, mLlStyle, mTvBack, mTvBrandName, mTvGenderName, mTvNext,
          mTvShopName, mViewShop, viewStatus);
    }
    // Converts the failing ID into its resource name, for example one ending in id/mShopName if
    // mTvShopName's lookup failed, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so no binding is ever built with an
    // absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
