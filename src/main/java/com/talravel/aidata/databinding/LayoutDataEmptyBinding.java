/*
 * Binds the empty-state layout whose root is a LinearLayout holding an ImageView and two
 * TextViews, and exposes the root again as mLl. bind finds the image, casts the root, then finds
 * the two texts, throwing a NullPointerException with the resource name of the first missing id.
 * LayoutConversionFunnelBinding calls this bind on an included view to wrap it, so these checks
 * also run while that layout binds.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutDataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBg;

  /**
   * The same object as rootView, taken by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvNoPicture;

  @NonNull
  public final TextView mTvNoPictureTitle;

  private LayoutDataEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvBg,
      @NonNull LinearLayout mLl, @NonNull TextView mTvNoPicture,
      @NonNull TextView mTvNoPictureTitle) {
    this.rootView = rootView;
    this.mIvBg = mIvBg;
    this.mLl = mLl;
    this.mTvNoPicture = mTvNoPicture;
    this.mTvNoPictureTitle = mTvNoPictureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, R.id.mIvBg);
      if (mIvBg == null) {
        id = R.id.mIvBg;
        break missingId;
      }

      // Runs after mIvBg is found, so a missing image is reported before a wrong root type causes
      // ClassCastException.
      LinearLayout mLl = (LinearLayout) rootView;

      TextView mTvNoPicture = ViewBindings.findChildViewById(rootView, R.id.mTvNoPicture);
      if (mTvNoPicture == null) {
        id = R.id.mTvNoPicture;
        break missingId;
      }

      // This is the last required child, and construction proceeds only when it is found.
      TextView mTvNoPictureTitle = ViewBindings.findChildViewById(rootView, R.id.mTvNoPictureTitle);
      if (mTvNoPictureTitle == null) {
        id = R.id.mTvNoPictureTitle;
        break missingId;
      }

      return new LayoutDataEmptyBinding((LinearLayout) rootView, mIvBg, mLl, mTvNoPicture,
          mTvNoPictureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
