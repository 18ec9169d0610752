/*
 * Binds the item_goods_choose_text layout, whose root is itself the TextView, so the binding holds
 * that one view twice: as root and as tvContent. inflate creates the view and passes it to bind,
 * which checks for null and casts without any id lookup.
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

public final class ItemGoodsChooseTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * rootView and tvContent receive the same object from bind.
   */
  private ItemGoodsChooseTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChooseTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChooseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when the flag is set; a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_choose_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChooseTextBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is done; a root that is not a TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new ItemGoodsChooseTextBinding((TextView) rootView, tvContent);
  }
}
