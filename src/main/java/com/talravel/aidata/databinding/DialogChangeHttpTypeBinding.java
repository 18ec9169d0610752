/*
 * Holds typed references to the views of the dialog_change_http_type layout: a ConstraintLayout
 * root holding a radio group with three radio buttons and title, cancel and confirm texts. Callers
 * either inflate the layout through inflate, which always ends in bind, or hand an already
 * inflated view to bind. bind resolves each required child by id and throws a NullPointerException
 * naming the first one it cannot find. Every public field is therefore non-null once an instance
 * exists.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class DialogChangeHttpTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to this type, so the layout's root element has
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton mRbBlue;

  @NonNull
  public final RadioButton mRbGray;

  @NonNull
  public final RadioButton mRbProd;

  @NonNull
  public final RadioGroup mRgMenu;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvTitle;

  private DialogChangeHttpTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton mRbBlue, @NonNull RadioButton mRbGray, @NonNull RadioButton mRbProd,
      @NonNull RadioGroup mRgMenu, @NonNull TextView mTvCancel, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mRbBlue = mRbBlue;
    this.mRbGray = mRbGray;
    this.mRbProd = mRbProd;
    this.mRgMenu = mRgMenu;
    this.mTvCancel = mTvCancel;
    this.mTvConfirm = mTvConfirm;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeHttpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeHttpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // by addView below, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.dialog_change_http_type, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeHttpTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order, so only the first absent view is reported: if mRbGray is
    // missing, id holds R.id.mRbGray at the break, and mRbProd and the rest are never searched.
    missingId: {
      id = R.id.mRbBlue;
      RadioButton mRbBlue = ViewBindings.findChildViewById(rootView, id);
      if (mRbBlue == null) {
        break missingId;
      }

      id = R.id.mRbGray;
      RadioButton mRbGray = ViewBindings.findChildViewById(rootView, id);
      if (mRbGray == null) {
        break missingId;
      }

      id = R.id.mRbProd;
      RadioButton mRbProd = ViewBindings.findChildViewById(rootView, id);
      if (mRbProd == null) {
        break missingId;
      }

      id = R.id.mRgMenu;
      RadioGroup mRgMenu = ViewBindings.findChildViewById(rootView, id);
      if (mRgMenu == null) {
        break missingId;
      }

      // This id is read from the com.talravel.filter_ease R class instead of the app's own, so the
      // lookup succeeds only if a view under the root carries that id value.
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogChangeHttpTypeBinding((ConstraintLayout) rootView, mRbBlue, mRbGray,
          mRbProd, mRgMenu, mTvCancel, mTvConfirm, mTvTitle);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
