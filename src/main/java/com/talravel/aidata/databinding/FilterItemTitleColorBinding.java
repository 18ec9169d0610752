/*
 * Binds a filter row made of a title row and a RecyclerView under a ConstraintLayout root. inflate
 * produces the root, and bind looks up the title first and wraps it in FilterItemTitleBinding. It
 * then looks up the list, throwing on the first absent ID.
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

public final class FilterItemTitleColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed wrapper over the included title view, so its text and icon views are reached through
   * this field.
   */
  @NonNull
  public final FilterItemTitleBinding mClTitle;

  @NonNull
  public final RecyclerView mRv;

  private FilterItemTitleColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterItemTitleBinding mClTitle, @NonNull RecyclerView mRv) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mRv = mRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemTitleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attaching is requested, so parent only supplies
    // layout params. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.filter_item_title_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitleColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mClTitle;
      View mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }
      // A failure inside the title row surfaces here with that row's own missing ID, before mRv is
      // checked.
      FilterItemTitleBinding binding_mClTitle = FilterItemTitleBinding.bind(mClTitle);

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      return new FilterItemTitleColorBinding((ConstraintLayout) rootView, binding_mClTitle, mRv);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
