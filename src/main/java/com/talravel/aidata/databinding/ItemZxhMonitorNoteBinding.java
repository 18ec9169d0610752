/*
 * Binds the monitored-note card layout to typed references for sixteen views: images, text and
 * price-text fields, three LinearLayout groups, a nested list and a plain spacer View. inflate
 * builds R.layout.item_zxh_monitor_note and hands the root to bind. bind resolves fifteen of those
 * views by id beneath the root. The sixteenth, mCvRecentList, is taken from the root itself rather
 * than looked up, so it and getRoot() are the same card. Any missing id ends binding with a
 * NullPointerException carrying the resource name of the first id that failed.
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
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.widget.InnerRecyclerView;
import com.zyp.cardview.YcCardView;

public final class ItemZxhMonitorNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed as mCvRecentList, so both refer to one object.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHost;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final LinearLayout llExposure;

  @NonNull
  public final LinearLayout llLoseEffect;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final ConstraintLayout mCl;

  /**
   * Not found by id: bind assigns the cast root here, so calls on this field affect the whole
   * card.
   */
  @NonNull
  public final YcCardView mCvRecentList;

  @NonNull
  public final InnerRecyclerView rvData;

  @NonNull
  public final TextView tvDate;

  /**
   * tvExposure and tvRead are PriceTextView rather than TextView, so the layout must use that
   * class under these ids or bind throws ClassCastException.
   */
  @NonNull
  public final PriceTextView tvExposure;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final PriceTextView tvRead;

  /**
   * Declared as a plain View, so any view class under R.id.viewCenter is accepted without a type
   * constraint.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private constructor that takes seventeen references in a fixed order. Adding a view means
   * updating this signature, the field list and the call in bind together.
   */
  private ItemZxhMonitorNoteBinding(@NonNull YcCardView rootView, @NonNull ImageView iconVideo,
      @NonNull ImageView ivCover, @NonNull ImageView ivHost, @NonNull ImageView ivMultiple,
      @NonNull LinearLayout llExposure, @NonNull LinearLayout llLoseEffect,
      @NonNull LinearLayout llRead, @NonNull ConstraintLayout mCl,
      @NonNull YcCardView mCvRecentList, @NonNull InnerRecyclerView rvData,
      @NonNull TextView tvDate, @NonNull PriceTextView tvExposure, @NonNull TextView tvHost,
      @NonNull TextView tvNoteTitle, @NonNull PriceTextView tvRead, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.iconVideo = iconVideo;
    this.ivCover = ivCover;
    this.ivHost = ivHost;
    this.ivMultiple = ivMultiple;
    this.llExposure = llExposure;
    this.llLoseEffect = llLoseEffect;
    this.llRead = llRead;
    this.mCl = mCl;
    this.mCvRecentList = mCvRecentList;
    this.rvData = rvData;
    this.tvDate = tvDate;
    this.tvExposure = tvExposure;
    this.tvHost = tvHost;
    this.tvNoteTitle = tvNoteTitle;
    this.tvRead = tvRead;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZxhMonitorNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached card with no parent, so root layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZxhMonitorNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the generated layout params even though attach is false. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_zxh_monitor_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZxhMonitorNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow declaration order. id always holds the lookup currently in progress, so a
    // break reports the earliest missing view, for example llRead when both llRead and tvHost are
    // absent.
    missingId: {
      id = R.id.iconVideo;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivHost;
      ImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.llExposure;
      LinearLayout llExposure = ViewBindings.findChildViewById(rootView, id);
      if (llExposure == null) {
        break missingId;
      }

      id = R.id.llLoseEffect;
      LinearLayout llLoseEffect = ViewBindings.findChildViewById(rootView, id);
      if (llLoseEffect == null) {
        break missingId;
      }

      id = R.id.llRead;
      LinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      // This step sets no id and cannot break: the root is reused as mCvRecentList. If the root is
      // not a YcCardView, the cast throws ClassCastException before rvData is looked up.
      YcCardView mCvRecentList = (YcCardView) rootView;

      id = R.id.rvData;
      InnerRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExposure;
      PriceTextView tvExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tvHost;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvRead;
      PriceTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      // Any view with this id satisfies the check, because the variable's type is View.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast a second time here. The same object is passed both as the root and as
      // mCvRecentList.
      return new ItemZxhMonitorNoteBinding((YcCardView) rootView, iconVideo, ivCover, ivHost,
          ivMultiple, llExposure, llLoseEffect, llRead, mCl, mCvRecentList, rvData, tvDate,
          tvExposure, tvHost, tvNoteTitle, tvRead, viewCenter);
    }
    // id is still set to the failed lookup, and getResourceName maps it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
