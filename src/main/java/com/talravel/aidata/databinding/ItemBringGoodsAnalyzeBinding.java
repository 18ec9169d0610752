/*
 * Binds the item_bring_goods_analyze layout: a ConstraintLayout root whose six children are
 * exposed as final fields. Among them are a plain View, a ProgressBar and a SaleNumberTextView.
 * inflate builds the tree and hands its root to bind. bind looks up the six ids in a fixed order
 * and constructs the binding only once all are found. Otherwise it throws with the name of the
 * first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemBringGoodsAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view type the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar pbSaleLabel;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvRankNumber;

  /**
   * Declared as the SaleNumberTextView widget type. The view with this id must be that class or a
   * subclass, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final SaleNumberTextView tvSaleValue;

  private ItemBringGoodsAnalyzeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ProgressBar pbSaleLabel, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCharacter, @NonNull TextView tvRankNumber,
      @NonNull SaleNumberTextView tvSaleValue) {
    this.rootView = rootView;
    this.line = line;
    this.pbSaleLabel = pbSaleLabel;
    this.tvCategoryName = tvCategoryName;
    this.tvCharacter = tvCharacter;
    this.tvRankNumber = tvRankNumber;
    this.tvSaleValue = tvSaleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBringGoodsAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBringGoodsAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView below does the attaching, so bind works on the item
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bring_goods_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBringGoodsAnalyzeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order. The id is stored first, so after a break the message names the
      // view that failed. For example, a missing tvCharacter stops the chain at the fourth of six
      // lookups.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pbSaleLabel;
      ProgressBar pbSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (pbSaleLabel == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvRankNumber;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.tvSaleValue;
      // findChildViewById is generic, and its result is cast to the declared variable type. A view
      // with this id but of another class throws here rather than breaking out.
      SaleNumberTextView tvSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ItemBringGoodsAnalyzeBinding((ConstraintLayout) rootView, line, pbSaleLabel,
          tvCategoryName, tvCharacter, tvRankNumber, tvSaleValue);
    }
    // The failing numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
