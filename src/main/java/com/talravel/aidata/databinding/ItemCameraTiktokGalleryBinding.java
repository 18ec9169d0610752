/*
 * Gives typed access to the views of the item_camera_tiktok_gallery card layout. The CardView root
 * holds a cover image, title and name text, four count TextViews, and an included layout that is
 * bound through its own binding class. inflate builds the tree and hands it to bind. bind looks up
 * the nine children in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. All fields are final and are set once in the constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.RoundImageView;

public final class ItemCameraTiktokGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout mCl;

  /**
   * Binding object for an included layout. Its views are reached through this object, not as
   * direct fields of this class.
   */
  @NonNull
  public final HeaderPicSearchDesignItemBinding mClPicDesign;

  @NonNull
  public final RoundImageView mIvCover;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvForwardNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemCameraTiktokGalleryBinding(@NonNull CardView rootView, @NonNull ConstraintLayout mCl,
      @NonNull HeaderPicSearchDesignItemBinding mClPicDesign, @NonNull RoundImageView mIvCover,
      @NonNull TextView tvCollectNum, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvForwardNum, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClPicDesign = mClPicDesign;
    this.mIvCover = mIvCover;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentsNum = tvCommentsNum;
    this.tvForwardNum = tvForwardNum;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraTiktokGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraTiktokGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. With attachToParent true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_camera_tiktok_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCameraTiktokGalleryBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that after a break it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.mCl;
      // Searches only below the root, so the root CardView itself can never match this ID.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClPicDesign;
      View mClPicDesign = ViewBindings.findChildViewById(rootView, id);
      if (mClPicDesign == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding. This happens only after the null
      // check, so bind is never handed a missing view.
      HeaderPicSearchDesignItemBinding binding_mClPicDesign = HeaderPicSearchDesignItemBinding.bind(mClPicDesign);

      id = R.id.mIvCover;
      RoundImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_forward_num;
      TextView tvForwardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This ID comes from the common module's R class, not this module's. The layout must use
      // that module's tv_title ID.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to CardView. A layout with a root of another type throws ClassCastException
      // here.
      return new ItemCameraTiktokGalleryBinding((CardView) rootView, mCl, binding_mClPicDesign,
          mIvCover, tvCollectNum, tvCommentsNum, tvForwardNum, tvLikeNum, tvName, tvTitle);
    }
    // Reached only through a break. For example, if every view up to tvForwardNum is found but
    // tv_like_num is not, id is R.id.tv_like_num and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
