/*
 * Binds the item_sku_detail_trend layout to one plain View and five TextViews. inflate builds the
 * tree, attaches it to a parent if asked, and hands it to bind. bind resolves each child by id in
 * declaration order and throws as soon as one is absent. getRoot returns the ConstraintLayout root
 * that callers place in a container.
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

public final class ItemSkuDetailTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final TextView tvSaleLabel;

  @NonNull
  public final TextView tvSaleValue;

  private ItemSkuDetailTrendBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCharacter,
      @NonNull TextView tvRankNumber, @NonNull TextView tvSaleLabel,
      @NonNull TextView tvSaleValue) {
    this.rootView = rootView;
    this.line = line;
    this.tvCategoryName = tvCategoryName;
    this.tvCharacter = tvCharacter;
    this.tvRankNumber = tvRankNumber;
    this.tvSaleLabel = tvSaleLabel;
    this.tvSaleValue = tvSaleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it, and attaching is done by
    // hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sku_detail_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailTrendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the failing value. For example, if line, tvCategoryName and tvCharacter are found
    // but tvRankNumber is not, id is R.id.tvRankNumber and the two lookups after it never run.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tvSaleLabel;
      TextView tvSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleLabel == null) {
        break missingId;
      }

      id = R.id.tvSaleValue;
      TextView tvSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleValue == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ItemSkuDetailTrendBinding((ConstraintLayout) rootView, line, tvCategoryName,
          tvCharacter, tvRankNumber, tvSaleLabel, tvSaleValue);
    }
    // Builds the message from the resource name of the last id tried, which is always the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
