/*
 * Binds the dialog_top_category_select layout, a ConstraintLayout whose only resolved children are
 * two RecyclerViews, mRvList and mRvListSecond. inflate creates the tree and passes it to bind,
 * which looks up both lists and throws with the first one that is missing.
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

public final class DialogTopCategorySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvListSecond;

  private DialogTopCategorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvList, @NonNull RecyclerView mRvListSecond) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mRvListSecond = mRvListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_top_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopCategorySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // This line is reached only when mRvList was found, so a layout missing both lists reports
      // mRvList.
      id = R.id.mRvListSecond;
      RecyclerView mRvListSecond = ViewBindings.findChildViewById(rootView, id);
      if (mRvListSecond == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that has both lists but is not a
      // ConstraintLayout fails with a ClassCastException.
      return new DialogTopCategorySelectBinding((ConstraintLayout) rootView, mRvList,
          mRvListSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
