/*
 * Binds the seven views of the activity_top_manage layout to typed fields. inflate creates the
 * layout and calls bind, and bind looks each view up under the root, stopping at the first missing
 * one to throw a NullPointerException that names its id. A successful bind passes every view, with
 * the root cast to ConstraintLayout, to the private constructor, so no field of a built instance
 * is null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;

public final class ActivityTopManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClGuideTips;

  @NonNull
  public final FrameLayout mFrameContent;

  @NonNull
  public final LinearLayout mLlCategory;

  @NonNull
  public final LinearLayout mLlPlatform;

  @NonNull
  public final SquareView mSvUpCategory;

  @NonNull
  public final SquareView mSvUpPlatform;

  @NonNull
  public final View mViewGuide;

  /**
   * Only bind calls this. mLlCategory and mLlPlatform share a type, as do mSvUpCategory and
   * mSvUpPlatform, so keep the argument order at the call in bind aligned with this list, or views
   * land in the wrong fields silently.
   */
  private ActivityTopManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClGuideTips, @NonNull FrameLayout mFrameContent,
      @NonNull LinearLayout mLlCategory, @NonNull LinearLayout mLlPlatform,
      @NonNull SquareView mSvUpCategory, @NonNull SquareView mSvUpPlatform,
      @NonNull View mViewGuide) {
    this.rootView = rootView;
    this.mClGuideTips = mClGuideTips;
    this.mFrameContent = mFrameContent;
    this.mLlCategory = mLlCategory;
    this.mLlPlatform = mLlPlatform;
    this.mSvUpCategory = mSvUpCategory;
    this.mSvUpPlatform = mSvUpPlatform;
    this.mViewGuide = mViewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_top_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first missing view in check order is the one reported; with both mLlCategory and
    // mSvUpPlatform absent, mLlCategory is named.
    missingId: {
      id = R.id.mClGuideTips;
      ConstraintLayout mClGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (mClGuideTips == null) {
        break missingId;
      }

      id = R.id.mFrameContent;
      FrameLayout mFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (mFrameContent == null) {
        break missingId;
      }

      id = R.id.mLlCategory;
      LinearLayout mLlCategory = ViewBindings.findChildViewById(rootView, id);
      if (mLlCategory == null) {
        break missingId;
      }

      id = R.id.mLlPlatform;
      LinearLayout mLlPlatform = ViewBindings.findChildViewById(rootView, id);
      if (mLlPlatform == null) {
        break missingId;
      }

      id = R.id.mSvUpCategory;
      SquareView mSvUpCategory = ViewBindings.findChildViewById(rootView, id);
      if (mSvUpCategory == null) {
        break missingId;
      }

      id = R.id.mSvUpPlatform;
      SquareView mSvUpPlatform = ViewBindings.findChildViewById(rootView, id);
      if (mSvUpPlatform == null) {
        break missingId;
      }

      id = R.id.mViewGuide;
      View mViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (mViewGuide == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type, and it is
      // reached only after all seven lookups succeed.
      return new ActivityTopManageBinding((ConstraintLayout) rootView, mClGuideTips, mFrameContent,
          mLlCategory, mLlPlatform, mSvUpCategory, mSvUpPlatform, mViewGuide);
    }
    // id still holds the lookup that failed, and its full resource name goes into the message in
    // place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
