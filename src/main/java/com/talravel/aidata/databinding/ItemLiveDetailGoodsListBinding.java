/*
 * Inflates or binds the item_live_detail_goods_list layout and holds typed references to nine
 * child views plus the ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * resolves each child by id in the order the fields are declared, and stops at the first absent
 * one with a NullPointerException that names its resource. All ids come from this module's R
 * except tvTitle's. A layout change that drops or renames any of these ids breaks bind at run
 * time, not at compile time.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemLiveDetailGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  /**
   * A Guideline is a View subclass, so it is found by id like the other children even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline mGLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHostName;

  /**
   * Held with its own PriceTextView type, so a plain TextView under this id would fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final PriceTextView tvLiveSale;

  /**
   * Same PriceTextView type as tvLiveSale, with its own id, tvLiveSaleAmount.
   */
  @NonNull
  public final PriceTextView tvLiveSaleAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveDetailGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull Guideline mGLine,
      @NonNull TextView tvDate, @NonNull TextView tvHostName, @NonNull PriceTextView tvLiveSale,
      @NonNull PriceTextView tvLiveSaleAmount, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.mGLine = mGLine;
    this.tvDate = tvDate;
    this.tvHostName = tvHostName;
    this.tvLiveSale = tvLiveSale;
    this.tvLiveSaleAmount = tvLiveSaleAmount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDetailGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it. The
    // parent is still passed to inflate for the root's layout params.
    View root = inflater.inflate(R.layout.item_live_detail_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Nine lookups in field order. The first null jumps past the rest to the throw below, so
      // only one missing id is reported even if several are absent.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvLiveSale;
      // The generic result is cast to PriceTextView at this assignment, so a wrong view type here
      // throws ClassCastException, not the missing-view error.
      PriceTextView tvLiveSale = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSale == null) {
        break missingId;
      }

      id = R.id.tvLiveSaleAmount;
      PriceTextView tvLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tvTitle's id comes from com.talravel.aidata.common.R, not this module's R. The layout
      // must use that shared id.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast to ConstraintLayout
      // still throws ClassCastException if the layout root has another type.
      return new ItemLiveDetailGoodsListBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          mGLine, tvDate, tvHostName, tvLiveSale, tvLiveSaleAmount, tvPrice, tvTitle);
    }
    // Example: if tvHostName is missing, id holds R.id.tvHostName and the message names that
    // entry, even though tvLiveSale and the later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
