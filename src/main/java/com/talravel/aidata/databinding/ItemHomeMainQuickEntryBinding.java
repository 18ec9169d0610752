/*
 * Wraps the inflated quick-entry row and keeps direct references to its fifteen child views, in
 * five groups named One to Five. Each group has a ConstraintLayout container, an ImageView and a
 * TextView. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which resolves every child once and hands
 * them to the private constructor. The fields are final after that, so callers read them directly
 * instead of searching the view tree again.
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

public final class ItemHomeMainQuickEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvFive;

  @NonNull
  public final ImageView mIvFour;

  @NonNull
  public final ImageView mIvOne;

  @NonNull
  public final ImageView mIvThree;

  @NonNull
  public final ImageView mIvTwo;

  @NonNull
  public final ConstraintLayout mLlFive;

  @NonNull
  public final ConstraintLayout mLlFour;

  @NonNull
  public final ConstraintLayout mLlOne;

  @NonNull
  public final ConstraintLayout mLlThree;

  @NonNull
  public final ConstraintLayout mLlTwo;

  @NonNull
  public final TextView mTvFive;

  @NonNull
  public final TextView mTvFour;

  @NonNull
  public final TextView mTvOne;

  @NonNull
  public final TextView mTvThree;

  @NonNull
  public final TextView mTvTwo;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * field holds a non-null view for the binding's lifetime.
   */
  private ItemHomeMainQuickEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvFive,
      @NonNull ImageView mIvFour, @NonNull ImageView mIvOne, @NonNull ImageView mIvThree,
      @NonNull ImageView mIvTwo, @NonNull ConstraintLayout mLlFive,
      @NonNull ConstraintLayout mLlFour, @NonNull ConstraintLayout mLlOne,
      @NonNull ConstraintLayout mLlThree, @NonNull ConstraintLayout mLlTwo,
      @NonNull TextView mTvFive, @NonNull TextView mTvFour, @NonNull TextView mTvOne,
      @NonNull TextView mTvThree, @NonNull TextView mTvTwo) {
    this.rootView = rootView;
    this.mIvFive = mIvFive;
    this.mIvFour = mIvFour;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mLlFive = mLlFive;
    this.mLlFour = mLlFour;
    this.mLlOne = mLlOne;
    this.mLlThree = mLlThree;
    this.mLlTwo = mLlTwo;
    this.mTvFive = mTvFive;
    this.mTvFour = mTvFour;
    this.mTvOne = mTvOne;
    this.mTvThree = mTvThree;
    this.mTvTwo = mTvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form passes no parent, so the view is inflated without parent layout parameters
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters,
    // and the explicit addView below does the attaching. When attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_main_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainQuickEntryBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each step stores its ID first, then searches the root's descendants but not the root itself.
    // The first null result breaks out of the block and skips the remaining lookups. For example,
    // if mIvFive is found but mIvFour is missing, id is left at R.id.mIvFour and the error names
    // that view.
    missingId: {
      id = R.id.mIvFive;
      ImageView mIvFive = ViewBindings.findChildViewById(rootView, id);
      if (mIvFive == null) {
        break missingId;
      }

      id = R.id.mIvFour;
      ImageView mIvFour = ViewBindings.findChildViewById(rootView, id);
      if (mIvFour == null) {
        break missingId;
      }

      id = R.id.mIvOne;
      ImageView mIvOne = ViewBindings.findChildViewById(rootView, id);
      if (mIvOne == null) {
        break missingId;
      }

      id = R.id.mIvThree;
      ImageView mIvThree = ViewBindings.findChildViewById(rootView, id);
      if (mIvThree == null) {
        break missingId;
      }

      id = R.id.mIvTwo;
      ImageView mIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mIvTwo == null) {
        break missingId;
      }

      id = R.id.mLlFive;
      ConstraintLayout mLlFive = ViewBindings.findChildViewById(rootView, id);
      if (mLlFive == null) {
        break missingId;
      }

      id = R.id.mLlFour;
      ConstraintLayout mLlFour = ViewBindings.findChildViewById(rootView, id);
      if (mLlFour == null) {
        break missingId;
      }

      id = R.id.mLlOne;
      ConstraintLayout mLlOne = ViewBindings.findChildViewById(rootView, id);
      if (mLlOne == null) {
        break missingId;
      }

      id = R.id.mLlThree;
      ConstraintLayout mLlThree = ViewBindings.findChildViewById(rootView, id);
      if (mLlThree == null) {
        break missingId;
      }

      id = R.id.mLlTwo;
      ConstraintLayout mLlTwo = ViewBindings.findChildViewById(rootView, id);
      if (mLlTwo == null) {
        break missingId;
      }

      id = R.id.mTvFive;
      TextView mTvFive = ViewBindings.findChildViewById(rootView, id);
      if (mTvFive == null) {
        break missingId;
      }

      id = R.id.mTvFour;
      TextView mTvFour = ViewBindings.findChildViewById(rootView, id);
      if (mTvFour == null) {
        break missingId;
      }

      id = R.id.mTvOne;
      TextView mTvOne = ViewBindings.findChildViewById(rootView, id);
      if (mTvOne == null) {
        break missingId;
      }

      id = R.id.mTvThree;
      TextView mTvThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvThree == null) {
        break missingId;
      }

      id = R.id.mTvTwo;
      TextView mTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTwo == null) {
        break missingId;
      }

      // This point is reached only when all fifteen lookups succeeded. The cast throws
      // ClassCastException if the bound view is not a LinearLayout.
      return new ItemHomeMainQuickEntryBinding((LinearLayout) rootView, mIvFive, mIvFour, mIvOne,
          mIvThree, mIvTwo, mLlFive, mLlFour, mLlOne, mLlThree, mLlTwo, mTvFive, mTvFour, mTvOne,
          mTvThree, mTvTwo);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
