/*
 * Binds a label layout made of a single TextView. The root itself serves as mTvLabelName, so no
 * child lookup is done, and bind can only fail on a null or wrongly typed root.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class ItemPictureDetailTextLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, exposed under a second name; text set through either changes the same
   * view.
   */
  @NonNull
  public final TextView mTvLabelName;

  private ItemPictureDetailTextLabelBinding(@NonNull TextView rootView,
      @NonNull TextView mTvLabelName) {
    this.rootView = rootView;
    this.mTvLabelName = mTvLabelName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailTextLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailTextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_detail_text_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailTextLabelBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this guard is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView mTvLabelName = (TextView) rootView;

    return new ItemPictureDetailTextLabelBinding((TextView) rootView, mTvLabelName);
  }
}
