/*
 * Binds the views of the activity_mine_tiktok layout to typed final fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up twenty descendants in a fixed order
 * and builds the binding through the private constructor. The first id that is not found ends
 * binding with a NullPointerException naming it. Most ids come from this module's R class, but the
 * cancel view's id comes from another module's R. Two fields are filled from the same id, so they
 * refer to one view.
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

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityMineTiktokBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it and every public field is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClEmpty;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final LinearLayout mLlHost;

  @NonNull
  public final RecyclerView mRvFollowList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvAddBinding;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvEmptyTitle;

  @NonNull
  public final TextView mTvSubTips;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Holds the same view object as mTvTitle, since bind looks both up with R.id.mTvTitle; a change
   * made through either field shows in the other.
   */
  @NonNull
  public final TextView mTvTitle1;

  @NonNull
  public final TextView mTvTitleNum;

  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewLeft;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final View mViewTop;

  /**
   * Private so that only bind builds instances, and bind does so only after each of the twenty
   * lookups has returned a view.
   */
  private ActivityMineTiktokBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClEmpty, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconMenu, @NonNull LinearLayout mLlHost,
      @NonNull RecyclerView mRvFollowList, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvAddBinding, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancel,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvEmptyTitle, @NonNull TextView mTvSubTips,
      @NonNull TextView mTvTitle, @NonNull TextView mTvTitle1, @NonNull TextView mTvTitleNum,
      @NonNull View mViewBottom, @NonNull View mViewLeft, @NonNull View mViewStatus,
      @NonNull View mViewTop) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClEmpty = mClEmpty;
    this.mClTitle = mClTitle;
    this.mIconMenu = mIconMenu;
    this.mLlHost = mLlHost;
    this.mRvFollowList = mRvFollowList;
    this.mRvList = mRvList;
    this.mTvAddBinding = mTvAddBinding;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mTvEmptyTitle = mTvEmptyTitle;
    this.mTvSubTips = mTvSubTips;
    this.mTvTitle = mTvTitle;
    this.mTvTitle1 = mTvTitle1;
    this.mTvTitleNum = mTvTitleNum;
    this.mViewBottom = mViewBottom;
    this.mViewLeft = mViewLeft;
    this.mViewStatus = mViewStatus;
    this.mViewTop = mViewTop;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the interface's plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityMineTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are turned into matching
    // LayoutParams; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_mine_tiktok, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attach, so a missing view is reported with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMineTiktokBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the error code after it. Example: if mAbl and
    // mClEmpty are found but mClTitle is not, id is R.id.mClTitle at the break and the remaining
    // seventeen lookups are skipped.
    missingId: {
      id = R.id.mAbl;
      // The result is assigned to the declared type, so a view found under this id but of another
      // class throws ClassCastException.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClEmpty;
      ConstraintLayout mClEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mClEmpty == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mLlHost;
      LinearLayout mLlHost = ViewBindings.findChildViewById(rootView, id);
      if (mLlHost == null) {
        break missingId;
      }

      id = R.id.mRvFollowList;
      RecyclerView mRvFollowList = ViewBindings.findChildViewById(rootView, id);
      if (mRvFollowList == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvAddBinding;
      TextView mTvAddBinding = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddBinding == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // This id comes from the R class of com.talravel.filter_ease, not this module's R. The
      // cancel view in the layout must carry that id for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvEmptyTitle;
      TextView mTvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.mTvSubTips;
      TextView mTvSubTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTips == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Looked up by the same id as mTvTitle.
      id = R.id.mTvTitle;
      // findChildViewById returns the same match as for mTvTitle, so once that earlier lookup
      // passed this null check cannot fail.
      TextView mTvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle1 == null) {
        break missingId;
      }

      id = R.id.mTvTitleNum;
      TextView mTvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleNum == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewLeft;
      View mViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeft == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMineTiktokBinding((ConstraintLayout) rootView, mAbl, mClEmpty, mClTitle,
          mIconMenu, mLlHost, mRvFollowList, mRvList, mTvAddBinding, mTvBack, mTvCancel, mTvConfirm,
          mTvEmptyTitle, mTvSubTips, mTvTitle, mTvTitle1, mTvTitleNum, mViewBottom, mViewLeft,
          mViewStatus, mViewTop);
    }
    // id holds the value whose lookup failed, and getResourceName resolves it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
