/*
 * Gives typed access to the two text children of the item_zhiyi_customer layout: a plain TextView
 * for mTvName and a PriceTextView for mTvNum. Both inflate overloads lead to bind, which resolves
 * the children and wraps them with the ConstraintLayout root.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemZhiyiCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final PriceTextView mTvNum;

  private ItemZhiyiCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvName,
      @NonNull PriceTextView mTvNum) {
    this.rootView = rootView;
    this.mTvName = mTvName;
    this.mTvNum = mTvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhiyiCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhiyiCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params, and the explicit
    // addView then attaches it once. A true flag with no parent fails at addView.
    View root = inflater.inflate(R.layout.item_zhiyi_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhiyiCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks out with id still naming that view, so mTvName is reported
      // before mTvNum when both are absent.
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      PriceTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemZhiyiCustomerBinding((ConstraintLayout) rootView, mTvName, mTvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
