/*
 * Binds the fragment_goods_monitor layout, whose root is a ConstraintLayout, to nine typed child
 * references. inflate builds the view tree and calls bind. bind checks the children in a fixed
 * order and either returns a complete binding or throws, naming the first absent ID. The fields
 * are final and set once in the private constructor, so a binding always points at the views of
 * one inflated tree.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FloatingActionButton;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentGoodsMonitorBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as the concrete
   * ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project widget from com.talravel.aidata.common.widget, as the import shows, not a library
   * class of the same simple name.
   */
  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final CoordinatorLayout mCdl;

  @NonNull
  public final ConstraintLayout mClGoodsGroup;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final TextView mTvGoodsGroup;

  /**
   * Typed as plain View, so bind only checks that the ID exists, not the view's class.
   */
  @NonNull
  public final View mViewGroup;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final SwipeRefreshLayout swGoodsList;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentGoodsMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabTop, @NonNull CoordinatorLayout mCdl,
      @NonNull ConstraintLayout mClGoodsGroup, @NonNull IconFontTextView mIvDown,
      @NonNull TextView mTvGoodsGroup, @NonNull View mViewGroup, @NonNull View mViewShadow,
      @NonNull RecyclerView rvGoodsList, @NonNull SwipeRefreshLayout swGoodsList) {
    this.rootView = rootView;
    this.fabTop = fabTop;
    this.mCdl = mCdl;
    this.mClGoodsGroup = mClGoodsGroup;
    this.mIvDown = mIvDown;
    this.mTvGoodsGroup = mTvGoodsGroup;
    this.mViewGroup = mViewGroup;
    this.mViewShadow = mViewShadow;
    this.rvGoodsList = rvGoodsList;
    this.swGoodsList = swGoodsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent, so the root receives no container
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the parent, when given, only supplies layout
    // params. Attachment happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsMonitorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // the root's own ID never satisfies a lookup.
      id = R.id.fabTop;
      // The generic result type is inferred from this declaration, so a view with this ID but
      // another class throws ClassCastException here rather than yielding null.
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.mCdl;
      CoordinatorLayout mCdl = ViewBindings.findChildViewById(rootView, id);
      if (mCdl == null) {
        break missingId;
      }

      id = R.id.mClGoodsGroup;
      ConstraintLayout mClGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClGoodsGroup == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mTvGoodsGroup;
      TextView mTvGoodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodsGroup == null) {
        break missingId;
      }

      id = R.id.mViewGroup;
      View mViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroup == null) {
        break missingId;
      }

      id = R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.swGoodsList;
      SwipeRefreshLayout swGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (swGoodsList == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentGoodsMonitorBinding((ConstraintLayout) rootView, fabTop, mCdl,
          mClGoodsGroup, mIvDown, mTvGoodsGroup, mViewGroup, mViewShadow, rvGoodsList, swGoodsList);
    }
    // getResourceName turns the ID into a readable name such as
    // "com.talravel.aidata:id/rvGoodsList". An ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
