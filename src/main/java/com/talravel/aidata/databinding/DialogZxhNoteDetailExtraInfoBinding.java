/*
 * Gives typed access to the dialog_zxh_note_detail_extra_info layout: a ConstraintLayout root, a
 * close icon, a tag flow layout and a title. The inflate and bind path is the same as in the other
 * bindings, but the root itself is also exposed as mContentView.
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
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class DialogZxhNoteDetailExtraInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mContentView;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final TagFlowLayout mTagFlowLayout;

  @NonNull
  public final TextView mTvTitle;

  private DialogZxhNoteDetailExtraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mContentView, @NonNull IconFontTextView mIconClose,
      @NonNull TagFlowLayout mTagFlowLayout, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mContentView = mContentView;
    this.mIconClose = mIconClose;
    this.mTagFlowLayout = mTagFlowLayout;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZxhNoteDetailExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZxhNoteDetailExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zxh_note_detail_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZxhNoteDetailExtraInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing view's id and jumps past the return to the
    // error path.
    missingId: {
      // The root is taken directly rather than searched for, because findChildViewById looks only
      // below the root. mContentView and getRoot therefore return the same object.
      ConstraintLayout mContentView = (ConstraintLayout) rootView;

      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mTagFlowLayout;
      TagFlowLayout mTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new DialogZxhNoteDetailExtraInfoBinding((ConstraintLayout) rootView, mContentView,
          mIconClose, mTagFlowLayout, mTvTitle);
    }
    // getResourceName gives the package:type/name form of the id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
