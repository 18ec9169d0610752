/*
 * Binds the item_douyin_category_node layout to a root ConstraintLayout and six children. They are
 * a FrameLayout, two IconFontTextViews, an AppCompatImageView, a TextView and a plain View. Either
 * inflate overload or a direct bind call produces an instance, and bind requires all six children
 * before it calls the constructor. Any one absent id aborts the whole bind with an exception.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemDouyinCategoryNodeBinding implements ViewBinding {
/**
 * getRoot hands this out as a ConstraintLayout, matching the cast made in bind.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final FrameLayout mFlSelection;

@NonNull
public final IconFontTextView mIconSelected;

@NonNull
public final IconFontTextView mTvArrow;

/**
 * Typed as AppCompatImageView, not as a text view; the lookup in bind assigns to this same type.
 */
@NonNull
public final AppCompatImageView mTvCheck;

@NonNull
public final TextView mTvName;

@NonNull
public final View mViewSelectedIndicator;

private ItemDouyinCategoryNodeBinding(@NonNull ConstraintLayout rootView,
    @NonNull FrameLayout mFlSelection, @NonNull IconFontTextView mIconSelected,
    @NonNull IconFontTextView mTvArrow, @NonNull AppCompatImageView mTvCheck,
    @NonNull TextView mTvName, @NonNull View mViewSelectedIndicator) {
  this.rootView = rootView;
  this.mFlSelection = mFlSelection;
  this.mIconSelected = mIconSelected;
  this.mTvArrow = mTvArrow;
  this.mTvCheck = mTvCheck;
  this.mTvName = mTvName;
  this.mViewSelectedIndicator = mViewSelectedIndicator;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDouyinCategoryNodeBinding inflate(@NonNull LayoutInflater inflater) {
  // Null parent and false: the view comes back detached, without parent-derived layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDouyinCategoryNodeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The false flag makes inflate return the item root; passing true would return the parent
  // instead.
  View root = inflater.inflate(R.layout.item_douyin_category_node, parent, false);
  if (attachToParent) {
    // Adding after inflation still needs a non-null parent whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDouyinCategoryNodeBinding bind(@NonNull View rootView) {
  int id;
  // Lookups go in field order. id records the current target, so after a break it identifies the
  // first missing child, and no later child is searched.
  missingId: {
    id = R.id.mFlSelection;
    FrameLayout mFlSelection = ViewBindings.findChildViewById(rootView, id);
    if (mFlSelection == null) {
      break missingId;
    }

    id = R.id.mIconSelected;
    IconFontTextView mIconSelected = ViewBindings.findChildViewById(rootView, id);
    if (mIconSelected == null) {
      break missingId;
    }

    id = R.id.mTvArrow;
    IconFontTextView mTvArrow = ViewBindings.findChildViewById(rootView, id);
    if (mTvArrow == null) {
      break missingId;
    }

    id = R.id.mTvCheck;
    // The generic return is cast to AppCompatImageView on assignment, so a view of another class
    // under this id throws ClassCastException instead of breaking out.
    AppCompatImageView mTvCheck = ViewBindings.findChildViewById(rootView, id);
    if (mTvCheck == null) {
      break missingId;
    }

    id = R.id.mTvName;
    TextView mTvName = ViewBindings.findChildViewById(rootView, id);
    if (mTvName == null) {
      break missingId;
    }

    id = R.id.mViewSelectedIndicator;
    View mViewSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
    if (mViewSelectedIndicator == null) {
      break missingId;
    }

    // Reached only when all six lookups found a view; the root cast fails with ClassCastException
    // if the root is not a ConstraintLayout.
    return new ItemDouyinCategoryNodeBinding((ConstraintLayout) rootView, mFlSelection,
        mIconSelected, mTvArrow, mTvCheck, mTvName, mViewSelectedIndicator);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
