/*
 * Provides typed access to the views of the dialog_choose_customer_detail layout: title, name,
 * contact, phone and address texts, a close icon and two separator views in a ConstraintLayout
 * root. inflate loads the layout detached, attaches it only if asked, and then delegates to bind.
 * bind resolves each child in declaration order and either returns a fully populated binding or
 * throws a NullPointerException naming the first missing id.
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

public final class DialogChooseCustomerDetailBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; bind casts it, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvAddressTitle;

  @NonNull
  public final TextView mTvContact;

  /**
   * Typed as IconFontTextView, so the view with this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final IconFontTextView mTvIconClose;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView mTvPhoneNum;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Declared as plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View mViewLineFirst;

  @NonNull
  public final View mViewLineSecond;

  private DialogChooseCustomerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvAddress, @NonNull TextView mTvAddressTitle,
      @NonNull TextView mTvContact, @NonNull IconFontTextView mTvIconClose,
      @NonNull TextView mTvName, @NonNull TextView mTvPhone, @NonNull TextView mTvPhoneNum,
      @NonNull TextView mTvTitle, @NonNull View mViewLineFirst, @NonNull View mViewLineSecond) {
    this.rootView = rootView;
    this.mTvAddress = mTvAddress;
    this.mTvAddressTitle = mTvAddressTitle;
    this.mTvContact = mTvContact;
    this.mTvIconClose = mTvIconClose;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
    this.mTvPhoneNum = mTvPhoneNum;
    this.mTvTitle = mTvTitle;
    this.mViewLineFirst = mViewLineFirst;
    this.mViewLineSecond = mViewLineSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes layout params, and
    // attachment happens through addView.
    View root = inflater.inflate(R.layout.dialog_choose_customer_detail, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCustomerDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Searching stops at the first null: with mTvPhone absent, id is R.id.mTvPhone when the break
    // happens, so mTvPhoneNum and the later ids are never checked.
    missingId: {
      id = R.id.mTvAddress;
      TextView mTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddress == null) {
        break missingId;
      }

      id = R.id.mTvAddressTitle;
      TextView mTvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddressTitle == null) {
        break missingId;
      }

      id = R.id.mTvContact;
      TextView mTvContact = ViewBindings.findChildViewById(rootView, id);
      if (mTvContact == null) {
        break missingId;
      }

      id = R.id.mTvIconClose;
      // If a view with this id exists but is not an IconFontTextView, the generic assignment
      // throws ClassCastException, not the missing-view error.
      IconFontTextView mTvIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconClose == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.mTvPhoneNum;
      TextView mTvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhoneNum == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLineFirst;
      View mViewLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (mViewLineFirst == null) {
        break missingId;
      }

      id = R.id.mViewLineSecond;
      View mViewLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (mViewLineSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogChooseCustomerDetailBinding((ConstraintLayout) rootView, mTvAddress,
          mTvAddressTitle, mTvContact, mTvIconClose, mTvName, mTvPhone, mTvPhoneNum, mTvTitle,
          mViewLineFirst, mViewLineSecond);
    }
    // id is always set by the failed lookup before any break, so the message names exactly the
    // absent view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
