/*
 * Binds the item_category_select layout, whose ConstraintLayout root contains two name TextViews
 * and a line View. bind takes the root itself as mCl, then looks up the three children in order.
 * It throws on the first child missing, naming its resource. The inflate overloads only create the
 * tree and pass it to bind.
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

public final class ItemCategorySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns. bind fills it by casting the root, because the child
   * lookups never return the root itself.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final TextView mTvCategoryLongName;

  @NonNull
  public final TextView mTvCategoryShortName;

  @NonNull
  public final View mViewLine;

  private ItemCategorySelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull TextView mTvCategoryLongName, @NonNull TextView mTvCategoryShortName,
      @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mTvCategoryLongName = mTvCategoryLongName;
    this.mTvCategoryShortName = mTvCategoryShortName;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater. A true value with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mTvCategoryLongName;
      TextView mTvCategoryLongName = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryLongName == null) {
        break missingId;
      }

      id = R.id.mTvCategoryShortName;
      TextView mTvCategoryShortName = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryShortName == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      // Declared as a plain View, so a view of any type with this ID is accepted.
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      return new ItemCategorySelectBinding((ConstraintLayout) rootView, mCl, mTvCategoryLongName,
          mTvCategoryShortName, mViewLine);
    }
    // id holds the ID of whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
