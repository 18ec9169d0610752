/*
 * Binds the pop_window_rank_both_list layout, which has a card and two list views under a
 * ConstraintLayout root; the root is also exposed as mBothCl. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the three child ids in order, stops at the first
 * one that is absent and throws with its resource name, and otherwise builds the binding through
 * the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class PopWindowRankBothListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView llRv;

  /**
   * Refers to the same view as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout mBothCl;

  @NonNull
  public final MaxHeightRecyclerView mRvListFirst;

  @NonNull
  public final MaxHeightRecyclerView mRvListSecond;

  private PopWindowRankBothListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView llRv, @NonNull ConstraintLayout mBothCl,
      @NonNull MaxHeightRecyclerView mRvListFirst, @NonNull MaxHeightRecyclerView mRvListSecond) {
    this.rootView = rootView;
    this.llRv = llRv;
    this.mBothCl = mBothCl;
    this.mRvListFirst = mRvListFirst;
    this.mRvListSecond = mRvListSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowRankBothListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowRankBothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_rank_both_list, parent, false);
    // Adding the view here rather than through inflate's attach flag keeps root pointing at the
    // layout root instead of at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowRankBothListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.llRv;
      CardView llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      // Cast rather than looked up, because the id search only covers the root's descendants. A
      // root that is not a ConstraintLayout fails here with ClassCastException, after the card
      // check but before the two list lookups.
      ConstraintLayout mBothCl = (ConstraintLayout) rootView;

      id = R.id.mRvListFirst;
      MaxHeightRecyclerView mRvListFirst = ViewBindings.findChildViewById(rootView, id);
      if (mRvListFirst == null) {
        break missingId;
      }

      id = R.id.mRvListSecond;
      MaxHeightRecyclerView mRvListSecond = ViewBindings.findChildViewById(rootView, id);
      if (mRvListSecond == null) {
        break missingId;
      }

      return new PopWindowRankBothListBinding((ConstraintLayout) rootView, llRv, mBothCl,
          mRvListFirst, mRvListSecond);
    }
    // id still holds the lookup that failed; for example, it is R.id.llRv when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
