/*
 * Binds the dialog_create_sub_inspiration layout to seven views: a name input, a back icon, three
 * text views and two plain views. inflate builds the tree, and bind looks each view up by ID
 * beneath the root, then passes them all to the private constructor. Fields are final and assigned
 * once. bind throws on the first missing view, so the binding never exists in a partial state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogCreateSubInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text input view, typed as EditText so callers can read and edit its text without a cast.
   */
  @NonNull
  public final EditText mEtName;

  @NonNull
  public final IconFontTextView mTvDialogBack;

  @NonNull
  public final TextView mTvFinish;

  @NonNull
  public final TextView mTvNameCount;

  @NonNull
  public final TextView mTvTitle;

  /**
   * These two are plain Views, so any view type under their IDs is accepted.
   */
  @NonNull
  public final View mViewLine;

  @NonNull
  public final View mViewLineBottom;

  /**
   * Called only from bind after all seven lookups have returned views.
   */
  private DialogCreateSubInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtName, @NonNull IconFontTextView mTvDialogBack,
      @NonNull TextView mTvFinish, @NonNull TextView mTvNameCount, @NonNull TextView mTvTitle,
      @NonNull View mViewLine, @NonNull View mViewLineBottom) {
    this.rootView = rootView;
    this.mEtName = mEtName;
    this.mTvDialogBack = mTvDialogBack;
    this.mTvFinish = mTvFinish;
    this.mTvNameCount = mTvNameCount;
    this.mTvTitle = mTvTitle;
    this.mViewLine = mViewLine;
    this.mViewLineBottom = mViewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSubInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout's root rather than the parent. With
   * attachToParent true, a null parent makes addView throw.
   */
  @NonNull
  public static DialogCreateSubInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_sub_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateSubInspirationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; when one returns null, the break leaves that ID
    // here for the error message.
    int id;
    missingId: {
      id = R.id.mEtName;
      // The generic lookup result is cast to EditText on assignment; a view of another type under
      // this ID throws ClassCastException.
      EditText mEtName = ViewBindings.findChildViewById(rootView, id);
      if (mEtName == null) {
        break missingId;
      }

      id = R.id.mTvDialogBack;
      IconFontTextView mTvDialogBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvDialogBack == null) {
        break missingId;
      }

      id = R.id.mTvFinish;
      TextView mTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTvFinish == null) {
        break missingId;
      }

      id = R.id.mTvNameCount;
      TextView mTvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvNameCount == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      // Lookups run in field order, so if both lines and an earlier view are missing, only the
      // earliest one is reported.
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mViewLineBottom;
      View mViewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewLineBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogCreateSubInspirationBinding((ConstraintLayout) rootView, mEtName,
          mTvDialogBack, mTvFinish, mTvNameCount, mTvTitle, mViewLine, mViewLineBottom);
    }
    // Only reachable via a break; resolves id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
