/*
 * Gives an activity typed references to every child view of the open-trial form layout, so it can
 * use them without its own findViewById calls. An instance comes either from inflate, which
 * inflates R.layout.activity_open_trial and hands the new root to bind, or from calling bind on a
 * view tree that already exists. bind resolves all 32 public children by id, stops at the first
 * one it cannot find, and only then builds the object through the private constructor. As a
 * result, every public field is set once, is final and is non-null. The root is kept privately and
 * handed back by getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.StarCloseEditText;

/**
 * 申请试用页面
 */
public final class ActivityOpenTrialBinding implements ViewBinding {
  /**
   * Root of the layout; it is not public and is reached only through getRoot, which returns it
   * typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final ConstraintLayout mClDataSource;

  @NonNull
  public final ConstraintLayout mClSelectIndustry;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final View mContactServiceShadow;

  /**
   * One of three fields typed as the app's StarCloseEditText; bind gets it back from the lookup
   * already as that type, with no cast.
   */
  @NonNull
  public final StarCloseEditText mEtCompanyLocation;

  @NonNull
  public final StarCloseEditText mEtCompanyName;

  /**
   * Typed as a plain TextView, unlike the StarCloseEditText fields on either side of it, so only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView mEtCompanyProvinceCity;

  @NonNull
  public final StarCloseEditText mEtUserName;

  @NonNull
  public final FrameLayout mFlCompanyLocation;

  @NonNull
  public final FrameLayout mFlCompanyName;

  @NonNull
  public final FrameLayout mFlCompanyProvinceCity;

  @NonNull
  public final LinearLayout mFlContactService;

  @NonNull
  public final LinearLayout mFlLearnZhiyi;

  @NonNull
  public final FrameLayout mFlUserName;

  /**
   * Typed as a TextView, not an ImageView, because the lookup in bind assigns it to a TextView.
   */
  @NonNull
  public final TextView mIvTitle;

  @NonNull
  public final View mLearnZhiyiShadow;

  @NonNull
  public final View mLeftView;

  /**
   * bind sets no adapter on either RecyclerView; the caller attaches adapters after binding.
   */
  @NonNull
  public final RecyclerView mRvDataSource;

  @NonNull
  public final RecyclerView mRvIndustry;

  @NonNull
  public final NestedScrollView mSv;

