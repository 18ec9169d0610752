/*
 * Binds layout_monitor_center_empty: its LinearLayout root, which is also the mLl field, plus
 * three child views, an ImageView and two TextViews. bind looks up mIvBg, mTvNoPicture and
 * mTvNoPictureTitle in that order. It throws a NullPointerException naming the first one absent,
 * so a returned binding has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutMonitorCenterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvNoPicture;

  @NonNull
  public final TextView mTvNoPictureTitle;

  private LayoutMonitorCenterEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvBg,
      @NonNull LinearLayout mLl, @NonNull TextView mTvNoPicture,
      @NonNull TextView mTvNoPictureTitle) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mLl = mLl;
    this.mTvNoPicture = mTvNoPicture;
    this.mTvNoPictureTitle = mTvNoPictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorCenterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorCenterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_monitor_center_empty, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorCenterEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id holding that view's id.
    missingId: {
      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      // mLl needs no lookup because it is the root, and findChildViewById only searches below the
      // root. The cast sits between two lookups, so a non-LinearLayout root raises
      // ClassCastException only once mIvBg has been found; a missing mIvBg is reported first.
      LinearLayout mLl = (LinearLayout) rootView;

      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      id = R.id.mTvNoPictureTitle;
      TextView mTvNoPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPictureTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same LinearLayout, so getRoot() and mLl return one
      // object.
      return new LayoutMonitorCenterEmptyBinding((LinearLayout) rootView, mIvBg, mLl, mTvNoPicture,
          mTvNoPictureTitle);
    }
    // id is never R.id.mLl here, since mLl is cast rather than looked up; it is always one of the
    // three searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
