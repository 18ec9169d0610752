/*
 * Gives typed access to the views of the activity_login_main layout. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up twenty-four child views by ID and
 * hands them, with the root, to the private constructor. A caller gets either an instance whose
 * public fields are all non-null or a NullPointerException naming the first ID that could not be
 * found. The root must be a ConstraintLayout, because bind casts it to one before storing it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads are thin
 * wrappers that end in bind.
 */
public final class ActivityLoginMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view it searched, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public field below are set once by bind from views found under rootView, and
   * none is null on a constructed instance, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Space loginSpace;

  @NonNull
  public final View mBottomView;

  @NonNull
  public final DropDownView mDvAreaCode;

  @NonNull
  public final ImageView mIvBottom1;

  @NonNull
  public final ImageView mIvBottomLogo;

  @NonNull
  public final ImageView mIvSelected;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final TextView mTvCombine;

  @NonNull
  public final TextView mTvRecommendSetting;

  @NonNull
  public final TextView mTvSelfClick;

  @NonNull
  public final TextView mTvTipEnd;

  @NonNull
  public final TextView mTvTips;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewCodeBg;

  @NonNull
  public final View mViewPhoneBg;

  @NonNull
  public final View mViewSelected;

  @NonNull
  public final View mViewTipsClick;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsClick;

  /**
   * Only stores references and performs no checks of its own, so the non-null guarantee on its
   * arguments comes entirely from the lookups in bind.
   */
  private ActivityLoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull Space loginSpace, @NonNull View mBottomView,
      @NonNull DropDownView mDvAreaCode, @NonNull ImageView mIvBottom1,
      @NonNull ImageView mIvBottomLogo, @NonNull ImageView mIvSelected, @NonNull Switch mSwitch,
      @NonNull TextView mTvCombine, @NonNull TextView mTvRecommendSetting,
      @NonNull TextView mTvSelfClick, @NonNull TextView mTvTipEnd, @NonNull TextView mTvTips,
      @NonNull TextView mTvTitle, @NonNull View mViewCodeBg, @NonNull View mViewPhoneBg,
      @NonNull View mViewSelected, @NonNull View mViewTipsClick, @NonNull View splitView,
      @NonNull TextView tvEnter, @NonNull TextView tvGetCode, @NonNull TextView tvTips,
      @NonNull TextView tvTipsClick) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.loginSpace = loginSpace;
    this.mBottomView = mBottomView;
    this.mDvAreaCode = mDvAreaCode;
    this.mIvBottom1 = mIvBottom1;
    this.mIvBottomLogo = mIvBottomLogo;
    this.mIvSelected = mIvSelected;
    this.mSwitch = mSwitch;
    this.mTvCombine = mTvCombine;
    this.mTvRecommendSetting = mTvRecommendSetting;
    this.mTvSelfClick = mTvSelfClick;
    this.mTvTipEnd = mTvTipEnd;
    this.mTvTips = mTvTips;
    this.mTvTitle = mTvTitle;
    this.mViewCodeBg = mViewCodeBg;
    this.mViewPhoneBg = mViewPhoneBg;
    this.mViewSelected = mViewSelected;
    this.mViewTipsClick = mViewTipsClick;
    this.splitView = splitView;
    this.tvEnter = tvEnter;
    this.tvGetCode = tvGetCode;
    this.tvTips = tvTips;
    this.tvTipsClick = tvTipsClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout root gets no LayoutParams from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root's layout parameters are generated from it, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    // A null parent combined with attachToParent true ends in a NullPointerException here, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree whether or not it was
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout that contains
   * every required ID; ViewBindings.findChildViewById searches rootView's children and skips
   * rootView itself.
   */
  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block can only be left by the final return or by a break; a break leaves id holding the
    // ID whose lookup failed, and control then falls to the throw below.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // For example, if the layout lacks etPhone, etCode is found, id becomes R.id.etPhone, this
      // lookup returns null, and the break reaches the throw with that ID.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.loginSpace;
      Space loginSpace = ViewBindings.findChildViewById(rootView, id);
      if (loginSpace == null) {
        break missingId;
      }

      id = R.id.mBottomView;
      View mBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomView == null) {
        break missingId;
      }

      id = R.id.mDvAreaCode;
      DropDownView mDvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (mDvAreaCode == null) {
        break missingId;
      }

      id = R.id.mIvBottom1;
      ImageView mIvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvBottom1 == null) {
        break missingId;
      }

      id = R.id.mIvBottomLogo;
      ImageView mIvBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (mIvBottomLogo == null) {
        break missingId;
      }

      id = R.id.mIvSelected;
      ImageView mIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIvSelected == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvCombine;
      TextView mTvCombine = ViewBindings.findChildViewById(rootView, id);
      if (mTvCombine == null) {
        break missingId;
      }

      id = R.id.mTvRecommendSetting;
      TextView mTvRecommendSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecommendSetting == null) {
        break missingId;
      }

      id = R.id.mTvSelfClick;
      TextView mTvSelfClick = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelfClick == null) {
        break missingId;
      }

      id = R.id.mTvTipEnd;
      TextView mTvTipEnd = ViewBindings.findChildViewById(rootView, id);
      if (mTvTipEnd == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewCodeBg;
      View mViewCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewCodeBg == null) {
        break missingId;
      }

      id = R.id.mViewPhoneBg;
      View mViewPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewPhoneBg == null) {
        break missingId;
      }

      id = R.id.mViewSelected;
      View mViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelected == null) {
        break missingId;
      }

      id = R.id.mViewTipsClick;
      View mViewTipsClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewTipsClick == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsClick;
      TextView tvTipsClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsClick == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new ActivityLoginMainBinding((ConstraintLayout) rootView, etCode, etPhone, loginSpace,
          mBottomView, mDvAreaCode, mIvBottom1, mIvBottomLogo, mIvSelected, mSwitch, mTvCombine,
          mTvRecommendSetting, mTvSelfClick, mTvTipEnd, mTvTips, mTvTitle, mViewCodeBg, mViewPhoneBg,
          mViewSelected, mViewTipsClick, splitView, tvEnter, tvGetCode, tvTips, tvTipsClick);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing etPhone
    // is reported by a name ending in id/etPhone rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
