/*
 * Builds the views of the item_search_topic layout and keeps references to ten of its child views.
 * inflate creates the layout and hands the root to bind. bind finds each child by id in a fixed
 * order, keeping the current id in a local variable. The first lookup that returns null ends the
 * search with a NullPointerException naming that id. Only when every lookup succeeds does the
 * private constructor store the views, which keeps all public fields non-null.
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
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemSearchTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout's top view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClImg;

  @NonNull
  public final IconFontTextView mIconSubscribeDown;

  @NonNull
  public final RoundImageView mIvFour;

  @NonNull
  public final RoundImageView mIvOne;

  @NonNull
  public final RoundImageView mIvThree;

  @NonNull
  public final RoundImageView mIvTwo;

  /**
   * The view under id mTvSubscribe must be a LoadingButton or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final TextView mTvTopicName;

  @NonNull
  public final TextView mTvUpdateMessage;

  @NonNull
  public final TextView mTvUpdateTime;

  /**
   * Private, so instances come only from bind, after all ten child views have been found.
   */
  private ItemSearchTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClImg, @NonNull IconFontTextView mIconSubscribeDown,
      @NonNull RoundImageView mIvFour, @NonNull RoundImageView mIvOne,
      @NonNull RoundImageView mIvThree, @NonNull RoundImageView mIvTwo,
      @NonNull LoadingButton mTvSubscribe, @NonNull TextView mTvTopicName,
      @NonNull TextView mTvUpdateMessage, @NonNull TextView mTvUpdateTime) {
    this.rootView = rootView;
    this.mClImg = mClImg;
    this.mIconSubscribeDown = mIconSubscribeDown;
    this.mIvFour = mIvFour;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTopicName = mTvTopicName;
    this.mTvUpdateMessage = mTvUpdateMessage;
    this.mTvUpdateTime = mTvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_search_topic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failure it names the view that was not found.
    int id;
    // A null result from any lookup breaks out of this block, skipping the constructor and
    // reaching the throw.
    missingId: {
      id = R.id.mClImg;
      ConstraintLayout mClImg = ViewBindings.findChildViewById(rootView, id);
      if (mClImg == null) {
        break missingId;
      }

      id = R.id.mIconSubscribeDown;
      IconFontTextView mIconSubscribeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubscribeDown == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      RoundImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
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

      // Lookups run in this fixed order; if mIvTwo were already missing, this one would never run.
      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTopicName;
      TextView mTvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicName == null) {
        break missingId;
      }

      id = R.id.mTvUpdateMessage;
      TextView mTvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.mTvUpdateTime;
      TextView mTvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemSearchTopicBinding((ConstraintLayout) rootView, mClImg, mIconSubscribeDown,
          mIvFour, mIvOne, mIvThree, mIvTwo, mTvSubscribe, mTvTopicName, mTvUpdateMessage,
          mTvUpdateTime);
    }
    // With mTvUpdateMessage missing, id holds R.id.mTvUpdateMessage and the message ends in
    // ":id/mTvUpdateMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
