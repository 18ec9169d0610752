/*
 * Wraps an inflated fragment_find_shop layout with typed references to its ConstraintLayout root
 * and fourteen required child views. Both inflate overloads end in bind. bind looks up each child
 * by ID in a fixed order and hands the references to the private constructor. If any child is
 * absent, it throws with the resource name of the first ID it could not find. Every field is final
 * and is set once, so to bind a different view tree, call bind again on the new root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field of an
 * existing binding is non-null.
 */
public final class FragmentFindShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which fulfils the ViewBinding contract with the
   * narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final IconFontTextView mIvInspirationSortDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvCategoryTitle;

  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvInspirationSort;

  @NonNull
  public final View mViewCategory;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewInspirationSort;

  @NonNull
  public final TextView tvChoose;

  /**
   * Only stores references; bind has already checked that each one exists before this runs.
   */
  private FragmentFindShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull IconFontTextView mIconDown,
      @NonNull IconFontTextView mIvInspirationSortDown, @NonNull RecyclerView mRvList,
      @NonNull SwipeRefreshLayout mSwList, @NonNull TextView mTvCategoryTitle,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvInspirationSort, @NonNull View mViewCategory, @NonNull View mViewChoose,
      @NonNull View mViewEnd, @NonNull View mViewInspirationSort, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mIconDown = mIconDown;
    this.mIvInspirationSortDown = mIvInspirationSortDown;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvInspirationSort = mTvInspirationSort;
    this.mViewCategory = mViewCategory;
    this.mViewChoose = mViewChoose;
    this.mViewEnd = mViewEnd;
    this.mViewInspirationSort = mViewInspirationSort;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for that container, but attaching is always
    // false here and done by hand below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_find_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindShopBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Any break leaves this block early; reaching the return inside it means all fourteen lookups
    // succeeded.
    missingId: {
      id = R.id.mClFilter;
      // findChildViewById is generic, so assigning its result to a typed local casts it: a view
      // with this ID but the wrong class throws ClassCastException here instead of yielding null.
      ConstraintLayout mClFilter = ViewBindings.findChildViewById(rootView, id);
      if (mClFilter == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvInspirationSortDown;
      IconFontTextView mIvInspirationSortDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvInspirationSortDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      // These two IDs, for mTvChoose and mTvChooseNum, are read from the com.talravel.filter_ease
      // R class rather than the app's own R.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvInspirationSort;
      TextView mTvInspirationSort = ViewBindings.findChildViewById(rootView, id);
      if (mTvInspirationSort == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.mViewInspirationSort;
      View mViewInspirationSort = ViewBindings.findChildViewById(rootView, id);
      if (mViewInspirationSort == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new FragmentFindShopBinding((ConstraintLayout) rootView, mClFilter, mIconDown,
          mIvInspirationSortDown, mRvList, mSwList, mTvCategoryTitle, mTvChoose, mTvChooseNum,
          mTvInspirationSort, mViewCategory, mViewChoose, mViewEnd, mViewInspirationSort, tvChoose);
    }
    // Reached only through a break. For example, if mIconDown is absent, id still equals
    // R.id.mIconDown, and the message names that resource even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
