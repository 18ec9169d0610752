/*
 * Gives typed access to the camera screen's back icon, its SegmentTabLayout from the
 * FlycoTabLayout library, and its ControlScrollViewPager. inflate and bind follow the same path:
 * build or take a root, resolve the three children in order, then wrap them with the root. A
 * missing child ends in a NullPointerException that names it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActCameraNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mItvBack;

  @NonNull
  public final SegmentTabLayout mSegTl;

  /**
   * Typed as the custom ControlScrollViewPager, so its own API is reachable without a cast.
   */
  @NonNull
  public final ControlScrollViewPager mVp;

  private ActCameraNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mItvBack, @NonNull SegmentTabLayout mSegTl,
      @NonNull ControlScrollViewPager mVp) {
    this.rootView = rootView;
    this.mItvBack = mItvBack;
    this.mSegTl = mSegTl;
    this.mVp = mVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; true would return the parent.
    View root = inflater.inflate(R.layout.act_camera_new, parent, false);
    // Needs a non-null parent whenever the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCameraNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run back icon, tabs, pager; id always holds the one just tried.
      id = R.id.mItvBack;
      IconFontTextView mItvBack = ViewBindings.findChildViewById(rootView, id);
      if (mItvBack == null) {
        break missingId;
      }

      id = R.id.mSegTl;
      SegmentTabLayout mSegTl = ViewBindings.findChildViewById(rootView, id);
      if (mSegTl == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; otherwise the cast throws.
      return new ActCameraNewBinding((ConstraintLayout) rootView, mItvBack, mSegTl, mVp);
    }
    // Builds the message from the resource name, such as "<package>:id/mVp" when the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
