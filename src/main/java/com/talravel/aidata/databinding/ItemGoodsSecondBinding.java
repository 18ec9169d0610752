/*
 * Binds the item_goods_second layout: a ConstraintLayout root with an IconFontTextView,
 * mIconSelected, and a TextView, tvSecond. inflate produces the root, and bind checks each child
 * by ID in field order before building the binding. A returned object therefore always has both
 * views set.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemGoodsSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconSelected;

  @NonNull
  public final TextView tvSecond;

  private ItemGoodsSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconSelected, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.mIconSelected = mIconSelected;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, so both
    // paths pass bind the right view. A true flag then relies on addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_goods_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSecondBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports exactly that view. With
    // mIconSelected present and tvSecond absent, the message carries the resource name of
    // R.id.tvSecond.
    missingId: {
      id = R.id.mIconSelected;
      IconFontTextView mIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconSelected == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ItemGoodsSecondBinding((ConstraintLayout) rootView, mIconSelected, tvSecond);
    }
    // Reached only through a break; getResourceName turns the integer ID into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
