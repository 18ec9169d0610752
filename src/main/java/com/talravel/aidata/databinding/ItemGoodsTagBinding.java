/*
 * Binds the item_goods_tag layout, whose root is a LinearLayout holding an IconFontTextView,
 * tvInfo, and a TextView, tvTag. inflate creates the root and optionally adds it to a parent. bind
 * then resolves both children by ID or throws, naming the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemGoodsTagBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind casts to it; a root of another
   * type throws ClassCastException after both lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView tvInfo;

  @NonNull
  public final TextView tvTag;

  private ItemGoodsTagBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView tvInfo,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // it.
    View root = inflater.inflate(R.layout.item_goods_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run tvInfo then tvTag, and id is overwritten each time, so the error names the
      // earlier view when both are absent.
      id = R.id.tvInfo;
      IconFontTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemGoodsTagBinding((LinearLayout) rootView, tvInfo, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
