/*
 * Binds the item_bring_goods_analyze_title layout: a ConstraintLayout root with two TextViews.
 * inflate builds the tree and passes the root to bind. bind finds both children by id, or throws
 * naming the first one it cannot find.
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

public final class ItemBringGoodsAnalyzeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSkuTitle;

  private ItemBringGoodsAnalyzeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvSkuTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBringGoodsAnalyzeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBringGoodsAnalyzeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind gets the item root. The requested attach is done
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bring_goods_analyze_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBringGoodsAnalyzeTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The tvDate field is filled from the tv_date id, while the other field's id matches its
      // field name. Renaming the id in the layout therefore means changing this line.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The second and last required child. If it is missing, id holds the tvSkuTitle id when the
      // block is left.
      id = R.id.tvSkuTitle;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemBringGoodsAnalyzeTitleBinding((ConstraintLayout) rootView, tvDate, tvSkuTitle);
    }
    // Reports the missing child by resource name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
