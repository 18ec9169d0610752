/*
 * Binds the dialog_douyin_category_cascade layout, whose root is a FrameLayout. The layout has
 * fourteen required children: an overlay FrameLayout, a DropdownPanelLayout, a button row, a
 * search EditText, a horizontal scroller, four level RecyclerViews, a search result list, three
 * TextViews and a center view. inflate always delegates to bind, which checks each child in a
 * fixed order and builds the holder only when all fourteen are present. The lookups share one
 * labeled exit, so a layout missing several IDs reports only the first one in that order.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class DialogDouyinCategoryCascadeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, not ConstraintLayout as in
   * the sibling bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mCategoryOverlay;

  /**
   * Typed as the project's DropdownPanelLayout. The lookup's generic cast fails with
   * ClassCastException if the view under this ID is any other class.
   */
  @NonNull
  public final DropdownPanelLayout mCategoryPanel;

  @NonNull
  public final ConstraintLayout mClButton;

  @NonNull
  public final EditText mEtSearch;

  @NonNull
  public final HorizontalScrollView mHsvColumns;

  /**
   * The four level lists are separate views, each looked up and checked on its own in bind, in the
   * order level 1 to level 4.
   */
  @NonNull
  public final RecyclerView mRvLevel1;

  @NonNull
  public final RecyclerView mRvLevel2;

  @NonNull
  public final RecyclerView mRvLevel3;

  @NonNull
  public final RecyclerView mRvLevel4;

  @NonNull
  public final RecyclerView mRvSearchResult;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvReset;

  @NonNull
  public final TextView mTvState;

  @NonNull
  public final View mViewCenter;

  /**
   * Private: bind is the only place instances are created, so every field is guaranteed non-null
   * once an instance exists.
   */
  private DialogDouyinCategoryCascadeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mCategoryOverlay, @NonNull DropdownPanelLayout mCategoryPanel,
      @NonNull ConstraintLayout mClButton, @NonNull EditText mEtSearch,
      @NonNull HorizontalScrollView mHsvColumns, @NonNull RecyclerView mRvLevel1,
      @NonNull RecyclerView mRvLevel2, @NonNull RecyclerView mRvLevel3,
      @NonNull RecyclerView mRvLevel4, @NonNull RecyclerView mRvSearchResult,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvReset, @NonNull TextView mTvState,
      @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mCategoryOverlay = mCategoryOverlay;
    this.mCategoryPanel = mCategoryPanel;
    this.mClButton = mClButton;
    this.mEtSearch = mEtSearch;
    this.mHsvColumns = mHsvColumns;
    this.mRvLevel1 = mRvLevel1;
    this.mRvLevel2 = mRvLevel2;
    this.mRvLevel3 = mRvLevel3;
    this.mRvLevel4 = mRvLevel4;
    this.mRvSearchResult = mRvSearchResult;
    this.mTvConfirm = mTvConfirm;
    this.mTvReset = mTvReset;
    this.mTvState = mTvState;
    this.mViewCenter = mViewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDouyinCategoryCascadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDouyinCategoryCascadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, not by the inflater. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_douyin_category_cascade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDouyinCategoryCascadeBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search, so breaking out of this block leaves id pointing at
    // the first absent child. For example, if mRvLevel3 and mRvLevel4 are both missing, only
    // mRvLevel3 is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.mCategoryOverlay;
      FrameLayout mCategoryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryOverlay == null) {
        break missingId;
      }

      id = R.id.mCategoryPanel;
      DropdownPanelLayout mCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryPanel == null) {
        break missingId;
      }

      id = R.id.mClButton;
      ConstraintLayout mClButton = ViewBindings.findChildViewById(rootView, id);
      if (mClButton == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      EditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mHsvColumns;
      HorizontalScrollView mHsvColumns = ViewBindings.findChildViewById(rootView, id);
      if (mHsvColumns == null) {
        break missingId;
      }

      // Level lists are checked in ascending order. A missing lower level stops the lookups before
      // the higher ones are examined.
      id = R.id.mRvLevel1;
      RecyclerView mRvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (mRvLevel1 == null) {
        break missingId;
      }

      id = R.id.mRvLevel2;
      RecyclerView mRvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (mRvLevel2 == null) {
        break missingId;
      }

      id = R.id.mRvLevel3;
      RecyclerView mRvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (mRvLevel3 == null) {
        break missingId;
      }

      id = R.id.mRvLevel4;
      RecyclerView mRvLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (mRvLevel4 == null) {
        break missingId;
      }

      // The search result list is separate from the four level lists and is required just the
      // same.
      id = R.id.mRvSearchResult;
      RecyclerView mRvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mRvSearchResult == null) {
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

      id = R.id.mTvState;
      TextView mTvState = ViewBindings.findChildViewById(rootView, id);
      if (mTvState == null) {
        break missingId;
      }

      // Last required child. Passing this check means every one of the fourteen lookups succeeded.
      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout, or it throws
      // ClassCastException.
      return new DialogDouyinCategoryCascadeBinding((FrameLayout) rootView, mCategoryOverlay,
          mCategoryPanel, mClButton, mEtSearch, mHsvColumns, mRvLevel1, mRvLevel2, mRvLevel3,
          mRvLevel4, mRvSearchResult, mTvConfirm, mTvReset, mTvState, mViewCenter);
    }
    // Converts the first missing ID to its resource name for the exception text. An ID unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
