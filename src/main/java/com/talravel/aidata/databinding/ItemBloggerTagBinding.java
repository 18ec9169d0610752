/*
 * Wraps a layout whose root is itself a TextView, so the binding holds one view under two names,
 * rootView and mTvTag. inflate builds the item_blogger_tag tree and hands its root to bind, which
 * only casts and does no child lookup.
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

public final class ItemBloggerTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvTag;

  private ItemBloggerTagBinding(@NonNull TextView rootView, @NonNull TextView mTvTag) {
    this.rootView = rootView;
    this.mTvTag = mTvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloggerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloggerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout params; attaching happens below by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blogger_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloggerTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView mTvTag = (TextView) rootView;

    return new ItemBloggerTagBinding((TextView) rootView, mTvTag);
  }
}
