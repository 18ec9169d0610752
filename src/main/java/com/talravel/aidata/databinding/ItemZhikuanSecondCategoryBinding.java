/*
 * Binds the item_zhikuan_second_category layout. bind looks up the icon and title children by id
 * and wraps them with the root, while the inflate overloads build the layout first and then
 * delegate to bind. The mClTitle field is not looked up: it is the root view itself, so mClTitle
 * and getRoot return the same ConstraintLayout.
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

public final class ItemZhikuanSecondCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconSelected;

  @NonNull
  public final TextView mTvTitle;

  private ItemZhikuanSecondCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconSelected,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIconSelected = mIconSelected;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhikuanSecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhikuanSecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zhikuan_second_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhikuanSecondCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here. The root is cast directly, so mClTitle always refers to the same object as
      // rootView, and a root of another type throws ClassCastException before any id is checked.
      ConstraintLayout mClTitle = (ConstraintLayout) rootView;

      id = R.id.mIconSelected;
      IconFontTextView mIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconSelected == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ItemZhikuanSecondCategoryBinding((ConstraintLayout) rootView, mClTitle,
          mIconSelected, mTvTitle);
    }
    // Reached only through a break, with id holding the failed lookup (mIconSelected or mTvTitle),
    // whose resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
