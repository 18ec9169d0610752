/*
 * Binds the dialog_choose_item_detail layout: a close icon, a RecyclerView list, edit and title
 * texts, and the root ConstraintLayout, which is also exposed as mCl. inflate inflates detached,
 * optionally attaches, and calls bind. bind looks up the children by id and throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogChooseItemDetailBinding implements ViewBinding {
  /**
   * Same object as mCl; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvEdit;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Only bind calls this, with rootView and mCl being the same ConstraintLayout instance.
   */
  private DialogChooseItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull ConstraintLayout mCl,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvEdit, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mCl = mCl;
    this.mRvList = mRvList;
    this.mTvEdit = mTvEdit;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; with attachToParent true the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseItemDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // ivClose is searched first, so if it is missing it is reported even when other views are
      // also absent.
      id = R.id.ivClose;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // mCl is the root itself, and findChildViewById searches only beneath the root, so it is
      // taken by cast with no null check; a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvEdit;
      TextView mTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdit == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogChooseItemDetailBinding((ConstraintLayout) rootView, ivClose, mCl, mRvList,
          mTvEdit, mTvTitle);
    }
    // Reached only after a failed lookup, so id names the absent view; mCl never reaches this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
