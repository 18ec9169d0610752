/*
 * Wraps the fragment_base_category_list layout, whose ConstraintLayout root holds two
 * RecyclerViews, mRvLeft and mRvRight. The inflate methods build the tree and pass the root to
 * bind. bind finds both lists and builds the binding through the private constructor. If either
 * list is absent, it throws a NullPointerException naming the first absent id.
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

public final class FragmentBaseCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvLeft;

  @NonNull
  public final RecyclerView mRvRight;

  private FragmentBaseCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvLeft, @NonNull RecyclerView mRvRight) {
    this.rootView = rootView;
    this.mRvLeft = mRvLeft;
    this.mRvRight = mRvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater uses parent only for layout params; addView then
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // mRvLeft is checked first, so when both lists are absent the message names mRvLeft, and
    // mRvRight is never looked up.
    missingId: {
      id = R.id.mRvLeft;
      RecyclerView mRvLeft = ViewBindings.findChildViewById(rootView, id);
      if (mRvLeft == null) {
        break missingId;
      }

      id = R.id.mRvRight;
      RecyclerView mRvRight = ViewBindings.findChildViewById(rootView, id);
      if (mRvRight == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root of any other type throws ClassCastException
      // even though both lists were found.
      return new FragmentBaseCategoryListBinding((ConstraintLayout) rootView, mRvLeft, mRvRight);
    }
    // Builds the message from the full resource name of the id left in id, such as one ending in
    // id/mRvRight when only the right list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
