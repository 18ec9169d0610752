/*
 * Binds the item_monitor_overview_topic layout: an image container with four RoundImageViews and a
 * blur view, plus check-more, topic name, update message and update time texts under a
 * ConstraintLayout root. inflate parses the layout and always routes the root through bind. bind
 * resolves the ten children in a fixed order and either returns a binding with every field set or
 * throws NullPointerException naming the first ID it could not find. Callers read the public final
 * fields directly; getRoot gives the ConstraintLayout to hand to a parent or adapter.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemMonitorOverviewTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final RoundImageView mIvFour;

  /**
   * Held as a plain View, unlike the four RoundImageView fields, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View mIvFourBlur;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  @NonNull
  public final TextView mTvCheckMore;

  @NonNull
  public final TextView mTvTopicName;

  @NonNull
  public final TextView mTvTopicUpdateMessage;

  @NonNull
  public final TextView mTvUpdateTime;

  private ItemMonitorOverviewTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClImg, @NonNull RoundImageView mIvFour, @NonNull View mIvFourBlur,
      @NonNull RoundImageView mIvOne, @NonNull RoundImageView mIvThree,
      @NonNull RoundImageView mIvTwo, @NonNull TextView mTvCheckMore,
      @NonNull TextView mTvTopicName, @NonNull TextView mTvTopicUpdateMessage,
      @NonNull TextView mTvUpdateTime) {
    this.rootView = rootView;
    this.mClImg = mClImg;
    this.mIvFour = mIvFour;
    this.mIvFourBlur = mIvFourBlur;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mTvCheckMore = mTvCheckMore;
    this.mTvTopicName = mTvTopicName;
    this.mTvTopicUpdateMessage = mTvTopicUpdateMessage;
    this.mTvUpdateTime = mTvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorOverviewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorOverviewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only lets the inflater create matching layout
    // params. addView below attaches when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_monitor_overview_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorOverviewTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id first, so a break leaves id pointing at the view that was not
    // found. Order matters for the report: if mIvFourBlur and mTvUpdateTime are both absent,
    // mClImg and mIvFour succeed, the third lookup fails, and only mIvFourBlur is named.
    missingId: {
      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
        break missingId;
      }

      id = R.id.mIvFourBlur;
      View mIvFourBlur = ViewBindings.findChildViewById(rootView, id);
      if (mIvFourBlur == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      RoundImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      RoundImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      RoundImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mTvCheckMore;
      TextView mTvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheckMore == null) {
        break missingId;
      }

      id = R.id.mTvTopicName;
      TextView mTvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicName == null) {
        break missingId;
      }

      id = R.id.mTvTopicUpdateMessage;
      TextView mTvTopicUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicUpdateMessage == null) {
        break missingId;
      }

      id = R.id.mTvUpdateTime;
      TextView mTvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateTime == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemMonitorOverviewTopicBinding((ConstraintLayout) rootView, mClImg, mIvFour,
          mIvFourBlur, mIvOne, mIvThree, mIvTwo, mTvCheckMore, mTvTopicName,
          mTvTopicUpdateMessage, mTvUpdateTime);
    }
    // Builds the message from the resource name of the stored id, for example its package, type
    // and entry name, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
