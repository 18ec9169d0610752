/*
 * Wraps the fragment_trial_apply_success layout in an object holding its root ConstraintLayout and
 * thirteen views below it, including a Guideline, an ImageView, two plain Views, a RectShadowView
 * and several TextViews. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds the thirteen views by id one after another and calls the private constructor only if
 * every search returned a view, so no view field of a built binding is null. The first id that
 * cannot be found ends bind with a NullPointerException naming it, and no later id is searched.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTrialApplySuccessBinding implements ViewBinding {
  /**
   * Private; handed out by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a view in the tree, so bind must find it just like the visible views.
   */
  @NonNull
  public final Guideline hMiddleLine;

  @NonNull
  public final IconFontTextView ivLogo1;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final View mContactServiceShadow;

  @NonNull
  public final LinearLayout mFlContactService;

  @NonNull
  public final ConstraintLayout mFlLearnZhiyi;

  @NonNull
  public final View mLearnZhiyiShadow;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvIntro;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private FragmentTrialApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline hMiddleLine, @NonNull IconFontTextView ivLogo1, @NonNull ImageView ivState,
      @NonNull View mContactServiceShadow, @NonNull LinearLayout mFlContactService,
      @NonNull ConstraintLayout mFlLearnZhiyi, @NonNull View mLearnZhiyiShadow,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvIntro, @NonNull TextView mTvTitle,
      @NonNull RectShadowView mViewShadow, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.hMiddleLine = hMiddleLine;
    this.ivLogo1 = ivLogo1;
    this.ivState = ivState;
    this.mContactServiceShadow = mContactServiceShadow;
    this.mFlContactService = mFlContactService;
    this.mFlLearnZhiyi = mFlLearnZhiyi;
    this.mLearnZhiyiShadow = mLearnZhiyiShadow;
    this.mTvConfirm = mTvConfirm;
    this.mTvIntro = mTvIntro;
    this.mTvTitle = mTvTitle;
    this.mViewShadow = mViewShadow;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout return type narrows ViewBinding.getRoot, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentTrialApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params; the add happens
    // below when requested, and then parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_trial_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialApplySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that a break leaves it naming the absent view; for
    // example, if the first five views are found but mFlLearnZhiyi is not, id holds
    // R.id.mFlLearnZhiyi and the last seven are never searched.
    missingId: {
      id = R.id.hMiddleLine;
      Guideline hMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (hMiddleLine == null) {
        break missingId;
      }

      id = R.id.ivLogo1;
      IconFontTextView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.ivState;
      // Each lookup's result is cast to the declared variable's type, so a view that has this id
      // but a different class raises a ClassCastException here rather than returning null.
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.mContactServiceShadow;
      View mContactServiceShadow = ViewBindings.findChildViewById(rootView, id);
      if (mContactServiceShadow == null) {
        break missingId;
      }

      id = R.id.mFlContactService;
      LinearLayout mFlContactService = ViewBindings.findChildViewById(rootView, id);
      if (mFlContactService == null) {
        break missingId;
      }

      id = R.id.mFlLearnZhiyi;
      ConstraintLayout mFlLearnZhiyi = ViewBindings.findChildViewById(rootView, id);
      if (mFlLearnZhiyi == null) {
        break missingId;
      }

      id = R.id.mLearnZhiyiShadow;
      View mLearnZhiyiShadow = ViewBindings.findChildViewById(rootView, id);
      if (mLearnZhiyiShadow == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      TextView mTvIntro = ViewBindings.findChildViewById(rootView, id);
      if (mTvIntro == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, while the other ids in this method come
      // from the aidata package's resource class.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups have returned a view; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentTrialApplySuccessBinding((ConstraintLayout) rootView, hMiddleLine, ivLogo1,
          ivState, mContactServiceShadow, mFlContactService, mFlLearnZhiyi, mLearnZhiyiShadow,
          mTvConfirm, mTvIntro, mTvTitle, mViewShadow, tvName1, tvName2);
    }
    // Turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
