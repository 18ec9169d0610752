/*
 * Binds the note-detail overview card, rooted at a YcCardView, exposing mTvReadCount and
 * mTvViewCount with their label TextViews, the plain Views line and middleLine, a ConstraintLayout
 * container, a RecyclerView and an included header. Callers go through inflate into bind, or call
 * bind on a view already inflated from layout_zxh_note_detail_overview. bind resolves each child
 * by ID in declaration order, binds the header through a nested HeaderTiktokHostBinding, and
 * throws with the name of the first ID it cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

public final class LayoutZxhNoteDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  /**
   * Typed only as View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mClNoteDetailOverViewInfo;

  /**
   * Nested binding for the included header; its inner views are reached through this object.
   */
  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvNoteDetailOverViewInfo;

  @NonNull
  public final TextView mTvReadCount;

  @NonNull
  public final TextView mTvReadCountLabel;

  @NonNull
  public final TextView mTvViewCount;

  @NonNull
  public final TextView mTvViewCountLabel;

  /**
   * Filled from R.id.middle_line; the field name differs from the resource ID, which matters when
   * matching this field to the layout file.
   */
  @NonNull
  public final View middleLine;

  private LayoutZxhNoteDetailOverviewBinding(@NonNull YcCardView rootView, @NonNull View line,
      @NonNull ConstraintLayout mClNoteDetailOverViewInfo, @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull RecyclerView mRvNoteDetailOverViewInfo, @NonNull TextView mTvReadCount,
      @NonNull TextView mTvReadCountLabel, @NonNull TextView mTvViewCount,
      @NonNull TextView mTvViewCountLabel, @NonNull View middleLine) {
    // Fields are final and set only in this private constructor, so the binding keeps the views
    // found at bind time.
    this.rootView = rootView;
    this.line = line;
    this.mClNoteDetailOverViewInfo = mClNoteDetailOverViewInfo;
    this.mHeader = mHeader;
    this.mRvNoteDetailOverViewInfo = mRvNoteDetailOverViewInfo;
    this.mTvReadCount = mTvReadCount;
    this.mTvReadCountLabel = mTvReadCountLabel;
    this.mTvViewCount = mTvViewCount;
    this.mTvViewCountLabel = mTvViewCountLabel;
    this.middleLine = middleLine;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhNoteDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhNoteDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_zxh_note_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhNoteDetailOverviewBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control breaks here to the throw, with id still holding the ID that was
    // not found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mClNoteDetailOverViewInfo;
      ConstraintLayout mClNoteDetailOverViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClNoteDetailOverViewInfo == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // The header is found as a plain View first; if it is absent the error names R.id.mHeader
      // rather than any ID inside the header.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // HeaderTiktokHostBinding.bind resolves the views inside the included header; the outer
      // lookup only ensures the header root exists.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvNoteDetailOverViewInfo;
      RecyclerView mRvNoteDetailOverViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRvNoteDetailOverViewInfo == null) {
        break missingId;
      }

      id = R.id.mTvReadCount;
      TextView mTvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvReadCount == null) {
        break missingId;
      }

      id = R.id.mTvReadCountLabel;
      TextView mTvReadCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvReadCountLabel == null) {
        break missingId;
      }

      id = R.id.mTvViewCount;
      TextView mTvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvViewCount == null) {
        break missingId;
      }

      id = R.id.mTvViewCountLabel;
      TextView mTvViewCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvViewCountLabel == null) {
        break missingId;
      }

      // The ID looked up is middle_line while the field is middleLine; a missing view is reported
      // under middle_line.
      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root cast to YcCardView comes last, so a
      // wrong root type shows up only once all children exist.
      return new LayoutZxhNoteDetailOverviewBinding((YcCardView) rootView, line,
          mClNoteDetailOverViewInfo, binding_mHeader, mRvNoteDetailOverViewInfo, mTvReadCount,
          mTvReadCountLabel, mTvViewCount, mTvViewCountLabel, middleLine);
    }
    // For example, if mTvViewCountLabel is missing, id still holds R.id.mTvViewCountLabel when
    // control leaves the block, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
