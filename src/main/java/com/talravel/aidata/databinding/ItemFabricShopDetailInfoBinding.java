/*
 * Binds the item_fabric_shop_detail_info layout, a ConstraintLayout holding two required text
 * views. Both inflate overloads funnel into bind, which finds the two children and throws if
 * either is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemFabricShopDetailInfoBinding implements ViewBinding {
/**
 * getRoot returns this reference, typed as ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvInfoTitle;

@NonNull
public final TextView tvInfoValue;

private ItemFabricShopDetailInfoBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView tvInfoTitle, @NonNull TextView tvInfoValue) {
  this.rootView = rootView;
  this.tvInfoTitle = tvInfoTitle;
  this.tvInfoValue = tvInfoValue;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemFabricShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the view comes back detached and without parent layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemFabricShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the result is the item root itself; attaching happens manually
  // below.
  View root = inflater.inflate(R.layout.item_fabric_shop_detail_info, parent, false);
  if (attachToParent) {
    // Needs a non-null parent whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemFabricShopDetailInfoBinding bind(@NonNull View rootView) {
  int id;
  // Only two lookups. If tvInfoTitle is missing, id keeps R.id.tvInfoTitle and tvInfoValue is not
  // searched.
  missingId: {
    id = R.id.tvInfoTitle;
    TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvInfoTitle == null) {
      break missingId;
    }

    id = R.id.tvInfoValue;
    TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
    if (tvInfoValue == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the root element is not a ConstraintLayout.
    return new ItemFabricShopDetailInfoBinding((ConstraintLayout) rootView, tvInfoTitle,
        tvInfoValue);
  }
  // Builds a readable resource name from the failing id for the error.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
