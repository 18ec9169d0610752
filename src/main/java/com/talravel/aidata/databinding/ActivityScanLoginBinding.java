/*
 * Binds the scan login layout, a ConstraintLayout root holding one image and five text views, to
 * typed fields. Both inflate methods end in bind, which resolves each child in a fixed order and
 * throws on the first absent one. One of the ids is taken from another package's R class, so bind
 * relies on resources from two packages.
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

public final class ActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvExtraInfo;

  @NonNull
  public final TextView mTvExtraInfo2;

  @NonNull
  public final TextView mTvLogin;

  @NonNull
  public final TextView mTvUserName;

  /**
   * Stores the already checked views as given; only bind calls it, so none of these fields is ever
   * null.
   */
  private ActivityScanLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull TextView mTvCancel, @NonNull TextView mTvExtraInfo, @NonNull TextView mTvExtraInfo2,
      @NonNull TextView mTvLogin, @NonNull TextView mTvUserName) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.mTvCancel = mTvCancel;
    this.mTvExtraInfo = mTvExtraInfo;
    this.mTvExtraInfo2 = mTvExtraInfo2;
    this.mTvLogin = mTvLogin;
    this.mTvUserName = mTvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is then added to parent, which
    // must not be null.
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // If the layout lacks mTvExtraInfo2 but has every earlier view, the block exits with id set to
    // R.id.mTvExtraInfo2, the exception names that entry, and mTvLogin and mTvUserName are never
    // looked up.
    missingId: {
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // This id comes from the R class of com.talravel.filter_ease, not this package's R. The
      // mTvCancel view in the layout must carry that same id value, or the lookup stops here.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvExtraInfo;
      TextView mTvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvExtraInfo == null) {
        break missingId;
      }

      id = R.id.mTvExtraInfo2;
      TextView mTvExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.mTvLogin;
      TextView mTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTvLogin == null) {
        break missingId;
      }

      id = R.id.mTvUserName;
      TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to ConstraintLayout is checked only
      // at run time.
      return new ActivityScanLoginBinding((ConstraintLayout) rootView, ivTop, mTvCancel,
          mTvExtraInfo, mTvExtraInfo2, mTvLogin, mTvUserName);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
