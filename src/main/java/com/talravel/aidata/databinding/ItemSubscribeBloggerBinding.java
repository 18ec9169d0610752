/*
 * Holds typed references to the five views of the item_subscribe_blogger layout, including an
 * icon-font icon and a LoadingButton. The inflate overloads inflate that layout and pass its root
 * to bind. bind may also wrap a view that is already inflated. bind finds each child by id in
 * field order and throws with the first missing id, so no binding is ever built with a null field.
 * getRoot returns the ConstraintLayout root.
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

public final class ItemSubscribeBloggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconDown;

  @NonNull
  public final ImageView mIvHead;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvName;

  /**
   * Typed as the project's LoadingButton; bind assigns the lookup to that type, so another view
   * class under mTvSubscribe throws ClassCastException.
   */
  @NonNull
  public final LoadingButton mTvSubscribe;

  private ItemSubscribeBloggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconDown, @NonNull ImageView mIvHead, @NonNull TextView mTvDate,
      @NonNull TextView mTvName, @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.mIconDown = mIconDown;
    this.mIvHead = mIvHead;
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
  public static ItemSubscribeBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so the returned root is this
    // layout's top view, as bind requires.
    View root = inflater.inflate(R.layout.item_subscribe_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBloggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so a break leaves the failing id available below; mIconDown
      // is checked first and is reported first if several are absent.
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

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise, even after
      // all five children were found.
      return new ItemSubscribeBloggerBinding((ConstraintLayout) rootView, mIconDown, mIvHead,
          mTvDate, mTvName, mTvSubscribe);
    }
    // Reached only through a break; getResourceName turns the stored id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
