/*
 * Gives typed references to the views of the trial-success layout, whose root is a LinearLayout.
 * inflate inflates R.layout.activity_open_trial_success and passes the root to bind. bind looks up
 * each child by id and wraps the mClDesc child in its own LayoutTrialFunctionDescBinding before
 * calling the private constructor. mClDesc therefore exposes a nested binding rather than a view,
 * and callers reach that section's views through it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;

/**
 * 申请试用成功页面
 */
public final class ActivityOpenTrialSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space mBottomSpace;

  /**
   * Holds the nested binding that bind builds from the view with id mClDesc, not the view itself;
   * the view is reached through the nested object.
   */
  @NonNull
  public final LayoutTrialFunctionDescBinding mClDesc;

  @NonNull
  public final ConstraintLayout mClRoot;

  /**
   * The Lottie animation view is only bound here; bind does not start or configure any animation.
   */
  @NonNull
  public final LottieAnimationView mLAVConfetti;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvContactService;

  @NonNull
  public final TextView mTvContactTip;

  @NonNull
  public final View mViewCenterCardBg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitleLeft;

  /**
   * Typed as an ImageView, so text methods are not available on it without a cast.
   */
  @NonNull
  public final ImageView tvTitleRight;

  private ActivityOpenTrialSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Space mBottomSpace, @NonNull LayoutTrialFunctionDescBinding mClDesc,
      @NonNull ConstraintLayout mClRoot, @NonNull LottieAnimationView mLAVConfetti,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvContactService,
      @NonNull TextView mTvContactTip, @NonNull View mViewCenterCardBg, @NonNull TextView tvDes,
      @NonNull TextView tvTitleLeft, @NonNull ImageView tvTitleRight) {
    this.rootView = rootView;
    this.mBottomSpace = mBottomSpace;
    this.mClDesc = mClDesc;
    this.mClRoot = mClRoot;
    this.mLAVConfetti = mLAVConfetti;
    this.mTvConfirm = mTvConfirm;
    this.mTvContactService = mTvContactService;
    this.mTvContactTip = mTvContactTip;
    this.mViewCenterCardBg = mViewCenterCardBg;
    this.tvDes = tvDes;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenTrialSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unresolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTrialSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is always the layout's own LinearLayout. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_open_trial_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTrialSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.mBottomSpace;
      Space mBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mBottomSpace == null) {
        break missingId;
      }

      id = R.id.mClDesc;
      // Found as a plain View, because only its id matters before it is wrapped on the next line.
      View mClDesc = ViewBindings.findChildViewById(rootView, id);
      if (mClDesc == null) {
        break missingId;
      }
      // The nested bind runs at once, before mClRoot and the later children are looked up. Its
      // result, not the raw view, is what goes to the constructor.
      LayoutTrialFunctionDescBinding binding_mClDesc = LayoutTrialFunctionDescBinding.bind(mClDesc);

      id = R.id.mClRoot;
      ConstraintLayout mClRoot = ViewBindings.findChildViewById(rootView, id);
      if (mClRoot == null) {
        break missingId;
      }

      id = R.id.mLAVConfetti;
      LottieAnimationView mLAVConfetti = ViewBindings.findChildViewById(rootView, id);
      if (mLAVConfetti == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvContactService;
      TextView mTvContactService = ViewBindings.findChildViewById(rootView, id);
      if (mTvContactService == null) {
        break missingId;
      }

      id = R.id.mTvContactTip;
      TextView mTvContactTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvContactTip == null) {
        break missingId;
      }

      id = R.id.mViewCenterCardBg;
      View mViewCenterCardBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenterCardBg == null) {
        break missingId;
      }

      // The ids tv_des, tv_title_left and tv_title_right are snake_case, while their fields are
      // camelCase.
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      ImageView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException after all lookups have passed.
      return new ActivityOpenTrialSuccessBinding((LinearLayout) rootView, mBottomSpace,
          binding_mClDesc, mClRoot, mLAVConfetti, mTvConfirm, mTvContactService, mTvContactTip,
          mViewCenterCardBg, tvDes, tvTitleLeft, tvTitleRight);
    }
    // Reached only through a break, with id still holding the first id in lookup order that was
    // not found. For example, a missing mTvContactTip is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
