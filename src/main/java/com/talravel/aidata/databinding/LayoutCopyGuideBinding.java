/*
 * Binds a ConstraintLayout-rooted copy guide made of a LinearLayout, two SquareViews and three
 * TextViews, with the root also exposed as mClBg. bind casts the root first, then resolves the six
 * children by id in field order. It stops at the first absent child and reports its resource name
 * in a NullPointerException. Both inflate overloads reach the same bind, so inflated and existing
 * trees go through identical checks.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class LayoutCopyGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(), exposed as a typed field.
   */
  @NonNull
  public final ConstraintLayout mClBg;

  @NonNull
  public final LinearLayout mLl;

  /**
   * mSvDown and mSvUp share the SquareView type and are told apart only by their ids.
   */
  @NonNull
  public final SquareView mSvDown;

  @NonNull
  public final SquareView mSvUp;

  @NonNull
  public final TextView mTvCopyDyLink;

  @NonNull
  public final TextView mTvCopyLink;

  @NonNull
  public final TextView mTvCopyTitle;

  private LayoutCopyGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBg, @NonNull LinearLayout mLl, @NonNull SquareView mSvDown,
      @NonNull SquareView mSvUp, @NonNull TextView mTvCopyDyLink, @NonNull TextView mTvCopyLink,
      @NonNull TextView mTvCopyTitle) {
    this.rootView = rootView;
    this.mClBg = mClBg;
    this.mLl = mLl;
    this.mSvDown = mSvDown;
    this.mSvUp = mSvUp;
    this.mTvCopyDyLink = mTvCopyDyLink;
    this.mTvCopyLink = mTvCopyLink;
    this.mTvCopyTitle = mTvCopyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_copy_guide, parent, false);
    // Adding after inflation keeps inflation and attachment separate, and parent must be non-null
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // child lookup.
      ConstraintLayout mClBg = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported when several are missing, and mLl is checked
      // first.
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, R.id.mLl);
      if (mLl == null) {
        id = R.id.mLl;
        break missingId;
      }

      SquareView mSvDown = ViewBindings.findChildViewById(rootView, R.id.mSvDown);
      if (mSvDown == null) {
        id = R.id.mSvDown;
        break missingId;
      }

      SquareView mSvUp = ViewBindings.findChildViewById(rootView, R.id.mSvUp);
      if (mSvUp == null) {
        id = R.id.mSvUp;
        break missingId;
      }

      TextView mTvCopyDyLink = ViewBindings.findChildViewById(rootView, R.id.mTvCopyDyLink);
      if (mTvCopyDyLink == null) {
        id = R.id.mTvCopyDyLink;
        break missingId;
      }

      TextView mTvCopyLink = ViewBindings.findChildViewById(rootView, R.id.mTvCopyLink);
      if (mTvCopyLink == null) {
        id = R.id.mTvCopyLink;
        break missingId;
      }

      TextView mTvCopyTitle = ViewBindings.findChildViewById(rootView, R.id.mTvCopyTitle);
      if (mTvCopyTitle == null) {
        id = R.id.mTvCopyTitle;
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as mClBg.
      return new LayoutCopyGuideBinding((ConstraintLayout) rootView, mClBg, mLl, mSvDown, mSvUp,
          mTvCopyDyLink, mTvCopyLink, mTvCopyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
