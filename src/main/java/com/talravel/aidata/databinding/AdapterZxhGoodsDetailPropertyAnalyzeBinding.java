/*
 * Binds the adapter_zxh_goods_detail_property_analyze layout to typed fields for its three value
 * text views. inflate creates the view tree and passes the root to bind. bind finds each child by
 * resource ID in field order and builds the binding only when all three exist. A caller that
 * already holds an inflated row can call bind directly.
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

public final class AdapterZxhGoodsDetailPropertyAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPropertyValue1;

  @NonNull
  public final TextView tvPropertyValue2;

  @NonNull
  public final TextView tvPropertyValue3;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded, which keeps
   * each public field non-null.
   */
  private AdapterZxhGoodsDetailPropertyAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPropertyValue1, @NonNull TextView tvPropertyValue2,
      @NonNull TextView tvPropertyValue3) {
    this.rootView = rootView;
    this.tvPropertyValue1 = tvPropertyValue1;
    this.tvPropertyValue2 = tvPropertyValue2;
    this.tvPropertyValue3 = tvPropertyValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhGoodsDetailPropertyAnalyzeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but with attach set to false, so parent only shapes the root's layout
   * parameters. Attaching is done by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static AdapterZxhGoodsDetailPropertyAnalyzeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zxh_goods_detail_property_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhGoodsDetailPropertyAnalyzeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvPropertyValue1;
      TextView tvPropertyValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyValue1 == null) {
        break missingId;
      }

      id = R.id.tvPropertyValue2;
      TextView tvPropertyValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyValue2 == null) {
        break missingId;
      }

      id = R.id.tvPropertyValue3;
      TextView tvPropertyValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyValue3 == null) {
        break missingId;
      }

      return new AdapterZxhGoodsDetailPropertyAnalyzeBinding((ConstraintLayout) rootView,
          tvPropertyValue1, tvPropertyValue2, tvPropertyValue3);
    }
    // id still holds the ID whose lookup failed. For example, if tvPropertyValue1 and
    // tvPropertyValue2 are found but tvPropertyValue3 is not, the message names the
    // tvPropertyValue3 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
