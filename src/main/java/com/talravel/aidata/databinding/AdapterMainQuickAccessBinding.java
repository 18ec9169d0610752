/*
 * Binds the adapter_main_quick_access layout: a ConstraintLayout root holding a RecyclerView and a
 * title TextView. The inflate overloads inflate the layout and hand the tree to bind. bind looks
 * up both children in order, then either builds the instance or throws NullPointerException with
 * the resource name of the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class AdapterMainQuickAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubList;

  @NonNull
  public final TextView tvTitle;

  private AdapterMainQuickAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvSubList = rvSubList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainQuickAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_main_quick_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainQuickAccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSubList;
      RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubList == null) {
        break missingId;
      }

      // This id comes from the common module's R class, not the app's, so the title view must
      // carry that library id.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only once both children are found. A root of another
      // type then fails with ClassCastException.
      return new AdapterMainQuickAccessBinding((ConstraintLayout) rootView, rvSubList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
