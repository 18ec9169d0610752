/*
 * Holds typed references to the fourteen child views of the act_zxh_shop_detail layout plus its
 * ConstraintLayout root. The inflate overloads build the tree and call bind. bind looks each view
 * up by id in field order and passes them to the private constructor. A missing id ends in an
 * exception instead of a binding. Fields are final, so each inflated tree gets its own binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HomeSlidingTabLayout;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class ActZxhShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  /**
   * This CoordinatorLayout is a descendant of the ConstraintLayout root, not the root itself, so
   * bind finds it by id like the rest.
   */
  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final ImageView mIvHostAvatar;

  @NonNull
  public final ImageView mIvShopCover;

  /**
   * Declared as HomeSlidingTabLayout, so the view with this id must be that class or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final HomeSlidingTabLayout mStl;

  @NonNull
  public final TagFlowLayout mTagList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvRecordTime;

  @NonNull
  public final TextView mTvShopTitle;

  @NonNull
  public final View mViewHostJump;

  @NonNull
  public final ViewPager mVp;

  /**
   * Private, so only bind creates instances, after every lookup has returned a non-null view.
   */
  private ActZxhShopDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull CoordinatorLayout mCdl, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconMenu, @NonNull ImageView mIvHostAvatar,
      @NonNull ImageView mIvShopCover, @NonNull HomeSlidingTabLayout mStl,
      @NonNull TagFlowLayout mTagList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvHostName, @NonNull TextView mTvRecordTime,
      @NonNull TextView mTvShopTitle, @NonNull View mViewHostJump, @NonNull ViewPager mVp) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mIvHostAvatar = mIvHostAvatar;
    this.mIvShopCover = mIvShopCover;
    this.mStl = mStl;
    this.mTagList = mTagList;
    this.mTvBack = mTvBack;
    this.mTvHostName = mTvHostName;
    this.mTvRecordTime = mTvRecordTime;
    this.mTvShopTitle = mTvShopTitle;
    this.mViewHostJump = mViewHostJump;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static ActZxhShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZxhShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching is done below,
    // and a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.act_zxh_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, which the cast at the return checks only after
   * all fourteen lookups succeed.
   */
  @NonNull
  public static ActZxhShopDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still naming the view just searched, which
    // the code after the block reports; only a full pass returns.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCdl;
      CoordinatorLayout mCdl = ViewBindings.findChildViewById(rootView, id);
      if (mCdl == null) {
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

      id = R.id.mIvHostAvatar;
      ImageView mIvHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvHostAvatar == null) {
        break missingId;
      }

      id = R.id.mIvShopCover;
      ImageView mIvShopCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvShopCover == null) {
        break missingId;
      }

      id = R.id.mStl;
      HomeSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTagList;
      TagFlowLayout mTagList = ViewBindings.findChildViewById(rootView, id);
      if (mTagList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvRecordTime;
      TextView mTvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecordTime == null) {
        break missingId;
      }

      id = R.id.mTvShopTitle;
      TextView mTvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopTitle == null) {
        break missingId;
      }

      id = R.id.mViewHostJump;
      View mViewHostJump = ViewBindings.findChildViewById(rootView, id);
      if (mViewHostJump == null) {
        break missingId;
      }

      id = R.id.mVp;
      ViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, since several share the type
      // ImageView, TextView or IconFontTextView and a swap would compile unnoticed.
      return new ActZxhShopDetailBinding((ConstraintLayout) rootView, mAbl, mCdl, mClTitle,
          mIconMenu, mIvHostAvatar, mIvShopCover, mStl, mTagList, mTvBack, mTvHostName, mTvRecordTime,
          mTvShopTitle, mViewHostJump, mVp);
    }
    // getResourceName turns the numeric id into its package:type/name form, so an absent mVp gives
    // a message ending in id/mVp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
