/*
 * Binds the item_sale_trend_type_dialog layout, whose root is itself a TextView with no child
 * lookups. bind only checks for null and casts, so the binding's single field is the root.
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

import java.util.Objects;

public final class ItemSaleTrendTypeDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSaleTrendTypeDialogBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleTrendTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleTrendTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sale_trend_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleTrendTypeDialogBinding bind(@NonNull View rootView) {
    // With no children to search, this is the one check made: a null rootView throws
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the given view is not a TextView.
    return new ItemSaleTrendTypeDialogBinding((TextView) rootView);
  }
}
