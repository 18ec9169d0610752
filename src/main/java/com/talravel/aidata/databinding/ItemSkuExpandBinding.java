/*
 * Binds the item_sku_expand layout, whose only required child is a DropDownView. inflate creates
 * the tree and bind checks for that child, throwing with its resource name if it is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;

public final class ItemSkuExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null, because bind refuses to build the binding without it.
   */
  @NonNull
  public final DropDownView mViewSkuInfoExpand;

  private ItemSkuExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownView mViewSkuInfoExpand) {
    this.rootView = rootView;
    this.mViewSkuInfoExpand = mViewSkuInfoExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sku_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuExpandBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still carries id to the error path, where it can
    // only be R.id.mViewSkuInfoExpand.
    missingId: {
      id = R.id.mViewSkuInfoExpand;
      DropDownView mViewSkuInfoExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewSkuInfoExpand == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ItemSkuExpandBinding((ConstraintLayout) rootView, mViewSkuInfoExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
