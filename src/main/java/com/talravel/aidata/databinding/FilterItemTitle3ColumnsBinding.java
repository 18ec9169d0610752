/*
 * Binds a three-column filter item: a title section, a main RecyclerView, and an expandable area
 * built from a container ConstraintLayout, a CardView, a constraint Group, two
 * ScrollSubRecyclerViews and a RectShadowView. bind finds the eight children in field order and
 * wraps the title view in FilterItemTitleBinding. At the first id not found it exits the labeled
 * block, and the code after the block throws a NullPointerException with that id's resource name.
 * mViewShadow's id is read from the filter module's R class; every other id comes from the app's.
 * inflate loads the layout, attaches it to parent only on request, and calls bind.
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

public final class FilterItemTitle3ColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClExpand;

  @NonNull
  public final FilterItemTitleBinding mClTitle;

  @NonNull
  public final CardView mCvExpand;

  /**
   * A constraint Group; changing its visibility shows or hides all views it references together,
   * and bind only confirms it exists.
   */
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

  private FilterItemTitle3ColumnsBinding(@NonNull ConstraintLayout rootView,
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
  public static FilterItemTitle3ColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's container-dependent layout attributes are not
    // applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemTitle3ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_title_3_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemTitle3ColumnsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Order matters for error reporting: when several views are missing, the message names the
      // earliest in this sequence, mClExpand first and mViewShadow last.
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
      FilterItemTitleBinding binding_mClTitle = FilterItemTitleBinding.bind(mClTitle);

      id = R.id.mCvExpand;
      CardView mCvExpand = ViewBindings.findChildViewById(rootView, id);
      if (mCvExpand == null) {
        break missingId;
      }

      id = R.id.mGroupExpand;
      // findChildViewById is generic, so the declared Group type fixes the cast; a view with this
      // id of another type fails here with ClassCastException.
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

      // This id comes from com.talravel.filter_ease.R rather than the app's R. A rename in that
      // module's resources must be matched here.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so every field of the new binding is
      // non-null, matching its NonNull annotations.
      return new FilterItemTitle3ColumnsBinding((ConstraintLayout) rootView, mClExpand, binding_mClTitle,
          mCvExpand, mGroupExpand, mRv, mRvExpand, mRvFirstExpand, mViewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
