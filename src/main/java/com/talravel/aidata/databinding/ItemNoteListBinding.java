/*
 * Holds typed references to the twenty child views of the note list item, whose root is a
 * ConstraintLayout. Callers either inflate the layout with one of the two inflate methods or pass
 * an existing view tree to bind. Both paths end in bind, which looks up every required child by id
 * in a fixed order and passes the results to the private constructor. All fields are final and set
 * once, so later code can reuse the references without further lookups. If any child is absent,
 * bind throws instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.utils.RadiusRealtimeBlurView;

public final class ItemNoteListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSalesNote;

  @NonNull
  public final IconFontTextView mIconCollect;

  @NonNull
  public final IconFontTextView mIconComment;

  @NonNull
  public final IconFontTextView mIconLike;

  @NonNull
  public final ImageView mIconVideo;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvMultiple;

  @NonNull
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlComment;

  @NonNull
  public final LinearLayout mLlLike;

  @NonNull
  public final LinearLayout mLlLoseEffect;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group mSaleNoteGroup;

  @NonNull
  public final RadiusRealtimeBlurView mSalesNoteBg;

  /**
   * mTvCollect, mTvComment and mTvLike are typed PriceTextView rather than TextView. The layout
   * must declare that class for each of them, because the generic lookup in bind casts its result
   * on assignment and would throw ClassCastException otherwise.
   */
  @NonNull
  public final PriceTextView mTvCollect;

  @NonNull
  public final PriceTextView mTvComment;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final PriceTextView mTvLike;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The argument order must match the call at the end of bind: many neighbouring parameters
   * share a type, so a swap would still compile but wire the wrong views.
   */
  private ItemNoteListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSalesNote,
      @NonNull IconFontTextView mIconCollect, @NonNull IconFontTextView mIconComment,
      @NonNull IconFontTextView mIconLike, @NonNull ImageView mIconVideo,
      @NonNull ImageView mIvCover, @NonNull ImageView mIvHost, @NonNull ImageView mIvMultiple,
      @NonNull LinearLayout mLlCollect, @NonNull LinearLayout mLlComment,
      @NonNull LinearLayout mLlLike, @NonNull LinearLayout mLlLoseEffect,
      @NonNull Group mSaleNoteGroup, @NonNull RadiusRealtimeBlurView mSalesNoteBg,
      @NonNull PriceTextView mTvCollect, @NonNull PriceTextView mTvComment,
      @NonNull TextView mTvDate, @NonNull TextView mTvHostName, @NonNull PriceTextView mTvLike,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.ivSalesNote = ivSalesNote;
    this.mIconCollect = mIconCollect;
    this.mIconComment = mIconComment;
    this.mIconLike = mIconLike;
    this.mIconVideo = mIconVideo;
    this.mIvCover = mIvCover;
    this.mIvHost = mIvHost;
    this.mIvMultiple = mIvMultiple;
    this.mLlCollect = mLlCollect;
    this.mLlComment = mLlComment;
    this.mLlLike = mLlLike;
    this.mLlLoseEffect = mLlLoseEffect;
    this.mSaleNoteGroup = mSaleNoteGroup;
    this.mSalesNoteBg = mSalesNoteBg;
    this.mTvCollect = mTvCollect;
    this.mTvComment = mTvComment;
    this.mTvDate = mTvDate;
    this.mTvHostName = mTvHostName;
    this.mTvLike = mTvLike;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout params from the XML are
   * not applied until it is added to a container.
   */
  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that LayoutInflater returns the item root rather than
    // the parent, while the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the id checks run the same way whether the tree
    // was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Looks up each id in field order and stops at the first one not found. For example, if mIvHost
   * is absent, the six lookups from ivSalesNote to mIvCover succeed and id holds R.id.mIvHost at
   * the break. The exception then names that resource, and the views after it are never searched.
   */
  @NonNull
  public static ItemNoteListBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSalesNote;
      ImageView ivSalesNote = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesNote == null) {
        break missingId;
      }

      id = R.id.mIconCollect;
      IconFontTextView mIconCollect = ViewBindings.findChildViewById(rootView, id);
      if (mIconCollect == null) {
        break missingId;
      }

      id = R.id.mIconComment;
      IconFontTextView mIconComment = ViewBindings.findChildViewById(rootView, id);
      if (mIconComment == null) {
        break missingId;
      }

      id = R.id.mIconLike;
      IconFontTextView mIconLike = ViewBindings.findChildViewById(rootView, id);
      if (mIconLike == null) {
        break missingId;
      }

      id = R.id.mIconVideo;
      ImageView mIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIconVideo == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvMultiple;
      ImageView mIvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (mIvMultiple == null) {
        break missingId;
      }

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlComment;
      LinearLayout mLlComment = ViewBindings.findChildViewById(rootView, id);
      if (mLlComment == null) {
        break missingId;
      }

      id = R.id.mLlLike;
      LinearLayout mLlLike = ViewBindings.findChildViewById(rootView, id);
      if (mLlLike == null) {
        break missingId;
      }

      id = R.id.mLlLoseEffect;
      LinearLayout mLlLoseEffect = ViewBindings.findChildViewById(rootView, id);
      if (mLlLoseEffect == null) {
        break missingId;
      }

      id = R.id.mSaleNoteGroup;
      Group mSaleNoteGroup = ViewBindings.findChildViewById(rootView, id);
      if (mSaleNoteGroup == null) {
        break missingId;
      }

      id = R.id.mSalesNoteBg;
      RadiusRealtimeBlurView mSalesNoteBg = ViewBindings.findChildViewById(rootView, id);
      if (mSalesNoteBg == null) {
        break missingId;
      }

      id = R.id.mTvCollect;
      PriceTextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollect == null) {
        break missingId;
      }

      id = R.id.mTvComment;
      PriceTextView mTvComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvComment == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvLike;
      PriceTextView mTvLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvLike == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemNoteListBinding((ConstraintLayout) rootView, ivSalesNote, mIconCollect,
          mIconComment, mIconLike, mIconVideo, mIvCover, mIvHost, mIvMultiple, mLlCollect,
          mLlComment, mLlLike, mLlLoseEffect, mSaleNoteGroup, mSalesNoteBg, mTvCollect, mTvComment,
          mTvDate, mTvHostName, mTvLike, mTvTitle);
    }
    // Only reachable through a break, so id holds the first id that was not found. Its resource
    // name gives a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
