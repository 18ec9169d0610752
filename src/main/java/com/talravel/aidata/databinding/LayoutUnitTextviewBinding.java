/*
 * Binds a price text view and a unit text view that are inflated straight into a parent supplied
 * by the caller. Unlike a detached inflate, the parent becomes the binding's root, so getRoot
 * returns the caller's container. bind then finds the two children beneath it and throws if either
 * one is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class LayoutUnitTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PriceTextView ptv;

  @NonNull
  public final TextView tvUnit;

  private LayoutUnitTextviewBinding(@NonNull View rootView, @NonNull PriceTextView ptv,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ptv = ptv;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it; a null parent stops here with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, the inflated views are added to parent at
    // once, which is why bind runs on parent and not on the value inflate returns.
    inflater.inflate(R.layout.layout_unit_textview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUnitTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ptv;
      PriceTextView ptv = ViewBindings.findChildViewById(rootView, id);
      if (ptv == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView stays a plain View, so no cast can fail here, and getRoot later returns the
      // parent given to inflate.
      return new LayoutUnitTextviewBinding(rootView, ptv, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
