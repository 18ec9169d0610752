/*
 * Binds the dialog_base_pattern_long_click layout to typed fields. Either inflate method builds
 * the view tree and passes its root to bind, which looks up a RecyclerView and a TextView beneath
 * that root and keeps them with the root. bind can also be called directly on a root inflated
 * elsewhere, and it throws if either child is absent, so every field is non-null once an instance
 * exists.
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

public final class DialogBasePatternLongClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvLongFunctionList;

  @NonNull
  public final TextView mTvCancel;

  private DialogBasePatternLongClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRvLongFunctionList, @NonNull TextView mTvCancel) {
    this.rootView = rootView;
    this.mRvLongFunctionList = mRvLongFunctionList;
    this.mTvCancel = mTvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasePatternLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasePatternLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params suited to parent
    // without adding the root to it. The addView below does the attaching, so calling this with
    // attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_base_pattern_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasePatternLongClickBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first view that was
    // not found; the code after the labelled block turns that id into the error message.
    missingId: {
      id = R.id.mRvLongFunctionList;
      RecyclerView mRvLongFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (mRvLongFunctionList == null) {
        break missingId;
      }

      // This id is taken from com.talravel.filter_ease.R, not the app's R.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      return new DialogBasePatternLongClickBinding((ConstraintLayout) rootView,
          mRvLongFunctionList, mTvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
