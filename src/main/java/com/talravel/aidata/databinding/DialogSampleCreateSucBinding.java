/*
 * Binds the dialog_sample_create_suc layout, whose root is a ConstraintLayout with seven child
 * views, to typed fields so callers never look the views up by id themselves. Both inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called on a view
 * that was inflated elsewhere. bind resolves the children in a fixed order and builds the object
 * only when all seven are found. The first missing id stops the search and throws a
 * NullPointerException that names it.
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

public final class DialogSampleCreateSucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final TextView mTvEdit;

  @NonNull
  public final TextView mTvManage;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewCenter;

  /**
   * Private, so an instance only comes out of bind, which has already checked every field for
   * null.
   */
  private DialogSampleCreateSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconClose, @NonNull ImageView mIvBg, @NonNull TextView mTvEdit,
      @NonNull TextView mTvManage, @NonNull TextView mTvSubTitle, @NonNull TextView mTvTitle,
      @NonNull View mViewCenter) {
    this.rootView = rootView;
    this.mIconClose = mIconClose;
    this.mIvBg = mIvBg;
    this.mTvEdit = mTvEdit;
    this.mTvManage = mTvManage;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvTitle = mTvTitle;
    this.mViewCenter = mViewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleCreateSucBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleCreateSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // for the root. The addView below does any attaching. With attachToParent true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_sample_create_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleCreateSucBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every break skips the return and jumps to the error path, where id still holds the lookup
    // that failed. For example, if mIvBg is absent, id is R.id.mIvBg and the mIconClose already
    // found is discarded.
    missingId: {
      id = R.id.mIconClose;
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mTvEdit;
      TextView mTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEdit == null) {
        break missingId;
      }

      id = R.id.mTvManage;
      TextView mTvManage = ViewBindings.findChildViewById(rootView, id);
      if (mTvManage == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all seven lookups have passed.
      return new DialogSampleCreateSucBinding((ConstraintLayout) rootView, mIconClose, mIvBg,
          mTvEdit, mTvManage, mTvSubTitle, mTvTitle, mViewCenter);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
