/*
 * Binds the adapter_zxh_host_best_note layout to twelve typed child views. These are two images,
 * value and label text views for the collect, comment and like counts, title, user name and date
 * texts, and a background view. inflate creates the tree and bind resolves each view by ID,
 * failing with the first missing ID's name; after that the binding just returns the same views.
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
import com.talravel.aidata.widget.UnitTextView;

public final class AdapterZxhHostBestNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final UnitTextView tvCollect;

  @NonNull
  public final TextView tvCollectLabel;

  @NonNull
  public final UnitTextView tvComment;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final UnitTextView tvLike;

  @NonNull
  public final TextView tvLikeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View viewBg;

  private AdapterZxhHostBestNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull UnitTextView tvCollect,
      @NonNull TextView tvCollectLabel, @NonNull UnitTextView tvComment,
      @NonNull TextView tvCommentLabel, @NonNull TextView tvDate, @NonNull UnitTextView tvLike,
      @NonNull TextView tvLikeLabel, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvCollect = tvCollect;
    this.tvCollectLabel = tvCollectLabel;
    this.tvComment = tvComment;
    this.tvCommentLabel = tvCommentLabel;
    this.tvDate = tvDate;
    this.tvLike = tvLike;
    this.tvLikeLabel = tvLikeLabel;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from XML get no LayoutParams and are
   * ignored; use the three-argument form when the root's size from XML matters.
   */
  @NonNull
  public static AdapterZxhHostBestNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhHostBestNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zxh_host_best_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhHostBestNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a null result breaks out of this block, the code
    // after it can still name the view that was missing.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      UnitTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCollectLabel;
      TextView tvCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectLabel == null) {
        break missingId;
      }

      id = R.id.tvComment;
      UnitTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentLabel;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLike;
      UnitTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeLabel;
      TextView tvLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLabel == null) {
        break missingId;
      }

      // tvTitle's ID is taken from the com.talravel.aidata.common R class, not this module's R.
      // The lookup matches whichever view in this layout carries that common ID.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the missing-ID error.
      return new AdapterZxhHostBestNoteBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          tvCollect, tvCollectLabel, tvComment, tvCommentLabel, tvDate, tvLike, tvLikeLabel, tvTitle,
          tvUserName, viewBg);
    }
    // For example, if the layout lacks ivCover, the lookup for ivCover breaks out with id set to
    // its ID, and getResourceName gives its package:type/entry name for the message, even if later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
