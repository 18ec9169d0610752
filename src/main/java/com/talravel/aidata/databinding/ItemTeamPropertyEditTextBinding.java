/*
 * Binds the text-entry property row, made up of a title, an edit field and a character-limit
 * label. inflate only builds the tree and delegates to bind. bind casts the root first, then
 * resolves the three children in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTeamPropertyEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout mClEditText;

  @NonNull
  public final EditText mEt;

  @NonNull
  public final TextView mTvEditNumLimit;

  @NonNull
  public final TextView mTvEditTitle;

  private ItemTeamPropertyEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClEditText, @NonNull EditText mEt,
      @NonNull TextView mTvEditNumLimit, @NonNull TextView mTvEditTitle) {
    this.rootView = rootView;
    this.mClEditText = mClEditText;
    this.mEt = mEt;
    this.mTvEditNumLimit = mTvEditNumLimit;
    this.mTvEditTitle = mTvEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPropertyEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPropertyEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the view handed to bind is always the row root and never
    // the parent.
    View root = inflater.inflate(R.layout.item_team_property_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPropertyEditTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Casting here, before any lookup, means a root of the wrong type fails with
      // ClassCastException even when children are also missing. The cast reference becomes
      // mClEditText.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // If mEt is absent, the block exits with id equal to R.id.mEt, the remaining lookups are
      // skipped, and the message names that view.
      id = R.id.mEt;
      EditText mEt = ViewBindings.findChildViewById(rootView, id);
      if (mEt == null) {
        break missingId;
      }

      id = R.id.mTvEditNumLimit;
      TextView mTvEditNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditNumLimit == null) {
        break missingId;
      }

      id = R.id.mTvEditTitle;
      TextView mTvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvEditTitle == null) {
        break missingId;
      }

      // Both leading arguments are the same root view, so mClEditText and getRoot return one
      // object.
      return new ItemTeamPropertyEditTextBinding((ConstraintLayout) rootView, rootView_, mEt,
          mTvEditNumLimit, mTvEditTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
