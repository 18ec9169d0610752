/*
 * Binds the activity_goods_property layout. inflate creates the layout without attaching it during
 * inflation, and bind then finds four required child views by id and wraps them, with the root, in
 * a holder whose fields are final. A missing child stops binding at that view and raises an
 * exception naming it, so a returned instance has every field set.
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

public final class ActivityGoodsPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCltoolbar;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTitle;

  private ActivityGoodsPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCltoolbar, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCltoolbar = mCltoolbar;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. Attaching, when
    // requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_goods_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPropertyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order. If mCltoolbar and mRvList are found but mTvBack is not, the
    // break leaves id at R.id.mTvBack, and mTvTitle is never looked up.
    missingId: {
      id = R.id.mCltoolbar;
      ConstraintLayout mCltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mCltoolbar == null) {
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast matches the return type of getRoot. A layout with any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ActivityGoodsPropertyBinding((ConstraintLayout) rootView, mCltoolbar, mRvList,
          mTvBack, mTvTitle);
    }
    // Only the first missing id reaches this point, so a layout lacking several views reports just
    // one per attempt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
