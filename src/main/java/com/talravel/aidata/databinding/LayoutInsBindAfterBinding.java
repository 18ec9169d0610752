/*
 * Binds the state shown after an account is bound: a host image, name and info texts, two action
 * texts, a marker view and a title with a tip, all under a ConstraintLayout root. Inflation
 * delegates to bind, which checks eight children in a fixed order. Bind returns a binding only
 * when all eight are found. Otherwise it throws at the first missing one, and later ids are never
 * checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutInsBindAfterBinding implements ViewBinding {
  /**
   * Bind casts the root to ConstraintLayout, so the layout must keep that top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAlreadyHost;

  @NonNull
  public final TextView mTvAlreadyHostInfo;

  @NonNull
  public final TextView mTvAlreadyHostName;

  @NonNull
  public final TextView mTvBind;

  @NonNull
  public final TextView mTvBindAndMonitor;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mViewAlreadyHost;

  /**
   * The id in the layout is tv_after_tip, mapped to this field name.
   */
  @NonNull
  public final TextView tvAfterTip;

  @NonNull
  public final TextView tvAfterTitle;

  private LayoutInsBindAfterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAlreadyHost, @NonNull TextView mTvAlreadyHostInfo,
      @NonNull TextView mTvAlreadyHostName, @NonNull TextView mTvBind,
      @NonNull TextView mTvBindAndMonitor, @NonNull View mViewAlreadyHost,
      @NonNull TextView tvAfterTip, @NonNull TextView tvAfterTitle) {
    this.rootView = rootView;
    this.mIvAlreadyHost = mIvAlreadyHost;
    this.mTvAlreadyHostInfo = mTvAlreadyHostInfo;
    this.mTvAlreadyHostName = mTvAlreadyHostName;
    this.mTvBind = mTvBind;
    this.mTvBindAndMonitor = mTvBindAndMonitor;
    this.mViewAlreadyHost = mViewAlreadyHost;
    this.tvAfterTip = tvAfterTip;
    this.tvAfterTitle = tvAfterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsBindAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsBindAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Attaching happens in the
    // explicit addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ins_bind_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsBindAfterBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order: mIvAlreadyHost, the info and name texts, mTvBind,
    // mTvBindAndMonitor, mViewAlreadyHost, tv_after_tip, tv_after_title. If the layout lacks both
    // mTvBind and tv_after_title, the message names only mTvBind, because it comes first.
    missingId: {
      id = R.id.mIvAlreadyHost;
      ImageView mIvAlreadyHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvAlreadyHost == null) {
        break missingId;
      }

      id = R.id.mTvAlreadyHostInfo;
      TextView mTvAlreadyHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvAlreadyHostInfo == null) {
        break missingId;
      }

      id = R.id.mTvAlreadyHostName;
      TextView mTvAlreadyHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAlreadyHostName == null) {
        break missingId;
      }

      id = R.id.mTvBind;
      TextView mTvBind = ViewBindings.findChildViewById(rootView, id);
      if (mTvBind == null) {
        break missingId;
      }

      id = R.id.mTvBindAndMonitor;
      TextView mTvBindAndMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvBindAndMonitor == null) {
        break missingId;
      }

      id = R.id.mViewAlreadyHost;
      View mViewAlreadyHost = ViewBindings.findChildViewById(rootView, id);
      if (mViewAlreadyHost == null) {
        break missingId;
      }

      // These last two lookups use tv_after_tip and tv_after_title from the layout, not the field
      // names.
      id = R.id.tv_after_tip;
      TextView tvAfterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTip == null) {
        break missingId;
      }

      id = R.id.tv_after_title;
      TextView tvAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTitle == null) {
        break missingId;
      }

      // The constructor takes the eight views in the same order as its parameters. Swapping two
      // TextView arguments would still compile but would bind fields to the wrong views.
      return new LayoutInsBindAfterBinding((ConstraintLayout) rootView, mIvAlreadyHost,
          mTvAlreadyHostInfo, mTvAlreadyHostName, mTvBind, mTvBindAndMonitor, mViewAlreadyHost,
          tvAfterTip, tvAfterTitle);
    }
    // Reached only after a break, when id holds the id of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
