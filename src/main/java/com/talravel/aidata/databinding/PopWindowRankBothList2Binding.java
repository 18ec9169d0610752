/*
 * Wraps an inflated pop_window_rank_both_list2 layout and holds direct references to its card, two
 * list views, confirm and reset texts and a spacer view, so callers reach them without repeated id
 * lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or by calling bind on a view they inflated themselves. bind looks up
 * each child by id and either builds the binding or throws, naming the first id it could not find.
 * Every reference is final and set once in the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.MaxHeightRecyclerView;

public final class PopWindowRankBothList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView llRv;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mBothCl;

  @NonNull
  public final MaxHeightRecyclerView mRvListFirst;

  @NonNull
  public final MaxHeightRecyclerView mRvListSecond;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final View space;

  private PopWindowRankBothList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView llRv, @NonNull ConstraintLayout mBothCl,
      @NonNull MaxHeightRecyclerView mRvListFirst, @NonNull MaxHeightRecyclerView mRvListSecond,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvReset, @NonNull View space) {
    this.rootView = rootView;
    this.llRv = llRv;
    this.mBothCl = mBothCl;
    this.mRvListFirst = mRvListFirst;
    this.mRvListSecond = mRvListSecond;
    this.mTvConfirm = mTvConfirm;
    this.mTvReset = mTvReset;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowRankBothList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowRankBothList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself; a non-null
    // parent still supplies layout params, and attaching is done by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_rank_both_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowRankBothList2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Every failed lookup breaks out of this labelled block to the one error path below. id always
    // holds the last id tried, so if mRvListSecond is absent, id is R.id.mRvListSecond when the
    // block exits.
    missingId: {
      id = R.id.llRv;
      // findChildViewById returns a generic type, so a view with this id that is not a CardView
      // fails with ClassCastException on assignment, not with the missing-view error.
      CardView llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      // The id search starts below the root and never matches the root itself, so the root's own
      // reference comes from this cast, which throws ClassCastException if the layout root is not
      // a ConstraintLayout.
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

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new PopWindowRankBothList2Binding((ConstraintLayout) rootView, llRv, mBothCl,
          mRvListFirst, mRvListSecond, mTvConfirm, mTvReset, space);
    }
    // Reached only through a break; the failing id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
