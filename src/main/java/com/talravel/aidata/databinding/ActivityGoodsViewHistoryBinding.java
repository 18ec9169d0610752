/*
 * Binds the activity_goods_view_history layout, whose ConstraintLayout root holds five required
 * views, one of them typed only as View. Callers either inflate the layout through one of the
 * overloads or bind an existing root. Both paths end in bind, which fetches the children by id in
 * a fixed order and either returns a filled instance or throws on the first absent one.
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

public final class ActivityGoodsViewHistoryBinding implements ViewBinding {
  /**
   * Private, so callers use getRoot to get the root and add it to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final TextView mTvRank;

  /**
   * Typed as plain View, so bind accepts any view class under the mViewRank id, and callers see
   * only View methods.
   */
  @NonNull
  public final View mViewRank;

  @NonNull
  public final RecyclerView rvGoodsList;

  private ActivityGoodsViewHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIvDown, @NonNull TextView mTvRank,
      @NonNull View mViewRank, @NonNull RecyclerView rvGoodsList) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvDown = mIvDown;
    this.mTvRank = mTvRank;
    this.mViewRank = mViewRank;
    this.rvGoodsList = rvGoodsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only because attachToRoot is false. The manual addView keeps
    // that root as what bind receives.
    View root = inflater.inflate(R.layout.activity_goods_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsViewHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if mCl and mIvDown are found but mTvRank is not, id holds R.id.mTvRank at the
    // break, and mViewRank and rvGoodsList are skipped.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout fails at
      // this cast.
      return new ActivityGoodsViewHistoryBinding((ConstraintLayout) rootView, mCl, mIvDown, mTvRank,
          mViewRank, rvGoodsList);
    }
    // The id left by the last assignment before the break names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
