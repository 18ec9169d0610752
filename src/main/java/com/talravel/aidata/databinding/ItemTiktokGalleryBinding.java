/*
 * Binds the gallery card layout, rooted at a CardView, to typed fields for the cover, avatar,
 * title, user name, date, two function labels, a goods label, and a selection icon with its mask.
 * inflate builds the tree and delegates to bind. bind resolves ten children in a fixed order and
 * throws a NullPointerException naming the first one absent, so every field of a built binding is
 * non-null. Resource ids mix snake_case and camelCase, each field name is the camelCase form of
 * its id, and tv_title alone comes from the common module's R class.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzy.widget.CircleImageView;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemTiktokGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This avatar type comes from an external widget library, while mIvCover uses the project's own
   * RoundImageView, so the two image fields expose different APIs.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final RoundImageView mIvCover;

  /**
   * Bound as plain View, so only View methods are available on the mask without a cast.
   */
  @NonNull
  public final View selectMask;

  @NonNull
  public final TextView tvBringGoodLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvFunctionTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private ItemTiktokGalleryBinding(@NonNull CardView rootView, @NonNull CircleImageView civAvatar,
      @NonNull ImageView ivSelectState, @NonNull RoundImageView mIvCover, @NonNull View selectMask,
      @NonNull TextView tvBringGoodLabel, @NonNull TextView tvDate, @NonNull TextView tvFunction,
      @NonNull TextView tvFunctionTwo, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivSelectState = ivSelectState;
    this.mIvCover = mIvCover;
    this.selectMask = selectMask;
    this.tvBringGoodLabel = tvBringGoodLabel;
    this.tvDate = tvDate;
    this.tvFunction = tvFunction;
    this.tvFunctionTwo = tvFunctionTwo;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the card root with layout params built from parent.
    // Attaching is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tiktok_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it names the failing view. For
    // example, if tv_date is missing, civ_avatar, iv_select_state, mIvCover, selectMask and
    // tv_bring_good_label resolve first, and the message reports R.id.tv_date.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      RoundImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.tv_bring_good_label;
      TextView tvBringGoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBringGoodLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_function_two;
      TextView tvFunctionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTwo == null) {
        break missingId;
      }

      // Taken from the common module's R class rather than this module's, so the card's title view
      // must carry that shared id. Every other lookup here uses this module's R.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a CardView. The cast runs only after all ten children are found, so a
      // wrong root type raises ClassCastException rather than the missing-view message.
      return new ItemTiktokGalleryBinding((CardView) rootView, civAvatar, ivSelectState, mIvCover,
          selectMask, tvBringGoodLabel, tvDate, tvFunction, tvFunctionTwo, tvTitle, tvUsername);
    }
    // Converts the last attempted id into its resource name for the exception text.
    // getResourceName throws Resources.NotFoundException when the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
