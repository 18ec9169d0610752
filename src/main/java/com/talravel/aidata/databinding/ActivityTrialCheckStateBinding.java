/*
 * Binds the trial-check-state activity layout. inflate builds R.layout.activity_trial_check_state,
 * and bind collects seven child views by id into final fields alongside the ConstraintLayout root.
 * bind either returns a fully populated object or throws naming the first id it could not find, so
 * every field is non-null once the object is constructed.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityTrialCheckStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final FrameLayout mFlContent;

  /**
   * A ConstraintLayout Group is a helper that sits in the view tree itself, so it is found by id
   * like the other children.
   */
  @NonNull
  public final Group mLeftGroup;

  @NonNull
  public final View mLeftView;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvLogout;

  @NonNull
  public final TextView mTvRightTitle;

  private ActivityTrialCheckStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull FrameLayout mFlContent,
      @NonNull Group mLeftGroup, @NonNull View mLeftView, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvLogout, @NonNull TextView mTvRightTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mFlContent = mFlContent;
    this.mLeftGroup = mLeftGroup;
    this.mLeftView = mLeftView;
    this.mTvBack = mTvBack;
    this.mTvLogout = mTvLogout;
    this.mTvRightTitle = mTvRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialCheckStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialCheckStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trial_check_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from mClTitle to mTvRightTitle, and the first absent one ends the
   * block with id set to it. The root is cast to ConstraintLayout only after all seven are found.
   */
  @NonNull
  public static ActivityTrialCheckStateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mLeftGroup;
      Group mLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (mLeftGroup == null) {
        break missingId;
      }

      id = R.id.mLeftView;
      View mLeftView = ViewBindings.findChildViewById(rootView, id);
      if (mLeftView == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvLogout;
      TextView mTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (mTvLogout == null) {
        break missingId;
      }

      id = R.id.mTvRightTitle;
      TextView mTvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRightTitle == null) {
        break missingId;
      }

      return new ActivityTrialCheckStateBinding((ConstraintLayout) rootView, mClTitle, mFlContent,
          mLeftGroup, mLeftView, mTvBack, mTvLogout, mTvRightTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
