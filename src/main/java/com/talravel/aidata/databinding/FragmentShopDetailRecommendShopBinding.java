/*
 * Binds the fragment_shop_detail_recommend_shop layout, rooted at a FrameLayout, to its single
 * required RecyclerView. inflate builds the layout and passes the root to bind, which either
 * returns the finished binding or throws a NullPointerException naming the id that was not found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentShopDetailRecommendShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendShop;

  private FragmentShopDetailRecommendShopBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRecommendShop) {
    this.rootView = rootView;
    this.rvRecommendShop = rvRecommendShop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDetailRecommendShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is left unattached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailRecommendShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent only supplies LayoutParams,
    // and when attaching is requested parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_shop_detail_recommend_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDetailRecommendShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvRecommendShop;
      // Returns null when no view below the root has this id.
      RecyclerView rvRecommendShop = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendShop == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentShopDetailRecommendShopBinding((FrameLayout) rootView, rvRecommendShop);
    }
    // With only one lookup, id here is always R.id.rvRecommendShop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
