/*
 * Binds item_find_shop_tag, whose root is a lone TextView exposed both through getRoot and through
 * the mTvTags field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemFindShopTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvTags;

  private ItemFindShopTagBinding(@NonNull TextView rootView, @NonNull TextView mTvTags) {
    this.rootView = rootView;
    this.mTvTags = mTvTags;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindShopTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindShopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the TextView itself, which bind's cast
    // depends on. Attaching happens through addView only when requested.
    View root = inflater.inflate(R.layout.item_find_shop_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindShopTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mTvTags is the root itself, not a child of it. A root that is not a TextView throws
    // ClassCastException here.
    TextView mTvTags = (TextView) rootView;
    return new ItemFindShopTagBinding((TextView) rootView, mTvTags);
  }
}
