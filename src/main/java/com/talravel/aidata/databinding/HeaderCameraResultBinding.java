/*
 * Inflates or wraps the header_camera_result layout and keeps typed references to its root and
 * eight child views. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent. If all eight are
 * found, it casts the root and fills the final fields once, so each binding stays tied to the tree
 * it was built from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.NoScrollRectConstraintLayout;
import com.talravel.aidata.widget.RectShadowView;

public final class HeaderCameraResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete
   * NoScrollRectConstraintLayout so callers need no cast.
   */
  @NonNull
  private final NoScrollRectConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRvCategory;

  @NonNull
  public final RecyclerView mRvSort;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSpace;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private HeaderCameraResultBinding(@NonNull NoScrollRectConstraintLayout rootView,
      @NonNull RecyclerView mRvCategory, @NonNull RecyclerView mRvSort,
      @NonNull TextView mTvChooseNum, @NonNull View mViewChoose, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSpace, @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mRvCategory = mRvCategory;
    this.mRvSort = mRvSort;
    this.mTvChooseNum = mTvChooseNum;
    this.mViewChoose = mViewChoose;
    this.mViewShadow = mViewShadow;
    this.mViewSpace = mViewSpace;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public NoScrollRectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is still passed so the root's layout params
    // are built for that container, and the add happens below.
    View root = inflater.inflate(R.layout.header_camera_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCameraResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only the first
    // missing view in this order is reported, and later ids are not checked.
    missingId: {
      id = R.id.mRvCategory;
      RecyclerView mRvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mRvCategory == null) {
        break missingId;
      }

      id = R.id.mRvSort;
      RecyclerView mRvSort = ViewBindings.findChildViewById(rootView, id);
      if (mRvSort == null) {
        break missingId;
      }

      // These ids come from the com.talravel.filter_ease R class rather than this module's, but
      // the search still runs below rootView.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSpace;
      View mViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (mViewSpace == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NoScrollRectConstraintLayout, and
      // it runs only after every child was found.
      return new HeaderCameraResultBinding((NoScrollRectConstraintLayout) rootView, mRvCategory,
          mRvSort, mTvChooseNum, mViewChoose, mViewShadow, mViewSpace, tvChoose, tvIconChoose);
    }
    // Reached only through a break. For example, if mRvSort came back null, id still holds
    // R.id.mRvSort and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
