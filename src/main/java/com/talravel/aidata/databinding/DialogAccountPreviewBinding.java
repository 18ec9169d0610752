/*
 * Binds the dialog_account_preview layout. inflate builds its ConstraintLayout tree, and bind
 * resolves six child views (four TextViews, an IconFontTextView and a background View) and stores
 * each in a public final field. Lookups run in a fixed order and stop at the first missing ID,
 * which is turned into a resource name and reported in a NullPointerException. A returned binding
 * therefore always has every field set.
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

public final class DialogAccountPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallTip;

  @NonNull
  public final TextView tvCallTitle;

  /**
   * This field is typed as IconFontTextView, so the view with this ID in the layout must be that
   * class or a subclass. Otherwise the assignment from findChildViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final IconFontTextView tvDialogClose;

  @NonNull
  public final TextView tvPhoneNumberTip;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final View viewBg;

  private DialogAccountPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCallTip, @NonNull TextView tvCallTitle,
      @NonNull IconFontTextView tvDialogClose, @NonNull TextView tvPhoneNumberTip,
      @NonNull TextView tvPhoneNumberTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvCallTip = tvCallTip;
    this.tvCallTitle = tvCallTitle;
    this.tvDialogClose = tvDialogClose;
    this.tvPhoneNumberTip = tvPhoneNumberTip;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. The addView below then
    // puts it in parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_account_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.tv_call_tip;
      TextView tvCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTip == null) {
        break missingId;
      }

      id = R.id.tv_call_title;
      TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_close;
      // The generic lookup casts to the declared type at this assignment. An ID match on a view of
      // another class throws here instead of breaking out.
      IconFontTextView tvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_tip;
      TextView tvPhoneNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_title;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All six lookups have passed at this point; the root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new DialogAccountPreviewBinding((ConstraintLayout) rootView, tvCallTip, tvCallTitle,
          tvDialogClose, tvPhoneNumberTip, tvPhoneNumberTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
