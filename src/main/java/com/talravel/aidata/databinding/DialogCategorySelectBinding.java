/*
 * Binds the dialog_category_select layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind, which either returns
 * the binding or throws NullPointerException naming the list's resource ID.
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

public final class DialogCategorySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  private DialogCategorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList) {
    this.rootView = rootView;
    this.mRvList = mRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only on request; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategorySelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mRvList;
      // With a single lookup, a break here always reports mRvList.
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root fails with
      // ClassCastException at this point.
      return new DialogCategorySelectBinding((ConstraintLayout) rootView, mRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
