/*
 * Binds the views of the item_goods_monitor_history_detail layout into one object of final fields,
 * so callers reach each child without repeated lookups. Either inflate overload creates the layout
 * and hands its root to bind. bind finds each required child by ID under the root, stops at the
 * first one not found, and throws with that ID's resource name. The root must be a
 * ConstraintLayout, and it serves as both rootView and mClMonitor. Once built, the object keeps
 * the same view references for its whole life.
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
import com.talravel.aidata.common.widget.CircleView;

public final class ItemGoodsMonitorHistoryDetailBinding implements ViewBinding {
  /**
   * The inflated or supplied root that getRoot returns; it is the same object as mClMonitor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClChangeInfo;

  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final ConstraintLayout mClPicChangeInfo;

  @NonNull
  public final CircleView mCv;

  @NonNull
  public final ImageView mIvEditPicAfter;

  @NonNull
  public final ImageView mIvEditPicBefore;

  @NonNull
  public final TextView mTvEditAfter;

  @NonNull
  public final TextView mTvEditBefore;

  @NonNull
  public final TextView mTvEditPicAfter;

  @NonNull
  public final TextView mTvEditPicBefore;

  @NonNull
  public final TextView mTvEditTime;

  @NonNull
  public final TextView mTvEditTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ItemGoodsMonitorHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClChangeInfo, @NonNull ConstraintLayout mClMonitor,
      @NonNull ConstraintLayout mClPicChangeInfo, @NonNull CircleView mCv,
      @NonNull ImageView mIvEditPicAfter, @NonNull ImageView mIvEditPicBefore,
      @NonNull TextView mTvEditAfter, @NonNull TextView mTvEditBefore,
      @NonNull TextView mTvEditPicAfter, @NonNull TextView mTvEditPicBefore,
      @NonNull TextView mTvEditTime, @NonNull TextView mTvEditTitle) {
    this.rootView = rootView;
    this.mClChangeInfo = mClChangeInfo;
    this.mClMonitor = mClMonitor;
    this.mClPicChangeInfo = mClPicChangeInfo;
    this.mCv = mCv;
    this.mIvEditPicAfter = mIvEditPicAfter;
    this.mIvEditPicBefore = mIvEditPicBefore;
    this.mTvEditAfter = mTvEditAfter;
    this.mTvEditBefore = mTvEditBefore;
    this.mTvEditPicAfter = mTvEditPicAfter;
    this.mTvEditPicBefore = mTvEditPicBefore;
    this.mTvEditTime = mTvEditTime;
    this.mTvEditTitle = mTvEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when those params are needed.
   */
  @NonNull
  public static ItemGoodsMonitorHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsMonitorHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the addView
    // below does the attaching. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_monitor_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsMonitorHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing the result, so on a break id names the first missing
    // view. For example, if mCv is absent, the block exits with id equal to R.id.mCv and the later
    // lookups never run.
    missingId: {
      id = R.id.mClChangeInfo;
      ConstraintLayout mClChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClChangeInfo == null) {
        break missingId;
      }

      // Not looked up: the root itself fills this field, so the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout mClMonitor = (ConstraintLayout) rootView;

      id = R.id.mClPicChangeInfo;
      ConstraintLayout mClPicChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClPicChangeInfo == null) {
        break missingId;
      }

      id = R.id.mCv;
      CircleView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mIvEditPicAfter;
      ImageView mIvEditPicAfter = ViewBindings.findChildViewById(rootView, id);
      if (mIvEditPicAfter == null) {
        break missingId;
      }

      id = R.id.mIvEditPicBefore;
      ImageView mIvEditPicBefore = ViewBindings.findChildViewById(rootView, id);
      if (mIvEditPicBefore == null) {
        break missingId;
      }

      id = R.id.mTvEditAfter;
      TextView mTvEditAfter = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditAfter == null) {
        break missingId;
      }

      id = R.id.mTvEditBefore;
      TextView mTvEditBefore = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditBefore == null) {
        break missingId;
      }

      id = R.id.mTvEditPicAfter;
      TextView mTvEditPicAfter = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditPicAfter == null) {
        break missingId;
      }

      id = R.id.mTvEditPicBefore;
      TextView mTvEditPicBefore = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditPicBefore == null) {
        break missingId;
      }

      id = R.id.mTvEditTime;
      TextView mTvEditTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditTime == null) {
        break missingId;
      }

      id = R.id.mTvEditTitle;
      TextView mTvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditTitle == null) {
        break missingId;
      }

      return new ItemGoodsMonitorHistoryDetailBinding((ConstraintLayout) rootView, mClChangeInfo,
          mClMonitor, mClPicChangeInfo, mCv, mIvEditPicAfter, mIvEditPicBefore, mTvEditAfter,
          mTvEditBefore, mTvEditPicAfter, mTvEditPicBefore, mTvEditTime, mTvEditTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
