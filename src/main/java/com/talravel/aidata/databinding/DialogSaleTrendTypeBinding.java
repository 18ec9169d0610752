/*
 * Wraps the dialog_sale_trend_type layout, a FrameLayout root holding one MaxHeightRecyclerView,
 * in a typed binding. As in the other inflate paths, inflation leads into bind. bind returns a
 * binding only when that one child is found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogSaleTrendTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvBottomDialog;

  private DialogSaleTrendTypeBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecyclerView rvBottomDialog) {
    this.rootView = rootView;
    this.rvBottomDialog = rvBottomDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleTrendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleTrendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked, so passing attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sale_trend_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleTrendTypeBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means rvBottomDialog was not found.
    missingId: {
      id = R.id.rvBottomDialog;
      MaxHeightRecyclerView rvBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomDialog == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other type throws ClassCastException.
      return new DialogSaleTrendTypeBinding((FrameLayout) rootView, rvBottomDialog);
    }
    // The thrown message includes the resource name of rvBottomDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
