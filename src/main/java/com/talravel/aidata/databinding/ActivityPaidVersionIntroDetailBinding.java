/*
 * Binds the activity_paid_version_intro_detail layout to a holder with one final field per
 * required view. inflate creates the layout and delegates to bind, which resolves each id in turn
 * and constructs the holder only after all of them are found. A missing id stops binding with a
 * NullPointerException carrying that id's resource name. The holder is read-only afterwards;
 * callers use its fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talravel.aidata.R;

public final class ActivityPaidVersionIntroDetailBinding implements ViewBinding {
  /**
   * Root view passed to bind; getRoot hands back this exact object, which the caller attaches when
   * inflate was called without a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor; bind guarantees each of these references is non-null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView mIvLogo;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final RealtimeBlurView mViewTopBg;

  /**
   * Private constructor that only stores references; validation happens in bind before it is
   * called.
   */
  private ActivityPaidVersionIntroDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopBg, @NonNull ImageView mIvLogo,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvDesc, @NonNull TextView mTvName,
      @NonNull View mViewBg, @NonNull RealtimeBlurView mViewTopBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.mIvLogo = mIvLogo;
    this.mRvList = mRvList;
    this.mTvDesc = mTvDesc;
    this.mTvName = mTvName;
    this.mViewBg = mViewBg;
    this.mViewTopBg = mViewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidVersionIntroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidVersionIntroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound; the
    // parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.activity_paid_version_intro_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast at the return, and must contain every id
   * looked up below.
   */
  @NonNull
  public static ActivityPaidVersionIntroDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the return, leaving id set to the lookup that found
    // nothing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.mIvLogo;
      ImageView mIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (mIvLogo == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      // Last lookup: if only mViewTopBg is missing, the first seven checks pass and id ends as
      // R.id.mViewTopBg, which the exception then names.
      id = R.id.mViewTopBg;
      RealtimeBlurView mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      return new ActivityPaidVersionIntroDetailBinding((ConstraintLayout) rootView, ivClose, ivTopBg,
          mIvLogo, mRvList, mTvDesc, mTvName, mViewBg, mViewTopBg);
    }
    // Runs only after a break, converting the recorded id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
