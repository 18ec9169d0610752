/*
 * Gives typed access to the views of the item_zhikuan_posts layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which resolves
 * thirteen child views by id and hands them to the private constructor together with the
 * ConstraintLayout root. Every reference is final, so a binding stays tied to the one view tree it
 * was built from.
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
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class ItemZhikuanPostsBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot, which callers use to
   * attach or detach the whole item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvMultiple;

  @NonNull
  public final ImageView mIvPicture;

  @NonNull
  public final TextView mTvGuide;

  @NonNull
  public final SaleNumberTextView mTvNum;

  @NonNull
  public final SaleNumberTextView mTvNumMoreThanThree;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View selectMask;

  @NonNull
  public final Space space;

  @NonNull
  public final PriceTextView tvData;

  @NonNull
  public final TextView tvDataLabel;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found in
   * the same view tree.
   */
  private ItemZhikuanPostsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelectState,
      @NonNull ImageView mIconVideo, @NonNull ImageView mIvBg, @NonNull ImageView mIvMultiple,
      @NonNull ImageView mIvPicture, @NonNull TextView mTvGuide, @NonNull SaleNumberTextView mTvNum,
      @NonNull SaleNumberTextView mTvNumMoreThanThree, @NonNull View mViewShadow,
      @NonNull View selectMask, @NonNull Space space, @NonNull PriceTextView tvData,
      @NonNull TextView tvDataLabel) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.mIconVideo = mIconVideo;
    this.mIvBg = mIvBg;
    this.mIvMultiple = mIvMultiple;
    this.mIvPicture = mIvPicture;
    this.mTvGuide = mTvGuide;
    this.mTvNum = mTvNum;
    this.mTvNumMoreThanThree = mTvNumMoreThanThree;
    this.mViewShadow = mViewShadow;
    this.selectMask = selectMask;
    this.space = space;
    this.tvData = tvData;
    this.tvDataLabel = tvDataLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build params
   * from; the caller supplies params when adding the view.
   */
  @NonNull
  public static ItemZhikuanPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhikuanPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching with false lets the inflater build layout params from
    // the parent and leaves attachment to the explicit addView below, so the view is added at most
    // once. A true flag with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_zhikuan_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhikuanPostsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, control leaves the labelled
    // block with this value still set, so the error names exactly the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. If both iv_select_state and
      // mIvBg were absent, only iv_select_state is reported.
      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mIconVideo;
      ImageView mIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideo == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mIvPicture;
      ImageView mIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mIvPicture == null) {
        break missingId;
      }

      id = R.id.mTvGuide;
      TextView mTvGuide = ViewBindings.findChildViewById(rootView, id);
      if (mTvGuide == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      SaleNumberTextView mTvNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvNum == null) {
        break missingId;
      }

      id = R.id.mTvNumMoreThanThree;
      SaleNumberTextView mTvNumMoreThanThree = ViewBindings.findChildViewById(rootView, id);
      if (mTvNumMoreThanThree == null) {
        break missingId;
      }

      id = R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_data;
      PriceTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data_label;
      TextView tvDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemZhikuanPostsBinding((ConstraintLayout) rootView, ivSelectState, mIconVideo,
          mIvBg, mIvMultiple, mIvPicture, mTvGuide, mTvNum, mTvNumMoreThanThree, mViewShadow,
          selectMask, space, tvData, tvDataLabel);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // exception message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
