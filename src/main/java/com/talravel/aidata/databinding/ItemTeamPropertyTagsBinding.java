/*
 * Binds the tag-entry property row: a title, a clearable tag input, an add action and a list of
 * tags. As in the other bindings, inflate builds the tree and hands it to bind. bind casts the
 * root, resolves four children in order, and stops with a NullPointerException naming the first
 * one missing. The private constructor stores the root twice, once privately for getRoot and once
 * as the public mClTags.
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
import com.talravel.aidata.common.widget.CloseEditText;

public final class ItemTeamPropertyTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTags;

  @NonNull
  public final CloseEditText mEtTags;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set, and
   * the list shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView mRvTagsList;

  @NonNull
  public final TextView mTvAddTags;

  @NonNull
  public final TextView mTvTagsTitle;

  private ItemTeamPropertyTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTags, @NonNull CloseEditText mEtTags,
      @NonNull RecyclerView mRvTagsList, @NonNull TextView mTvAddTags,
      @NonNull TextView mTvTagsTitle) {
    this.rootView = rootView;
    this.mClTags = mClTags;
    this.mEtTags = mEtTags;
    this.mRvTagsList = mRvTagsList;
    this.mTvAddTags = mTvAddTags;
    this.mTvTagsTitle = mTvTagsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPropertyTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPropertyTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater return the row root with layout params built
    // from parent. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_team_property_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPropertyTagsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Cast up front, so a root that is not a ConstraintLayout throws ClassCastException before
      // any lookup. The same reference is later stored as mClTags.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.mEtTags;
      CloseEditText mEtTags = ViewBindings.findChildViewById(rootView, id);
      if (mEtTags == null) {
        break missingId;
      }

      // If mEtTags was found but the list is absent, id now equals R.id.mRvTagsList, and that is
      // the name the exception reports.
      id = R.id.mRvTagsList;
      RecyclerView mRvTagsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTagsList == null) {
        break missingId;
      }

      id = R.id.mTvAddTags;
      TextView mTvAddTags = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddTags == null) {
        break missingId;
      }

      id = R.id.mTvTagsTitle;
      TextView mTvTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTagsTitle == null) {
        break missingId;
      }

      // Both leading constructor arguments refer to one object, so mClTags and getRoot return the
      // same view.
      return new ItemTeamPropertyTagsBinding((ConstraintLayout) rootView, rootView_, mEtTags,
          mRvTagsList, mTvAddTags, mTvTagsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
