/*
 * Inflates or wraps the item_inspiration_rank layout and keeps typed references to its views, so
 * callers do not repeat view lookups. Both inflate overloads end in bind. bind checks the two
 * required children by id, in a fixed order, and throws if one is absent. The root itself also
 * fills mClTitle, so that field and rootView point at the same ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemInspirationRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, with no child lookup.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvDate;

  private ItemInspirationRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull TextView mTvTitle, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mTvTitle = mTvTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params taken from a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root, and attaching happens separately below. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_inspiration_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException, before any id
      // is checked.
      ConstraintLayout mClTitle = (ConstraintLayout) rootView;

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemInspirationRankBinding((ConstraintLayout) rootView, mClTitle, mTvTitle,
          tvDate);
    }
    // Example: if tvDate is absent, id still holds R.id.tvDate, so the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
