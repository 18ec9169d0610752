/*
 * Gives typed access to the views of the activity_paid_version_intro layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor, so a holder is built only when every view was
 * found. If a view is missing, binding ends with a NullPointerException that names its resource,
 * and no partial holder is returned. Callers keep the returned object and reach the views through
 * its public final fields and getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Immutable once built: every field is final, and bind is the only code that creates instances.
 */
public final class ActivityPaidVersionIntroBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed only through getRoot, which
   * returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view reference is assigned once in the constructor and is never null, because bind
   * refuses to construct the holder when any lookup fails.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleDesc;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopBgLayer;

  @NonNull
  public final View mBottomBg;

  @NonNull
  public final View mBottomBgShadow;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final Guideline mGLine;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final ImageView mIvOurClient;

  @NonNull
  public final NestedScrollView mNsv;

  @NonNull
  public final View mOurClientCardBg;

  @NonNull
  public final RecyclerView mRvFunction;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvOurClient;

  /**
   * Private, so instances come only from bind; the constructor just stores the references it
   * receives and does no checks of its own.
   */
  private ActivityPaidVersionIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTitleDesc, @NonNull ImageView ivTopBg, @NonNull ImageView ivTopBgLayer,
      @NonNull View mBottomBg, @NonNull View mBottomBgShadow, @NonNull ConstraintLayout mClTitle,
      @NonNull Guideline mGLine, @NonNull IconFontTextView mIconMenu, @NonNull ImageView mIvOurClient,
      @NonNull NestedScrollView mNsv, @NonNull View mOurClientCardBg, @NonNull RecyclerView mRvFunction,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvConfirm, @NonNull TextView mTvTitle,
      @NonNull TextView tvOurClient) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivTitleDesc = ivTitleDesc;
    this.ivTopBg = ivTopBg;
    this.ivTopBgLayer = ivTopBgLayer;
    this.mBottomBg = mBottomBg;
    this.mBottomBgShadow = mBottomBgShadow;
    this.mClTitle = mClTitle;
    this.mGLine = mGLine;
    this.mIconMenu = mIconMenu;
    this.mIvOurClient = mIvOurClient;
    this.mNsv = mNsv;
    this.mOurClientCardBg = mOurClientCardBg;
    this.mRvFunction = mRvFunction;
    this.mTvBack = mTvBack;
    this.mTvConfirm = mTvConfirm;
    this.mTvTitle = mTvTitle;
    this.tvOurClient = tvOurClient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPaidVersionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidVersionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning the inflated root rather than the parent, and bind needs that
    // root as its starting view.
    View root = inflater.inflate(R.layout.activity_paid_version_intro, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one built by inflate. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException. Each id below must also resolve
   * to a view of the declared type.
   */
  @NonNull
  public static ActivityPaidVersionIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out of it, skips the return, and falls through to the
    // error path with id still holding the id that failed.
    missingId: {
      id = R.id.iv_title;
      // findChildViewById searches below rootView and returns null when nothing has the id.
      // Lookups run in field order, so only the first missing view is reported. For example, if
      // iv_title resolves but iv_title_desc does not, the second check breaks with id equal to
      // R.id.iv_title_desc.
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_desc;
      ImageView ivTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDesc == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivTopBgLayer;
      ImageView ivTopBgLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgLayer == null) {
        break missingId;
      }

      id = R.id.mBottomBg;
      View mBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (mBottomBg == null) {
        break missingId;
      }

      id = R.id.mBottomBgShadow;
      View mBottomBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (mBottomBgShadow == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIvOurClient;
      ImageView mIvOurClient = ViewBindings.findChildViewById(rootView, id);
      if (mIvOurClient == null) {
        break missingId;
      }

      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      id = R.id.mOurClientCardBg;
      View mOurClientCardBg = ViewBindings.findChildViewById(rootView, id);
      if (mOurClientCardBg == null) {
        break missingId;
      }

      id = R.id.mRvFunction;
      RecyclerView mRvFunction = ViewBindings.findChildViewById(rootView, id);
      if (mRvFunction == null) {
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_our_client;
      TextView tvOurClient = ViewBindings.findChildViewById(rootView, id);
      if (tvOurClient == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null here.
      return new ActivityPaidVersionIntroBinding((ConstraintLayout) rootView, ivTitle, ivTitleDesc,
          ivTopBg, ivTopBgLayer, mBottomBg, mBottomBgShadow, mClTitle, mGLine, mIconMenu, mIvOurClient,
          mNsv, mOurClientCardBg, mRvFunction, mTvBack, mTvConfirm, mTvTitle, tvOurClient);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its full
    // resource name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
