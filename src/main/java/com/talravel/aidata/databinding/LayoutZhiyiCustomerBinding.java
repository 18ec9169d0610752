/*
 * Binds the layout_zhiyi_customer layout, a LinearLayout root holding three included child
 * layouts, found by the ids ll_center, ll_left and ll_right. For each child, bind finds the view
 * by id and then passes it straight to ItemZhiyiCustomerBinding.bind, so the fields hold nested
 * bindings and not raw views. The lookups run center, left, right; the first missing id stops the
 * process with a named NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutZhiyiCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemZhiyiCustomerBinding llCenter;

  @NonNull
  public final ItemZhiyiCustomerBinding llLeft;

  @NonNull
  public final ItemZhiyiCustomerBinding llRight;

  private LayoutZhiyiCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemZhiyiCustomerBinding llCenter, @NonNull ItemZhiyiCustomerBinding llLeft,
      @NonNull ItemZhiyiCustomerBinding llRight) {
    this.rootView = rootView;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llRight = llRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZhiyiCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZhiyiCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment happens only in the branch below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_zhiyi_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZhiyiCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the outer view is looked up by id here; the views inside each child are resolved by
      // the nested bind call.
      id = R.id.ll_center;
      View llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so any exception it throws propagates
      // unchanged and the left and right lookups never run.
      ItemZhiyiCustomerBinding binding_llCenter = ItemZhiyiCustomerBinding.bind(llCenter);

      id = R.id.ll_left;
      View llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }
      ItemZhiyiCustomerBinding binding_llLeft = ItemZhiyiCustomerBinding.bind(llLeft);

      id = R.id.ll_right;
      View llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }
      ItemZhiyiCustomerBinding binding_llRight = ItemZhiyiCustomerBinding.bind(llRight);

      // The LinearLayout cast happens last, after all three nested bindings exist.
      return new LayoutZhiyiCustomerBinding((LinearLayout) rootView, binding_llCenter, binding_llLeft,
          binding_llRight);
    }
    // id holds whichever of the three outer ids was missing, so the message names that child, for
    // example ll_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
