/*
 * Holds an inflated layout whose root is a ConstraintLayout, and keeps five of its child views in
 * final fields: a Group, an icon text view, a RecyclerView, a TextView and a plain View. Both
 * inflate overloads inflate the layout and pass the root to bind. bind checks the five ids in a
 * fixed order and reaches the private constructor only when all five are found, so no field of an
 * instance is null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentTiktokHostSellGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group mMoreGroup;

  @NonNull
  public final IconFontTextView mNext;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvMoreName;

  @NonNull
  public final View mViewMore;

  /**
   * Only bind calls this constructor, and only after every view has been found.
   */
  private FragmentTiktokHostSellGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mMoreGroup, @NonNull IconFontTextView mNext, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvMoreName, @NonNull View mViewMore) {
    this.rootView = rootView;
    this.mMoreGroup = mMoreGroup;
    this.mNext = mNext;
    this.mRvList = mRvList;
    this.mTvMoreName = mTvMoreName;
    this.mViewMore = mViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostSellGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostSellGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned for bind. The root is added by hand below
    // only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_sell_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokHostSellGoodsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // The lookups run in the order mMoreGroup, mNext, mRvList, mTvMoreName, mViewMore, and the
    // first one that fails is named in the exception. For example, if mRvList and mViewMore are
    // both absent, only mRvList is reported.
    missingId: {
      id = R.id.mMoreGroup;
      Group mMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (mMoreGroup == null) {
        break missingId;
      }

      id = R.id.mNext;
      IconFontTextView mNext = ViewBindings.findChildViewById(rootView, id);
      if (mNext == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvMoreName;
      TextView mTvMoreName = ViewBindings.findChildViewById(rootView, id);
      if (mTvMoreName == null) {
        break missingId;
      }

      id = R.id.mViewMore;
      View mViewMore = ViewBindings.findChildViewById(rootView, id);
      if (mViewMore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTiktokHostSellGoodsBinding((ConstraintLayout) rootView, mMoreGroup, mNext,
          mRvList, mTvMoreName, mViewMore);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
