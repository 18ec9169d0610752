/*
 * Binds the layout_goods_price layout to fields for its two EditTexts, RecyclerView and plain
 * View, with the ConstraintLayout root returned by getRoot. inflate produces the root, optionally
 * attaches it to a parent, and passes it to bind. bind resolves the four children in a fixed order
 * and creates the binding only when every lookup succeeds. The first missing id is reported by
 * name in a NullPointerException.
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

public final class LayoutGoodsPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root in bind; like every public field here, it is set once and never
   * null after construction.
   */
  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final View viewCenterLine;

  private LayoutGoodsPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice, @NonNull RecyclerView rvPrice,
      @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.rvPrice = rvPrice;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_goods_price, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, and parent must then be non-null for addView to
      // succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id first, so leaving the block through a break carries the id of the
    // view that was not found.
    missingId: {
      id = R.id.etMaxPrice;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      // If the layout lacks rvPrice, bind stops here and viewCenterLine is not searched.
      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Built only when all four children exist; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new LayoutGoodsPriceBinding((ConstraintLayout) rootView, etMaxPrice, etMinPrice,
          rvPrice, viewCenterLine);
    }
    // Resolves the failing numeric id to its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
