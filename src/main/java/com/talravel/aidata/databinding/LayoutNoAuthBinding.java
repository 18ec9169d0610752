/*
 * Gives typed access to the views of the layout_no_auth layout. inflate builds the view tree from
 * the resource and passes its root to bind. bind finds each child by ID and hands them to the
 * private constructor. The root ConstraintLayout is also exposed as mClAuth, so getRoot() and
 * mClAuth return the same object. An instance exists only after every required view was found, so
 * no public field is ever null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutNoAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClAuth;

  @NonNull
  public final TextView mTvAboutInfo;

  @NonNull
  public final TextView mTvAskNow;

  @NonNull
  public final TextView mTvNoAuthTips;

  @NonNull
  public final TextView mTvNoAuthTitle;

  @NonNull
  public final View mViewWhite;

  /**
   * Private, so every instance goes through bind, which has already checked each view against
   * null.
   */
  private LayoutNoAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClAuth, @NonNull TextView mTvAboutInfo,
      @NonNull TextView mTvAskNow, @NonNull TextView mTvNoAuthTips,
      @NonNull TextView mTvNoAuthTitle, @NonNull View mViewWhite) {
    this.rootView = rootView;
    this.mClAuth = mClAuth;
    this.mTvAboutInfo = mTvAboutInfo;
    this.mTvAskNow = mTvAskNow;
    this.mTvNoAuthTips = mTvNoAuthTips;
    this.mTvNoAuthTitle = mTvNoAuthTitle;
    this.mViewWhite = mViewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done here rather than by the inflater, so root stays the inflated view and not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_no_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // The root itself serves as mClAuth, so it needs no lookup and can never be the missing
      // view. A root of any other type fails this cast with a ClassCastException.
      ConstraintLayout mClAuth = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so after a break it still holds the ID of the view that
      // was not found.
      id = R.id.mTvAboutInfo;
      TextView mTvAboutInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvAboutInfo == null) {
        break missingId;
      }

      id = R.id.mTvAskNow;
      TextView mTvAskNow = ViewBindings.findChildViewById(rootView, id);
      if (mTvAskNow == null) {
        break missingId;
      }

      id = R.id.mTvNoAuthTips;
      TextView mTvNoAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoAuthTips == null) {
        break missingId;
      }

      id = R.id.mTvNoAuthTitle;
      TextView mTvNoAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoAuthTitle == null) {
        break missingId;
      }

      id = R.id.mViewWhite;
      View mViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (mViewWhite == null) {
        break missingId;
      }

      return new LayoutNoAuthBinding((ConstraintLayout) rootView, mClAuth, mTvAboutInfo, mTvAskNow,
          mTvNoAuthTips, mTvNoAuthTitle, mViewWhite);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
