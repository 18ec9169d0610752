/*
 * Wraps the header_worktab layout as a ViewBinding with a ConstraintLayout root and six required
 * child views. Both inflate overloads inflate the layout and hand the result to bind, which is
 * also the entry point for a view inflated elsewhere. bind resolves the children by id one at a
 * time. It either returns a binding whose fields are all non-null or throws, naming the first id
 * it could not find.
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

public final class HeaderWorktabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClUploadDialog;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvRetry;

  @NonNull
  public final TextView mTvUploadMessage;

  @NonNull
  public final View mViewLoad;

  @NonNull
  public final View mViewLoadBg;

  private HeaderWorktabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClUploadDialog, @NonNull IconFontTextView mTvClose,
      @NonNull TextView mTvRetry, @NonNull TextView mTvUploadMessage, @NonNull View mViewLoad,
      @NonNull View mViewLoadBg) {
    this.rootView = rootView;
    this.mClUploadDialog = mClUploadDialog;
    this.mTvClose = mTvClose;
    this.mTvRetry = mTvRetry;
    this.mTvUploadMessage = mTvUploadMessage;
    this.mViewLoad = mViewLoad;
    this.mViewLoadBg = mViewLoadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWorktabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWorktabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_worktab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWorktabBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches beneath rootView, so every id here must belong to a
    // descendant, not to the root itself.
    missingId: {
      id = R.id.mClUploadDialog;
      ConstraintLayout mClUploadDialog = ViewBindings.findChildViewById(rootView, id);
      if (mClUploadDialog == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvRetry;
      TextView mTvRetry = ViewBindings.findChildViewById(rootView, id);
      if (mTvRetry == null) {
        break missingId;
      }

      id = R.id.mTvUploadMessage;
      TextView mTvUploadMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvUploadMessage == null) {
        break missingId;
      }

      id = R.id.mViewLoad;
      View mViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (mViewLoad == null) {
        break missingId;
      }

      // If only this last lookup fails, id is R.id.mViewLoadBg, and the five views already found
      // are discarded when the exception is thrown.
      id = R.id.mViewLoadBg;
      View mViewLoadBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewLoadBg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HeaderWorktabBinding((ConstraintLayout) rootView, mClUploadDialog, mTvClose,
          mTvRetry, mTvUploadMessage, mViewLoad, mViewLoadBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resolved resource name,
    // not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
