/*
 * Binds the views of the dialog_auth_tips layout to typed, final fields, so callers can reach each
 * child without their own findViewById calls. Callers can inflate the layout through either
 * inflate method, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up twelve children by id in a fixed order and builds the object only when every one
 * is found. If one is missing, it throws an exception that names the first missing id. Once built,
 * every field refers to a view inside the tree that getRoot returns.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogAuthTipsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvCamera;

  @NonNull
  public final ImageView mIvLocation;

  @NonNull
  public final ImageView mIvPhone;

  @NonNull
  public final ImageView mIvSave;

  @NonNull
  public final LinearLayout mLlDetail;

  @NonNull
  public final TextView mTvCameraAuth;

  @NonNull
  public final TextView mTvComfirm;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvLocationAuth;

  @NonNull
  public final TextView mTvPhoneAuth;

  @NonNull
  public final TextView mTvSaveAuth;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that no
   * argument is null.
   */
  private DialogAuthTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvCamera,
      @NonNull ImageView mIvLocation, @NonNull ImageView mIvPhone, @NonNull ImageView mIvSave,
      @NonNull LinearLayout mLlDetail, @NonNull TextView mTvCameraAuth,
      @NonNull TextView mTvComfirm, @NonNull TextView mTvDetail, @NonNull TextView mTvLocationAuth,
      @NonNull TextView mTvPhoneAuth, @NonNull TextView mTvSaveAuth, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvCamera = mIvCamera;
    this.mIvLocation = mIvLocation;
    this.mIvPhone = mIvPhone;
    this.mIvSave = mIvSave;
    this.mLlDetail = mLlDetail;
    this.mTvCameraAuth = mTvCameraAuth;
    this.mTvComfirm = mTvComfirm;
    this.mTvDetail = mTvDetail;
    this.mTvLocationAuth = mTvLocationAuth;
    this.mTvPhoneAuth = mTvPhoneAuth;
    this.mTvSaveAuth = mTvSaveAuth;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent to take its
    // layout parameters from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it to build layout
    // parameters without adding the view; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_auth_tips, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child id throws after its root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Children are checked in field order, and the check stops at the first one that is absent. For
   * example, if both mIvCamera and mTvTitle were missing, only mIvCamera would be reported. The
   * root is cast to ConstraintLayout only after all twelve lookups succeed, so a root of another
   * type fails with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public static DialogAuthTipsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mIvCamera;
      ImageView mIvCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIvCamera == null) {
        break missingId;
      }

      id = R.id.mIvLocation;
      ImageView mIvLocation = ViewBindings.findChildViewById(rootView, id);
      if (mIvLocation == null) {
        break missingId;
      }

      id = R.id.mIvPhone;
      ImageView mIvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mIvPhone == null) {
        break missingId;
      }

      id = R.id.mIvSave;
      ImageView mIvSave = ViewBindings.findChildViewById(rootView, id);
      if (mIvSave == null) {
        break missingId;
      }

      id = R.id.mLlDetail;
      LinearLayout mLlDetail = ViewBindings.findChildViewById(rootView, id);
      if (mLlDetail == null) {
        break missingId;
      }

      id = R.id.mTvCameraAuth;
      TextView mTvCameraAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvCameraAuth == null) {
        break missingId;
      }

      id = R.id.mTvComfirm;
      TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvComfirm == null) {
        break missingId;
      }

      id = R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvLocationAuth;
      TextView mTvLocationAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvLocationAuth == null) {
        break missingId;
      }

      id = R.id.mTvPhoneAuth;
      TextView mTvPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhoneAuth == null) {
        break missingId;
      }

      id = R.id.mTvSaveAuth;
      TextView mTvSaveAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaveAuth == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reaching this point means all twelve lookups returned non-null, which keeps the @NonNull
      // promise on every field.
      return new DialogAuthTipsBinding((ConstraintLayout) rootView, mIvCamera, mIvLocation, mIvPhone,
          mIvSave, mLlDetail, mTvCameraAuth, mTvComfirm, mTvDetail, mTvLocationAuth, mTvPhoneAuth,
          mTvSaveAuth, mTvTitle);
    }
    // This line is reached only through a break, so id holds the id of the lookup that failed.
    // getResourceName turns it into the readable resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
