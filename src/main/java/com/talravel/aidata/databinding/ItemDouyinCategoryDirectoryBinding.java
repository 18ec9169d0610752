/*
 * Binds the item_douyin_category_directory layout: a root ConstraintLayout holding a Lottie
 * animation view, an IconFontTextView and a TextView. Both inflate paths feed the new view into
 * bind. bind fetches the three children in order and only then builds the binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemDouyinCategoryDirectoryBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Typed as LottieAnimationView, so callers can drive the animation through this reference without
 * casting.
 */
@NonNull
public final LottieAnimationView animView;

@NonNull
public final IconFontTextView mTvArrow;

@NonNull
public final TextView tvName;

private ItemDouyinCategoryDirectoryBinding(@NonNull ConstraintLayout rootView,
    @NonNull LottieAnimationView animView, @NonNull IconFontTextView mTvArrow,
    @NonNull TextView tvName) {
  this.rootView = rootView;
  this.animView = animView;
  this.mTvArrow = mTvArrow;
  this.tvName = tvName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDouyinCategoryDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, root layout attributes from the XML are not applied until the caller adds the
  // view to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDouyinCategoryDirectoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating unattached keeps the return value as the item view itself, which bind expects as its
  // root.
  View root = inflater.inflate(R.layout.item_douyin_category_directory, parent, false);
  if (attachToParent) {
    // attachToParent set to true with a null parent throws NullPointerException here.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDouyinCategoryDirectoryBinding bind(@NonNull View rootView) {
  int id;
  // If animView is missing, id still holds R.id.animView when the block exits, and the two later
  // lookups are skipped.
  missingId: {
    id = R.id.animView;
    LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
    if (animView == null) {
      break missingId;
    }

    id = R.id.mTvArrow;
    IconFontTextView mTvArrow = ViewBindings.findChildViewById(rootView, id);
    if (mTvArrow == null) {
      break missingId;
    }

    id = R.id.tvName;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    return new ItemDouyinCategoryDirectoryBinding((ConstraintLayout) rootView, animView, mTvArrow,
        tvName);
  }
  // Converts the failing id to its full resource name for the error message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
