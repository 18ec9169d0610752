/*
 * Binds the activity_record_tiktok_host layout to 26 typed child-view fields. The layout holds six
 * ConstraintLayout sections, one EditText, four ImageViews, thirteen text views and two plain
 * Views. Both inflate overloads inflate detached, optionally attach, and then call bind. bind does
 * one id lookup per field in a fixed order. It constructs the binding only if every lookup
 * succeeds, and otherwise it throws with the resource name of the first id not found. The binding
 * only stores references; it sets no text, visibility or listeners, so all later state changes are
 * made by the caller through these fields.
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

public final class ActivityRecordTiktokHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ConstraintLayout sections below, plus mClTitle, are all required at once by bind; the
   * binding does not choose which is visible, so a caller toggling between them must do so itself.
   */
  @NonNull
  public final ConstraintLayout mClAlreadyRecord;

  @NonNull
  public final ConstraintLayout mClBefore;

  @NonNull
  public final ConstraintLayout mClError;

  @NonNull
  public final ConstraintLayout mClRecord;

  @NonNull
  public final ConstraintLayout mClSuc;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * The only editable field in this binding; reading its text is up to the caller.
   */
  @NonNull
  public final EditText mEtLink;

  @NonNull
  public final ImageView mIvAlreadyHost;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvRecordSuc;

  @NonNull
  public final ImageView mIvUrlError;

  @NonNull
  public final TextView mTvAddRecord;

  @NonNull
  public final TextView mTvAddRecordSuc;

  @NonNull
  public final TextView mTvAlreadyBack;

  @NonNull
  public final TextView mTvAlreadyHostInfo;

  @NonNull
  public final TextView mTvAlreadyHostName;

  /**
   * Typed IconFontTextView unlike the other text fields, so the layout element under mTvBack must
   * be that class or a subclass; findChildViewById is generic and the mismatch surfaces as a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBackCommit;

  @NonNull
  public final TextView mTvCheckHost;

  /**
   * The field name mirrors the layout id exactly, so R.id.mTvComfirm must exist under that
   * spelling; renaming the id in the layout without changing the lookup in bind breaks
   * compilation.
   */
  @NonNull
  public final TextView mTvComfirm;

  @NonNull
  public final TextView mTvHostInfo;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvInfo;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewAlreadyHost;

  @NonNull
  public final View mViewHost;

  /**
   * Takes the 26 views in the same order bind passes them; fields of equal type sit next to each
   * other, so swapping two arguments of one type would compile and silently bind the wrong view.
   */
  private ActivityRecordTiktokHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClAlreadyRecord, @NonNull ConstraintLayout mClBefore,
      @NonNull ConstraintLayout mClError, @NonNull ConstraintLayout mClRecord,
      @NonNull ConstraintLayout mClSuc, @NonNull ConstraintLayout mClTitle,
      @NonNull EditText mEtLink, @NonNull ImageView mIvAlreadyHost, @NonNull ImageView mIvHost,
      @NonNull ImageView mIvRecordSuc, @NonNull ImageView mIvUrlError,
      @NonNull TextView mTvAddRecord, @NonNull TextView mTvAddRecordSuc,
      @NonNull TextView mTvAlreadyBack, @NonNull TextView mTvAlreadyHostInfo,
      @NonNull TextView mTvAlreadyHostName, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvBackCommit, @NonNull TextView mTvCheckHost, @NonNull TextView mTvComfirm,
      @NonNull TextView mTvHostInfo, @NonNull TextView mTvHostName, @NonNull TextView mTvInfo,
      @NonNull TextView mTvTitle, @NonNull View mViewAlreadyHost, @NonNull View mViewHost) {
    this.rootView = rootView;
    this.mClAlreadyRecord = mClAlreadyRecord;
    this.mClBefore = mClBefore;
    this.mClError = mClError;
    this.mClRecord = mClRecord;
    this.mClSuc = mClSuc;
    this.mClTitle = mClTitle;
    this.mEtLink = mEtLink;
    this.mIvAlreadyHost = mIvAlreadyHost;
    this.mIvHost = mIvHost;
    this.mIvRecordSuc = mIvRecordSuc;
    this.mIvUrlError = mIvUrlError;
    this.mTvAddRecord = mTvAddRecord;
    this.mTvAddRecordSuc = mTvAddRecordSuc;
    this.mTvAlreadyBack = mTvAlreadyBack;
    this.mTvAlreadyHostInfo = mTvAlreadyHostInfo;
    this.mTvAlreadyHostName = mTvAlreadyHostName;
    this.mTvBack = mTvBack;
    this.mTvBackCommit = mTvBackCommit;
    this.mTvCheckHost = mTvCheckHost;
    this.mTvComfirm = mTvComfirm;
    this.mTvHostInfo = mTvHostInfo;
    this.mTvHostName = mTvHostName;
    this.mTvInfo = mTvInfo;
    this.mTvTitle = mTvTitle;
    this.mViewAlreadyHost = mViewAlreadyHost;
    this.mViewHost = mViewHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTiktokHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot() into the window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTiktokHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up that parent's layout params without
    // being added; the addView below performs the attach, and it would throw a
    // NullPointerException if attachToParent were true with a null parent.
    View root = inflater.inflate(R.layout.activity_record_tiktok_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTiktokHostBinding bind(@NonNull View rootView) {
    // Written before each findChildViewById call, so on failure it identifies the exact view that
    // was absent.
    int id;
    // A labeled block used as a single failure exit: any of the 26 checks breaks to the throw, and
    // falling through to the end is impossible because the block ends in a return.
    missingId: {
      id = R.id.mClAlreadyRecord;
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

      id = R.id.mClRecord;
      ConstraintLayout mClRecord = ViewBindings.findChildViewById(rootView, id);
      if (mClRecord == null) {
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

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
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

      id = R.id.mTvAddRecord;
      TextView mTvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddRecord == null) {
        break missingId;
      }

      id = R.id.mTvAddRecordSuc;
      TextView mTvAddRecordSuc = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddRecordSuc == null) {
        break missingId;
      }

      id = R.id.mTvAlreadyBack;
      TextView mTvAlreadyBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvAlreadyBack == null) {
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

      // mTvBack is looked up between mTvAlreadyHostName and mTvBackCommit, following the sorted
      // field order, so its position decides which id is reported when several are missing.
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

      id = R.id.mTvCheckHost;
      TextView mTvCheckHost = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheckHost == null) {
        break missingId;
      }

      id = R.id.mTvComfirm;
      TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvComfirm == null) {
        break missingId;
      }

      id = R.id.mTvHostInfo;
      TextView mTvHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostInfo == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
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

      // Both trailing lookups accept any View class, since the locals are declared as View.
      id = R.id.mViewAlreadyHost;
      View mViewAlreadyHost = ViewBindings.findChildViewById(rootView, id);
      if (mViewAlreadyHost == null) {
        break missingId;
      }

      id = R.id.mViewHost;
      View mViewHost = ViewBindings.findChildViewById(rootView, id);
      if (mViewHost == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; a different root class fails here
      // with a ClassCastException after all 26 lookups have already succeeded.
      return new ActivityRecordTiktokHostBinding((ConstraintLayout) rootView, mClAlreadyRecord,
          mClBefore, mClError, mClRecord, mClSuc, mClTitle, mEtLink, mIvAlreadyHost, mIvHost,
          mIvRecordSuc, mIvUrlError, mTvAddRecord, mTvAddRecordSuc, mTvAlreadyBack,
          mTvAlreadyHostInfo, mTvAlreadyHostName, mTvBack, mTvBackCommit, mTvCheckHost, mTvComfirm,
          mTvHostInfo, mTvHostName, mTvInfo, mTvTitle, mViewAlreadyHost, mViewHost);
    }
    // getResourceName gives the id's package:type/entry form, so the exception message carries the
    // readable id name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
