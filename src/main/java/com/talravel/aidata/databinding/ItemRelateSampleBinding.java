/*
 * Binds the item_relate_sample layout, a ConstraintLayout root with a next icon, time and title
 * TextViews, and two plain Views. mCl is not looked up; it is taken as the root itself, so mCl and
 * getRoot return the same object. bind checks the other five children in order and throws for the
 * first one missing. The icon's id comes from com.talravel.filter_ease.R, not from this package's
 * R.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemRelateSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final TextView mTvSampleTime;

  @NonNull
  public final TextView mTvSampleTitle;

  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewCenter;

  private ItemRelateSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconNext,
      @NonNull TextView mTvSampleTime, @NonNull TextView mTvSampleTitle, @NonNull View mViewBottom,
      @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconNext = mIconNext;
    this.mTvSampleTime = mTvSampleTime;
    this.mTvSampleTitle = mTvSampleTitle;
    this.mViewBottom = mViewBottom;
    this.mViewCenter = mViewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelateSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelateSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relate_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelateSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // The layout must give this view the id defined in com.talravel.filter_ease.R. id is set to
      // the same constant so that the error message can resolve it if the lookup fails.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.mIconNext);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mTvSampleTime;
      TextView mTvSampleTime = ViewBindings.findChildViewById(rootView, R.id.mTvSampleTime);
      if (mTvSampleTime == null) {
        break missingId;
      }

      id = R.id.mTvSampleTitle;
      TextView mTvSampleTitle = ViewBindings.findChildViewById(rootView, R.id.mTvSampleTitle);
      if (mTvSampleTitle == null) {
        break missingId;
      }

      // mViewBottom and mViewCenter are bound as plain View, so any view type with these ids is
      // accepted.
      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, R.id.mViewBottom);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, R.id.mViewCenter);
      if (mViewCenter == null) {
        break missingId;
      }

      return new ItemRelateSampleBinding((ConstraintLayout) rootView, mCl, mIconNext, mTvSampleTime,
          mTvSampleTitle, mViewBottom, mViewCenter);
    }
    // This is reached only through a break. getResourceName turns the last assigned id into its
    // name; for example, a missing mViewCenter puts that view's resource name at the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
