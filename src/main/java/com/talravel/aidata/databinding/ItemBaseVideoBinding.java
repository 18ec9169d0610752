/*
 * Collects the eleven named children of the item_base_video layout, which has a CardView root,
 * into final typed fields: a ConstraintLayout, three ImageViews, six TextViews and one plain View.
 * Both inflate overloads inflate the layout and route the root through bind, which also serves a
 * view inflated elsewhere. bind searches the children in a fixed sequence and builds the binding
 * only when all of them are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemBaseVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvVideo;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvSign;

  @NonNull
  public final TextView mTvTagOne;

  @NonNull
  public final TextView mTvTagTwo;

  @NonNull
  public final TextView mTvVideoTime;

  /**
   * Declared as plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View selectMask;

  private ItemBaseVideoBinding(@NonNull CardView rootView, @NonNull ImageView ivSelectState,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIvHost, @NonNull ImageView mIvVideo,
      @NonNull TextView mTvHostName, @NonNull TextView mTvName, @NonNull TextView mTvSign,
      @NonNull TextView mTvTagOne, @NonNull TextView mTvTagTwo, @NonNull TextView mTvVideoTime,
      @NonNull View selectMask) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mCl = mCl;
    this.mIvHost = mIvHost;
    this.mIvVideo = mIvVideo;
    this.mTvHostName = mTvHostName;
    this.mTvName = mTvName;
    this.mTvSign = mTvSign;
    this.mTvTagOne = mTvTagOne;
    this.mTvTagTwo = mTvTagTwo;
    this.mTvVideoTime = mTvVideoTime;
    this.selectMask = selectMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; the root is attached
    // separately so that the returned view is the root itself, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_base_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseVideoBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view is missing; id holds its resource id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both mTvName and mTvTagTwo
      // absent, bind stops at mTvName.
      id = R.id.ivSelectState;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvVideo;
      ImageView mIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIvVideo == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvSign;
      TextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
        break missingId;
      }

      id = R.id.mTvTagOne;
      TextView mTvTagOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagOne == null) {
        break missingId;
      }

      id = R.id.mTvTagTwo;
      TextView mTvTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagTwo == null) {
        break missingId;
      }

      id = R.id.mTvVideoTime;
      TextView mTvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoTime == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast to CardView throws
      // ClassCastException if the layout root has another type.
      return new ItemBaseVideoBinding((CardView) rootView, ivSelectState, mCl, mIvHost, mIvVideo,
          mTvHostName, mTvName, mTvSign, mTvTagOne, mTvTagTwo, mTvVideoTime, selectMask);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
