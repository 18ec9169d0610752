/*
 * Binds the picture label item: a LinearLayout root that is also exposed as mLl, plus a TextView
 * mTvLabelName and a View mViewCircle found below it. inflate loads the layout and calls bind,
 * which resolves the children in order and throws on the first missing one.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemPictureLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root view, so layout changes made through mLl apply to
   * getRoot() too.
   */
  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvLabelName;

  @NonNull
  public final View mViewCircle;

  private ItemPictureLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLl,
      @NonNull TextView mTvLabelName, @NonNull View mViewCircle) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvLabelName = mTvLabelName;
    this.mViewCircle = mViewCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported below.
    int id;
    missingId: {
      // Both casts act on the root itself. A root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup.
      LinearLayout rootView_ = (LinearLayout) rootView;
      LinearLayout mLl = (LinearLayout) rootView;

      // mTvLabelName is looked up before mViewCircle, so when both are absent the error names
      // mTvLabelName.
      id = R.id.mTvLabelName;
      TextView mTvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (mTvLabelName == null) {
        break missingId;
      }

      id = R.id.mViewCircle;
      View mViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircle == null) {
        break missingId;
      }

      return new ItemPictureLabelBinding(rootView_, mLl, mTvLabelName, mViewCircle);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