  /**
   * Typed as the app's IconFontTextView from the common.widget package, which the lookup returns
   * directly.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvIntro;

  @NonNull
  public final TextView mTvLogout;

  @NonNull
  public final TextView mTvMustInfoTip;

  @NonNull
  public final TextView mTvTwoDay;

  @NonNull
  public final TextView tvDataSourceTitle;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvSelectIndustry;

  private ActivityOpenTrialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo1,
      @NonNull ImageView ivLogo2, @NonNull ConstraintLayout mClDataSource,
      @NonNull ConstraintLayout mClSelectIndustry, @NonNull ConstraintLayout mClTitle,
      @NonNull View mContactServiceShadow, @NonNull StarCloseEditText mEtCompanyLocation,
      @NonNull StarCloseEditText mEtCompanyName, @NonNull TextView mEtCompanyProvinceCity,
      @NonNull StarCloseEditText mEtUserName, @NonNull FrameLayout mFlCompanyLocation,
      @NonNull FrameLayout mFlCompanyName, @NonNull FrameLayout mFlCompanyProvinceCity,
      @NonNull LinearLayout mFlContactService, @NonNull LinearLayout mFlLearnZhiyi,
      @NonNull FrameLayout mFlUserName, @NonNull TextView mIvTitle,
      @NonNull View mLearnZhiyiShadow, @NonNull View mLeftView, @NonNull RecyclerView mRvDataSource,
      @NonNull RecyclerView mRvIndustry, @NonNull NestedScrollView mSv, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvIntro, @NonNull TextView mTvLogout,
      @NonNull TextView mTvMustInfoTip, @NonNull TextView mTvTwoDay,
      @NonNull TextView tvDataSourceTitle, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvSelectIndustry) {
    this.rootView = rootView;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.mClDataSource = mClDataSource;
    this.mClSelectIndustry = mClSelectIndustry;
    this.mClTitle = mClTitle;
    this.mContactServiceShadow = mContactServiceShadow;
    this.mEtCompanyLocation = mEtCompanyLocation;
    this.mEtCompanyName = mEtCompanyName;
    this.mEtCompanyProvinceCity = mEtCompanyProvinceCity;
    this.mEtUserName = mEtUserName;
    this.mFlCompanyLocation = mFlCompanyLocation;
    this.mFlCompanyName = mFlCompanyName;
    this.mFlCompanyProvinceCity = mFlCompanyProvinceCity;
    this.mFlContactService = mFlContactService;
    this.mFlLearnZhiyi = mFlLearnZhiyi;
    this.mFlUserName = mFlUserName;
    this.mIvTitle = mIvTitle;
    this.mLearnZhiyiShadow = mLearnZhiyiShadow;
    this.mLeftView = mLeftView;
    this.mRvDataSource = mRvDataSource;
    this.mRvIndustry = mRvIndustry;
    this.mSv = mSv;
    this.mTvBack = mTvBack;
    this.mTvConfirm = mTvConfirm;
    this.mTvIntro = mTvIntro;
    this.mTvLogout = mTvLogout;
    this.mTvMustInfoTip = mTvMustInfoTip;
    this.mTvTwoDay = mTvTwoDay;
    this.tvDataSourceTitle = tvDataSourceTitle;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvSelectIndustry = tvSelectIndustry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityOpenTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until
    // the caller adds the root to a container, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies LayoutParams, and the view is added
    // to it separately below, so root is the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.activity_open_trial, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs right after inflation, so a layout that lacks a required id fails here rather than
    // later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTrialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it still holds the id that failed; the
      // error message after the block reads it from there.
      id = R.id.ivLogo1;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. It returns null for an absent id and also when rootView is not a
      // ViewGroup.
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.ivLogo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.mClDataSource;
      ConstraintLayout mClDataSource = ViewBindings.findChildViewById(rootView, id);
      if (mClDataSource == null) {
        break missingId;
      }

      id = R.id.mClSelectIndustry;
      ConstraintLayout mClSelectIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mClSelectIndustry == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mContactServiceShadow;
      View mContactServiceShadow = ViewBindings.findChildViewById(rootView, id);
      if (mContactServiceShadow == null) {
        break missingId;
      }

      id = R.id.mEtCompanyLocation;
      StarCloseEditText mEtCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (mEtCompanyLocation == null) {
        break missingId;
      }

      id = R.id.mEtCompanyName;
      StarCloseEditText mEtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (mEtCompanyName == null) {
        break missingId;
      }

      id = R.id.mEtCompanyProvinceCity;
      TextView mEtCompanyProvinceCity = ViewBindings.findChildViewById(rootView, id);
      if (mEtCompanyProvinceCity == null) {
        break missingId;
      }

      id = R.id.mEtUserName;
      StarCloseEditText mEtUserName = ViewBindings.findChildViewById(rootView, id);
      if (mEtUserName == null) {
        break missingId;
      }

      id = R.id.mFlCompanyLocation;
      FrameLayout mFlCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (mFlCompanyLocation == null) {
        break missingId;
      }

      id = R.id.mFlCompanyName;
      FrameLayout mFlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (mFlCompanyName == null) {
        break missingId;
      }

      id = R.id.mFlCompanyProvinceCity;
      FrameLayout mFlCompanyProvinceCity = ViewBindings.findChildViewById(rootView, id);
      if (mFlCompanyProvinceCity == null) {
        break missingId;
      }

      id = R.id.mFlContactService;
      LinearLayout mFlContactService = ViewBindings.findChildViewById(rootView, id);
      if (mFlContactService == null) {
        break missingId;
      }

      id = R.id.mFlLearnZhiyi;
      LinearLayout mFlLearnZhiyi = ViewBindings.findChildViewById(rootView, id);
      if (mFlLearnZhiyi == null) {
        break missingId;
      }

      id = R.id.mFlUserName;
      FrameLayout mFlUserName = ViewBindings.findChildViewById(rootView, id);
      if (mFlUserName == null) {
        break missingId;
      }

      id = R.id.mIvTitle;
      TextView mIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIvTitle == null) {
        break missingId;
      }

      id = R.id.mLearnZhiyiShadow;
      View mLearnZhiyiShadow = ViewBindings.findChildViewById(rootView, id);
      if (mLearnZhiyiShadow == null) {
        break missingId;
      }

      id = R.id.mLeftView;
      View mLeftView = ViewBindings.findChildViewById(rootView, id);
      if (mLeftView == null) {
        break missingId;
      }

      id = R.id.mRvDataSource;
      RecyclerView mRvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataSource == null) {
        break missingId;
      }

      id = R.id.mRvIndustry;
      RecyclerView mRvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mRvIndustry == null) {
        break missingId;
      }

      id = R.id.mSv;
      NestedScrollView mSv = ViewBindings.findChildViewById(rootView, id);
      if (mSv == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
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

      id = R.id.mTvLogout;
      TextView mTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (mTvLogout == null) {
        break missingId;
      }

      id = R.id.mTvMustInfoTip;
      TextView mTvMustInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvMustInfoTip == null) {
        break missingId;
      }

      id = R.id.mTvTwoDay;
      TextView mTvTwoDay = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwoDay == null) {
        break missingId;
      }

      id = R.id.tvDataSourceTitle;
      TextView tvDataSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSourceTitle == null) {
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

      // The lookup uses the snake_case id tv_select_industry, while the field and local variable
      // use camelCase, so searching the layout for the field name will not find it.
      id = R.id.tv_select_industry;
      TextView tvSelectIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIndustry == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even though all the children were found.
      return new ActivityOpenTrialBinding((ConstraintLayout) rootView, ivLogo1, ivLogo2,
          mClDataSource, mClSelectIndustry, mClTitle, mContactServiceShadow, mEtCompanyLocation,
          mEtCompanyName, mEtCompanyProvinceCity, mEtUserName, mFlCompanyLocation, mFlCompanyName,
          mFlCompanyProvinceCity, mFlContactService, mFlLearnZhiyi, mFlUserName, mIvTitle,
          mLearnZhiyiShadow, mLeftView, mRvDataSource, mRvIndustry, mSv, mTvBack, mTvConfirm,
          mTvIntro, mTvLogout, mTvMustInfoTip, mTvTwoDay, tvDataSourceTitle, tvName1, tvName2,
          tvSelectIndustry);
    }
    // Reached only through a break. Example: if mClTitle is absent, ivLogo1 through
    // mClSelectIndustry resolve, id is left at R.id.mClTitle, and the message ends with the full
    // resource name in the form package:id/mClTitle. Only the first missing id in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind receive it with no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
