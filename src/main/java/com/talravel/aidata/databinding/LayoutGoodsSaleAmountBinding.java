/*
 * Inflates the sale-amount layout and keeps typed handles to its root ConstraintLayout, its max
 * and min EditTexts, its RecyclerView and a plain View called viewCenterLine. Both inflate
 * overloads run through bind, so the same lookups apply whether the view came from here or from
 * elsewhere.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutGoodsSaleAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxSaleAmount;

  @NonNull
  public final EditText etMinSaleAmount;

  @NonNull
  public final RecyclerView rvSaleAmount;

  @NonNull
  public final View viewCenterLine;

  /**
   * This constructor is private, so a binding exists only after bind has found all four children.
   */
  private LayoutGoodsSaleAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxSaleAmount, @NonNull EditText etMinSaleAmount,
      @NonNull RecyclerView rvSaleAmount, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxSaleAmount = etMaxSaleAmount;
    this.etMinSaleAmount = etMinSaleAmount;
    this.rvSaleAmount = rvSaleAmount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSaleAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSaleAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the manual addView below does the attaching;
    // calling with attachToParent true and a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_goods_sale_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsSaleAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that comes back null breaks out with id still
    // set to that view's id. If several views are missing, only the first is reported.
    missingId: {
      id = R.id.etMaxSaleAmount;
      EditText etMaxSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSaleAmount == null) {
        break missingId;
      }

      id = R.id.etMinSaleAmount;
      EditText etMinSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMinSaleAmount == null) {
        break missingId;
      }

      id = R.id.rvSaleAmount;
      RecyclerView rvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleAmount == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      return new LayoutGoodsSaleAmountBinding((ConstraintLayout) rootView, etMaxSaleAmount,
          etMinSaleAmount, rvSaleAmount, viewCenterLine);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example one
    // ending in id/rvSaleAmount when the list is missing. The failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
