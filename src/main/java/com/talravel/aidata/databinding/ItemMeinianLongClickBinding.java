/*
 * Binds the item_meinian_long_click layout, exposing its IconFontTextView and title text under a
 * ConstraintLayout root. inflate parses the layout and hands the root to bind. bind looks up both
 * children by ID and either returns a binding holding them or throws, naming the first one not
 * found.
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

public final class ItemMeinianLongClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIcon;

  @NonNull
  public final TextView mTvTitle;

  private ItemMeinianLongClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIcon, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIcon = mIcon;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeinianLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeinianLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params, and addView below
    // attaches when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_meinian_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeinianLongClickBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it identifies the missing view. mIcon
    // is checked first, so if both views are absent only mIcon is reported.
    missingId: {
      id = R.id.mIcon;
      IconFontTextView mIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIcon == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found. A root of another
      // type throws ClassCastException here.
      return new ItemMeinianLongClickBinding((ConstraintLayout) rootView, mIcon, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
