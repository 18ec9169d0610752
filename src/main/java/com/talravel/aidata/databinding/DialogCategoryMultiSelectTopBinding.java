/*
 * Binds the dialog_category_multi_select_top layout: a list with a capped height, reset and
 * confirm text views, a centre view and a background view, all under a ConstraintLayout root that
 * is also exposed as mCl. Inflation goes through bind, which checks the five child IDs in order
 * and throws on the first one that is missing. Because the root is cast rather than looked up,
 * only the children can cause the missing-ID exception.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class DialogCategoryMultiSelectTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final MaxHeightRecyclerView mRvList;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvReset;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View mViewCenter;

  @NonNull
  public final View viewBg;

  private DialogCategoryMultiSelectTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull MaxHeightRecyclerView mRvList,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvReset, @NonNull View mViewCenter,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mRvList = mRvList;
    this.mTvConfirm = mTvConfirm;
    this.mTvReset = mTvReset;
    this.mViewCenter = mViewCenter;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryMultiSelectTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryMultiSelectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent is required only when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_category_multi_select_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryMultiSelectTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as mCl. A non-ConstraintLayout root fails here with ClassCastException
      // before any child lookup.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mRvList;
      MaxHeightRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvReset;
      TextView mTvReset = ViewBindings.findChildViewById(rootView, id);
      if (mTvReset == null) {
        break missingId;
      }

      // Plain View lookups still need the ID to exist, so even these untyped views can trigger the
      // missing-ID exception.
      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and mCl arguments receive the same instance.
      return new DialogCategoryMultiSelectTopBinding((ConstraintLayout) rootView, mCl, mRvList,
          mTvConfirm, mTvReset, mViewCenter, viewBg);
    }
    // id holds the last ID tried, which is the failing one, because every success falls through to
    // the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
