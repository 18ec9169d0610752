/*
 * Gives typed, final references to the views of the item_taobao_fabric_goods layout, so calling
 * code can fill a goods row without doing its own lookups. Both inflate overloads build the layout
 * and pass its root to bind. bind finds each of the eleven required children by id and hands them,
 * with the root, to the private constructor. bind can also be used on its own with a view inflated
 * elsewhere. The object holds nothing but these references, and each is set once in the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.PriceTextView;

public final class ItemTaobaoFabricGoodsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final View selectMask;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMinHistoryPrice;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as PriceTextView, so the layout's tv_price element must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PriceTextView tvPrice;

  @NonNull
  public final TextView tvTagOne;

  @NonNull
  public final TextView tvTagTwo;

  private ItemTaobaoFabricGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivGoods, @NonNull ImageView ivSelectState,
      @NonNull ImageView ivShop, @NonNull View selectMask, @NonNull TextView tvDate,
      @NonNull TextView tvMinHistoryPrice, @NonNull TextView tvName, @NonNull PriceTextView tvPrice,
      @NonNull TextView tvTagOne, @NonNull TextView tvTagTwo) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivGoods = ivGoods;
    this.ivSelectState = ivSelectState;
    this.ivShop = ivShop;
    this.selectMask = selectMask;
    this.tvDate = tvDate;
    this.tvMinHistoryPrice = tvMinHistoryPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTagOne = tvTagOne;
    this.tvTagTwo = tvTagTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaobaoFabricGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root gets no layout params from a container
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaobaoFabricGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and addView below does the attaching; if
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_taobao_fabric_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaobaoFabricGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that failed, so the
    // constructor is skipped. The lookups run in this order, so when several views are missing
    // only the first is reported.
    missingId: {
      id = R.id.cl;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself. It returns null when no view has the id, or when the root is not a ViewGroup; in
      // that case the first id, cl, is the one reported.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.select_mask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_min_history_price;
      TextView tvMinHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHistoryPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      PriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag_one;
      TextView tvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOne == null) {
        break missingId;
      }

      id = R.id.tv_tag_two;
      TextView tvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTwo == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a root that isn't a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new ItemTaobaoFabricGoodsBinding((ConstraintLayout) rootView, cl, ivGoods,
          ivSelectState, ivShop, selectMask, tvDate, tvMinHistoryPrice, tvName, tvPrice, tvTagOne,
          tvTagTwo);
    }
    // Turns the numeric id into its package:type/entry resource name, ending in id/tv_price when
    // that view is absent, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
