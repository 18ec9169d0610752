/*
 * Gives typed access to the close icon, confirm text and message text of the
 * dialog_record_shop_suc layout, whose root is a ConstraintLayout. Both inflate overloads lead
 * into bind, and bind builds the binding only when all three views are found under the root.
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

public final class DialogRecordShopSucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvMessage;

  private DialogRecordShopSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mTvClose, @NonNull TextView mTvConfirm,
      @NonNull TextView mTvMessage) {
    this.rootView = rootView;
    this.mTvClose = mTvClose;
    this.mTvConfirm = mTvConfirm;
    this.mTvMessage = mTvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordShopSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordShopSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_record_shop_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordShopSucBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves id on that
    // view. If mTvConfirm is missing, the message names mTvConfirm and mTvMessage is never
    // searched.
    missingId: {
      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogRecordShopSucBinding((ConstraintLayout) rootView, mTvClose, mTvConfirm,
          mTvMessage);
    }
    // The missing id is reported by its resource name rather than its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
