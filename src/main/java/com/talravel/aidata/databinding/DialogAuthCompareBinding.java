/*
 * Binds the dialog_auth_compare layout, whose root is a LinearLayout, so getRoot(), the root field
 * and mCl all use that type. inflate loads the layout, attaches it by hand if asked, and passes
 * the root to bind. bind checks the six searched children in order and throws on the first one
 * missing.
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAuthCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout mCl;

  /**
   * The layout's element types must match these declared field types, or the assignments in bind
   * fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final LinearLayout mClTop;

  @NonNull
  public final RecyclerView mRvAuthList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvContractUs;

  @NonNull
  public final TextView mTvInfo;

  private DialogAuthCompareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mCl,
      @NonNull ConstraintLayout mClTitle, @NonNull LinearLayout mClTop,
      @NonNull RecyclerView mRvAuthList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvContractUs, @NonNull TextView mTvInfo) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mClTop = mClTop;
    this.mRvAuthList = mRvAuthList;
    this.mTvBack = mTvBack;
    this.mTvContractUs = mTvContractUs;
    this.mTvInfo = mTvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is this layout's LinearLayout and not the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_auth_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException at once, even when children are also missing.
      LinearLayout mCl = (LinearLayout) rootView;

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mClTop;
      LinearLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      id = R.id.mRvAuthList;
      RecyclerView mRvAuthList = ViewBindings.findChildViewById(rootView, id);
      if (mRvAuthList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvContractUs;
      TextView mTvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (mTvContractUs == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      return new DialogAuthCompareBinding((LinearLayout) rootView, mCl, mClTitle, mClTop,
          mRvAuthList, mTvBack, mTvContractUs, mTvInfo);
    }
    // For example, if mClTitle and mClTop are found but mRvAuthList is not, the message names
    // mRvAuthList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
