/*
 * Gives typed access to the dialog_bottom_category_filter layout: a FrameLayout root holding a
 * ConstraintLayout, a close icon, a title and two MaxHeightRecyclerViews. Both inflate overloads
 * build the view tree and pass it to bind, and callers may also call bind on a view they inflated
 * themselves. bind finds each child once and either returns a binding with every field set or
 * throws naming the first id it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogBottomCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final MaxHeightRecyclerView rvCategoryFirst;

  @NonNull
  public final MaxHeightRecyclerView rvCategorySecond;

  private DialogBottomCategoryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mTvClose,
      @NonNull TextView mTvTitle, @NonNull MaxHeightRecyclerView rvCategoryFirst,
      @NonNull MaxHeightRecyclerView rvCategorySecond) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mTvClose = mTvClose;
    this.mTvTitle = mTvTitle;
    this.rvCategoryFirst = rvCategoryFirst;
    this.rvCategorySecond = rvCategorySecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent. The
    // parent is still passed so that it supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_bottom_category_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCategoryFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. The
    // lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.cl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.rvCategoryFirst;
      MaxHeightRecyclerView rvCategoryFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryFirst == null) {
        break missingId;
      }

      id = R.id.rvCategorySecond;
      MaxHeightRecyclerView rvCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySecond == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported even
      // if the root has the wrong type.
      return new DialogBottomCategoryFilterBinding((FrameLayout) rootView, mCl, mTvClose, mTvTitle,
          rvCategoryFirst, rvCategorySecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
