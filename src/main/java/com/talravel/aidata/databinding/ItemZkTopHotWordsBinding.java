/*
 * Holds typed references to the ten named children of the item_zk_top_hot_words layout plus its
 * ConstraintLayout root. Inflation through either inflate overload ends in bind, which looks up
 * each child by id in a fixed order and throws on the first one that is absent. Each field's
 * declared type is the class the lookup casts its view to, for example SaleNumberTextView for the
 * three number fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemZkTopHotWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the private root of the same type.
   */
  @NonNull
  public final ConstraintLayout mClRankChange;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvRankChange;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final LinearLayout mLlNewRank;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final SaleNumberTextView mTvRankChange;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvWordsDetail;

  /**
   * Private, so a binding can only be produced by bind after all eleven views are resolved.
   */
  private ItemZkTopHotWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRankChange, @NonNull ImageView mIvBg,
      @NonNull ImageView mIvRankChange, @NonNull LinearLayout mLl,
      @NonNull LinearLayout mLlNewRank, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull SaleNumberTextView mTvRankChange,
      @NonNull TextView mTvTitle, @NonNull TextView mTvWordsDetail) {
    this.rootView = rootView;
    this.mClRankChange = mClRankChange;
    this.mIvBg = mIvBg;
    this.mIvRankChange = mIvRankChange;
    this.mLl = mLl;
    this.mLlNewRank = mLlNewRank;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvRankChange = mTvRankChange;
    this.mTvTitle = mTvTitle;
    this.mTvWordsDetail = mTvWordsDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZkTopHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZkTopHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params. Attachment happens once through addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zk_top_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZkTopHotWordsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the code after the labelled block can name the
    // view that was not found.
    int id;
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException rather than breaking out.
      id = R.id.mClRankChange;
      ConstraintLayout mClRankChange = ViewBindings.findChildViewById(rootView, id);
      if (mClRankChange == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvRankChange;
      ImageView mIvRankChange = ViewBindings.findChildViewById(rootView, id);
      if (mIvRankChange == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mLlNewRank;
      LinearLayout mLlNewRank = ViewBindings.findChildViewById(rootView, id);
      if (mLlNewRank == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvRankChange;
      SaleNumberTextView mTvRankChange = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankChange == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvWordsDetail;
      TextView mTvWordsDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvWordsDetail == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned non-null. The root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new ItemZkTopHotWordsBinding((ConstraintLayout) rootView, mClRankChange, mIvBg,
          mIvRankChange, mLl, mLlNewRank, mTvNum, mTvNumMoreThanThree, mTvRankChange, mTvTitle,
          mTvWordsDetail);
    }
    // Converts the failed id to its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
