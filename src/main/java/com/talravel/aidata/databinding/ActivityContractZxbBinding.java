/*
 * Inflates the activity_contract_zxb layout and exposes nine of its views as final fields, four of
 * them IconFontTextView widgets from the common module. Either inflate overload leads into bind.
 * Bind looks the views up in declaration order, casts the root to ConstraintLayout and builds the
 * object through the private constructor. A missing view stops the lookups and raises a
 * NullPointerException carrying that view's resource name, so no binding exists with a null field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityContractZxbBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout mClTitle;

  public final CardView mCv;

  public final IconFontTextView mIconAddWx;

  public final IconFontTextView mIconContract;

  public final IconFontTextView mIconEnd;

  public final ImageView mIvTitle;

  public final ImageView mIvWechatQR;

  public final IconFontTextView mTvBack;

  public final TextView mTvSavePic;

  /**
   * Private so that bind, which checks each view for null first, is the only way to build an
   * instance.
   */
  private ActivityContractZxbBinding(ConstraintLayout rootView, ConstraintLayout mClTitle,
      CardView mCv, IconFontTextView mIconAddWx, IconFontTextView mIconContract,
      IconFontTextView mIconEnd, ImageView mIvTitle, ImageView mIvWechatQR,
      IconFontTextView mTvBack, TextView mTvSavePic) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mCv = mCv;
    this.mIconAddWx = mIconAddWx;
    this.mIconContract = mIconContract;
    this.mIconEnd = mIconEnd;
    this.mIvTitle = mIvTitle;
    this.mIvWechatQR = mIvWechatQR;
    this.mTvBack = mTvBack;
    this.mTvSavePic = mTvSavePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractZxbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractZxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and the root is added afterwards only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_zxb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractZxbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mCv;
      CardView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mIconAddWx;
      // The generic result is cast on assignment, so a view with this id that is not an
      // IconFontTextView throws ClassCastException instead of breaking out.
      IconFontTextView mIconAddWx = ViewBindings.findChildViewById(rootView, id);
      if (mIconAddWx == null) {
        break missingId;
      }

      id = R.id.mIconContract;
      IconFontTextView mIconContract = ViewBindings.findChildViewById(rootView, id);
      if (mIconContract == null) {
        break missingId;
      }

      id = R.id.mIconEnd;
      IconFontTextView mIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (mIconEnd == null) {
        break missingId;
      }

      id = R.id.mIvTitle;
      ImageView mIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIvTitle == null) {
        break missingId;
      }

      id = R.id.mIvWechatQR;
      ImageView mIvWechatQR = ViewBindings.findChildViewById(rootView, id);
      if (mIvWechatQR == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvSavePic;
      TextView mTvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (mTvSavePic == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null.
      return new ActivityContractZxbBinding((ConstraintLayout) rootView, mClTitle, mCv, mIconAddWx,
          mIconContract, mIconEnd, mIvTitle, mIvWechatQR, mTvBack, mTvSavePic);
    }
    // Example: if mClTitle and mCv exist but mIconAddWx does not, id was last set to
    // R.id.mIconAddWx, and the message shows its full resource name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
