/*
 * Binds pop_window_price by having bind resolve eight children of the ConstraintLayout root by id.
 * They are two EditTexts, two TextViews, a RecyclerView and three views typed only as View.
 * inflate and bind share one path, so every binding has passed the same checks. The first absent
 * child ends bind with a NullPointerException naming its id. When every child is present, the
 * binding is returned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class PopWindowPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final View space;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View viewCenterLine;

  private PopWindowPriceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull TextView mTvConfirm, @NonNull TextView mTvReset,
      @NonNull RecyclerView rvPrice, @NonNull View space, @NonNull View topSpace,
      @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.mTvConfirm = mTvConfirm;
    this.mTvReset = mTvReset;
    this.rvPrice = rvPrice;
    this.space = space;
    this.topSpace = topSpace;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only at this step. Attaching is done separately so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.pop_window_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order etMaxPrice, etMinPrice, mTvConfirm, mTvReset, rvPrice, space,
      // topSpace, viewCenterLine. Each one overwrites id first. With two missing children, only
      // the earlier one in this order is reported.
      id = R.id.etMaxPrice;
      // Generic lookup cast on assignment: a non-EditText at this id throws ClassCastException
      // instead of being treated as missing.
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvReset;
      TextView mTvReset = ViewBindings.findChildViewById(rootView, id);
      if (mTvReset == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.space;
      // space, topSpace and viewCenterLine are typed as View, so any view class at these ids
      // passes. Only their presence is checked.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The root itself is cast only here, after every child has been found. A root of the wrong
      // class therefore fails after all lookups succeed.
      return new PopWindowPriceBinding((ConstraintLayout) rootView, etMaxPrice, etMinPrice,
          mTvConfirm, mTvReset, rvPrice, space, topSpace, viewCenterLine);
    }
    // Reached only by a break, and id then holds the failing lookup's id. For example, if only
    // rvPrice is absent, the message names rvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
