/*
 * Holds typed references to the views of the layout_ins_bind_detail_head layout, so callers can
 * reach them without their own lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up fifteen child views by id in a fixed order and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. Because bind throws when any id is absent,
 * every public field of a returned binding is non-null. All fields are final, so a binding stays
 * tied to one tree for its whole lifetime.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class LayoutInsBindDetailHeadBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it is kept private and exposed only through getRoot, which
   * returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final ImageView mIvType;

  @NonNull
  public final ImageView mIvUnbind;

  @NonNull
  public final LinearLayout mLlBloggerInfo;

  @NonNull
  public final TextView mTvAccount;

  @NonNull
  public final SaleNumberTextView mTvFans;

  @NonNull
  public final TextView mTvLastUpdateTime;

  @NonNull
  public final TextView mTvMore;

  @NonNull
  public final SaleNumberTextView mTvSubscribeNum;

  @NonNull
  public final TextView mTvSyncUpdate;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final TextView mTvWeibo;

  @NonNull
  public final SaleNumberTextView mTvWeiboNum;

  @NonNull
  public final View mVHeadLine;

  /**
   * Only bind calls this, after checking each argument against null, so no field ever holds null.
   */
  private LayoutInsBindDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFunction, @NonNull ImageView mIvHead, @NonNull ImageView mIvType,
      @NonNull ImageView mIvUnbind, @NonNull LinearLayout mLlBloggerInfo,
      @NonNull TextView mTvAccount, @NonNull SaleNumberTextView mTvFans,
      @NonNull TextView mTvLastUpdateTime, @NonNull TextView mTvMore,
      @NonNull SaleNumberTextView mTvSubscribeNum, @NonNull TextView mTvSyncUpdate,
      @NonNull TextView mTvUserName, @NonNull TextView mTvWeibo,
      @NonNull SaleNumberTextView mTvWeiboNum, @NonNull View mVHeadLine) {
    this.rootView = rootView;
    this.flFunction = flFunction;
    this.mIvHead = mIvHead;
    this.mIvType = mIvType;
    this.mIvUnbind = mIvUnbind;
    this.mLlBloggerInfo = mLlBloggerInfo;
    this.mTvAccount = mTvAccount;
    this.mTvFans = mTvFans;
    this.mTvLastUpdateTime = mTvLastUpdateTime;
    this.mTvMore = mTvMore;
    this.mTvSubscribeNum = mTvSubscribeNum;
    this.mTvSyncUpdate = mTvSyncUpdate;
    this.mTvUserName = mTvUserName;
    this.mTvWeibo = mTvWeibo;
    this.mTvWeiboNum = mTvWeiboNum;
    this.mVHeadLine = mVHeadLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root is not attached; the caller must add binding.getRoot() to a container itself.
   */
  @NonNull
  public static LayoutInsBindDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsBindDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to the
    // parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_ins_bind_detail_head, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated from this layout earlier. rootView must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static LayoutInsBindDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the throw below only when a view is missing; id always holds the id that was searched last.
    missingId: {
      id = R.id.flFunction;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches; the result is cast to the local's type, so a view of another class fails
      // with ClassCastException here rather than giving null.
      FrameLayout flFunction = ViewBindings.findChildViewById(rootView, id);
      if (flFunction == null) {
        break missingId;
      }

      id = R.id.mIvHead;
      ImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mIvType;
      ImageView mIvType = ViewBindings.findChildViewById(rootView, id);
      if (mIvType == null) {
        break missingId;
      }

      id = R.id.mIvUnbind;
      ImageView mIvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (mIvUnbind == null) {
        break missingId;
      }

      id = R.id.mLlBloggerInfo;
      LinearLayout mLlBloggerInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlBloggerInfo == null) {
        break missingId;
      }

      id = R.id.mTvAccount;
      TextView mTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccount == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      SaleNumberTextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvLastUpdateTime;
      TextView mTvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.mTvMore;
      TextView mTvMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvMore == null) {
        break missingId;
      }

      id = R.id.mTvSubscribeNum;
      SaleNumberTextView mTvSubscribeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribeNum == null) {
        break missingId;
      }

      id = R.id.mTvSyncUpdate;
      TextView mTvSyncUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSyncUpdate == null) {
        break missingId;
      }

      id = R.id.mTvUserName;
      TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserName == null) {
        break missingId;
      }

      id = R.id.mTvWeibo;
      TextView mTvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (mTvWeibo == null) {
        break missingId;
      }

      id = R.id.mTvWeiboNum;
      SaleNumberTextView mTvWeiboNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvWeiboNum == null) {
        break missingId;
      }

      id = R.id.mVHeadLine;
      View mVHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (mVHeadLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; several parameters share the TextView
      // type, so swapping arguments of that type would still compile but would bind fields to the
      // wrong views.
      return new LayoutInsBindDetailHeadBinding((ConstraintLayout) rootView, flFunction, mIvHead,
          mIvType, mIvUnbind, mLlBloggerInfo, mTvAccount, mTvFans, mTvLastUpdateTime, mTvMore,
          mTvSubscribeNum, mTvSyncUpdate, mTvUserName, mTvWeibo, mTvWeiboNum, mVHeadLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the first missing view in lookup order; a layout that lacks mTvFans but has every earlier
    // view reports mTvFans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
