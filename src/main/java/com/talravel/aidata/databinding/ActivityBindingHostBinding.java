/*
 * Wraps the views of the activity_binding_host layout in one object whose fields point at its
 * child views. A caller either inflates the layout through inflate, which passes the new root to
 * bind, or hands an already inflated root straight to bind. bind looks up nineteen child views by
 * id in a fixed order. If all are present, it builds the object through the private constructor.
 * At the first id it cannot find, it throws a NullPointerException that names that id. getRoot
 * returns the root ConstraintLayout so it can be used as the screen's content.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Holds one final reference per looked-up view. Instances can only come from bind, because the
 * constructor is private.
 */
public final class ActivityBindingHostBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClAlreadyRecord;

  @NonNull
  public final ConstraintLayout mClBefore;

  @NonNull
  public final ConstraintLayout mClError;

  @NonNull
  public final ConstraintLayout mClSuc;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final EditText mEtLink;

  @NonNull
  public final ImageView mIvAlreadyHost;

  @NonNull
  public final ImageView mIvRecordSuc;

  @NonNull
  public final ImageView mIvUrlError;

  @NonNull
  public final TextView mTvAddRecordSuc;

  @NonNull
  public final TextView mTvAlreadyHostInfo;

  @NonNull
  public final TextView mTvAlreadyHostName;

  /**
   * This is the only field typed as IconFontTextView. The layout must therefore declare mTvBack as
   * that class, or the lookup in bind fails to match the type.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBackCommit;

  @NonNull
  public final TextView mTvComfirm;

  @NonNull
  public final TextView mTvConfirmBindingHost;

  @NonNull
  public final TextView mTvInfo;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewAlreadyHost;

  private ActivityBindingHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClAlreadyRecord, @NonNull ConstraintLayout mClBefore,
      @NonNull ConstraintLayout mClError, @NonNull ConstraintLayout mClSuc,
      @NonNull ConstraintLayout mClTitle, @NonNull EditText mEtLink,
      @NonNull ImageView mIvAlreadyHost, @NonNull ImageView mIvRecordSuc,
      @NonNull ImageView mIvUrlError, @NonNull TextView mTvAddRecordSuc,
      @NonNull TextView mTvAlreadyHostInfo, @NonNull TextView mTvAlreadyHostName,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBackCommit,
      @NonNull TextView mTvComfirm, @NonNull TextView mTvConfirmBindingHost,
      @NonNull TextView mTvInfo, @NonNull TextView mTvTitle, @NonNull View mViewAlreadyHost) {
    this.rootView = rootView;
    this.mClAlreadyRecord = mClAlreadyRecord;
    this.mClBefore = mClBefore;
    this.mClError = mClError;
    this.mClSuc = mClSuc;
    this.mClTitle = mClTitle;
    this.mEtLink = mEtLink;
    this.mIvAlreadyHost = mIvAlreadyHost;
    this.mIvRecordSuc = mIvRecordSuc;
    this.mIvUrlError = mIvUrlError;
    this.mTvAddRecordSuc = mTvAddRecordSuc;
    this.mTvAlreadyHostInfo = mTvAlreadyHostInfo;
    this.mTvAlreadyHostName = mTvAlreadyHostName;
    this.mTvBack = mTvBack;
    this.mTvBackCommit = mTvBackCommit;
    this.mTvComfirm = mTvComfirm;
    this.mTvConfirmBindingHost = mTvConfirmBindingHost;
    this.mTvInfo = mTvInfo;
    this.mTvTitle = mTvTitle;
    this.mViewAlreadyHost = mViewAlreadyHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, not a copy. Callers typically pass it to setContentView or
    // return it from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static ActivityBindingHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach, so it can build layout params for the
    // root from parent while attaching stays under this method's control. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_binding_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating and binding share the same lookups and the same
    // failure message.
    return bind(root);
  }

  @NonNull
  public static ActivityBindingHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves the block with id still set to the lookup that just failed. The return
    // inside the block is the only normal exit, so the code after the block runs only on failure.
    missingId: {
      id = R.id.mClAlreadyRecord;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The null check then ends the whole block.
      ConstraintLayout mClAlreadyRecord = ViewBindings.findChildViewById(rootView, id);
      if (mClAlreadyRecord == null) {
        break missingId;
      }

      id = R.id.mClBefore;
      ConstraintLayout mClBefore = ViewBindings.findChildViewById(rootView, id);
      if (mClBefore == null) {
        break missingId;
      }

      id = R.id.mClError;
      ConstraintLayout mClError = ViewBindings.findChildViewById(rootView, id);
      if (mClError == null) {
        break missingId;
      }

      id = R.id.mClSuc;
      ConstraintLayout mClSuc = ViewBindings.findChildViewById(rootView, id);
      if (mClSuc == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mEtLink;
      EditText mEtLink = ViewBindings.findChildViewById(rootView, id);
      if (mEtLink == null) {
        break missingId;
      }

      id = R.id.mIvAlreadyHost;
      ImageView mIvAlreadyHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvAlreadyHost == null) {
        break missingId;
      }

      id = R.id.mIvRecordSuc;
      ImageView mIvRecordSuc = ViewBindings.findChildViewById(rootView, id);
      if (mIvRecordSuc == null) {
        break missingId;
      }

      id = R.id.mIvUrlError;
      ImageView mIvUrlError = ViewBindings.findChildViewById(rootView, id);
      if (mIvUrlError == null) {
        break missingId;
      }

      id = R.id.mTvAddRecordSuc;
      TextView mTvAddRecordSuc = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddRecordSuc == null) {
        break missingId;
      }

      id = R.id.mTvAlreadyHostInfo;
      TextView mTvAlreadyHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvAlreadyHostInfo == null) {
        break missingId;
      }

      id = R.id.mTvAlreadyHostName;
      TextView mTvAlreadyHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAlreadyHostName == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBackCommit;
      TextView mTvBackCommit = ViewBindings.findChildViewById(rootView, id);
      if (mTvBackCommit == null) {
        break missingId;
      }

      id = R.id.mTvComfirm;
      TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvComfirm == null) {
        break missingId;
      }

      id = R.id.mTvConfirmBindingHost;
      TextView mTvConfirmBindingHost = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirmBindingHost == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      TextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewAlreadyHost;
      View mViewAlreadyHost = ViewBindings.findChildViewById(rootView, id);
      if (mViewAlreadyHost == null) {
        break missingId;
      }

      // The cast is not checked against the layout. A root of another type throws
      // ClassCastException here, after all nineteen lookups have passed.
      return new ActivityBindingHostBinding((ConstraintLayout) rootView, mClAlreadyRecord, mClBefore,
          mClError, mClSuc, mClTitle, mEtLink, mIvAlreadyHost, mIvRecordSuc, mIvUrlError,
          mTvAddRecordSuc, mTvAlreadyHostInfo, mTvAlreadyHostName, mTvBack, mTvBackCommit,
          mTvComfirm, mTvConfirmBindingHost, mTvInfo, mTvTitle, mViewAlreadyHost);
    }
    // Worked case: if mEtLink is absent, the five ConstraintLayout lookups pass and id is
    // R.id.mEtLink at the break. The message then ends with that resource's full name, of the form
    // package:id/mEtLink. Only the first absent view, in lookup order, is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
