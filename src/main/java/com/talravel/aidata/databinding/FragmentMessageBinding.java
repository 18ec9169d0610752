/*
 * Binds the fragment_message layout to typed fields: a FrameLayout root holding a ConstraintLayout
 * content area, title, message, confirm and cancel TextViews, and a view with id line. Callers
 * either inflate through one of the two overloads or call bind on a tree they already have;
 * inflation always ends in bind. bind returns an instance only after all six children resolve, so
 * every public field is non-null once construction succeeds.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mDialogContentView;

  /**
   * Holds the same FrameLayout as rootView; bind takes it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout mRootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvMessage;

  @NonNull
  public final TextView mTvTitle;

  private FragmentMessageBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull ConstraintLayout mDialogContentView, @NonNull FrameLayout mRootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm, @NonNull TextView mTvMessage,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.mDialogContentView = mDialogContentView;
    this.mRootView = mRootView;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mTvMessage = mTvMessage;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with false; attachment happens through addView,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mDialogContentView;
      ConstraintLayout mDialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (mDialogContentView == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a missing line or mDialogContentView is
      // reported by name before a root of the wrong type fails with ClassCastException.
      FrameLayout mRootView = (FrameLayout) rootView;

      // The cancel id is read from com.talravel.filter_ease.R instead of this package's R, so this
      // lookup depends on that resource class defining mTvCancel.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvMessage;
      TextView mTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvMessage == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new FragmentMessageBinding((FrameLayout) rootView, line, mDialogContentView, mRootView,
          mTvCancel, mTvConfirm, mTvMessage, mTvTitle);
    }
    // getResourceName turns the failing id into a qualified name of the form package:id/mTvTitle
    // for the message; an id unknown to the resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
