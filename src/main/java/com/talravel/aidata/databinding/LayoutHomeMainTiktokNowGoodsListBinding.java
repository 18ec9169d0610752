/*
 * Binds a goods-list layout to typed fields: the ConstraintLayout root, a LinearLayout, two
 * RecyclerViews and two TextViews. inflate creates the tree and calls bind, which resolves the
 * five children in a fixed order and throws a NullPointerException naming the first id not found.
 * The root is published as a public field in addition to getRoot.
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

public final class LayoutHomeMainTiktokNowGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTiktokNowGoodsList;

  @NonNull
  public final LinearLayout mLlShowMore;

  /**
   * mRvDataList and mRvDateList differ by one letter but are distinct views with distinct ids.
   * Each field gets only the view found under its own id.
   */
  @NonNull
  public final RecyclerView mRvDataList;

  @NonNull
  public final RecyclerView mRvDateList;

  @NonNull
  public final TextView mTvNowGoodsListTitle;

  @NonNull
  public final TextView mTvShowMoreTips;

  private LayoutHomeMainTiktokNowGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTiktokNowGoodsList, @NonNull LinearLayout mLlShowMore,
      @NonNull RecyclerView mRvDataList, @NonNull RecyclerView mRvDateList,
      @NonNull TextView mTvNowGoodsListTitle, @NonNull TextView mTvShowMoreTips) {
    this.rootView = rootView;
    this.mClTiktokNowGoodsList = mClTiktokNowGoodsList;
    this.mLlShowMore = mLlShowMore;
    this.mRvDataList = mRvDataList;
    this.mRvDateList = mRvDateList;
    this.mTvNowGoodsListTitle = mTvNowGoodsListTitle;
    this.mTvShowMoreTips = mTvShowMoreTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainTiktokNowGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no LayoutParams set until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainTiktokNowGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout_ attributes into LayoutParams
    // for that parent type without adding the view yet.
    View root = inflater.inflate(R.layout.layout_home_main_tiktok_now_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainTiktokNowGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is the cast argument itself and needs no lookup, but it must be a
      // ConstraintLayout.
      ConstraintLayout mClTiktokNowGoodsList = (ConstraintLayout) rootView;

      id = R.id.mLlShowMore;
      LinearLayout mLlShowMore = ViewBindings.findChildViewById(rootView, id);
      if (mLlShowMore == null) {
        break missingId;
      }

      id = R.id.mRvDataList;
      RecyclerView mRvDataList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataList == null) {
        break missingId;
      }

      // Looked up after mRvDataList, so when both list views are missing the message names
      // mRvDataList.
      id = R.id.mRvDateList;
      RecyclerView mRvDateList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDateList == null) {
        break missingId;
      }

      id = R.id.mTvNowGoodsListTitle;
      TextView mTvNowGoodsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNowGoodsListTitle == null) {
        break missingId;
      }

      id = R.id.mTvShowMoreTips;
      TextView mTvShowMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvShowMoreTips == null) {
        break missingId;
      }

      return new LayoutHomeMainTiktokNowGoodsListBinding((ConstraintLayout) rootView,
          mClTiktokNowGoodsList, mLlShowMore, mRvDataList, mRvDateList, mTvNowGoodsListTitle,
          mTvShowMoreTips);
    }
    // Resolves the numeric id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
