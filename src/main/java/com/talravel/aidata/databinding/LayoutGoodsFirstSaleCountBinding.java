/*
 * Binds the layout_goods_first_sale_count layout, rooted in a ConstraintLayout, to typed fields
 * for its two EditTexts, RecyclerView and plain View. The inflate overloads produce a root view
 * and delegate to bind, which is the only path to the private constructor. bind checks the four
 * children in order and either returns a fully populated binding or throws a NullPointerException
 * carrying the name of the first id it could not find.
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

public final class LayoutGoodsFirstSaleCountBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind casts the inflated view to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxFirstSale;

  @NonNull
  public final EditText etMinFirstSale;

  @NonNull
  public final RecyclerView rvFirstSaleCount;

  @NonNull
  public final View viewCenterLine;

  private LayoutGoodsFirstSaleCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxFirstSale, @NonNull EditText etMinFirstSale,
      @NonNull RecyclerView rvFirstSaleCount, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxFirstSale = etMaxFirstSale;
    this.etMinFirstSale = etMinFirstSale;
    this.rvFirstSaleCount = rvFirstSaleCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsFirstSaleCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is detached and has no parent
    // layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsFirstSaleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; any attaching happens below, so the returned view is the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_goods_first_sale_count, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsFirstSaleCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id of the view that failed. With
      // etMaxFirstSale present and etMinFirstSale missing, the exception names etMinFirstSale.
      id = R.id.etMaxFirstSale;
      EditText etMaxFirstSale = ViewBindings.findChildViewById(rootView, id);
      if (etMaxFirstSale == null) {
        break missingId;
      }

      id = R.id.etMinFirstSale;
      EditText etMinFirstSale = ViewBindings.findChildViewById(rootView, id);
      if (etMinFirstSale == null) {
        break missingId;
      }

      id = R.id.rvFirstSaleCount;
      RecyclerView rvFirstSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstSaleCount == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null; the cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutGoodsFirstSaleCountBinding((ConstraintLayout) rootView, etMaxFirstSale,
          etMinFirstSale, rvFirstSaleCount, viewCenterLine);
    }
    // Converts the failing id to its full resource name for the message; this runs only after a
    // break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
