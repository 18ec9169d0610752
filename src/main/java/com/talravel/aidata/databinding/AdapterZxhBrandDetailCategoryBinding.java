/*
 * Binds a row of a numbered value and a name. inflate creates the tree and hands the root to bind.
 * bind finds both children by id, the number first, and throws naming the first absent id.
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

public final class AdapterZxhBrandDetailCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the project's PriceTextView. The view with this id must be that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PriceTextView ptvNo;

  @NonNull
  public final TextView tvName;

  private AdapterZxhBrandDetailCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceTextView ptvNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ptvNo = ptvNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhBrandDetailCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhBrandDetailCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true. That case needs a non-null
    // parent, or NullPointerException follows.
    View root = inflater.inflate(R.layout.adapter_zxh_brand_detail_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhBrandDetailCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so a missing ptvNo is reported even though tvName is
    // never searched.
    missingId: {
      id = R.id.ptvNo;
      // Assignment casts the found view to PriceTextView. A view of another class throws
      // ClassCastException.
      PriceTextView ptvNo = ViewBindings.findChildViewById(rootView, id);
      if (ptvNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and throws ClassCastException otherwise.
      return new AdapterZxhBrandDetailCategoryBinding((ConstraintLayout) rootView, ptvNo, tvName);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
