/*
 * Binds a ConstraintLayout holding two EditTexts, a RecyclerView and a plain View, in the field
 * order max, min, list, line. bind resolves each by id in that order, and the first null result
 * stops the search and leads to a NullPointerException carrying the resource name of that id. Only
 * when all four are found does it cast the root and build the instance, so callers can use each
 * field without null checks.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutCommentCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxCommentCount;

  @NonNull
  public final EditText etMinCommentCount;

  @NonNull
  public final RecyclerView rvCommentCount;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewCenterLine;

  private LayoutCommentCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxCommentCount, @NonNull EditText etMinCommentCount,
      @NonNull RecyclerView rvCommentCount, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxCommentCount = etMaxCommentCount;
    this.etMinCommentCount = etMinCommentCount;
    this.rvCommentCount = rvCommentCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_count, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several ids are absent the message names this one.
      EditText etMaxCommentCount = ViewBindings.findChildViewById(rootView, R.id.etMaxCommentCount);
      if (etMaxCommentCount == null) {
        id = R.id.etMaxCommentCount;
        break missingId;
      }

      EditText etMinCommentCount = ViewBindings.findChildViewById(rootView, R.id.etMinCommentCount);
      if (etMinCommentCount == null) {
        id = R.id.etMinCommentCount;
        break missingId;
      }

      RecyclerView rvCommentCount = ViewBindings.findChildViewById(rootView, R.id.rvCommentCount);
      if (rvCommentCount == null) {
        id = R.id.rvCommentCount;
        break missingId;
      }

      View viewCenterLine = ViewBindings.findChildViewById(rootView, R.id.viewCenterLine);
      if (viewCenterLine == null) {
        id = R.id.viewCenterLine;
        break missingId;
      }

      // Field order in the constructor matches the lookup order, not the position of the views in
      // the layout.
      return new LayoutCommentCountBinding((ConstraintLayout) rootView, etMaxCommentCount,
          etMinCommentCount, rvCommentCount, viewCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
