/*
 * Binds the item_bind_detail_blogger_list layout. inflate builds the view tree and passes its
 * ConstraintLayout root to bind, which fetches seven child views by ID and hands them to the
 * private constructor. If any of them is absent, bind throws and no binding is created.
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
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.LoadingButton;

/**
 * Built only through bind; getRoot returns the ConstraintLayout that all seven bound views sit
 * under.
 */
public final class ItemBindDetailBloggerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final ImageView mSwitch;

  @NonNull
  public final TextView mTvCollecting;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvName;

  /**
   * mTvSubscribe must be a LoadingButton or a subclass; a plain TextView at that ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LoadingButton mTvSubscribe;

  private ItemBindDetailBloggerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconDown, @NonNull ImageView mIvHead, @NonNull ImageView mSwitch,
      @NonNull TextView mTvCollecting, @NonNull TextView mTvDate, @NonNull TextView mTvName,
      @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.mIconDown = mIconDown;
    this.mIvHead = mIvHead;
    this.mSwitch = mSwitch;
    this.mTvCollecting = mTvCollecting;
    this.mTvDate = mTvDate;
    this.mTvName = mTvName;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindDetailBloggerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindDetailBloggerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build matching layout params; attaching, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bind_detail_blogger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a ConstraintLayout and all seven IDs to be present somewhere below it.
   */
  @NonNull
  public static ItemBindDetailBloggerListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break from any check lands after the block with id still set to the ID that was not found.
    missingId: {
      id = R.id.mIconDown;
      IconFontTextView mIconDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mIvHead;
      ImageView mIvHead = ViewBindings.findChildViewById(rootView, id);
      if (mIvHead == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      ImageView mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTvCollecting;
      TextView mTvCollecting = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollecting == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // Checked last, so the message names mTvSubscribe only when the six IDs before it were all
      // found.
      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself; a root of another class throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemBindDetailBloggerListBinding((ConstraintLayout) rootView, mIconDown, mIvHead,
          mSwitch, mTvCollecting, mTvDate, mTvName, mTvSubscribe);
    }
    // Turns the failed ID into its resource name so the thrown message names the view rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
