/*
 * Wraps the header_goods_similar layout so callers reach its five child views through typed,
 * non-null fields. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each child by id and throws with the missing id's name if one is absent; only when all are
 * found does it construct the holder. The holder keeps no state beyond these references, which are
 * fixed at construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderGoodsSimilarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final TextView mTvJump;

  @NonNull
  public final TextView mTvOne;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final View mViewType;

  private HeaderGoodsSimilarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIvDown, @NonNull TextView mTvJump, @NonNull TextView mTvOne,
      @NonNull TextView mTvType, @NonNull View mViewType) {
    this.rootView = rootView;
    this.mIvDown = mIvDown;
    this.mTvJump = mTvJump;
    this.mTvOne = mTvOne;
    this.mTvType = mTvType;
    this.mViewType = mViewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGoodsSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGoodsSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent still supplies layout params, and
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_goods_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGoodsSimilarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so when several views are missing the message names the
      // earliest: with mTvJump and mTvType both absent, it reports mTvJump.
      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mTvJump;
      TextView mTvJump = ViewBindings.findChildViewById(rootView, id);
      if (mTvJump == null) {
        break missingId;
      }

      id = R.id.mTvOne;
      TextView mTvOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvOne == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
        break missingId;
      }

      return new HeaderGoodsSimilarBinding((ConstraintLayout) rootView, mIvDown, mTvJump, mTvOne,
          mTvType, mViewType);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the error
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
