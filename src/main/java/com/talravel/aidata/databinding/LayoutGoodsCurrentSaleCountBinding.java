/*
 * Holds typed references to the views of the layout_goods_current_sale_count layout: its
 * ConstraintLayout root, two EditTexts, a RecyclerView and a plain View. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id and calls the
 * private constructor only after all four are found, so every binding holds four non-null views. A
 * missing child stops the lookup and ends in a NullPointerException naming that id.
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

public final class LayoutGoodsCurrentSaleCountBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding accessor; the public fields are
   * descendants of this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxCurrentSale;

  @NonNull
  public final EditText etMinCurrentSale;

  @NonNull
  public final RecyclerView rvSaleCurrentCount;

  @NonNull
  public final View viewCenterLine;

  private LayoutGoodsCurrentSaleCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxCurrentSale, @NonNull EditText etMinCurrentSale,
      @NonNull RecyclerView rvSaleCurrentCount, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxCurrentSale = etMaxCurrentSale;
    this.etMinCurrentSale = etMinCurrentSale;
    this.rvSaleCurrentCount = rvSaleCurrentCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsCurrentSaleCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is inflated without parent layout params and
    // stays detached, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsCurrentSaleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the root itself
    // below. This way inflate returns the layout's own root rather than the parent, and bind
    // searches the right subtree.
    View root = inflater.inflate(R.layout.layout_goods_current_sale_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsCurrentSaleCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in this fixed order; if both EditTexts are absent, the exception
      // names etMaxCurrentSale because it is checked first.
      id = R.id.etMaxCurrentSale;
      EditText etMaxCurrentSale = ViewBindings.findChildViewById(rootView, id);
      if (etMaxCurrentSale == null) {
        break missingId;
      }

      id = R.id.etMinCurrentSale;
      EditText etMinCurrentSale = ViewBindings.findChildViewById(rootView, id);
      if (etMinCurrentSale == null) {
        break missingId;
      }

      id = R.id.rvSaleCurrentCount;
      RecyclerView rvSaleCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleCurrentCount == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGoodsCurrentSaleCountBinding((ConstraintLayout) rootView, etMaxCurrentSale,
          etMinCurrentSale, rvSaleCurrentCount, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
