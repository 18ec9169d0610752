/*
 * Binds the item_sample2 layout: two ImageViews and four TextViews under a ConstraintLayout root.
 * Inflation hands the root to bind, which resolves the six children in field order. It returns the
 * binding only when all are found, and otherwise throws naming the first missing ID. One child's
 * ID comes from a resource class in another package, com.talravel.filter_ease.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemSample2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLabel;

  private ItemSample2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView mIvCover, @NonNull TextView mTvDetail, @NonNull TextView mTvTitle,
      @NonNull TextView tvAuthor, @NonNull TextView tvAuthorLabel) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.mIvCover = mIvCover;
    this.mTvDetail = mTvDetail;
    this.mTvTitle = mTvTitle;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLabel = tvAuthorLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSample2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSample2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the root is added after inflation, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sample2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSample2Binding bind(@NonNull View rootView) {
    int id;
    // Every null check below breaks here, leaving id equal to the ID whose lookup just failed.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      // Unlike the other children, this ID comes from com.talravel.filter_ease.R, so the view in
      // the layout must carry that package's mTvDetail ID to be found.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, the exception names tvAuthorLabel even though the
      // five earlier children were found.
      id = R.id.tvAuthorLabel;
      TextView tvAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // class.
      return new ItemSample2Binding((ConstraintLayout) rootView, ivStatus, mIvCover, mTvDetail,
          mTvTitle, tvAuthor, tvAuthorLabel);
    }
    // getResourceName gives the package:type/name form of id, so the message shows a readable ID
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
