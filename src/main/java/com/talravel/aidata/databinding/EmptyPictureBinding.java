/*
 * Inflates empty_picture and gives typed access to its LinearLayout root and the TextView
 * mTvNoPicture. The field mLl is the root itself, not a child, so bind has only one lookup that
 * can fail.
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

public final class EmptyPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView; bind assigns it from the root cast.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvNoPicture;

  private EmptyPictureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvNoPicture) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvNoPicture = mTvNoPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps the view from being attached twice, because parent.addView is
   * the only attach step.
   */
  @NonNull
  public static EmptyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.

    LinearLayout mLl = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once for mLl and once here.
      return new EmptyPictureBinding((LinearLayout) rootView, mLl, mTvNoPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
