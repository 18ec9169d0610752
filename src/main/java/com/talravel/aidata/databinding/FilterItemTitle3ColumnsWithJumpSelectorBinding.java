/*
 * Wraps one inflated filter row and holds its views in final fields, so callers skip repeated
 * lookups. Both inflate overloads end in bind, which is the only path to the private constructor.
 * bind checks eight child IDs in a fixed order and throws on the first one that is absent. The
 * title row is wrapped in its own FilterItemTitleBinding, so that row's children are checked
 * during the same bind call.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ScrollSubRecyclerView;
import com.talravel.aidata.widget.RectShadowView;

public final class FilterItemTitle3ColumnsWithJumpSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClExpand;

  /**
   * Built by FilterItemTitleBinding.bind on the view found under the mClTitle ID, which gives
   * typed access to the title row's children.
   */
  @NonNull
  public final FilterItemTitleBinding mClTitle;

  @NonNull
  public final CardView mCvExpand;

  @NonNull
  public final Group mGroupExpand;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final ScrollSubRecyclerView mRvExpand;

  @NonNull
  public final ScrollSubRecyclerView mRvFirstExpand;

  @NonNull
  public final RectShadowView mViewShadow;

  private FilterItemTitle3ColumnsWithJumpSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClExpand, @NonNull FilterItemTitleBinding mClTitle,
      @NonNull CardView mCvExpand, @NonNull Group mGroupExpand, @NonNull RecyclerView mRv,
      @NonNull ScrollSubRecyclerView mRvExpand, @NonNull ScrollSubRecyclerView mRvFirstExpand,
      @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mClExpand = mClExpand;
    this.mClTitle = mClTitle;
    this.mCvExpand = mCvExpand;
    this.mGroupExpand = mGroupExpand;
    this.mRv = mRv;
    this.mRvExpand = mRvExpand;
    this.mRvFirstExpand = mRvFirstExpand;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemTitle3ColumnsWithJumpSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitle3ColumnsWithJumpSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is requested, so parent
    // only supplies layout params and the addView below does the attaching. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_item_title_3_columns_with_jump_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitle3ColumnsWithJumpSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one error path. id is set before each lookup, so it names
    // the view that was absent. For example, if mRv is absent, the first four checks pass and the
    // exception names mRv.
    missingId: {
      id = R.id.mClExpand;
      ConstraintLayout mClExpand = ViewBindings.findChildViewById(rootView, id);
      if (mClExpand == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      View mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }
      // If the title row lacks one of its own children, this call throws with that inner ID, and
      // the lookups below never run.
      FilterItemTitleBinding binding_mClTitle = FilterItemTitleBinding.bind(mClTitle);

      id = R.id.mCvExpand;
      CardView mCvExpand = ViewBindings.findChildViewById(rootView, id);
      if (mCvExpand == null) {
        break missingId;
      }

      id = R.id.mGroupExpand;
      Group mGroupExpand = ViewBindings.findChildViewById(rootView, id);
      if (mGroupExpand == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.mRvExpand;
      ScrollSubRecyclerView mRvExpand = ViewBindings.findChildViewById(rootView, id);
      if (mRvExpand == null) {
        break missingId;
      }

      id = R.id.mRvFirstExpand;
      ScrollSubRecyclerView mRvFirstExpand = ViewBindings.findChildViewById(rootView, id);
      if (mRvFirstExpand == null) {
        break missingId;
      }

      // This ID is read from the filter_ease R class, not this module's R, so the layout's shadow
      // view must carry that ID.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new FilterItemTitle3ColumnsWithJumpSelectorBinding((ConstraintLayout) rootView,
          mClExpand, binding_mClTitle, mCvExpand, mGroupExpand, mRv, mRvExpand, mRvFirstExpand,
          mViewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
