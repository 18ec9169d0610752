/*
 * Wraps the item_add_to_inspiration_divider layout, whose root view is itself the divider, so no
 * child lookup is done. inflate creates the layout and hands the root to bind. bind accepts any
 * View, with no cast, and stores it in both fields.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemAddToInspirationDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ItemAddToInspirationDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToInspirationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToInspirationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_to_inspiration_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToInspirationDividerBinding bind(@NonNull View rootView) {
    // An explicit null check, because with no child lookup nothing else here would dereference
    // rootView before it is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root view, so divider and getRoot() return the same object.
    View divider = rootView;

    return new ItemAddToInspirationDividerBinding(rootView, divider);
  }
}
