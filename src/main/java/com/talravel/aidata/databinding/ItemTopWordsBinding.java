/*
 * Gives typed access to the seven child views of the item_top_words layout. These include an
 * IconFontTextView, an ImageView and two SaleNumberTextView widgets. Both inflate overloads finish
 * in bind, which finds each child by id in a fixed order. The binding is built only when every
 * child is present. The first child not found makes bind throw a NullPointerException with that
 * id's resource name, so the public fields are never null.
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
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemTopWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconChangePosition;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final TextView mTvChangePosition;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvWords;

  /**
   * The private constructor is reached only from bind, once all lookups have succeeded.
   */
  private ItemTopWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconChangePosition, @NonNull ImageView mIvBg,
      @NonNull TextView mTvChangePosition, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull TextView mTvTitle,
      @NonNull TextView mTvWords) {
    this.rootView = rootView;
    this.mIconChangePosition = mIconChangePosition;
    this.mIvBg = mIvBg;
    this.mTvChangePosition = mTvChangePosition;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mTvTitle = mTvTitle;
    this.mTvWords = mTvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params without attaching.
    // Attaching follows only on request and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_top_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopWordsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching. A break leaves id at the first missing child:
    // for example, if mTvChangePosition and mTvWords are both absent, only mTvChangePosition is
    // reported.
    missingId: {
      id = R.id.mIconChangePosition;
      IconFontTextView mIconChangePosition = ViewBindings.findChildViewById(rootView, id);
      if (mIconChangePosition == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mTvChangePosition;
      TextView mTvChangePosition = ViewBindings.findChildViewById(rootView, id);
      if (mTvChangePosition == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      // The expected type is inferred from this declaration, so a view with this id that is not a
      // SaleNumberTextView throws ClassCastException here rather than returning null.
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvWords;
      TextView mTvWords = ViewBindings.findChildViewById(rootView, id);
      if (mTvWords == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all seven children were
      // found.
      return new ItemTopWordsBinding((ConstraintLayout) rootView, mIconChangePosition, mIvBg,
          mTvChangePosition, mTvNum, mTvNumMoreThanThree, mTvTitle, mTvWords);
    }
    // Only a break reaches this line. getResourceName converts the recorded id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
