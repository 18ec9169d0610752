/*
 * Binds a layout whose root is itself a FilterItemView, with no children looked up; mFiView and
 * getRoot both refer to that root. bind does only a null check and a cast, so it has no missing-id
 * path.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FilterItemView;

public final class ItemBaseFilterDialogFilterViewBinding implements ViewBinding {
  @NonNull
  private final FilterItemView rootView;

  @NonNull
  public final FilterItemView mFiView;

  private ItemBaseFilterDialogFilterViewBinding(@NonNull FilterItemView rootView,
      @NonNull FilterItemView mFiView) {
    this.rootView = rootView;
    this.mFiView = mFiView;
  }

  @Override
  @NonNull
  public FilterItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseFilterDialogFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseFilterDialogFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_base_filter_dialog_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseFilterDialogFilterViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView", since no child lookup exists to fail on it
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the stored root come from the same cast, so a root of another type fails here
    // with ClassCastException.
    FilterItemView mFiView = (FilterItemView) rootView;

    return new ItemBaseFilterDialogFilterViewBinding((FilterItemView) rootView, mFiView);
  }
}
