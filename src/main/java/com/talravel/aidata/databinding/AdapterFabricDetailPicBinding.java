/*
 * Binds the fabric detail picture layout, a LinearLayout holding one ImageView, to a typed field.
 * With a single required child, bind checks it directly instead of using a labelled block, and
 * throws naming R.id.ivImage when it is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterFabricDetailPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private AdapterFabricDetailPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFabricDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFabricDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fabric_detail_pic, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFabricDetailPicBinding bind(@NonNull View rootView) {
    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
    if (ivImage == null) {
      String missingIdName = rootView.getResources().getResourceName(R.id.ivImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    // Reached only after ivImage was found; the cast fails with a ClassCastException if the root
    // is not a LinearLayout.
    return new AdapterFabricDetailPicBinding((LinearLayout) rootView, ivImage);
  }
}
