/*
 * Binds an inflated empty-state layout whose LinearLayout root holds one required TextView.
 * Callers either use an inflate overload or pass an already inflated view straight to bind. Both
 * inflate overloads end in bind. bind throws a NullPointerException naming the missing id rather
 * than returning a partly filled binding.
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

public final class EmptyWorktabInspirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field; setting
   * visibility on it affects the whole layout.
   */
  @NonNull
  public final LinearLayout mClEmpty;

  @NonNull
  public final TextView mTvNoPicture;

  private EmptyWorktabInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mClEmpty, @NonNull TextView mTvNoPicture) {
    this.rootView = rootView;
    this.mClEmpty = mClEmpty;
    this.mTvNoPicture = mTvNoPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWorktabInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWorktabInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the inflater build layout params from parent without
    // adding the view. Attaching happens on the next line only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.empty_worktab_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWorktabInspirationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      LinearLayout mClEmpty = (LinearLayout) rootView;

      id = R.id.mTvNoPicture;
      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoPicture == null) {
        break missingId;
      }

      return new EmptyWorktabInspirationBinding((LinearLayout) rootView, mClEmpty, mTvNoPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
