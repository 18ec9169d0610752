/*
 * Binds layout adapter_zxh_shop_detail_tag, a LinearLayout root holding an ImageView logo and a
 * TextView value. The inflate overloads inflate the layout and call bind. bind finds both
 * children, or throws a NullPointerException naming the first missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterZxhShopDetailTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvValue;

  private AdapterZxhShopDetailTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhShopDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhShopDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_zxh_shop_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhShopDetailTagBinding bind(@NonNull View rootView) {
    // id holds the view ID checked last; a missing view breaks out of the block.
    int id;
    // ivLogo is checked before tvValue, so if both are absent, the message names ivLogo.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterZxhShopDetailTagBinding((LinearLayout) rootView, ivLogo, tvValue);
    }
    // id still holds the ID whose lookup failed, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
