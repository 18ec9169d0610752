/*
 * Gives typed access to the root ConstraintLayout and five child views of
 * R.layout.item_subscribe_my_topic: an IconFontTextView, a LoadingButton and three TextViews. Both
 * inflate overloads end in bind, which looks every id up once and stores the result in a final
 * field, so later reads need no search of the tree. If any of the five ids is absent, bind throws
 * instead of returning a binding.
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
import com.talravel.aidata.widget.LoadingButton;

public final class ItemSubscribeMyTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconSubscribeDown;

  @NonNull
  public final LoadingButton mTvSubscribe;

  @NonNull
  public final TextView mTvTopicName;

  @NonNull
  public final TextView mTvTopicUpdateMessage;

  @NonNull
  public final TextView mTvTopicUpdateTime;

  /**
   * Private; only bind builds an instance, and only after all five lookups succeed, so no field
   * can be null.
   */
  private ItemSubscribeMyTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconSubscribeDown, @NonNull LoadingButton mTvSubscribe,
      @NonNull TextView mTvTopicName, @NonNull TextView mTvTopicUpdateMessage,
      @NonNull TextView mTvTopicUpdateTime) {
    this.rootView = rootView;
    this.mIconSubscribeDown = mIconSubscribeDown;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTopicName = mTvTopicName;
    this.mTvTopicUpdateMessage = mTvTopicUpdateMessage;
    this.mTvTopicUpdateTime = mTvTopicUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching so that the add below happens once and only on
    // request; a true flag with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.item_subscribe_my_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeMyTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, not layout order; when both mIconSubscribeDown and
      // mTvTopicName are absent, the message names mIconSubscribeDown because it is checked first.
      id = R.id.mIconSubscribeDown;
      IconFontTextView mIconSubscribeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubscribeDown == null) {
        break missingId;
      }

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

      id = R.id.mTvTopicUpdateMessage;
      TextView mTvTopicUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicUpdateMessage == null) {
        break missingId;
      }

      id = R.id.mTvTopicUpdateTime;
      TextView mTvTopicUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopicUpdateTime == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here after the lookups succeed.
      return new ItemSubscribeMyTopicBinding((ConstraintLayout) rootView, mIconSubscribeDown,
          mTvSubscribe, mTvTopicName, mTvTopicUpdateMessage, mTvTopicUpdateTime);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
