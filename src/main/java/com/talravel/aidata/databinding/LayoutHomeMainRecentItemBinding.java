/*
 * Binds the layout_home_main_recent_item layout to typed fields: a ConstraintLayout root, a
 * YcCardView, a LinearLayout, two RadioButtons and a RecyclerView. inflate builds the tree and
 * hands its root to bind, which fetches the five children in declaration order and fails with a
 * NullPointerException naming the first id it cannot find. The root is also published as
 * mClRecent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

public final class LayoutHomeMainRecentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so mClRecent and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mClRecent;

  @NonNull
  public final YcCardView mCvRecentList;

  @NonNull
  public final LinearLayout mLlRg;

  @NonNull
  public final RadioButton mRbHost;

  @NonNull
  public final RadioButton mRbShop;

  @NonNull
  public final RecyclerView mRvRecentList;

  private LayoutHomeMainRecentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRecent, @NonNull YcCardView mCvRecentList,
      @NonNull LinearLayout mLlRg, @NonNull RadioButton mRbHost, @NonNull RadioButton mRbShop,
      @NonNull RecyclerView mRvRecentList) {
    this.rootView = rootView;
    this.mClRecent = mClRecent;
    this.mCvRecentList = mCvRecentList;
    this.mLlRg = mLlRg;
    this.mRbHost = mRbHost;
    this.mRbShop = mRbShop;
    this.mRvRecentList = mRvRecentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root. With true,
    // LayoutInflater would return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.layout_home_main_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainRecentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout mClRecent = (ConstraintLayout) rootView;

      id = R.id.mCvRecentList;
      YcCardView mCvRecentList = ViewBindings.findChildViewById(rootView, id);
      if (mCvRecentList == null) {
        break missingId;
      }

      id = R.id.mLlRg;
      LinearLayout mLlRg = ViewBindings.findChildViewById(rootView, id);
      if (mLlRg == null) {
        break missingId;
      }

      // mRbHost and mRbShop are found independently, and nothing in this class links their checked
      // states.
      id = R.id.mRbHost;
      RadioButton mRbHost = ViewBindings.findChildViewById(rootView, id);
      if (mRbHost == null) {
        break missingId;
      }

      id = R.id.mRbShop;
      RadioButton mRbShop = ViewBindings.findChildViewById(rootView, id);
      if (mRbShop == null) {
        break missingId;
      }

      id = R.id.mRvRecentList;
      RecyclerView mRvRecentList = ViewBindings.findChildViewById(rootView, id);
      if (mRvRecentList == null) {
        break missingId;
      }

      return new LayoutHomeMainRecentItemBinding((ConstraintLayout) rootView, mClRecent,
          mCvRecentList, mLlRg, mRbHost, mRbShop, mRvRecentList);
    }
    // getResourceName yields the full package:id/name string, so a missing mRvRecentList reports a
    // name ending in :id/mRvRecentList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
