/*
 * Binds the dialog_bind_detail_tip_bottom layout to an ImageView, an IconFontTextView and two
 * TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind finds each child by id in field order and constructs the binding only after all four
 * lookups succeed, so callers never see a partly filled instance.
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

public final class DialogBindDetailTipBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIv;

  /**
   * This field is typed as IconFontTextView, not TextView. The view under R.id.mTvBack must be
   * that class or a subclass of it, or the implicit cast in bind fails.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvMessage;

  private DialogBindDetailTipBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIv, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvMessage) {
    this.rootView = rootView;
    this.mIv = mIv;
    this.mTvBack = mTvBack;
    this.mTvConfirm = mTvConfirm;
    this.mTvMessage = mTvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindDetailTipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for, so the root keeps
    // only what the inflater gives it; a caller can still attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindDetailTipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_detail_tip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindDetailTipBottomBinding bind(@NonNull View rootView) {
    int id;
    // There are four lookups, each followed by an early break. Control reaches the constructor
    // call only when none of them returned null.
    missingId: {
      id = R.id.mIv;
      ImageView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      // The generic return of findChildViewById is cast to IconFontTextView on assignment. A plain
      // TextView with this id causes a ClassCastException here, not a null result.
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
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

      // The arguments go in the same order as the constructor's parameters. mTvConfirm and
      // mTvMessage are both TextViews, so swapping them would still compile.
      return new DialogBindDetailTipBottomBinding((ConstraintLayout) rootView, mIv, mTvBack,
          mTvConfirm, mTvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
