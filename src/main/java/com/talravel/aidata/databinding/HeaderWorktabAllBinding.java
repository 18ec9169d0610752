/*
 * Wraps the header_worktab_all layout as a ViewBinding that holds typed references to its
 * LinearLayout root and seven child views. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id and builds the instance only when every one is found. The
 * first missing id aborts with an exception naming it, so a constructed binding never holds a null
 * view.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talravel.aidata.common.widget.IconFontTextView;

public final class HeaderWorktabAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final RadioButton mRbEarliest;

  @NonNull
  public final RadioButton mRbNewest;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final View mViewChoose;

  private HeaderWorktabAllBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mClRank, @NonNull RadioButton mRbEarliest,
      @NonNull RadioButton mRbNewest, @NonNull RadioGroup mRgRank, @NonNull TextView mTvChoose,
      @NonNull IconFontTextView mTvIconChoose, @NonNull View mViewChoose) {
    this.rootView = rootView;
    this.mClRank = mClRank;
    this.mRbEarliest = mRbEarliest;
    this.mRbNewest = mRbNewest;
    this.mRgRank = mRgRank;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mViewChoose = mViewChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWorktabAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWorktabAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent without adding it. The add happens on the next lines, so the view is attached at
    // most once.
    View root = inflater.inflate(R.layout.header_worktab_all, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWorktabAllBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break out of this labeled block id
    // still holds the first view that was not found, in the order listed.
    missingId: {
      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mRbEarliest;
      RadioButton mRbEarliest = ViewBindings.findChildViewById(rootView, id);
      if (mRbEarliest == null) {
        break missingId;
      }

      id = R.id.mRbNewest;
      RadioButton mRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (mRbNewest == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      // Unlike the others, this id is taken from the com.talravel.filter_ease R class rather than
      // this module's R.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new HeaderWorktabAllBinding((LinearLayout) rootView, mClRank, mRbEarliest, mRbNewest,
          mRgRank, mTvChoose, mTvIconChoose, mViewChoose);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
