/*
 * Gives typed access to the layout_like_count layout: the EditText fields etMaxLikeCount and
 * etMinLikeCount, the RecyclerView rvLikeCount and the View viewCenterLine, all under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind looks up the four views in
 * field order and throws if any one is absent, so a returned binding holds no nulls.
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

public final class LayoutLikeCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaxLikeCount;

  @NonNull
  public final EditText etMinLikeCount;

  @NonNull
  public final RecyclerView rvLikeCount;

  @NonNull
  public final View viewCenterLine;

  private LayoutLikeCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaxLikeCount, @NonNull EditText etMinLikeCount,
      @NonNull RecyclerView rvLikeCount, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.etMaxLikeCount = etMaxLikeCount;
    this.etMinLikeCount = etMinLikeCount;
    this.rvLikeCount = rvLikeCount;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams until the
    // caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachToRoot stays false so attachment happens in the
    // explicit addView call.
    View root = inflater.inflate(R.layout.layout_like_count, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeCountBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is etMaxLikeCount, etMinLikeCount, rvLikeCount, viewCenterLine; the first null
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.etMaxLikeCount;
      EditText etMaxLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (etMaxLikeCount == null) {
        break missingId;
      }

      id = R.id.etMinLikeCount;
      EditText etMinLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (etMinLikeCount == null) {
        break missingId;
      }

      id = R.id.rvLikeCount;
      RecyclerView rvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (rvLikeCount == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Each argument is non-null here. The two EditText parameters share a type, so swapping them
      // would compile yet bind each field to the other view.
      return new LayoutLikeCountBinding((ConstraintLayout) rootView, etMaxLikeCount, etMinLikeCount,
          rvLikeCount, viewCenterLine);
    }
    // The message uses the resource name of the failed id; a layout lacking rvLikeCount but having
    // both EditTexts reports rvLikeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
