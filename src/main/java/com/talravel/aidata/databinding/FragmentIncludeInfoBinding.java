/*
 * Holds typed references to the views of the fragment_include_info layout under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up seven required children by id. It then
 * either builds the binding with all of them or throws a NullPointerException naming the first one
 * it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;

public final class FragmentIncludeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final CloseEditText mEtLink;

  @NonNull
  public final ImageView mIvLogo;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvHelp;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewSpace;

  private FragmentIncludeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClContent, @NonNull CloseEditText mEtLink,
      @NonNull ImageView mIvLogo, @NonNull TextView mTvConfirm, @NonNull TextView mTvHelp,
      @NonNull TextView tvTip, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.mClContent = mClContent;
    this.mEtLink = mEtLink;
    this.mIvLogo = mIvLogo;
    this.mTvConfirm = mTvConfirm;
    this.mTvHelp = mTvHelp;
    this.tvTip = tvTip;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncludeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncludeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent,
    // and that root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_include_info, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, and the root is added
    // to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout, so it must be the root of this layout, not just any view
   * that contains these ids.
   */
  @NonNull
  public static FragmentIncludeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared, and the first null stops them, so later
    // views are never searched.
    missingId: {
      id = R.id.mClContent;
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mEtLink;
      CloseEditText mEtLink = ViewBindings.findChildViewById(rootView, id);
      if (mEtLink == null) {
        break missingId;
      }

      id = R.id.mIvLogo;
      ImageView mIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (mIvLogo == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvHelp;
      TextView mTvHelp = ViewBindings.findChildViewById(rootView, id);
      if (mTvHelp == null) {
        break missingId;
      }

      // The resource id is tv_tip while the field is tvTip, so the field name does not mirror the
      // id here. A rename in the layout must be matched on this line.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new FragmentIncludeInfoBinding((LinearLayout) rootView, mClContent, mEtLink, mIvLogo,
          mTvConfirm, mTvHelp, tvTip, viewSpace);
    }
    // Turns the failing id into its package:id/entry name for the message, for example one ending
    // in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
