/*
 * Binds the dialog_address_select layout, including an AddressPicker, to typed final fields
 * through the same path: inflate loads the layout, and bind looks up each required child before
 * the private constructor stores them. mClRoot and rootView end up as the same ConstraintLayout
 * object.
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
import com.talravel.aidata.widget.address_picker.AddressPicker;

public final class DialogAddressSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final AddressPicker mAddressPicker;

  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewSpace;

  @NonNull
  public final TextView tvTitle;

  private DialogAddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull AddressPicker mAddressPicker,
      @NonNull ConstraintLayout mClRoot, @NonNull View mViewBg, @NonNull View mViewSpace,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mAddressPicker = mAddressPicker;
    this.mClRoot = mClRoot;
    this.mViewBg = mViewBg;
    this.mViewSpace = mViewSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own root and not the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mAddressPicker;
      AddressPicker mAddressPicker = ViewBindings.findChildViewById(rootView, id);
      if (mAddressPicker == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only below the root and would never find the root's own id. As a result, mClRoot and
      // getRoot() return the same view.
      ConstraintLayout mClRoot = (ConstraintLayout) rootView;

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewSpace;
      View mViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (mViewSpace == null) {
        break missingId;
      }

      // tv_title is taken from the common module's R class rather than this module's. The lookup
      // still searches this layout's children.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddressSelectBinding((ConstraintLayout) rootView, ivClose, mAddressPicker,
          mClRoot, mViewBg, mViewSpace, tvTitle);
    }
    // Reached only by a break. At that point id names the first lookup that returned null; for
    // example, mViewBg if ivClose and mAddressPicker were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
