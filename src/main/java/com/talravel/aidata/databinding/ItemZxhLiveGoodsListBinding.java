/*
 * Binds the live-goods list card layout to typed references for its nine child views. The inflate
 * overloads build R.layout.item_zxh_live_goods_list and hand the root to bind. bind resolves each
 * child by id, in declaration order, and casts the root to YcCardView. The result is a holder of
 * final fields that callers read directly, including the nested InnerRecyclerView for the row's
 * data list. Any missing child aborts binding with a NullPointerException that carries the
 * resource name of the first id not found.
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
import com.talravel.aidata.widget.InnerRecyclerView;
import com.zyp.cardview.YcCardView;

public final class ItemZxhLiveGoodsListBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvBlogger;

  @NonNull
  public final ImageView mIvLive;

  @NonNull
  public final LinearLayout mLlLiveStatus;

  /**
   * This is a list nested inside the card. A caller must set its adapter on every bind, because
   * the holder only keeps the reference.
   */
  @NonNull
  public final InnerRecyclerView mRvLiveData;

  @NonNull
  public final TextView mTvBlogger;

  @NonNull
  public final TextView mTvLiveDate;

  @NonNull
  public final TextView mTvLiveTitle;

  private ItemZxhLiveGoodsListBinding(@NonNull YcCardView rootView, @NonNull ImageView gif,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIvBlogger, @NonNull ImageView mIvLive,
      @NonNull LinearLayout mLlLiveStatus, @NonNull InnerRecyclerView mRvLiveData,
      @NonNull TextView mTvBlogger, @NonNull TextView mTvLiveDate,
      @NonNull TextView mTvLiveTitle) {
    this.rootView = rootView;
    this.gif = gif;
    this.mCl = mCl;
    this.mIvBlogger = mIvBlogger;
    this.mIvLive = mIvLive;
    this.mLlLiveStatus = mLlLiveStatus;
    this.mRvLiveData = mRvLiveData;
    this.mTvBlogger = mTvBlogger;
    this.mTvLiveDate = mTvLiveDate;
    this.mTvLiveTitle = mTvLiveTitle;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a card with no parent, so layout_* attributes on the card root are ignored until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for generating layout params. Attaching is decided by
    // attachToParent, and a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_zxh_live_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhLiveGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches beneath rootView and breaks on null. With both mIvLive and
    // mTvBlogger absent, id stays R.id.mIvLive and only that name reaches the message.
    missingId: {
      id = R.id.gif;
      // The declared type is enforced when the generic result is assigned. A view of another class
      // under R.id.gif throws ClassCastException here rather than a NullPointerException.
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvBlogger;
      ImageView mIvBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mIvBlogger == null) {
        break missingId;
      }

      id = R.id.mIvLive;
      ImageView mIvLive = ViewBindings.findChildViewById(rootView, id);
      if (mIvLive == null) {
        break missingId;
      }

      id = R.id.mLlLiveStatus;
      LinearLayout mLlLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveStatus == null) {
        break missingId;
      }

      id = R.id.mRvLiveData;
      InnerRecyclerView mRvLiveData = ViewBindings.findChildViewById(rootView, id);
      if (mRvLiveData == null) {
        break missingId;
      }

      id = R.id.mTvBlogger;
      TextView mTvBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mTvBlogger == null) {
        break missingId;
      }

      id = R.id.mTvLiveDate;
      TextView mTvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveDate == null) {
        break missingId;
      }

      id = R.id.mTvLiveTitle;
      TextView mTvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's root to be a
      // YcCardView, otherwise a ClassCastException is thrown.
      return new ItemZxhLiveGoodsListBinding((YcCardView) rootView, gif, mCl, mIvBlogger, mIvLive,
          mLlLiveStatus, mRvLiveData, mTvBlogger, mTvLiveDate, mTvLiveTitle);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
