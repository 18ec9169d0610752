/*
 * Gives typed access to the five required views of the activity_upload_main_url layout, among them
 * a ViewPager and two IconFontTextViews. inflate builds the tree, optionally attaches it to a
 * parent, and hands the root to bind; bind can also take a root inflated elsewhere. bind resolves
 * the ids in a fixed order and throws at the first one it cannot find, so any instance it returns
 * holds all five views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityUploadMainUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mItvDelete;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvPageNo;

  @NonNull
  public final TextView mTvSetAsMainUrl;

  @NonNull
  public final ViewPager mViewBanner;

  /**
   * Callers outside this class cannot construct it; bind supplies the root and the five views in
   * declaration order after confirming none is null.
   */
  private ActivityUploadMainUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mItvDelete, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvPageNo, @NonNull TextView mTvSetAsMainUrl,
      @NonNull ViewPager mViewBanner) {
    this.rootView = rootView;
    this.mItvDelete = mItvDelete;
    this.mTvBack = mTvBack;
    this.mTvPageNo = mTvPageNo;
    this.mTvSetAsMainUrl = mTvSetAsMainUrl;
    this.mViewBanner = mViewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadMainUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadMainUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; attachment, if asked for, happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_main_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadMainUrlBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a break out of this block skips every remaining lookup and
    // goes straight to the throw.
    missingId: {
      id = R.id.mItvDelete;
      IconFontTextView mItvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mItvDelete == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvPageNo;
      TextView mTvPageNo = ViewBindings.findChildViewById(rootView, id);
      if (mTvPageNo == null) {
        break missingId;
      }

      id = R.id.mTvSetAsMainUrl;
      TextView mTvSetAsMainUrl = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetAsMainUrl == null) {
        break missingId;
      }

      id = R.id.mViewBanner;
      // If a view with this id exists but is not a ViewPager, the typed assignment throws
      // ClassCastException rather than a missing-view error.
      ViewPager mViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (mViewBanner == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ActivityUploadMainUrlBinding((ConstraintLayout) rootView, mItvDelete, mTvBack,
          mTvPageNo, mTvSetAsMainUrl, mViewBanner);
    }
    // Example: a layout without mTvPageNo breaks out with id equal to R.id.mTvPageNo, so the
    // message names that resource and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
