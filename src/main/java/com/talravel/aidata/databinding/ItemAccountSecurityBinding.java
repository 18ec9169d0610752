/*
 * Binds the item_account_security layout: a ConstraintLayout root with five required descendants,
 * namely a plain View named line, an IconFontTextView and three TextViews. inflate produces the
 * view and passes it to bind, which fetches each child by id. Either all five are found and the
 * binding is built, or a NullPointerException names the first one missing.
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

public final class ItemAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final IconFontTextView mItvIcon;

  @NonNull
  public final TextView mTvDeviceName;

  @NonNull
  public final TextView mTvLoginDate;

  @NonNull
  public final TextView mTvLoginIp;

  /**
   * The constructor is private, so instances come only from bind after every reference has been
   * found.
   */
  private ItemAccountSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull IconFontTextView mItvIcon, @NonNull TextView mTvDeviceName,
      @NonNull TextView mTvLoginDate, @NonNull TextView mTvLoginIp) {
    this.rootView = rootView;
    this.line = line;
    this.mItvIcon = mItvIcon;
    this.mTvDeviceName = mTvDeviceName;
    this.mTvLoginDate = mTvLoginDate;
    this.mTvLoginIp = mTvLoginIp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; the
    // explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.item_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The line field is typed as plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // mItvIcon must be an IconFontTextView from the common widget package; a plain TextView here
      // would throw ClassCastException at the assignment.
      id = R.id.mItvIcon;
      IconFontTextView mItvIcon = ViewBindings.findChildViewById(rootView, id);
      if (mItvIcon == null) {
        break missingId;
      }

      id = R.id.mTvDeviceName;
      TextView mTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mTvDeviceName == null) {
        break missingId;
      }

      id = R.id.mTvLoginDate;
      TextView mTvLoginDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoginDate == null) {
        break missingId;
      }

      id = R.id.mTvLoginIp;
      TextView mTvLoginIp = ViewBindings.findChildViewById(rootView, id);
      if (mTvLoginIp == null) {
        break missingId;
      }

      return new ItemAccountSecurityBinding((ConstraintLayout) rootView, line, mItvIcon,
          mTvDeviceName, mTvLoginDate, mTvLoginIp);
    }
    // This is reached only by a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
