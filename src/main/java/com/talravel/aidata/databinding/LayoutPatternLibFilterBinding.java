/*
 * Gives typed access to the views of the layout_pattern_lib_filter layout: an IconFontTextView and
 * a RecyclerView under a ConstraintLayout root. inflate builds the view tree from the resource and
 * passes its root to bind. bind finds both children by ID in order and constructs the binding only
 * when both exist. Otherwise it throws, naming the first view it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutPatternLibFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final RecyclerView mRvList;

  private LayoutPatternLibFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconDown, @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mIconDown = mIconDown;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatternLibFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatternLibFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The inflater is told not to attach, so root is the
    // inflated view, and attaching happens below with a non-null parent required.
    View root = inflater.inflate(R.layout.layout_pattern_lib_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatternLibFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it identifies the view that was
      // missing.
      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // Unlike some sibling bindings, no child here is the root itself, so the root is cast only
      // now. A root of another type raises ClassCastException at this point.
      return new LayoutPatternLibFilterBinding((ConstraintLayout) rootView, mIconDown, mRvList);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
