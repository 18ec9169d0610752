/*
 * Binds the item_choose_filter_item layout, whose root is a single TextView, so tvContent and
 * getRoot refer to the same view and no child lookup is needed.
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

public final class ItemChooseFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemChooseFilterItemBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFilterItemBinding bind(@NonNull View rootView) {
    // Stops a binding from being built around null, since the cast below would accept a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent is the root cast again, not a separate child; text set on it changes the root
    // view.
    TextView tvContent = (TextView) rootView;
    return new ItemChooseFilterItemBinding((TextView) rootView, tvContent);
  }
}
