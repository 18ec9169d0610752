/*
 * Binds a row layout of a cover image, a name and two labelled numeric values, exposing each child
 * as a final field. inflate builds the view tree and passes the root to bind. bind looks up six
 * children by id in a fixed order and throws at the first one absent, so a constructed instance
 * never holds a null child. The two value fields use the project's PriceTextView, so the layout
 * must declare those ids with that view class.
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
import com.talravel.aidata.common.widget.PriceTextView;

public final class AdapterTiktokHostVideoBinding implements ViewBinding {
  /**
   * Root of the row. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final PriceTextView tvLike;

  @NonNull
  public final TextView tvLikeLabel;

  @NonNull
  public final PriceTextView tvSaleVolume;

  @NonNull
  public final TextView tvSaleVolumeLabel;

  private AdapterTiktokHostVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView mTvName, @NonNull PriceTextView tvLike,
      @NonNull TextView tvLikeLabel, @NonNull PriceTextView tvSaleVolume,
      @NonNull TextView tvSaleVolumeLabel) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.mTvName = mTvName;
    this.tvLike = tvLike;
    this.tvLikeLabel = tvLikeLabel;
    this.tvSaleVolume = tvSaleVolume;
    this.tvSaleVolumeLabel = tvSaleVolumeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTiktokHostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTiktokHostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand only when attachToParent is true. A
    // true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_tiktok_host_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTiktokHostVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves the missing child's id for the
    // message below. For example, if cover and name resolve but tvLike does not, the message names
    // tvLike.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvLike;
      // findChildViewById is generic, so the returned view is cast to PriceTextView on assignment.
      // A view with this id of another class throws ClassCastException rather than breaking to the
      // missing-id path.
      PriceTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeLabel;
      TextView tvLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLabel == null) {
        break missingId;
      }

      id = R.id.tvSaleVolume;
      PriceTextView tvSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolume == null) {
        break missingId;
      }

      id = R.id.tvSaleVolumeLabel;
      TextView tvSaleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleVolumeLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new AdapterTiktokHostVideoBinding((ConstraintLayout) rootView, ivCover, mTvName, tvLike,
          tvLikeLabel, tvSaleVolume, tvSaleVolumeLabel);
    }
    // Converts the numeric id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
