/*
 * Typed view holder for the dialog_already_trial layout, which holds a close icon, a logo, two
 * background views, content and description text, two further text views and a Space. A root comes
 * from inflate or from the caller and is handed to bind. bind checks the nine children in a fixed
 * order and builds the binding only when all are present; otherwise it throws naming the first
 * absent id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogAlreadyTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is the androidx.legacy Space class. If the layout holds a different Space class under
   * this id, the assignment in bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final Space mTVContentCenterLine;

  @NonNull
  public final TextView mTvContactService;

  @NonNull
  public final TextView mTvLearnMore;

  @NonNull
  public final View mViewBottomBg;

  @NonNull
  public final View mViewTopBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  private DialogAlreadyTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivClose, @NonNull ImageView ivLogo,
      @NonNull Space mTVContentCenterLine, @NonNull TextView mTvContactService,
      @NonNull TextView mTvLearnMore, @NonNull View mViewBottomBg, @NonNull View mViewTopBg,
      @NonNull TextView tvContent, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.mTVContentCenterLine = mTVContentCenterLine;
    this.mTvContactService = mTvContactService;
    this.mTvLearnMore = mTvLearnMore;
    this.mViewBottomBg = mViewBottomBg;
    this.mViewTopBg = mViewTopBg;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the layout's own root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_already_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyTrialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      IconFontTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mTVContentCenterLine;
      Space mTVContentCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (mTVContentCenterLine == null) {
        break missingId;
      }

      id = R.id.mTvContactService;
      TextView mTvContactService = ViewBindings.findChildViewById(rootView, id);
      if (mTvContactService == null) {
        break missingId;
      }

      id = R.id.mTvLearnMore;
      TextView mTvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvLearnMore == null) {
        break missingId;
      }

      id = R.id.mViewBottomBg;
      View mViewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomBg == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      View mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      // These two ids are snake_case, unlike the camelCase ids above, so the field names do not
      // match the layout ids for tvContent and tvDes.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // All nine children were found. The root cast happens only here, so a non-ConstraintLayout
      // root with every child present fails with ClassCastException, not the missing-view message.
      return new DialogAlreadyTrialBinding((ConstraintLayout) rootView, ivClose, ivLogo,
          mTVContentCenterLine, mTvContactService, mTvLearnMore, mViewBottomBg, mViewTopBg,
          tvContent, tvDes);
    }
    // id holds the first failed lookup. For example, if ivClose and ivLogo exist but
    // mTVContentCenterLine does not, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
