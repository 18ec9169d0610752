/*
 * Binds the item_select_style layout, a ConstraintLayout root with an icon view and a tags text
 * view, to typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * requires both children, throws on the first missing one, and otherwise builds the binding.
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

public final class ItemSelectStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An IconFontTextView; the layout's view with this id must be of that class or the lookup's cast
   * fails in bind.
   */
  @NonNull
  public final IconFontTextView mIconSelect;

  @NonNull
  public final TextView mTvTags;

  private ItemSelectStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconSelect, @NonNull TextView mTvTags) {
    this.rootView = rootView;
    this.mIconSelect = mIconSelect;
    this.mTvTags = mTvTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStyleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mIconSelect;
      IconFontTextView mIconSelect = ViewBindings.findChildViewById(rootView, R.id.mIconSelect);
      if (mIconSelect == null) {
        break missingId;
      }

      id = R.id.mTvTags;
      TextView mTvTags = ViewBindings.findChildViewById(rootView, R.id.mTvTags);
      if (mTvTags == null) {
        break missingId;
      }

      return new ItemSelectStyleBinding((ConstraintLayout) rootView, mIconSelect, mTvTags);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
