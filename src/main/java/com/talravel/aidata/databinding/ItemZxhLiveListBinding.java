/*
 * Binds the live list card layout to typed references for its nine child views, one of them an
 * animated LottieAnimationView. inflate creates R.layout.item_zxh_live_list and passes its root to
 * bind. bind searches beneath that root for each id in a fixed order and builds a holder of final
 * fields, with the root cast to YcCardView. The first id not found ends binding with a
 * NullPointerException naming that resource, so a holder is never built from a partial view tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;
import com.talravel.aidata.widget.InnerRecyclerView;
import com.zyp.cardview.YcCardView;

public final class ItemZxhLiveListBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  /**
   * The field is a LottieAnimationView, so the view in the layout with this id must be of that
   * class or a subclass. Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView gif;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvBlogger;

  @NonNull
  public final ImageView mIvLive;

  @NonNull
  public final LinearLayout mLlLiveStatus;

  /**
   * A nested recycler inside the card. The holder keeps only the reference, so adapter setup is
   * left to the caller.
   */
  @NonNull
  public final InnerRecyclerView mRvLiveData;

  @NonNull
  public final TextView mTvBlogger;

  @NonNull
  public final TextView mTvLiveDate;

  @NonNull
  public final TextView mTvLiveTitle;

  /**
   * Private. bind is the only path, so every argument has already been checked for null.
   */
  private ItemZxhLiveListBinding(@NonNull YcCardView rootView,
      @NonNull LottieAnimationView gif, @NonNull ConstraintLayout mCl,
      @NonNull ImageView mIvBlogger, @NonNull ImageView mIvLive,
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
  public static ItemZxhLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The card's own layout_* attributes are
    // dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params of the parent's type.
    // Attachment then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zxh_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhLiveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in order, gif first and mTvLiveTitle last. A break leaves id at the first
    // failed one. For example, if gif is missing, the message names gif even when later views are
    // missing as well.
    missingId: {
      id = R.id.gif;
      // The generic return type is cast at assignment, so this is where a type mismatch for
      // R.id.gif surfaces.
      LottieAnimationView gif = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast assumes the layout's top element is a YcCardView. If it is any other view,
      // bind throws ClassCastException after all lookups have passed.
      return new ItemZxhLiveListBinding((YcCardView) rootView, gif, mCl, mIvBlogger, mIvLive,
          mLlLiveStatus, mRvLiveData, mTvBlogger, mTvLiveDate, mTvLiveTitle);
    }
    // getResourceName converts the failed id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
