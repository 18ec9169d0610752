/*
 * Binds the six TextViews of the layout_site_pic_item_bottom_view layout under a ConstraintLayout
 * root. The inflate methods create the tree and pass it to bind, which searches for each id in
 * declaration order. bind constructs the binding only after all six are present; otherwise it
 * throws with the resource name of the first missing id.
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

public final class LayoutSitePicItemBottomViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and also the view bind searched, so each field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandNameSpace;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSplit;

  private LayoutSitePicItemBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBrandName, @NonNull TextView tvBrandNameSpace,
      @NonNull TextView tvCurrency, @NonNull TextView tvDate, @NonNull TextView tvProductName,
      @NonNull TextView tvSplit) {
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
    this.tvBrandNameSpace = tvBrandNameSpace;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvProductName = tvProductName;
    this.tvSplit = tvSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSitePicItemBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the caller must place the root into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSitePicItemBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, which keeps the
    // return value equal to the layout root.
    View root = inflater.inflate(R.layout.layout_site_pic_item_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSitePicItemBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Every break targets this block, so the code after it runs only when a lookup returned null.
    missingId: {
      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvBrandNameSpace;
      TextView tvBrandNameSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNameSpace == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Last check: if only tvSplit is missing, the five earlier lookups succeed and the error
      // names tvSplit.
      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      return new LayoutSitePicItemBottomViewBinding((ConstraintLayout) rootView, tvBrandName,
          tvBrandNameSpace, tvCurrency, tvDate, tvProductName, tvSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so for the case above it ends in
    // id/tvSplit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
