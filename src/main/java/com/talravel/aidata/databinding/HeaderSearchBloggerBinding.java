/*
 * Binds the header_search_blogger layout, whose root is a FrameLayout, to six typed children: a
 * horizontal scroller, three radio buttons, a RadioGroup and a RecyclerView. inflate produces the
 * tree and delegates to bind. bind resolves each id beneath the root in declaration order and
 * either builds the holder with all six or throws naming the first missing id. The holder only
 * stores the references it was given.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class HeaderSearchBloggerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView mOldSortView;

  @NonNull
  public final RadioButton mRbDef;

  @NonNull
  public final RadioButton mRbFans;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mSortView;

  private HeaderSearchBloggerBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView mOldSortView, @NonNull RadioButton mRbDef,
      @NonNull RadioButton mRbFans, @NonNull RadioButton mRbNewest, @NonNull RadioGroup mRgRank,
      @NonNull RecyclerView mSortView) {
    this.rootView = rootView;
    this.mOldSortView = mOldSortView;
    this.mRbDef = mRbDef;
    this.mRbFans = mRbFans;
    this.mRbNewest = mRbNewest;
    this.mRgRank = mRgRank;
    this.mSortView = mSortView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_search_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBloggerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Six lookups follow in field order; id holds the one currently being checked, so a break
      // leaves the failing id for the error.
      id = R.id.mOldSortView;
      HorizontalScrollView mOldSortView = ViewBindings.findChildViewById(rootView, id);
      if (mOldSortView == null) {
        break missingId;
      }

      id = R.id.mRbDef;
      RadioButton mRbDef = ViewBindings.findChildViewById(rootView, id);
      if (mRbDef == null) {
        break missingId;
      }

      id = R.id.mRbFans;
      RadioButton mRbFans = ViewBindings.findChildViewById(rootView, id);
      if (mRbFans == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.mSortView;
      RecyclerView mSortView = ViewBindings.findChildViewById(rootView, id);
      if (mSortView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child was found, so a root of the wrong type
      // that also lacks a child reports the missing id first.
      return new HeaderSearchBloggerBinding((FrameLayout) rootView, mOldSortView, mRbDef, mRbFans,
          mRbNewest, mRgRank, mSortView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
