/*
 * Binds the item_shop_detail_main_guide layout, a ConstraintLayout root with a title TextView and
 * a plain View, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind requires both children and throws, naming the first missing one, before building the
 * binding.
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

public final class ItemShopDetailMainGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed only as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View mView;

  private ItemShopDetailMainGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvTitle, @NonNull View mView) {
    this.rootView = rootView;
    this.mTvTitle = mTvTitle;
    this.mView = mView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_detail_main_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailMainGuideBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, R.id.mView);
      if (mView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found.
      return new ItemShopDetailMainGuideBinding((ConstraintLayout) rootView, mTvTitle, mView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
