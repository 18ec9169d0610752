/*
 * Binds the adapter_zxh_goods_detail_property_analyze_title layout to three name text views held
 * in fields. Both inflate overloads end in bind, which resolves tvPropertyName1, tvPropertyName2
 * and tvPropertyName3 by ID one after another and throws on the first one missing. As a result,
 * any binding that exists holds all three views.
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

public final class AdapterZxhGoodsDetailPropertyAnalyzeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPropertyName1;

  @NonNull
  public final TextView tvPropertyName2;

  @NonNull
  public final TextView tvPropertyName3;

  private AdapterZxhGoodsDetailPropertyAnalyzeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPropertyName1, @NonNull TextView tvPropertyName2,
      @NonNull TextView tvPropertyName3) {
    this.rootView = rootView;
    this.tvPropertyName1 = tvPropertyName1;
    this.tvPropertyName2 = tvPropertyName2;
    this.tvPropertyName3 = tvPropertyName3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes from XML are ignored; the three-argument form keeps them.
   */
  @NonNull
  public static AdapterZxhGoodsDetailPropertyAnalyzeTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhGoodsDetailPropertyAnalyzeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zxh_goods_detail_property_analyze_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhGoodsDetailPropertyAnalyzeTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the lookup that came back
    // null.
    missingId: {
      id = R.id.tvPropertyName1;
      TextView tvPropertyName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName1 == null) {
        break missingId;
      }

      id = R.id.tvPropertyName2;
      TextView tvPropertyName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName2 == null) {
        break missingId;
      }

      id = R.id.tvPropertyName3;
      TextView tvPropertyName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here instead of the missing-ID error.
      return new AdapterZxhGoodsDetailPropertyAnalyzeTitleBinding((ConstraintLayout) rootView,
          tvPropertyName1, tvPropertyName2, tvPropertyName3);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception text
    // shows the ID as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
