/*
 * Binds a filter item with a title section and an expandable two-level list area: a container
 * ConstraintLayout, a CardView, two ScrollSubRecyclerViews and a RectShadowView. bind resolves the
 * six children in field order and wraps the title view in a FilterItemTitleBinding. At the first
 * missing id it breaks out of the labeled block, where the id becomes a resource name for the
 * NullPointerException. mViewShadow's id comes from a different module's R class than the rest.
 * The inflate overloads load the layout, optionally attach it, and defer to bind.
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
import com.talravel.aidata.common.widget.ScrollSubRecyclerView;
import com.talravel.aidata.widget.RectShadowView;

public final class FilterItemTitle2LevelOnlyExpandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClExpand;

  @NonNull
  public final FilterItemTitleBinding mClTitle;

  @NonNull
  public final CardView mCvExpand;

  /**
   * mRvExpand and mRvFirstExpand share a type, so only their ids tell them apart; swapping the ids
   * in the layout would swap the lists without any error.
   */
  @NonNull
  public final ScrollSubRecyclerView mRvExpand;

  @NonNull
  public final ScrollSubRecyclerView mRvFirstExpand;

  @NonNull
  public final RectShadowView mViewShadow;

  private FilterItemTitle2LevelOnlyExpandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClExpand, @NonNull FilterItemTitleBinding mClTitle,
      @NonNull CardView mCvExpand, @NonNull ScrollSubRecyclerView mRvExpand,
      @NonNull ScrollSubRecyclerView mRvFirstExpand, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mClExpand = mClExpand;
    this.mClTitle = mClTitle;
    this.mCvExpand = mCvExpand;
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
  public static FilterItemTitle2LevelOnlyExpandListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitle2LevelOnlyExpandListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while the false flag keeps the inflater from
    // attaching. Attachment happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.filter_item_title_2_level_only_expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitle2LevelOnlyExpandListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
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
      // Wrapped before the later lookups run, so anything FilterItemTitleBinding.bind throws
      // surfaces ahead of a missing mCvExpand or list.
      FilterItemTitleBinding binding_mClTitle = FilterItemTitleBinding.bind(mClTitle);

      id = R.id.mCvExpand;
      CardView mCvExpand = ViewBindings.findChildViewById(rootView, id);
      if (mCvExpand == null) {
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

      // This id comes from com.talravel.filter_ease.R, not the app's R. Renaming mViewShadow in
      // that module's resources means changing this reference too.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      return new FilterItemTitle2LevelOnlyExpandListBinding((ConstraintLayout) rootView, mClExpand,
          binding_mClTitle, mCvExpand, mRvExpand, mRvFirstExpand, mViewShadow);
    }
    // Reached only through a break; the success path returns inside the block, so no binding
    // exists when this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
