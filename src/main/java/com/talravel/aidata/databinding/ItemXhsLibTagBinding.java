/*
 * Wraps the item_xhs_lib_tag layout, whose root is itself a TextView. No child lookup is needed,
 * so getRoot and mTvTag return the same view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemXhsLibTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvTag;

  private ItemXhsLibTagBinding(@NonNull TextView rootView, @NonNull TextView mTvTag) {
    this.rootView = rootView;
    this.mTvTag = mTvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXhsLibTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXhsLibTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xhs_lib_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXhsLibTagBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails with the message "rootView" rather than later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tag text view is the root itself. A layout whose root is not a TextView fails here with
    // ClassCastException.
    TextView mTvTag = (TextView) rootView;

    return new ItemXhsLibTagBinding((TextView) rootView, mTvTag);
  }
}
