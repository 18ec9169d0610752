/*
 * Binds the views of the layout_two_level_area_selector layout: a root ConstraintLayout, an inner
 * content container, a search field, two lists, three text buttons and a background view. inflate
 * creates the layout and hands the root to bind. bind casts the root first and then looks up nine
 * child ids in a fixed order. The first missing id is turned into a NullPointerException that
 * carries the resource name. mCl is not looked up by id: it is the root itself, so mCl and getRoot
 * return the same view.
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

public final class LayoutTwoLevelAreaSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRvFirst;

  @NonNull
  public final RecyclerView mRvSearchList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View viewBg;

  /**
   * Takes the root twice, once as rootView and once as mCl; bind passes the same object for both.
   */
  private LayoutTwoLevelAreaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClContent,
      @NonNull CloseEditText mEtSearch, @NonNull LinearLayout mLlContent,
      @NonNull RecyclerView mRvFirst, @NonNull RecyclerView mRvSearchList,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClContent = mClContent;
    this.mEtSearch = mEtSearch;
    this.mLlContent = mLlContent;
    this.mRvFirst = mRvFirst;
    this.mRvSearchList = mRvSearchList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoLevelAreaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoLevelAreaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only shapes the layout parameters; attachment
    // happens below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_two_level_area_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoLevelAreaSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the mCl layout
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // The root was cast before this first lookup, so a root of another type fails with
      // ClassCastException before any id is checked, not with the missing-id message.
      id = R.id.mClContent;
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      // The lookups run in this order, so when several views are absent the error reports only the
      // first one reached.
      id = R.id.mRvFirst;
      RecyclerView mRvFirst = ViewBindings.findChildViewById(rootView, id);
      if (mRvFirst == null) {
        break missingId;
      }

      id = R.id.mRvSearchList;
      RecyclerView mRvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSearchList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // cl and the cast rootView are one object, so writing to mCl or to getRoot affects the same
      // view.
      return new LayoutTwoLevelAreaSelectorBinding((ConstraintLayout) rootView, cl, mClContent,
          mEtSearch, mLlContent, mRvFirst, mRvSearchList, tvCancel, tvConfirm, tvReset, viewBg);
    }
    // id still holds the lookup that failed; a missing viewBg, for example, gives a message ending
    // in id/viewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
