/*
 * Wraps the views of the activity_guide_pages layout, which are a GuidePagesView, a RadioGroup,
 * four RadioButtons, three TextViews and a mask view, all under a ConstraintLayout root. The
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id in a
 * fixed order and either returns a binding holding every view or throws on the first one not
 * found. The binding keeps only final references, so callers read views from its fields and pass
 * getRoot as the content view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.guide.widget.GuidePagesView;

public final class ActivityGuidePagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final GuidePagesView mGpv;

  @NonNull
  public final RadioGroup mRgIndicator;

  @NonNull
  public final TextView mTvFind;

  @NonNull
  public final TextView mTvNext;

  @NonNull
  public final TextView mTvSkip;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final View viewMask;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityGuidePagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRoot, @NonNull GuidePagesView mGpv,
      @NonNull RadioGroup mRgIndicator, @NonNull TextView mTvFind, @NonNull TextView mTvNext,
      @NonNull TextView mTvSkip, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull View viewMask) {
    this.rootView = rootView;
    this.mClRoot = mClRoot;
    this.mGpv = mGpv;
    this.mRgIndicator = mRgIndicator;
    this.mTvFind = mTvFind;
    this.mTvNext = mTvNext;
    this.mTvSkip = mTvSkip;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent only lends
    // layout params here. Attaching is done by addView below, so root stays the inflated layout
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_guide_pages, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePagesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is overwritten before each lookup and these run in this order, so when several views
      // are absent the first one in the sequence is reported. For example, a layout lacking both
      // mTvNext and rb2 reports mTvNext.
      id = R.id.mGpv;
      GuidePagesView mGpv = ViewBindings.findChildViewById(rootView, id);
      if (mGpv == null) {
        break missingId;
      }

      id = R.id.mRgIndicator;
      RadioGroup mRgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mRgIndicator == null) {
        break missingId;
      }

      id = R.id.mTvFind;
      TextView mTvFind = ViewBindings.findChildViewById(rootView, id);
      if (mTvFind == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      id = R.id.mTvSkip;
      TextView mTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkip == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; root fills both the rootView and mClRoot
      // parameters.
      return new ActivityGuidePagesBinding((ConstraintLayout) rootView, root, mGpv, mRgIndicator,
          mTvFind, mTvNext, mTvSkip, rb1, rb2, rb3, rb4, viewMask);
    }
    // The id becomes a resource name such as "com.talravel.aidata:id/mGpv" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whatever the type of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
