/*
 * Wraps dialog_bottom_recycler_list: a ConstraintLayout root whose bound children include a
 * RecyclerView, a close icon, a confirm TextView and a title. inflate creates the tree and passes
 * it to bind. bind resolves the six children in field order and either builds the binding or
 * throws with the resource name of the first missing id. All fields are public final and set once,
 * so callers read them directly after binding.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogBottomRecyclerListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to ConstraintLayout only after every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mCl1;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvComfirm;

  @NonNull
  public final TextView mTvTitle;

  private DialogBottomRecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mCl1,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvClose,
      @NonNull TextView mTvComfirm, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mCl1 = mCl1;
    this.mRvList = mRvList;
    this.mTvClose = mTvClose;
    this.mTvComfirm = mTvComfirm;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attachToRoot is false so that inflate returns the new
    // root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_recycler_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRecyclerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup writes its id before searching, so the exception below reports the first view
    // that was not found in the order shown.
    missingId: {
      id = R.id.cl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout mCl1 = ViewBindings.findChildViewById(rootView, id);
      if (mCl1 == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvComfirm;
      TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvComfirm == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogBottomRecyclerListBinding((ConstraintLayout) rootView, mCl, mCl1, mRvList,
          mTvClose, mTvComfirm, mTvTitle);
    }
    // For example, if only mTvTitle is absent, every earlier lookup passes and id is R.id.mTvTitle
    // when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
