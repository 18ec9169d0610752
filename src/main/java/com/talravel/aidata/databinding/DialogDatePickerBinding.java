/*
 * Binds the dialog_date_picker layout to six views, including an AddressPicker. bind looks up five
 * children by ID and takes mClRoot directly from the root, then passes everything to the private
 * constructor. All fields are final and assigned once. A missing child makes bind throw, so a
 * returned binding never holds a null view.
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

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  /**
   * Picker widget found by ID; it must be an AddressPicker, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AddressPicker mAddressPicker;

  /**
   * Same object as rootView, because bind assigns the root cast to it rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewSpace;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once every lookup has produced a view.
   */
  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unattached inflation keeps the layout root as the returned view, so bind can cast it.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup so that a break reports the one that failed. The root cast
    // between lookups does not change it.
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

      // The root view itself is the mClRoot layout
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

      // The title ID comes from the common module's R class, so the layout must use that module's
      // tv_title ID.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root instance is passed twice, once as rootView and once as mClRoot.
      return new DialogDatePickerBinding((ConstraintLayout) rootView, ivClose, mAddressPicker,
          mClRoot, mViewBg, mViewSpace, tvTitle);
    }
    // Only reachable through a break; turns the stored ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
