/*
 * Inflates the activity_record_host_tips layout, or wraps an already inflated view, and holds a
 * typed reference to each of its 13 id-bearing child views. Both inflate overloads end in bind.
 * bind looks up every child by id and builds an instance only when all 13 are found. Otherwise it
 * throws a NullPointerException that names the first missing id. Callers keep the instance and
 * reach views through its public final fields, and getRoot returns the view to show.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityRecordHostTipsBinding implements ViewBinding {
  /**
   * Set only from the view handed to bind, after a cast to ConstraintLayout, so a layout whose
   * top-level element is another class fails in bind with a ClassCastException rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ImageView mIvDetail;

  @NonNull
  public final ImageView mIvMainDetail;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final RadioButton mRbHost;

  @NonNull
  public final RadioButton mRbMine;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBigTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ImageView mViewTitleBg;

  @NonNull
  public final ImageView mViewTopBg;

  /**
   * Private, so bind is the only way to get an instance; it calls this only after all 13 lookups
   * returned non-null, which keeps every public field non-null for the binding's life.
   */
  private ActivityRecordHostTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClTitle,
      @NonNull ImageView mIvDetail, @NonNull ImageView mIvMainDetail,
      @NonNull IconFontTextView mIvMenu, @NonNull RadioButton mRbHost, @NonNull RadioButton mRbMine,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBigTitle, @NonNull TextView mTvTitle,
      @NonNull ImageView mViewTitleBg, @NonNull ImageView mViewTopBg) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mIvDetail = mIvDetail;
    this.mIvMainDetail = mIvMainDetail;
    this.mIvMenu = mIvMenu;
    this.mRbHost = mRbHost;
    this.mRbMine = mRbMine;
    this.mTvBack = mTvBack;
    this.mTvBigTitle = mTvBigTitle;
    this.mTvTitle = mTvTitle;
    this.mViewTitleBg = mViewTitleBg;
    this.mViewTopBg = mViewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordHostTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is not attached;
    // the caller attaches getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordHostTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done separately below so that bind receives the layout's own root in both
    // cases. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_record_host_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordHostTipsBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a break leaves the block this still holds the id
    // that came back null and the message below can name it.
    int id;
    // Each lookup searches below rootView, not rootView itself; any null result breaks out to the
    // throw, and the return is reached only when all 13 views exist.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvDetail;
      ImageView mIvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mIvDetail == null) {
        break missingId;
      }

      id = R.id.mIvMainDetail;
      ImageView mIvMainDetail = ViewBindings.findChildViewById(rootView, id);
      if (mIvMainDetail == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mRbHost;
      RadioButton mRbHost = ViewBindings.findChildViewById(rootView, id);
      if (mRbHost == null) {
        break missingId;
      }

      id = R.id.mRbMine;
      RadioButton mRbMine = ViewBindings.findChildViewById(rootView, id);
      if (mRbMine == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBigTitle;
      TextView mTvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBigTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewTitleBg;
      ImageView mViewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitleBg == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      ImageView mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      return new ActivityRecordHostTipsBinding((ConstraintLayout) rootView, mAbl, mCl, mClTitle,
          mIvDetail, mIvMainDetail, mIvMenu, mRbHost, mRbMine, mTvBack, mTvBigTitle, mTvTitle,
          mViewTitleBg, mViewTopBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; the
    // lookups run in declaration order, so if both mIvMenu and mTvTitle were absent, only mIvMenu
    // would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
