/*
 * Binds the fragment_about_zhiyi layout to typed, non-null references, so callers reach its views
 * without their own findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind, and bind can also be called directly on a tree that is already inflated. bind looks up
 * each required child in a fixed order and passes the complete set to the private constructor. One
 * included sub-layout is wrapped in its own LayoutZhiyiCustomerBinding rather than exposed as a
 * raw view. Every field is final and set once, so a binding never changes after construction.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.AlignTextView;

public final class FragmentAboutZhiyiBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundImageView ivVideoCover;

  @NonNull
  public final ImageView mIvCoopUser;

  /**
   * Holds a binding for the included sub-layout rather than the view itself, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutZhiyiCustomerBinding mRvData;

  @NonNull
  public final RecyclerView mRvEventList;

  @NonNull
  public final TextView mTvAbout;

  @NonNull
  public final TextView mTvBigEvent;

  @NonNull
  public final TextView mTvCoopUser;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final AlignTextView mTvZhiYiDesc;

  @NonNull
  public final TextView mTvZhiYiDesc2;

  @NonNull
  public final Space space;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found and
   * is non-null.
   */
  private FragmentAboutZhiyiBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivPlay,
      @NonNull RoundImageView ivVideoCover, @NonNull ImageView mIvCoopUser,
      @NonNull LayoutZhiyiCustomerBinding mRvData, @NonNull RecyclerView mRvEventList,
      @NonNull TextView mTvAbout, @NonNull TextView mTvBigEvent, @NonNull TextView mTvCoopUser,
      @NonNull TextView mTvTitle, @NonNull AlignTextView mTvZhiYiDesc,
      @NonNull TextView mTvZhiYiDesc2, @NonNull Space space) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoCover = ivVideoCover;
    this.mIvCoopUser = mIvCoopUser;
    this.mRvData = mRvData;
    this.mRvEventList = mRvEventList;
    this.mTvAbout = mTvAbout;
    this.mTvBigEvent = mTvBigEvent;
    this.mTvCoopUser = mTvCoopUser;
    this.mTvTitle = mTvTitle;
    this.mTvZhiYiDesc = mTvZhiYiDesc;
    this.mTvZhiYiDesc2 = mTvZhiYiDesc2;
    this.space = space;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutZhiyiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutZhiyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps it from
    // attaching. Because it does not attach, inflate returns the layout root that bind needs
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_about_zhiyi, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutZhiyiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Each lookup that succeeds falls through to the next. The first null breaks out of the
    // labeled block with id still holding that view's id, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      RoundImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.mIvCoopUser;
      ImageView mIvCoopUser = ViewBindings.findChildViewById(rootView, id);
      if (mIvCoopUser == null) {
        break missingId;
      }

      id = R.id.mRvData;
      View mRvData = ViewBindings.findChildViewById(rootView, id);
      if (mRvData == null) {
        break missingId;
      }
      // The nested bind looks up the included layout's own children and can throw on its own
      // before the remaining lookups here run.
      LayoutZhiyiCustomerBinding binding_mRvData = LayoutZhiyiCustomerBinding.bind(mRvData);

      id = R.id.mRvEventList;
      RecyclerView mRvEventList = ViewBindings.findChildViewById(rootView, id);
      if (mRvEventList == null) {
        break missingId;
      }

      id = R.id.mTvAbout;
      TextView mTvAbout = ViewBindings.findChildViewById(rootView, id);
      if (mTvAbout == null) {
        break missingId;
      }

      id = R.id.mTvBigEvent;
      TextView mTvBigEvent = ViewBindings.findChildViewById(rootView, id);
      if (mTvBigEvent == null) {
        break missingId;
      }

      id = R.id.mTvCoopUser;
      TextView mTvCoopUser = ViewBindings.findChildViewById(rootView, id);
      if (mTvCoopUser == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvZhiYiDesc;
      AlignTextView mTvZhiYiDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvZhiYiDesc == null) {
        break missingId;
      }

      id = R.id.mTvZhiYiDesc2;
      TextView mTvZhiYiDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvZhiYiDesc2 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentAboutZhiyiBinding((NestedScrollView) rootView, ivPlay, ivVideoCover,
          mIvCoopUser, binding_mRvData, mRvEventList, mTvAbout, mTvBigEvent, mTvCoopUser, mTvTitle,
          mTvZhiYiDesc, mTvZhiYiDesc2, space);
    }
    // Reached only through a break. For example, if ivPlay is absent, the message carries its
    // resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
