/*
 * Binds the item_zxh_host_date_top layout, whose ConstraintLayout root holds a barrier, three
 * ImageViews, an icon-font view, a name TextView, a TagFlowLayout, an InnerRecyclerView, a
 * LoadingButton and a plain View, to typed fields. inflate builds the tree and passes its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the ten children
 * in a fixed order; the first one missing stops binding with a NullPointerException naming its id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.InnerRecyclerView;
import com.talravel.aidata.widget.LoadingButton;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class ItemZxhHostDateTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvRank;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final InnerRecyclerView mRvHostData;

  @NonNull
  public final TagFlowLayout mTflTag;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final LoadingButton mTvSubscribe;

  /**
   * Typed as a plain View, so callers get only generic View operations such as visibility without
   * casting.
   */
  @NonNull
  public final View mViewBottomLine;

  private ItemZxhHostDateTopBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull IconFontTextView mIconDown, @NonNull ImageView mIvHost, @NonNull ImageView mIvRank,
      @NonNull ImageView mIvSign, @NonNull InnerRecyclerView mRvHostData,
      @NonNull TagFlowLayout mTflTag, @NonNull TextView mTvHostName,
      @NonNull LoadingButton mTvSubscribe, @NonNull View mViewBottomLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.mIconDown = mIconDown;
    this.mIvHost = mIvHost;
    this.mIvRank = mIvRank;
    this.mIvSign = mIvSign;
    this.mRvHostData = mRvHostData;
    this.mTflTag = mTflTag;
    this.mTvHostName = mTvHostName;
    this.mTvSubscribe = mTvSubscribe;
    this.mViewBottomLine = mViewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhHostDateTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhHostDateTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root; attaching, if asked
    // for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_zxh_host_date_top, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhHostDateTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Keeping id outside the block lets the code after it read the id that was being looked up
    // when the break happened.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvRank;
      ImageView mIvRank = ViewBindings.findChildViewById(rootView, id);
      if (mIvRank == null) {
        break missingId;
      }

      id = R.id.mIvSign;
      ImageView mIvSign = ViewBindings.findChildViewById(rootView, id);
      if (mIvSign == null) {
        break missingId;
      }

      id = R.id.mRvHostData;
      InnerRecyclerView mRvHostData = ViewBindings.findChildViewById(rootView, id);
      if (mRvHostData == null) {
        break missingId;
      }

      id = R.id.mTflTag;
      TagFlowLayout mTflTag = ViewBindings.findChildViewById(rootView, id);
      if (mTflTag == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // Last lookup; if every other view exists and only this one is absent, id still equals this
      // view's id when the block exits, and the message names it.
      id = R.id.mViewBottomLine;
      View mViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomLine == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemZxhHostDateTopBinding((ConstraintLayout) rootView, barrier, mIconDown, mIvHost,
          mIvRank, mIvSign, mRvHostData, mTflTag, mTvHostName, mTvSubscribe, mViewBottomLine);
    }
    // The int id is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
