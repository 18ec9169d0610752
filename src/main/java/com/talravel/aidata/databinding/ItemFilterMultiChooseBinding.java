/*
 * Binds the item_filter_multi_choose layout, whose root is a LinearLayout, to one icon view, a
 * title TextView and the root itself. Either inflate overload delegates to bind. bind looks up the
 * two children, reuses the root as mLl, and builds the binding only when both children were found.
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

public final class ItemFilterMultiChooseBinding implements ViewBinding {
/**
 * Returned by getRoot; the same object is also stored in mLl.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final IconFontTextView mIconSelected;

/**
 * Refers to the very same LinearLayout as rootView, not to a nested child.
 */
@NonNull
public final LinearLayout mLl;

@NonNull
public final TextView tvTitle;

private ItemFilterMultiChooseBinding(@NonNull LinearLayout rootView,
    @NonNull IconFontTextView mIconSelected, @NonNull LinearLayout mLl, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.mIconSelected = mIconSelected;
  this.mLl = mLl;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemFilterMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates detached, with no parent to supply layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemFilterMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // false keeps the returned view as the LinearLayout root that bind and the mLl cast rely on.
  View root = inflater.inflate(R.layout.item_filter_multi_choose, parent, false);
  if (attachToParent) {
    // A null parent together with attachToParent true throws NullPointerException here.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemFilterMultiChooseBinding bind(@NonNull View rootView) {
  int id;
  // If mIconSelected is missing, the block exits with its id set and tv_title is not checked.
  missingId: {
    id = R.id.mIconSelected;
    IconFontTextView mIconSelected = ViewBindings.findChildViewById(rootView, id);
    if (mIconSelected == null) {
      break missingId;
    }

    // The root layout itself is bound as mLl.
    LinearLayout mLl = (LinearLayout) rootView;

    // This id comes from the common module's R class, not the app's R, so the title must carry
    // that module's tv_title id.
    id = com.talravel.aidata.common.R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The root cast here and the mLl cast above both throw ClassCastException if the root is not a
    // LinearLayout.
    return new ItemFilterMultiChooseBinding((LinearLayout) rootView, mIconSelected, mLl, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
