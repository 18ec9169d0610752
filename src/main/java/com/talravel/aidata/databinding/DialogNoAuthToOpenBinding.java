/*
 * Binds the dialog_no_auth_to_open layout to seven typed fields. In this binding mCl is the root
 * view itself rather than a looked-up child, so mCl and getRoot return the same object. inflate
 * inflates the layout and passes the root to bind. bind casts the root, finds six required
 * children in order, and throws a NullPointerException naming the first one missing.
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

public final class DialogNoAuthToOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvContractUs;

  @NonNull
  public final TextView mTvDes;

  @NonNull
  public final TextView mTvInfo;

  @NonNull
  public final TextView mTvTitle;

  private DialogNoAuthToOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ImageView mIvCover,
      @NonNull IconFontTextView mTvClose, @NonNull TextView mTvContractUs, @NonNull TextView mTvDes,
      @NonNull TextView mTvInfo, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIvCover = mIvCover;
    this.mTvClose = mTvClose;
    this.mTvContractUs = mTvContractUs;
    this.mTvDes = mTvDes;
    this.mTvInfo = mTvInfo;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAuthToOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so parent only supplies layout params; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static DialogNoAuthToOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_auth_to_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAuthToOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when children are also missing, and the later cast at the return
      // cannot fail.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // Six lookups follow, from mIvCover to mTvTitle. For example, if mTvDes is absent, mIvCover,
      // mTvClose and mTvContractUs pass, and the exception names mTvDes.
      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvContractUs;
      TextView mTvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (mTvContractUs == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      TextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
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

      // rootView and mCl are passed as two arguments but refer to one view, both cast from the
      // same reference.
      return new DialogNoAuthToOpenBinding((ConstraintLayout) rootView, mCl, mIvCover, mTvClose,
          mTvContractUs, mTvDes, mTvInfo, mTvTitle);
    }
    // id still holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
