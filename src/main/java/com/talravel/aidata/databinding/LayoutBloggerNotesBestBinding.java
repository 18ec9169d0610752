/*
 * Binds the views of the layout_blogger_notes_best layout to typed, final fields, so callers can
 * reach each view without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required child by its id, wraps the empty-state child
 * in its own LayoutDataEmptyBinding, and only then runs the private constructor, which just stores
 * the references. If any id is absent, no object is built and a NullPointerException naming that
 * id is thrown instead, so every public field of a built binding is non-null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

/**
 * All fields are final and set once, so an instance stays tied to the one view tree it was built
 * from; inflating again creates new views and needs a new binding.
 */
public final class LayoutBloggerNotesBestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); bind passes the same root object that it also
   * stores in mClBestNotes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind runs LayoutDataEmptyBinding.bind on the child
   * found under this id, so that layout's own views are reached through this field.
   */
  @NonNull
  public final LayoutDataEmptyBinding mBestNoteEmptyLayout;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBestNotes;

  @NonNull
  public final LinearLayout mCvBestNotes;

  @NonNull
  public final ImageView mIvBestNoteType;

  @NonNull
  public final RoundImageView mIvNote;

  @NonNull
  public final RadioButton mRbBestNotesMonth;

  @NonNull
  public final RadioButton mRbBestNotesSevenDay;

  @NonNull
  public final RadioGroup mRgBestNotes;

  @NonNull
  public final SaleNumberTextView mTvBestNoteCollect;

  @NonNull
  public final TextView mTvBestNoteCollectLabel;

  @NonNull
  public final SaleNumberTextView mTvBestNoteComment;

  @NonNull
  public final TextView mTvBestNoteCommentLabel;

  @NonNull
  public final SaleNumberTextView mTvBestNoteLike;

  @NonNull
  public final TextView mTvBestNoteLikeLabel;

  @NonNull
  public final TextView mTvBestNotes;

  @NonNull
  public final TextView mTvNoteContent;

  @NonNull
  public final TextView mTvNotePublishDate;

  @NonNull
  public final TextView mTvNoteTitle;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been found;
   * the constructor itself does no checking.
   */
  private LayoutBloggerNotesBestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDataEmptyBinding mBestNoteEmptyLayout, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClBestNotes, @NonNull LinearLayout mCvBestNotes,
      @NonNull ImageView mIvBestNoteType, @NonNull RoundImageView mIvNote,
      @NonNull RadioButton mRbBestNotesMonth, @NonNull RadioButton mRbBestNotesSevenDay,
      @NonNull RadioGroup mRgBestNotes, @NonNull SaleNumberTextView mTvBestNoteCollect,
      @NonNull TextView mTvBestNoteCollectLabel, @NonNull SaleNumberTextView mTvBestNoteComment,
      @NonNull TextView mTvBestNoteCommentLabel, @NonNull SaleNumberTextView mTvBestNoteLike,
      @NonNull TextView mTvBestNoteLikeLabel, @NonNull TextView mTvBestNotes,
      @NonNull TextView mTvNoteContent, @NonNull TextView mTvNotePublishDate,
      @NonNull TextView mTvNoteTitle) {
    this.rootView = rootView;
    this.mBestNoteEmptyLayout = mBestNoteEmptyLayout;
    this.mCl = mCl;
    this.mClBestNotes = mClBestNotes;
    this.mCvBestNotes = mCvBestNotes;
    this.mIvBestNoteType = mIvBestNoteType;
    this.mIvNote = mIvNote;
    this.mRbBestNotesMonth = mRbBestNotesMonth;
    this.mRbBestNotesSevenDay = mRbBestNotesSevenDay;
    this.mRgBestNotes = mRgBestNotes;
    this.mTvBestNoteCollect = mTvBestNoteCollect;
    this.mTvBestNoteCollectLabel = mTvBestNoteCollectLabel;
    this.mTvBestNoteComment = mTvBestNoteComment;
    this.mTvBestNoteCommentLabel = mTvBestNoteCommentLabel;
    this.mTvBestNoteLike = mTvBestNoteLike;
    this.mTvBestNoteLikeLabel = mTvBestNoteLikeLabel;
    this.mTvBestNotes = mTvBestNotes;
    this.mTvNoteContent = mTvNoteContent;
    this.mTvNotePublishDate = mTvNotePublishDate;
    this.mTvNoteTitle = mTvNoteTitle;
  }

  /**
   * The return type is ConstraintLayout rather than View because bind casts the root to that class
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element have no parent to
   * be resolved against and are not applied; the caller must add the root to a container itself.
   */
  @NonNull
  public static LayoutBloggerNotesBestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false so that inflate returns the layout's own root, not the
   * parent; parent is still passed so the root gets layout params generated by it. Attaching is
   * done by hand with addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutBloggerNotesBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blogger_notes_best, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id, so the exception names that first
   * one even when later ids are missing too.
   */
  @NonNull
  public static LayoutBloggerNotesBestBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the single failure path: id is assigned before each
    // lookup, so at the break it still holds the id that was not found. The block ends in a
    // return, so the code after it runs only after a break.
    missingId: {
      id = R.id.mBestNoteEmptyLayout;
      View mBestNoteEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBestNoteEmptyLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its child is found, before the remaining lookups,
      // so it is built even when a later id is missing and the whole bind then throws.
      LayoutDataEmptyBinding binding_mBestNoteEmptyLayout = LayoutDataEmptyBinding.bind(mBestNoteEmptyLayout);

      id = R.id.mCl;
      // findChildViewById is generic in its return type, so each assignment casts the found view;
      // a view under this id of a different class fails with ClassCastException instead of the
      // missing-id exception.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, so mClBestNotes and getRoot() return the
      // same object; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout mClBestNotes = (ConstraintLayout) rootView;

      id = R.id.mCvBestNotes;
      LinearLayout mCvBestNotes = ViewBindings.findChildViewById(rootView, id);
      if (mCvBestNotes == null) {
        break missingId;
      }

      id = R.id.mIvBestNoteType;
      ImageView mIvBestNoteType = ViewBindings.findChildViewById(rootView, id);
      if (mIvBestNoteType == null) {
        break missingId;
      }

      id = R.id.mIvNote;
      RoundImageView mIvNote = ViewBindings.findChildViewById(rootView, id);
      if (mIvNote == null) {
        break missingId;
      }

      id = R.id.mRbBestNotesMonth;
      RadioButton mRbBestNotesMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbBestNotesMonth == null) {
        break missingId;
      }

      id = R.id.mRbBestNotesSevenDay;
      RadioButton mRbBestNotesSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (mRbBestNotesSevenDay == null) {
        break missingId;
      }

      id = R.id.mRgBestNotes;
      RadioGroup mRgBestNotes = ViewBindings.findChildViewById(rootView, id);
      if (mRgBestNotes == null) {
        break missingId;
      }

      id = R.id.mTvBestNoteCollect;
      SaleNumberTextView mTvBestNoteCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestNoteCollect == null) {
        break missingId;
      }

      id = R.id.mTvBestNoteCollectLabel;
      TextView mTvBestNoteCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestNoteCollectLabel == null) {
        break missingId;
      }

      id = R.id.mTvBestNoteComment;
      SaleNumberTextView mTvBestNoteComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestNoteComment == null) {
        break missingId;
      }

      id = R.id.mTvBestNoteCommentLabel;
      TextView mTvBestNoteCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestNoteCommentLabel == null) {
        break missingId;
      }

      id = R.id.mTvBestNoteLike;
      SaleNumberTextView mTvBestNoteLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestNoteLike == null) {
        break missingId;
      }

      id = R.id.mTvBestNoteLikeLabel;
      TextView mTvBestNoteLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestNoteLikeLabel == null) {
        break missingId;
      }

      id = R.id.mTvBestNotes;
      TextView mTvBestNotes = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestNotes == null) {
        break missingId;
      }

      id = R.id.mTvNoteContent;
      TextView mTvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoteContent == null) {
        break missingId;
      }

      id = R.id.mTvNotePublishDate;
      TextView mTvNotePublishDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvNotePublishDate == null) {
        break missingId;
      }

      id = R.id.mTvNoteTitle;
      TextView mTvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoteTitle == null) {
        break missingId;
      }

      // This cast matches the one made for mClBestNotes, which has already succeeded.
      return new LayoutBloggerNotesBestBinding((ConstraintLayout) rootView,
          binding_mBestNoteEmptyLayout, mCl, mClBestNotes, mCvBestNotes, mIvBestNoteType, mIvNote,
          mRbBestNotesMonth, mRbBestNotesSevenDay, mRgBestNotes, mTvBestNoteCollect,
          mTvBestNoteCollectLabel, mTvBestNoteComment, mTvBestNoteCommentLabel, mTvBestNoteLike,
          mTvBestNoteLikeLabel, mTvBestNotes, mTvNoteContent, mTvNotePublishDate, mTvNoteTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the view's id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
