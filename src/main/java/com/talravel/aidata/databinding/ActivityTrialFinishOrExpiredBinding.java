/*
 * Binds the layout shown when a trial finishes or expires. inflate builds
 * R.layout.activity_trial_finish_or_expired, and bind resolves its children into final fields. One
 * child, mClDesc, is wrapped in its own LayoutTrialFunctionDescBinding, so callers reach that part
 * of the tree through the nested object. The root ConstraintLayout is stored twice, as rootView
 * and as mClRoot, so getRoot and mClRoot return the same view. Construction happens only after
 * every lookup succeeds.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ActivityTrialFinishOrExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space mBottomSpace;

  /**
   * A nested binding rather than a View; its root is the view found under the id mClDesc.
   */
  @NonNull
  public final LayoutTrialFunctionDescBinding mClDesc;

  /**
   * Same object as rootView: bind assigns the root directly instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final Group mTeamExpiredGroup;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvContactService;

  @NonNull
  public final TextView mTvContactTip;

  @NonNull
  public final TextView mTvLogout;

  @NonNull
  public final View mViewCenterCardBg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ActivityTrialFinishOrExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space mBottomSpace, @NonNull LayoutTrialFunctionDescBinding mClDesc,
      @NonNull ConstraintLayout mClRoot, @NonNull Group mTeamExpiredGroup,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvContactService,
      @NonNull TextView mTvContactTip, @NonNull TextView mTvLogout,
      @NonNull View mViewCenterCardBg, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mBottomSpace = mBottomSpace;
    this.mClDesc = mClDesc;
    this.mClRoot = mClRoot;
    this.mTeamExpiredGroup = mTeamExpiredGroup;
    this.mTvConfirm = mTvConfirm;
    this.mTvContactService = mTvContactService;
    this.mTvContactTip = mTvContactTip;
    this.mTvLogout = mTvLogout;
    this.mViewCenterCardBg = mViewCenterCardBg;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialFinishOrExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialFinishOrExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trial_finish_or_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialFinishOrExpiredBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mBottomSpace;
      Space mBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (mBottomSpace == null) {
        break missingId;
      }

      id = R.id.mClDesc;
      // Found as a plain View because it is only handed on to LayoutTrialFunctionDescBinding.bind
      // below.
      View mClDesc = ViewBindings.findChildViewById(rootView, id);
      if (mClDesc == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything LayoutTrialFunctionDescBinding.bind raises
      // surfaces before the later ids here are checked.
      LayoutTrialFunctionDescBinding binding_mClDesc = LayoutTrialFunctionDescBinding.bind(mClDesc);

      // The cast happens midway through the lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException before mTeamExpiredGroup and the later ids are looked up.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mTeamExpiredGroup;
      Group mTeamExpiredGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTeamExpiredGroup == null) {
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

      id = R.id.mTvLogout;
      TextView mTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (mTvLogout == null) {
        break missingId;
      }

      id = R.id.mViewCenterCardBg;
      View mViewCenterCardBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenterCardBg == null) {
        break missingId;
      }

      // The field name is the camel-case form of the snake-case id, so tv_des is stored as tvDes.
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // This id is taken from the common module's R class, not this module's; the lookup and the
      // missing-view handling are otherwise the same.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTrialFinishOrExpiredBinding((ConstraintLayout) rootView, mBottomSpace,
          binding_mClDesc, mClRoot, mTeamExpiredGroup, mTvConfirm, mTvContactService, mTvContactTip,
          mTvLogout, mViewCenterCardBg, tvDes, tvTitle);
    }
    // id holds whichever lookup failed, which may be an id from either R class, and
    // getResourceName reports its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
