/*
 * Binds the activity_zxh_host_detail layout to typed fields along the same path: inflate builds
 * the layout and hands its root to bind, which checks each required child id in turn and throws
 * naming the first absent one. Two fields are not plain lookups. mRootView is the root view
 * itself. mViewEmpty is a nested LayoutInsBindDetailErrorBinding, built from the view found under
 * its id. Once constructed, the object only holds references.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brisafen.titlebar.support.widget.TitleBar;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.widget.LoadingButton;
import com.talravel.aidata.widget.ZxhHostDetailSlidingTabLayout;

public final class ActivityZxhHostDetailBinding implements ViewBinding {
  /**
   * Points at the same view as mRootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ImageView mIvTitleAvatar;

  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final View mStatusBarPaddingView;

  @NonNull
  public final ZxhHostDetailSlidingTabLayout mStl;

  @NonNull
  public final Group mSubHeadGroup;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvTitleHostAccount;

  @NonNull
  public final TextView mTvTitleHostName;

  @NonNull
  public final LoadingButton mTvTitleSubscribe;

  /**
   * A binding object rather than a view. Callers reach the included layout's views through this
   * nested object's fields.
   */
  @NonNull
  public final LayoutInsBindDetailErrorBinding mViewEmpty;

  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. It only
   * stores the references it receives.
   */
  private ActivityZxhHostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull CoordinatorLayout mCdl, @NonNull ImageView mIvTitleAvatar,
      @NonNull ConstraintLayout mRootView, @NonNull View mStatusBarPaddingView,
      @NonNull ZxhHostDetailSlidingTabLayout mStl, @NonNull Group mSubHeadGroup,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvTitleHostAccount,
      @NonNull TextView mTvTitleHostName, @NonNull LoadingButton mTvTitleSubscribe,
      @NonNull LayoutInsBindDetailErrorBinding mViewEmpty, @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCdl = mCdl;
    this.mIvTitleAvatar = mIvTitleAvatar;
    this.mRootView = mRootView;
    this.mStatusBarPaddingView = mStatusBarPaddingView;
    this.mStl = mStl;
    this.mSubHeadGroup = mSubHeadGroup;
    this.mTitleBar = mTitleBar;
    this.mTvTitleHostAccount = mTvTitleHostAccount;
    this.mTvTitleHostName = mTvTitleHostName;
    this.mTvTitleSubscribe = mTvTitleSubscribe;
    this.mViewEmpty = mViewEmpty;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxhHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxhHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root instead of the parent. The parent
    // still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_zxh_host_detail, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxhHostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was
    // absent, in the order listed here.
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

      id = R.id.mIvTitleAvatar;
      ImageView mIvTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvTitleAvatar == null) {
        break missingId;
      }

      // The root itself becomes mRootView with no lookup, so this cast runs partway through the
      // sequence. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // ids from mStatusBarPaddingView onward are checked.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.mStatusBarPaddingView;
      View mStatusBarPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBarPaddingView == null) {
        break missingId;
      }

      id = R.id.mStl;
      ZxhHostDetailSlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mSubHeadGroup;
      Group mSubHeadGroup = ViewBindings.findChildViewById(rootView, id);
      if (mSubHeadGroup == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvTitleHostAccount;
      TextView mTvTitleHostAccount = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleHostAccount == null) {
        break missingId;
      }

      id = R.id.mTvTitleHostName;
      TextView mTvTitleHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleHostName == null) {
        break missingId;
      }

      id = R.id.mTvTitleSubscribe;
      LoadingButton mTvTitleSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleSubscribe == null) {
        break missingId;
      }

      // Only the container view is checked here. Its contents are checked by the nested bind on
      // the next step.
      id = R.id.mViewEmpty;
      View mViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmpty == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. If that call throws, the exception leaves this
      // method directly, without passing through the missingId message below.
      LayoutInsBindDetailErrorBinding binding_mViewEmpty = LayoutInsBindDetailErrorBinding.bind(mViewEmpty);

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already stored as mRootView.
      return new ActivityZxhHostDetailBinding((ConstraintLayout) rootView, mAbl, mCdl,
          mIvTitleAvatar, mRootView, mStatusBarPaddingView, mStl, mSubHeadGroup, mTitleBar,
          mTvTitleHostAccount, mTvTitleHostName, mTvTitleSubscribe, binding_mViewEmpty, mVp);
    }
    // Reached only through a break. id holds the last id tried, which getResourceName turns into a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
