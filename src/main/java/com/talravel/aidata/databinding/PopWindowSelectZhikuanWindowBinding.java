/*
 * Binds the pop_window_select_zhikuan_window layout, holding a nested ConstraintLayout, two list
 * views, confirm and reset texts and two plain views found under a ConstraintLayout root. The root
 * is exposed both through getRoot and as mClZhikuanCategory. Either inflate overload inflates the
 * layout and hands its root to bind; bind can also be called on a view inflated elsewhere. bind
 * resolves seven child ids in a fixed order and either throws at the first absent one, naming it,
 * or builds the binding through the private constructor.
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

public final class PopWindowSelectZhikuanWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root; it is a different view from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mClButton;

  /**
   * Same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout mClZhikuanCategory;

  /**
   * The two list fields are filled by separate lookups of two different ids, so both must be
   * present in the layout.
   */
  @NonNull
  public final MaxHeightRecyclerView mRvFirstCategoryList;

  @NonNull
  public final MaxHeightRecyclerView mRvSecondCategoryList;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final View mViewCenter;

  @NonNull
  public final View mViewTop;

  private PopWindowSelectZhikuanWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClButton, @NonNull ConstraintLayout mClZhikuanCategory,
      @NonNull MaxHeightRecyclerView mRvFirstCategoryList,
      @NonNull MaxHeightRecyclerView mRvSecondCategoryList, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvReset, @NonNull View mViewCenter, @NonNull View mViewTop) {
    this.rootView = rootView;
    this.mClButton = mClButton;
    this.mClZhikuanCategory = mClZhikuanCategory;
    this.mRvFirstCategoryList = mRvFirstCategoryList;
    this.mRvSecondCategoryList = mRvSecondCategoryList;
    this.mTvConfirm = mTvConfirm;
    this.mTvReset = mTvReset;
    this.mViewCenter = mViewCenter;
    this.mViewTop = mViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectZhikuanWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout params are not resolved against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectZhikuanWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pop_window_select_zhikuan_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectZhikuanWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of the block with id still set to the id it searched for. Lookups
    // stop at the first miss, so if both mTvConfirm and mViewTop are absent, only R.id.mTvConfirm
    // is reported.
    missingId: {
      id = R.id.mClButton;
      ConstraintLayout mClButton = ViewBindings.findChildViewById(rootView, id);
      if (mClButton == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here instead; this
      // throws ClassCastException for a non-ConstraintLayout root, once mClButton has already been
      // found.
      ConstraintLayout mClZhikuanCategory = (ConstraintLayout) rootView;

      id = R.id.mRvFirstCategoryList;
      MaxHeightRecyclerView mRvFirstCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (mRvFirstCategoryList == null) {
        break missingId;
      }

      id = R.id.mRvSecondCategoryList;
      // A view with this id of another type fails with ClassCastException on this assignment, not
      // with the missing-view error.
      MaxHeightRecyclerView mRvSecondCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSecondCategoryList == null) {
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

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      return new PopWindowSelectZhikuanWindowBinding((ConstraintLayout) rootView, mClButton,
          mClZhikuanCategory, mRvFirstCategoryList, mRvSecondCategoryList, mTvConfirm, mTvReset,
          mViewCenter, mViewTop);
    }
    // Reached only by a break; the message carries the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
