/*
 * Inflates the activity_contract_us layout and holds final references to ten of its views, so
 * callers reach them without their own lookups. Both inflate overloads lead into bind. Bind finds
 * each view by id under the given root, casts the root to ConstraintLayout and passes everything
 * to the private constructor, so every instance is built there. If a view is absent, bind throws a
 * NullPointerException naming that view's resource rather than returning a partly filled binding.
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

public final class ActivityContractUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the inflated root to that
   * class.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivWechatQR;

  public final TextView tvCallTips;

  public final TextView tvPhone;

  public final TextView tvPhoneNumber;

  public final TextView tvPictureTips;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final TextView tvWechat;

  public final TextView tvWechatValue;

  public final View viewTopBg;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private ActivityContractUsBinding(ConstraintLayout rootView, ImageView ivWechatQR,
      TextView tvCallTips, TextView tvPhone, TextView tvPhoneNumber, TextView tvPictureTips,
      TextView tvSubTitle, TextView tvTitle, TextView tvWechat, TextView tvWechatValue,
      View viewTopBg) {
    this.rootView = rootView;
    this.ivWechatQR = ivWechatQR;
    this.tvCallTips = tvCallTips;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPictureTips = tvPictureTips;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWechatValue = tvWechatValue;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent here only supplies layout params;
    // attaching happens next, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_contract_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivWechatQR;
      ImageView ivWechatQR = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQR == null) {
        break missingId;
      }

      id = R.id.tvCallTips;
      TextView tvCallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTips == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPictureTips;
      TextView tvPictureTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureTips == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // This id comes from the com.talravel.aidata.common resource class, not this module's R, so
      // the lookup uses whatever value that class assigns.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tvWechatValue;
      TextView tvWechatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatValue == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityContractUsBinding((ConstraintLayout) rootView, ivWechatQR, tvCallTips,
          tvPhone, tvPhoneNumber, tvPictureTips, tvSubTitle, tvTitle, tvWechat, tvWechatValue,
          viewTopBg);
    }
    // Example: if ivWechatQR and tvCallTips are found but tvPhone is not, id holds R.id.tvPhone
    // here, and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
