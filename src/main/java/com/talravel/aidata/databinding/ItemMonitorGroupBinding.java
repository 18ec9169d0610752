/*
 * Gives typed access to the views of the item_monitor_group layout: a group-type icon, four image
 * views, name and shop-count texts and a header view under a ConstraintLayout root. Both inflate
 * overloads go through bind, which looks up all eight children by ID in a fixed order. If every
 * lookup succeeds, bind casts the root and builds the binding. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing ID. The fields are final,
 * so one binding is tied to one view tree.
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

public final class ItemMonitorGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. The cast in bind happens only after all eight
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIconGroupType;

  @NonNull
  public final ImageView mIvFour;

  @NonNull
  public final ImageView mIvOne;

  @NonNull
  public final ImageView mIvThree;

  @NonNull
  public final ImageView mIvTwo;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvShopNum;

  @NonNull
  public final View mViewGroupHeader;

  private ItemMonitorGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIconGroupType, @NonNull ImageView mIvFour, @NonNull ImageView mIvOne,
      @NonNull ImageView mIvThree, @NonNull ImageView mIvTwo, @NonNull TextView mTvName,
      @NonNull TextView mTvShopNum, @NonNull View mViewGroupHeader) {
    this.rootView = rootView;
    this.mIconGroupType = mIconGroupType;
    this.mIvFour = mIvFour;
    this.mIvOne = mIvOne;
    this.mIvThree = mIvThree;
    this.mIvTwo = mIvTwo;
    this.mTvName = mTvName;
    this.mTvShopNum = mTvShopNum;
    this.mViewGroupHeader = mViewGroupHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes layout params. With attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_monitor_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the error path with id still set. Lookups
    // are alphabetical by ID name, so mIvFour is checked before mIvOne; if both are missing, only
    // mIvFour is reported.
    missingId: {
      id = R.id.mIconGroupType;
      ImageView mIconGroupType = ViewBindings.findChildViewById(rootView, id);
      if (mIconGroupType == null) {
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

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvShopNum;
      TextView mTvShopNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopNum == null) {
        break missingId;
      }

      id = R.id.mViewGroupHeader;
      View mViewGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroupHeader == null) {
        break missingId;
      }

      return new ItemMonitorGroupBinding((ConstraintLayout) rootView, mIconGroupType, mIvFour,
          mIvOne, mIvThree, mIvTwo, mTvName, mTvShopNum, mViewGroupHeader);
    }
    // getResourceName converts the numeric id of the missing view into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
