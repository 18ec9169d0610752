/*
 * Wraps the item_base_filter_dialog_title layout, whose root is itself the title TextView, so
 * rootView and mTvTitle always refer to the same view. inflate builds the view and delegates to
 * bind, which only checks for null and casts.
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

public final class ItemBaseFilterDialogTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvTitle;

  private ItemBaseFilterDialogTitleBinding(@NonNull TextView rootView, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseFilterDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseFilterDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; parent also supplies layout params during
    // inflation even though the view is attached later by addView.
    View root = inflater.inflate(R.layout.item_base_filter_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseFilterDialogTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException, and no child lookup is
    // needed.
    TextView mTvTitle = (TextView) rootView;

    return new ItemBaseFilterDialogTitleBinding((TextView) rootView, mTvTitle);
  }
}
