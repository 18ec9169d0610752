/*
 * Binds layout_new_goods_record: its LinearLayout root, also exposed as mLlNew, and six descendant
 * views including a ConstraintLayout, a RecyclerView and an IconFontTextView. inflate builds the
 * tree and delegates to bind. bind looks up each child by id in field order, and the first absent
 * one aborts with a NullPointerException naming it. Every field of a returned binding therefore
 * refers to a view inside the tree returned by getRoot().
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutNewGoodsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClNew;

  @NonNull
  public final ImageView mIconNew;

  @NonNull
  public final IconFontTextView mIconNewMore;

  @NonNull
  public final LinearLayout mLlNew;

  @NonNull
  public final RecyclerView mRvNewList;

  @NonNull
  public final TextView mTvNewMore;

  @NonNull
  public final View mViewNewMore;

  private LayoutNewGoodsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClNew, @NonNull ImageView mIconNew,
      @NonNull IconFontTextView mIconNewMore, @NonNull LinearLayout mLlNew,
      @NonNull RecyclerView mRvNewList, @NonNull TextView mTvNewMore, @NonNull View mViewNewMore) {
    this.rootView = rootView;
    this.mClNew = mClNew;
    this.mIconNew = mIconNew;
    this.mIconNewMore = mIconNewMore;
    this.mLlNew = mLlNew;
    this.mRvNewList = mRvNewList;
    this.mTvNewMore = mTvNewMore;
    this.mViewNewMore = mViewNewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGoodsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGoodsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build LayoutParams for the parent's
    // type without attaching; addView below attaches only on request.
    View root = inflater.inflate(R.layout.layout_new_goods_record, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGoodsRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, so the return is reached only when all six are
    // found.
    missingId: {
      id = R.id.mClNew;
      // findChildViewById calls findViewById on each child of the root, so these views may sit at
      // any depth below it, including inside mClNew.
      ConstraintLayout mClNew = ViewBindings.findChildViewById(rootView, id);
      if (mClNew == null) {
        break missingId;
      }

      id = R.id.mIconNew;
      ImageView mIconNew = ViewBindings.findChildViewById(rootView, id);
      if (mIconNew == null) {
        break missingId;
      }

      id = R.id.mIconNewMore;
      IconFontTextView mIconNewMore = ViewBindings.findChildViewById(rootView, id);
      if (mIconNewMore == null) {
        break missingId;
      }

      // mLlNew is the root itself, so it and getRoot() are one object. This cast runs after the
      // first three lookups, so a missing mClNew, mIconNew or mIconNewMore is reported before a
      // root of the wrong type would be.
      LinearLayout mLlNew = (LinearLayout) rootView;

      id = R.id.mRvNewList;
      RecyclerView mRvNewList = ViewBindings.findChildViewById(rootView, id);
      if (mRvNewList == null) {
        break missingId;
      }

      id = R.id.mTvNewMore;
      TextView mTvNewMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvNewMore == null) {
        break missingId;
      }

      id = R.id.mViewNewMore;
      View mViewNewMore = ViewBindings.findChildViewById(rootView, id);
      if (mViewNewMore == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root appears twice, once as the
      // root and once as mLlNew.
      return new LayoutNewGoodsRecordBinding((LinearLayout) rootView, mClNew, mIconNew, mIconNewMore,
          mLlNew, mRvNewList, mTvNewMore, mViewNewMore);
    }
    // A layout missing only mTvNewMore reports that name, because id was last set to
    // R.id.mTvNewMore before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
