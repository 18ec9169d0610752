/*
 * Binds a ConstraintLayout item that holds a CardView, an ImageView, two TextViews and an
 * IconFontTextView, and exposes each one as a final field so callers never look them up again.
 * Both inflate overloads build the tree from R.layout.item_aidata_imspiration and hand it to bind.
 * bind resolves every child by id in a fixed order and either returns a fully populated instance
 * or throws before any object exists. An instance never changes after it is built.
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

public final class ItemAidataImspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mCvShadow;

  @NonNull
  public final ImageView mIvOne;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvNum;

  @NonNull
  public final IconFontTextView mTvSign;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private ItemAidataImspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mCvShadow, @NonNull ImageView mIvOne, @NonNull TextView mTvName,
      @NonNull TextView mTvNum, @NonNull IconFontTextView mTvSign) {
    this.rootView = rootView;
    this.mCvShadow = mCvShadow;
    this.mIvOne = mIvOne;
    this.mTvName = mTvName;
    this.mTvNum = mTvNum;
    this.mTvSign = mTvSign;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAidataImspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAidataImspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply the root's layout params, and attachment is then done
    // by hand just below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aidata_imspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAidataImspirationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mCvShadow;
      CardView mCvShadow = ViewBindings.findChildViewById(rootView, id);
      if (mCvShadow == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      ImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvSign;
      IconFontTextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException rather than with the missing-view error.
      return new ItemAidataImspirationBinding((ConstraintLayout) rootView, mCvShadow, mIvOne,
          mTvName, mTvNum, mTvSign);
    }
    // If mTvName is absent, id still holds R.id.mTvName, so the message names the entry in the
    // form "<package>:id/mTvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
