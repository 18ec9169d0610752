/*
 * Binds the frag_fabric_consultation layout: a ConstraintLayout root holding a close icon, a
 * QR-code ImageView, and description and title TextViews. Both inflate overloads end in bind. bind
 * looks up the four children in order and throws a NullPointerException naming the first ID it
 * cannot find. The field names follow the IDs, with iv_close mapped to ivClose.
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

public final class FragFabricConsultationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final ImageView mIvQrCode;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Only reached from bind after every lookup has succeeded, so each field holds a non-null view.
   */
  private FragFabricConsultationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull ImageView mIvQrCode, @NonNull TextView mTvDesc,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mIvQrCode = mIvQrCode;
    this.mTvDesc = mTvDesc;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFabricConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFabricConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; a true attachToParent adds
    // the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_fabric_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFabricConsultationBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, and the first failure breaks out with id set to that view's ID; if
    // both mTvDesc and mTvTitle are absent, mTvDesc is reported.
    missingId: {
      id = R.id.iv_close;
      // The view under iv_close must be an IconFontTextView or a subclass of it; otherwise this
      // assignment throws ClassCastException.
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mIvQrCode;
      ImageView mIvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (mIvQrCode == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragFabricConsultationBinding((ConstraintLayout) rootView, ivClose, mIvQrCode,
          mTvDesc, mTvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
