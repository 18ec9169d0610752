/*
 * Inflates the sale-count layout and holds typed references to its root ConstraintLayout, its max
 * and min EditTexts, its RecyclerView and a plain View called viewCenterLine. inflate builds the
 * view tree and bind resolves and checks each child, so the two inflate overloads differ only in
 * how the root is parented.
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

public final class LayoutGoodsSaleCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxSale;

  @NonNull
  public final EditText etMinSale;

  @NonNull
  public final RecyclerView rvSaleCount;

  @NonNull
  public final View viewCenterLine;

  /**
   * This constructor is reachable only through bind, which guarantees that every argument was
   * found under the root.
   */
  private LayoutGoodsSaleCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxSale, @NonNull EditText etMinSale, @NonNull RecyclerView rvSaleCount,
      @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxSale = etMaxSale;
    this.etMinSale = etMinSale;
    this.rvSaleCount = rvSaleCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSaleCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSaleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here so that bind runs on the inflated root itself;
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goods_sale_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsSaleCountBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the shared failure path below name the exact view that
    // was missing; the first absent view in field order wins.
    missingId: {
      id = R.id.etMaxSale;
      EditText etMaxSale = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSale == null) {
        break missingId;
      }

      id = R.id.etMinSale;
      EditText etMinSale = ViewBindings.findChildViewById(rootView, id);
      if (etMinSale == null) {
        break missingId;
      }

      id = R.id.rvSaleCount;
      RecyclerView rvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleCount == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The cast assumes that the root of the view passed to bind is a ConstraintLayout, and it
      // throws ClassCastException otherwise.
      return new LayoutGoodsSaleCountBinding((ConstraintLayout) rootView, etMaxSale, etMinSale,
          rvSaleCount, viewCenterLine);
    }
    // For example, if rvSaleCount is absent, id still holds R.id.rvSaleCount, and the message ends
    // with its resource name in package:id/rvSaleCount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
