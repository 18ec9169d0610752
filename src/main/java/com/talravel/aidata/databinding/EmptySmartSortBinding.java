/*
 * Inflates empty_smart_sort and binds its LinearLayout root with two TextViews, mTvNoPicture and
 * mTvNoPictureTitle. The root is also exposed as mClEmpty. Both inflate overloads hand the
 * inflated view to bind, which verifies the two children in order before calling the private
 * constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class EmptySmartSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast in bind without any lookup.
   */
  @NonNull
  public final LinearLayout mClEmpty;

  @NonNull
  public final TextView mTvNoPicture;

  @NonNull
  public final TextView mTvNoPictureTitle;

  private EmptySmartSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mClEmpty,
      @NonNull TextView mTvNoPicture, @NonNull TextView mTvNoPictureTitle) {
    this.rootView = rootView;
    this.mClEmpty = mClEmpty;
    this.mTvNoPicture = mTvNoPicture;
    this.mTvNoPictureTitle = mTvNoPictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySmartSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySmartSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_smart_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
   * before any lookup. mTvNoPicture is checked first and mTvNoPictureTitle second.
   */
  @NonNull
  public static EmptySmartSortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.

    LinearLayout mClEmpty = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      // Runs only after mTvNoPicture was found. Reassigning id here makes a failure report
      // mTvNoPictureTitle instead.
      id = R.id.mTvNoPictureTitle;
      TextView mTvNoPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPictureTitle == null) {
        break missingId;
      }

      return new EmptySmartSortBinding((LinearLayout) rootView, mClEmpty, mTvNoPicture,
          mTvNoPictureTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
