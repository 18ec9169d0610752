/*
 * Gives typed, final references to the views of the activity_brand layout: constraint and linear
 * containers, a search edit field, icon text views, three RecyclerView lists and plain views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves all eighteen child
 * views by id, one after another, before calling the private constructor. If any lookup returns
 * null, bind stops at that view and throws, so a returned instance has every field set. Every
 * field points into the single tree whose top is returned by getRoot().
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityBrandBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; kept private and exposed only through getRoot, which callers
   * use to attach the tree or set it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final LinearLayout mCvSearch;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final IconFontTextView mIvSearch;

  @NonNull
  public final LinearLayout mLlTitle;

  /**
   * Three separate RecyclerView children, each needing its own adapter and layout manager from the
   * caller before it can lay out items.
   */
  @NonNull
  public final RecyclerView mRvAlikeList;

  @NonNull
  public final RecyclerView mRvHotList;

  @NonNull
  public final RecyclerView mRvRecent;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBrandTop;

  /**
   * Unlike its neighbours, this view is resolved in bind with an id from the filter_ease R class.
   */
  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvHot;

  @NonNull
  public final IconFontTextView mTvNext;

  @NonNull
  public final TextView mTvRecent;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewNext;

  @NonNull
  public final View mViewStatus;

  /**
   * Private, so the only route to an instance is bind, which guarantees each argument was found in
   * the tree.
   */
  private ActivityBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull LinearLayout mCvSearch,
      @NonNull CloseEditText mEtSearch, @NonNull IconFontTextView mIvDown,
      @NonNull IconFontTextView mIvSearch, @NonNull LinearLayout mLlTitle,
      @NonNull RecyclerView mRvAlikeList, @NonNull RecyclerView mRvHotList,
      @NonNull RecyclerView mRvRecent, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvBrandTop, @NonNull TextView mTvCancel, @NonNull TextView mTvHot,
      @NonNull IconFontTextView mTvNext, @NonNull TextView mTvRecent, @NonNull TextView mTvTitle,
      @NonNull View mViewNext, @NonNull View mViewStatus) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mCvSearch = mCvSearch;
    this.mEtSearch = mEtSearch;
    this.mIvDown = mIvDown;
    this.mIvSearch = mIvSearch;
    this.mLlTitle = mLlTitle;
    this.mRvAlikeList = mRvAlikeList;
    this.mRvHotList = mRvHotList;
    this.mRvRecent = mRvRecent;
    this.mTvBack = mTvBack;
    this.mTvBrandTop = mTvBrandTop;
    this.mTvCancel = mTvCancel;
    this.mTvHot = mTvHot;
    this.mTvNext = mTvNext;
    this.mTvRecent = mTvRecent;
    this.mTvTitle = mTvTitle;
    this.mViewNext = mViewNext;
    this.mViewStatus = mViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received and cast, which satisfies the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root comes back
    // detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent is used only for layout params,
    // and adding happens in the check below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a layout with a missing view is already
    // attached when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id first; breaking out of this block leaves id at the failing view,
    // which the code after the block turns into a readable name.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mCvSearch;
      LinearLayout mCvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mCvSearch == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      IconFontTextView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvAlikeList;
      RecyclerView mRvAlikeList = ViewBindings.findChildViewById(rootView, id);
      if (mRvAlikeList == null) {
        break missingId;
      }

      id = R.id.mRvHotList;
      RecyclerView mRvHotList = ViewBindings.findChildViewById(rootView, id);
      if (mRvHotList == null) {
        break missingId;
      }

      id = R.id.mRvRecent;
      RecyclerView mRvRecent = ViewBindings.findChildViewById(rootView, id);
      if (mRvRecent == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBrandTop;
      TextView mTvBrandTop = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandTop == null) {
        break missingId;
      }

      // This id belongs to the filter_ease R class, not this module's, so the cancel view in the
      // layout must be declared with that shared resource id.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvHot;
      TextView mTvHot = ViewBindings.findChildViewById(rootView, id);
      if (mTvHot == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      IconFontTextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      id = R.id.mTvRecent;
      TextView mTvRecent = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecent == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewNext;
      View mViewNext = ViewBindings.findChildViewById(rootView, id);
      if (mViewNext == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast requires the layout's root
      // element to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ActivityBrandBinding((ConstraintLayout) rootView, mClTitle, mCvSearch, mEtSearch,
          mIvDown, mIvSearch, mLlTitle, mRvAlikeList, mRvHotList, mRvRecent, mTvBack, mTvBrandTop,
          mTvCancel, mTvHot, mTvNext, mTvRecent, mTvTitle, mViewNext, mViewStatus);
    }
    // For example, if mRvHotList is absent, id still equals R.id.mRvHotList, and the message ends
    // with its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
