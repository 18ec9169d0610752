/*
 * Wraps the item_taobap_catagory_hot_words layout, whose root is a lone TextView. Either inflate
 * overload builds it and calls bind, which casts that root and uses it both as getRoot and as
 * tvName.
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

public final class ItemTaobapCatagoryHotWordsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final TextView tvName;

  private ItemTaobapCatagoryHotWordsBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaobapCatagoryHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaobapCatagoryHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_taobap_catagory_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaobapCatagoryHotWordsBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView; without it, a
    // null root would pass the casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that isn't a TextView fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemTaobapCatagoryHotWordsBinding((TextView) rootView, textView);
  }
}
