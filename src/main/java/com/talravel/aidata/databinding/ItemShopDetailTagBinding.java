/*
 * Binds the item_shop_detail_tag layout, whose root is itself a TextView with no child fields, so
 * the binding holds only that root; inflate passes the inflated view to bind, which null-checks
 * and casts it.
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

public final class ItemShopDetailTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemShopDetailTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailTagBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so the only checks are this one, which throws
    // NullPointerException with message rootView, and the TextView cast, which throws
    // ClassCastException for any other root type.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemShopDetailTagBinding((TextView) rootView);
  }
}
