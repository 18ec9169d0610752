/*
 * Binds its layout's views, with a ConstraintLayout root, to final fields. Three children are
 * looked up by id, while mCl is the root itself, so only three ids can be reported missing.
 * inflate builds the tree detached, attaches it when asked, and hands it to bind. bind throws a
 * NullPointerException naming the first id it cannot find.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ItemTitleSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView itvOp;

  /**
   * Refers to the same object as rootView, so mCl and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconSort;

  @NonNull
  public final TextView mTvTitle;

  private ItemTitleSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView itvOp, @NonNull ConstraintLayout mCl,
      @NonNull IconFontTextView mIconSort, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.itvOp = itvOp;
    this.mCl = mCl;
    this.mIconSort = mIconSort;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the inflated root that bind casts, not the parent
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.item_title_sort, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itvOp;
      IconFontTextView itvOp = ViewBindings.findChildViewById(rootView, id);
      if (itvOp == null) {
        break missingId;
      }

      // Not looked up: the root is taken directly, so this step can never fail. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // If itvOp was found but this lookup returns null, id holds R.id.mIconSort at the break, and
      // mTvTitle is never searched.
      id = R.id.mIconSort;
      IconFontTextView mIconSort = ViewBindings.findChildViewById(rootView, id);
      if (mIconSort == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as mCl.
      return new ItemTitleSortBinding((ConstraintLayout) rootView, itvOp, mCl, mIconSort, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
