/*
 * Binds layout adapter_zxh_shop_detail_overview: a ConstraintLayout root holding a price
 * PriceTextView, two TextViews and two plain Views. The inflate overloads inflate the layout and
 * pass it to bind. bind finds all five children in a fixed order before calling the private
 * constructor. The first one it cannot find stops the process with a NullPointerException that
 * names its ID, so no partly built binding is ever returned.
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

public final class AdapterZxhShopDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PriceTextView tvPrice;

  @NonNull
  public final TextView tvPriceSign;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewLeft and viewRight are typed only as View; callers can rely on no subclass.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private AdapterZxhShopDetailOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceTextView tvPrice, @NonNull TextView tvPriceSign, @NonNull TextView tvTitle,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceSign = tvPriceSign;
    this.tvTitle = tvTitle;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhShopDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhShopDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the root is added to parent only when attachToParent is true,
    // and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_zxh_shop_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhShopDetailOverviewBinding bind(@NonNull View rootView) {
    // id holds the view ID checked last; a missing view breaks out of the block.
    int id;
    missingId: {
      id = R.id.tvPrice;
      PriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSign;
      TextView tvPriceSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSign == null) {
        break missingId;
      }

      // Uses the common module's tvTitle ID, not this module's R, so the layout must use that ID.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only when all five children have been found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new AdapterZxhShopDetailOverviewBinding((ConstraintLayout) rootView, tvPrice,
          tvPriceSign, tvTitle, viewLeft, viewRight);
    }
    // If, say, viewRight is the only view absent, the four earlier checks pass and the message
    // names viewRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
