/*
 * Builds a holder for the item_blogger_pack_banner layout: seven child views are found by id, and
 * the ConstraintLayout root itself serves as mCl. inflate creates the tree and passes it to bind.
 * bind stops at the first absent view and throws a NullPointerException that names it. A returned
 * binding therefore holds every field non-null.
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
import com.talravel.aidata.widget.AssetsFontTextView;

public final class ItemBloggerPackBannerBinding implements ViewBinding {
  /**
   * Points at the same view as mCl; both come from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQuotatio;

  /**
   * Never looked up by id: bind assigns the root to it, so mCl and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final AssetsFontTextView tvBloggerPackName;

  @NonNull
  public final TextView tvBloggerPackNum;

  @NonNull
  public final TextView tvBloggerPackTip;

  @NonNull
  public final View viewLine;

  /**
   * Private and called only from bind, which passes the root twice, once as rootView and once as
   * mCl.
   */
  private ItemBloggerPackBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMask, @NonNull ImageView ivCover, @NonNull ImageView ivQuotatio,
      @NonNull ConstraintLayout mCl, @NonNull AssetsFontTextView tvBloggerPackName,
      @NonNull TextView tvBloggerPackNum, @NonNull TextView tvBloggerPackTip,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.ivCover = ivCover;
    this.ivQuotatio = ivQuotatio;
    this.mCl = mCl;
    this.tvBloggerPackName = tvBloggerPackName;
    this.tvBloggerPackNum = tvBloggerPackNum;
    this.tvBloggerPackTip = tvBloggerPackTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloggerPackBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloggerPackBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done on the next lines, so root stays
    // the layout's top view.
    View root = inflater.inflate(R.layout.item_blogger_pack_banner, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout: the cast for mCl runs after the first three lookups, so a
   * root of the wrong type throws ClassCastException there, before the last four views are
   * checked.
   */
  @NonNull
  public static ItemBloggerPackBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottomMask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivQuotatio;
      ImageView ivQuotatio = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotatio == null) {
        break missingId;
      }

      // No id is recorded here because this step cannot miss. id still holds R.id.ivQuotatio, but
      // every later step sets its own id before it can break.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      id = R.id.tvBloggerPackName;
      AssetsFontTextView tvBloggerPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvBloggerPackName == null) {
        break missingId;
      }

      id = R.id.tvBloggerPackNum;
      TextView tvBloggerPackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBloggerPackNum == null) {
        break missingId;
      }

      id = R.id.tvBloggerPackTip;
      TextView tvBloggerPackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBloggerPackTip == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemBloggerPackBannerBinding((ConstraintLayout) rootView, bottomMask, ivCover,
          ivQuotatio, mCl, tvBloggerPackName, tvBloggerPackNum, tvBloggerPackTip, viewLine);
    }
    // For example, R.id.viewLine becomes "com.talravel.aidata:id/viewLine"; an id these resources
    // do not know would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
