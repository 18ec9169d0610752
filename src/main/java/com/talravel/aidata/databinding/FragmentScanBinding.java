/*
 * Holds typed references to the views of the scan fragment layout, among them a SurfaceView, a
 * ViewfinderView overlay, a scan-frame image, two tip texts and a no-permission panel with a
 * request text. inflate builds the layout and passes its root to bind. bind finds each of the nine
 * required children by id, stops at the first missing one and reports it by name, and otherwise
 * hands them all to the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;
import com.talravel.aidata.R;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so this layout's root must be a FrameLayout rather than
   * the ConstraintLayout used by the sample-detail binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScanRect;

  @NonNull
  public final ConstraintLayout mClCamera;

  /**
   * Declared as LinearLayout despite its name; this must match the view type in the scan layout,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout mClNoAuth;

  @NonNull
  public final TextView mTvPermissionRequest;

  @NonNull
  public final View mViewBottomMask;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final ViewfinderView viewfinderView;

  private FragmentScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScanRect,
      @NonNull ConstraintLayout mClCamera, @NonNull LinearLayout mClNoAuth,
      @NonNull TextView mTvPermissionRequest, @NonNull View mViewBottomMask,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivScanRect = ivScanRect;
    this.mClCamera = mClCamera;
    this.mClNoAuth = mClNoAuth;
    this.mTvPermissionRequest = mTvPermissionRequest;
    this.mViewBottomMask = mViewBottomMask;
    this.surfaceView = surfaceView;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding: inflate unattached, then add to parent by hand if asked, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups run in the order declared; the first null breaks out past the return and leaves id
    // set to the missing view's id.
    missingId: {
      id = R.id.iv_scan_rect;
      ImageView ivScanRect = ViewBindings.findChildViewById(rootView, id);
      if (ivScanRect == null) {
        break missingId;
      }

      id = R.id.mClCamera;
      ConstraintLayout mClCamera = ViewBindings.findChildViewById(rootView, id);
      if (mClCamera == null) {
        break missingId;
      }

      id = R.id.mClNoAuth;
      LinearLayout mClNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mClNoAuth == null) {
        break missingId;
      }

      id = R.id.mTvPermissionRequest;
      TextView mTvPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (mTvPermissionRequest == null) {
        break missingId;
      }

      id = R.id.mViewBottomMask;
      View mViewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomMask == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The argument order must follow the constructor, since several parameters share the
      // TextView or View type and a swap would still compile.
      return new FragmentScanBinding((FrameLayout) rootView, ivScanRect, mClCamera, mClNoAuth,
          mTvPermissionRequest, mViewBottomMask, surfaceView, tvTip1, tvTip2, viewfinderView);
    }
    // Reached only through a break; getResourceName converts id to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
