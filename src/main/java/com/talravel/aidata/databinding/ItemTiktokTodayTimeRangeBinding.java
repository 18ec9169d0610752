/*
 * Binds the item_tiktok_today_time_range layout to final fields: a ConstraintLayout root holding a
 * time TextView and a plain View. Either inflate method builds the tree and hands it to bind. bind
 * finds both children before it builds the binding, so a caller either gets every field set or
 * gets an exception.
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

public final class ItemTiktokTodayTimeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTime;

  /**
   * Typed as plain View, so any widget class in the layout under this id is accepted.
   */
  @NonNull
  public final View mViewDateSlipSign;

  private ItemTiktokTodayTimeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvTime, @NonNull View mViewDateSlipSign) {
    this.rootView = rootView;
    this.mTvTime = mTvTime;
    this.mViewDateSlipSign = mViewDateSlipSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokTodayTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokTodayTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding the root to parent happens next, and
    // only on request.
    View root = inflater.inflate(R.layout.item_tiktok_today_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokTodayTimeRangeBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      TextView mTvTime = ViewBindings.findChildViewById(rootView, R.id.mTvTime);
      if (mTvTime == null) {
        id = R.id.mTvTime;
        break missingId;
      }

      // Checked only after mTvTime was found; if both are missing, the exception names mTvTime.
      View mViewDateSlipSign = ViewBindings.findChildViewById(rootView, R.id.mViewDateSlipSign);
      if (mViewDateSlipSign == null) {
        id = R.id.mViewDateSlipSign;
        break missingId;
      }

      // This cast throws ClassCastException if the root of a layout passed to bind is not a
      // ConstraintLayout.
      return new ItemTiktokTodayTimeRangeBinding((ConstraintLayout) rootView, mTvTime,
          mViewDateSlipSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
