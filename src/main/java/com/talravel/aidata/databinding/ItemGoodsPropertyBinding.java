/*
 * Binds the item_goods_property layout, a ConstraintLayout holding two TextViews, mTvName and
 * mTvValue. inflate builds the layout and passes its root to bind. bind looks up both children by
 * ID in that order and throws a NullPointerException naming the first one that is absent.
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

public final class ItemGoodsPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvValue;

  private ItemGoodsPropertyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvName,
      @NonNull TextView mTvValue) {
    this.rootView = rootView;
    this.mTvName = mTvName;
    this.mTvValue = mTvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPropertyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits to the throw on the first failed lookup. If mTvName is found but
    // mTvValue is not, id still holds R.id.mTvValue and the message names it.
    missingId: {
      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvValue;
      TextView mTvValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvValue == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here rather than the missing-view error.
      return new ItemGoodsPropertyBinding((ConstraintLayout) rootView, mTvName, mTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
