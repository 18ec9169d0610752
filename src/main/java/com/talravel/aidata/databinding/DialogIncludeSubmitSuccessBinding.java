/*
 * Binds the dialog_include_submit_success layout: a ConstraintLayout root with one ImageView and
 * four text views. Both inflate overloads funnel into bind, which checks the five children in
 * declaration order and either builds the binding or throws naming the first missing id.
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

public final class DialogIncludeSubmitSuccessBinding implements ViewBinding {
  /**
   * Backs getRoot; the public fields below are all views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvRecordSuc;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvMessage;

  @NonNull
  public final TextView mTvTip;

  private DialogIncludeSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvRecordSuc, @NonNull TextView mTvConfirm, @NonNull TextView mTvContent,
      @NonNull TextView mTvMessage, @NonNull TextView mTvTip) {
    this.rootView = rootView;
    this.mIvRecordSuc = mIvRecordSuc;
    this.mTvConfirm = mTvConfirm;
    this.mTvContent = mTvContent;
    this.mTvMessage = mTvMessage;
    this.mTvTip = mTvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncludeSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncludeSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root manually keeps the return value the
    // layout's own root rather than the parent, which bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_include_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncludeSubmitSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id left holding the id that failed.
    // If mTvMessage is missing, for instance, mIvRecordSuc, mTvConfirm and mTvContent are found
    // first and mTvTip is never searched.
    missingId: {
      id = R.id.mIvRecordSuc;
      ImageView mIvRecordSuc = ViewBindings.findChildViewById(rootView, id);
      if (mIvRecordSuc == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvMessage;
      TextView mTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvMessage == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      return new DialogIncludeSubmitSuccessBinding((ConstraintLayout) rootView, mIvRecordSuc,
          mTvConfirm, mTvContent, mTvMessage, mTvTip);
    }
    // Thrown as NullPointerException with the resource name appended, for example ending in
    // id/mTvTip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
