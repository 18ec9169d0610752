/*
 * Wraps R.layout.layout_tiktok_goods_lib_rank in typed references: inflate builds the tree, and
 * bind resolves a DropdownPanelLayout, three RecyclerViews and a View under a ConstraintLayout
 * root. The root is also exposed as mClRankBg, so that field and getRoot are one object. Lookups
 * stop at the first missing id and report its resource name in a NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropdownPanelLayout;

public final class LayoutTiktokGoodsLibRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. It is assigned from the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout mClRankBg;

  @NonNull
  public final DropdownPanelLayout mDropdownPanel;

  @NonNull
  public final RecyclerView mRvListFirst;

  @NonNull
  public final RecyclerView mRvListSecond;

  @NonNull
  public final RecyclerView mRvRankList;

  /**
   * This is held as a plain View, so only View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View mVShadow;

  private LayoutTiktokGoodsLibRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRankBg, @NonNull DropdownPanelLayout mDropdownPanel,
      @NonNull RecyclerView mRvListFirst, @NonNull RecyclerView mRvListSecond,
      @NonNull RecyclerView mRvRankList, @NonNull View mVShadow) {
    this.rootView = rootView;
    this.mClRankBg = mClRankBg;
    this.mDropdownPanel = mDropdownPanel;
    this.mRvListFirst = mRvListFirst;
    this.mRvListSecond = mRvListSecond;
    this.mRvRankList = mRvRankList;
    this.mVShadow = mVShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokGoodsLibRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokGoodsLibRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind always sees this layout's root,
    // whereas an attached inflate would return parent.
    View root = inflater.inflate(R.layout.layout_tiktok_goods_lib_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokGoodsLibRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is assigned before the block's first id is set, so this step can never be the one
      // reported as missing. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mClRankBg = (ConstraintLayout) rootView;

      id = R.id.mDropdownPanel;
      DropdownPanelLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
      if (mDropdownPanel == null) {
        break missingId;
      }

      id = R.id.mRvListFirst;
      RecyclerView mRvListFirst = ViewBindings.findChildViewById(rootView, id);
      if (mRvListFirst == null) {
        break missingId;
      }

      id = R.id.mRvListSecond;
      RecyclerView mRvListSecond = ViewBindings.findChildViewById(rootView, id);
      if (mRvListSecond == null) {
        break missingId;
      }

      // The three RecyclerViews are checked in the order mRvListFirst, mRvListSecond, mRvRankList.
      // For example, if the second and third are both missing, id holds R.id.mRvListSecond when
      // the block breaks.
      id = R.id.mRvRankList;
      RecyclerView mRvRankList = ViewBindings.findChildViewById(rootView, id);
      if (mRvRankList == null) {
        break missingId;
      }

      id = R.id.mVShadow;
      View mVShadow = ViewBindings.findChildViewById(rootView, id);
      if (mVShadow == null) {
        break missingId;
      }

      return new LayoutTiktokGoodsLibRankBinding((ConstraintLayout) rootView, mClRankBg,
          mDropdownPanel, mRvListFirst, mRvListSecond, mRvRankList, mVShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
