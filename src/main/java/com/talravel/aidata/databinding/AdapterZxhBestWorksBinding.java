/*
 * Binds a card layout showing a cover, an author avatar and name, a title, a date, three labelled
 * counts and a background view. inflate creates the tree and passes the root to bind. bind checks
 * twelve children one by one in a fixed order and throws at the first one absent, so a constructed
 * binding has every field non-null. The three count fields use the project's UnitTextView, and the
 * title id is the common module's, so the layout must match both.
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

public final class AdapterZxhBestWorksBinding implements ViewBinding {
  /**
   * Root of the card. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as UnitTextView, so the view with this id must be that class, or bind throws
   * ClassCastException.
   */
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
   * Plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only through bind, which guarantees every argument is non-null.
   */
  private AdapterZxhBestWorksBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static AdapterZxhBestWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZxhBestWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request. A true flag with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.adapter_zxh_best_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhBestWorksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id holds the current one, so if, for example, avatar, cover and
    // tvCollect resolve but tvCollectLabel does not, the error names tvCollectLabel and the later
    // lookups never run.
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
      // The generic result is cast to UnitTextView on assignment. A mismatched view class throws
      // ClassCastException instead of taking the missing-id path.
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

      // The title id comes from the common module's R. A layout that uses a local tvTitle id would
      // fail here.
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

      // Runs only after all twelve lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new AdapterZxhBestWorksBinding((ConstraintLayout) rootView, ivAvatar, ivCover, tvCollect,
          tvCollectLabel, tvComment, tvCommentLabel, tvDate, tvLike, tvLikeLabel, tvTitle, tvUserName,
          viewBg);
    }
    // Uses the resource name of the first id not found to make the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
