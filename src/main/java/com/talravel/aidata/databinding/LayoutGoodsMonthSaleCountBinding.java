/*
 * Provides typed fields for the layout_goods_month_sale_count layout: a ConstraintLayout root with
 * two EditTexts, a RecyclerView and a plain View. Both inflate overloads end in bind. bind
 * searches the root for each of the four ids in turn and builds the binding only once all are
 * found. If any id is absent, bind leaves the labeled block early and throws a
 * NullPointerException naming that id, so no binding with a null field can be created.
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

public final class LayoutGoodsMonthSaleCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxMonthSale;

  @NonNull
  public final EditText etMinMonthSale;

  @NonNull
  public final RecyclerView rvMonthSaleCount;

  @NonNull
  public final View viewCenterLine;

  private LayoutGoodsMonthSaleCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxMonthSale, @NonNull EditText etMinMonthSale,
      @NonNull RecyclerView rvMonthSaleCount, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxMonthSale = etMaxMonthSale;
    this.etMinMonthSale = etMinMonthSale;
    this.rvMonthSaleCount = rvMonthSaleCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsMonthSaleCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsMonthSaleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root; attaching, if
    // requested, follows as a separate step.
    View root = inflater.inflate(R.layout.layout_goods_month_sale_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsMonthSaleCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path while id still holds
    // the failing value.
    missingId: {
      id = R.id.etMaxMonthSale;
      EditText etMaxMonthSale = ViewBindings.findChildViewById(rootView, id);
      if (etMaxMonthSale == null) {
        break missingId;
      }

      // Checked only after etMaxMonthSale was found; a layout missing both reports etMaxMonthSale.
      id = R.id.etMinMonthSale;
      EditText etMinMonthSale = ViewBindings.findChildViewById(rootView, id);
      if (etMinMonthSale == null) {
        break missingId;
      }

      id = R.id.rvMonthSaleCount;
      RecyclerView rvMonthSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthSaleCount == null) {
        break missingId;
      }

      // Declared as plain View, so only its presence is checked and not its class.
      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Reached after four successful lookups; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutGoodsMonthSaleCountBinding((ConstraintLayout) rootView, etMaxMonthSale,
          etMinMonthSale, rvMonthSaleCount, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; the message ends with the resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
