/*
 * Holds typed references to the views of the dialog_add_whale_guest layout so callers need no
 * findViewById calls. Callers either use an inflate method, which inflates the layout and hands
 * its root to bind, or call bind on a root they already have. bind resolves each required child by
 * id and then either builds the binding or throws, so no instance ever holds a null view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogAddWhaleGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View viewEditBg;

  private DialogAddWhaleGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseEditText mEtSearch, @NonNull ImageView mIvSearch,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvFinish, @NonNull TextView mTvTitle,
      @NonNull ConstraintLayout toolbar, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mEtSearch = mEtSearch;
    this.mIvSearch = mIvSearch;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvFinish = mTvFinish;
    this.mTvTitle = mTvTitle;
    this.toolbar = toolbar;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWhaleGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent; use the
    // three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWhaleGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the new layout root that bind
    // expects, then attaches by hand. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_add_whale_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWhaleGuestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // This id comes from the filter_ease module's R class, not this module's, but it is still
      // searched among this layout's children.
      id = com.talravel.filter_ease.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      return new DialogAddWhaleGuestBinding((ConstraintLayout) rootView, mEtSearch, mIvSearch,
          mRvList, mTvBack, mTvFinish, mTvTitle, toolbar, viewEditBg);
    }
    // Gives the id left by the first failed lookup its resource name. For example, if mEtSearch
    // and mIvSearch are found but mRvList is absent, the message names mRvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
