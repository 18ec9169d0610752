/*
 * Binds item_category_tag, a layout whose root is itself a TextView, so bind does no child
 * lookups. bind casts the root and exposes it both through getRoot and as mTvTag.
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

public final class ItemCategoryTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView mTvTag;

  private ItemCategoryTagBinding(@NonNull TextView rootView, @NonNull TextView mTvTag) {
    this.rootView = rootView;
    this.mTvTag = mTvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTagBinding bind(@NonNull View rootView) {
    // The only check in bind: a null root throws NullPointerException with the message rootView,
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both variables hold the same object. A root that is not a TextView throws ClassCastException
    // here.
    TextView rootView2 = (TextView) rootView;
    TextView mTvTag = (TextView) rootView;

    return new ItemCategoryTagBinding(rootView2, mTvTag);
  }
}
