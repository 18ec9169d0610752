/*
 * Binds the dialog_multi_category_filter layout, whose root is a FrameLayout, to five typed child
 * fields. These include two separate MaxHeightRecyclerView lists and a ConstraintLayout. inflate
 * inflates the layout and hands the root to bind, which either returns a binding holding every
 * child or throws naming the first id it could not find.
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
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogMultiCategoryFilterBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose root is another type throws
   * ClassCastException once all children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final MaxHeightRecyclerView rvCategoryFirst;

  @NonNull
  public final MaxHeightRecyclerView rvCategorySecond;

  @NonNull
  public final TextView tvFinish;

  private DialogMultiCategoryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull TextView mTvTitle,
      @NonNull MaxHeightRecyclerView rvCategoryFirst,
      @NonNull MaxHeightRecyclerView rvCategorySecond, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mTvTitle = mTvTitle;
    this.rvCategoryFirst = rvCategoryFirst;
    this.rvCategorySecond = rvCategorySecond;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the inflated root gets no
   * layout params from a parent.
   */
  @NonNull
  public static DialogMultiCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiCategoryFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. If only rvCategorySecond is missing,
    // mCl, mTvTitle and rvCategoryFirst pass, id is left at R.id.rvCategorySecond, and that name
    // goes into the message.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the id, so a view of a type other than
      // MaxHeightRecyclerView under this id fails at this assignment with ClassCastException, not
      // with the missing-view error.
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

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new DialogMultiCategoryFilterBinding((FrameLayout) rootView, mCl, mTvTitle,
          rvCategoryFirst, rvCategorySecond, tvFinish);
    }
    // Only reached through a break, when id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
