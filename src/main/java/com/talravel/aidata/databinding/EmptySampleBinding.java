/*
 * Inflates empty_sample and binds its LinearLayout root and the TextView mTvNoPicture, and also
 * exposes the root as mClEmpty. bind performs a single child lookup, and a binding exists only
 * when that lookup succeeds.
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

public final class EmptySampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, so any change made through it also shows through
   * getRoot().
   */
  @NonNull
  public final LinearLayout mClEmpty;

  @NonNull
  public final TextView mTvNoPicture;

  private EmptySampleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mClEmpty,
      @NonNull TextView mTvNoPicture) {
    this.rootView = rootView;
    this.mClEmpty = mClEmpty;
    this.mTvNoPicture = mTvNoPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), which gives no parent layout params and does no
   * attaching.
   */
  @NonNull
  public static EmptySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySampleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.

    LinearLayout mClEmpty = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      return new EmptySampleBinding((LinearLayout) rootView, mClEmpty, mTvNoPicture);
    }
    // For example, if mTvNoPicture is absent, id still equals R.id.mTvNoPicture and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
