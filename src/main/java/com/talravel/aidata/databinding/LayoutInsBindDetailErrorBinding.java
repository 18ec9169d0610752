/*
 * Binds the error state for account bind details: an image, a message and a sub-message, and two
 * action texts, all inside a ConstraintLayout root. Inflation builds the tree and passes it to
 * bind. Bind checks the five children in order and returns a binding holding them or throws,
 * naming the first missing id.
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

public final class LayoutInsBindDetailErrorBinding implements ViewBinding {
  /**
   * Bind casts the root to ConstraintLayout, so the layout's top element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The two action texts are exposed only as TextViews. Any click handling must be attached by the
   * code that uses this binding.
   */
  @NonNull
  public final TextView mTvChangeAccount;

  @NonNull
  public final TextView mTvRetry;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubMessage;

  private LayoutInsBindDetailErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView mTvChangeAccount, @NonNull TextView mTvRetry,
      @NonNull TextView tvMessage, @NonNull TextView tvSubMessage) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.mTvChangeAccount = mTvChangeAccount;
    this.mTvRetry = mTvRetry;
    this.tvMessage = tvMessage;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsBindDetailErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsBindDetailErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params for the root. addView below attaches it when requested
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_ins_bind_detail_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsBindDetailErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivImg, mTvChangeAccount, mTvRetry, tvMessage, tvSubMessage. If mTvRetry and
    // tvSubMessage are both missing, the break after mTvRetry means only that id is reported.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mTvChangeAccount;
      TextView mTvChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (mTvChangeAccount == null) {
        break missingId;
      }

      id = R.id.mTvRetry;
      TextView mTvRetry = ViewBindings.findChildViewById(rootView, id);
      if (mTvRetry == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubMessage;
      TextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessage == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters. Because four of them are
      // TextViews, a swap would compile and silently mis-bind fields.
      return new LayoutInsBindDetailErrorBinding((ConstraintLayout) rootView, ivImg,
          mTvChangeAccount, mTvRetry, tvMessage, tvSubMessage);
    }
    // The message combines the fixed prefix with the resource name of the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
