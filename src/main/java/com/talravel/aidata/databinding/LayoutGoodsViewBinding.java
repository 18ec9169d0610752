/*
 * Inflates the goods-view layout and keeps typed handles to its root ConstraintLayout, its max and
 * min EditTexts mEtMaxView and mEtMinView, its RecyclerView mRvView and a plain View called
 * viewCenterLine. Both inflate overloads finish in bind, which checks that all four children exist
 * before building the binding.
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

public final class LayoutGoodsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mEtMaxView;

  @NonNull
  public final EditText mEtMinView;

  @NonNull
  public final RecyclerView mRvView;

  @NonNull
  public final View viewCenterLine;

  /**
   * This constructor is private, so bind is the only place that can construct a binding and the
   * only place that checks its children.
   */
  private LayoutGoodsViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText mEtMaxView,
      @NonNull EditText mEtMinView, @NonNull RecyclerView mRvView, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.mEtMaxView = mEtMaxView;
    this.mEtMinView = mEtMinView;
    this.mRvView = mRvView;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view detached; the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is supplied only so that layout params can be created, never for attachment.
    // Attachment happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result jumps past the return, carrying its id
    // to the error path.
    missingId: {
      id = R.id.mEtMaxView;
      EditText mEtMaxView = ViewBindings.findChildViewById(rootView, id);
      if (mEtMaxView == null) {
        break missingId;
      }

      id = R.id.mEtMinView;
      EditText mEtMinView = ViewBindings.findChildViewById(rootView, id);
      if (mEtMinView == null) {
        break missingId;
      }

      id = R.id.mRvView;
      RecyclerView mRvView = ViewBindings.findChildViewById(rootView, id);
      if (mRvView == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails here with ClassCastException rather than with the
      // missing-view error.
      return new LayoutGoodsViewBinding((ConstraintLayout) rootView, mEtMaxView, mEtMinView, mRvView,
          viewCenterLine);
    }
    // The id is reported by resource name, such as a name ending in id/mRvView, and the failure is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
