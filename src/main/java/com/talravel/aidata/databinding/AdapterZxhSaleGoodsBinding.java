/*
 * Binds layout adapter_zxh_sale_goods: a YcCardView root with a cover ImageView, a price
 * PriceTextView and a name TextView. The inflate overloads inflate the layout and call bind. bind
 * builds the binding only when all three children are found, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;
import com.zyp.cardview.YcCardView;

public final class AdapterZxhSaleGoodsBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final PriceTextView ptvPrice;

  @NonNull
  public final TextView tvName;

  private AdapterZxhSaleGoodsBinding(@NonNull YcCardView rootView, @NonNull ImageView ivCover,
      @NonNull PriceTextView ptvPrice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ptvPrice = ptvPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhSaleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhSaleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attachment waits for the attachToParent check,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_zxh_sale_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhSaleGoodsBinding bind(@NonNull View rootView) {
    // id holds the view ID checked last; a missing view breaks out of the block.
    int id;
    // Children are looked up in the order ivCover, ptvPrice, tvName; id tracks the current one for
    // the error path.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ptvPrice;
      PriceTextView ptvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ptvPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a YcCardView makes this cast throw ClassCastException.
      return new AdapterZxhSaleGoodsBinding((YcCardView) rootView, ivCover, ptvPrice, tvName);
    }
    // Reached only after a break, so id names a child that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
