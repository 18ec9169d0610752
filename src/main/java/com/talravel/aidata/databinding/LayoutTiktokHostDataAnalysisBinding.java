/*
 * Binds the layout_tiktok_host_data_analysis layout, whose root must be a ConstraintLayout, to
 * four typed child references. The inflate overloads inflate the layout and delegate to bind. bind
 * checks mFlContent, mIndicatorView, mTopShadow and mViewBg in that order and throws for the first
 * one that is absent. The binding is built only when all four exist.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.RectShadowView;

public final class LayoutTiktokHostDataAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view passed to bind after a cast, so a root of another
   * class throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFlContent;

  @NonNull
  public final View mIndicatorView;

  @NonNull
  public final RectShadowView mTopShadow;

  @NonNull
  public final View mViewBg;

  private LayoutTiktokHostDataAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFlContent, @NonNull View mIndicatorView,
      @NonNull RectShadowView mTopShadow, @NonNull View mViewBg) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mIndicatorView = mIndicatorView;
    this.mTopShadow = mTopShadow;
    this.mViewBg = mViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokHostDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokHostDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tiktok_host_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokHostDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id on the failed lookup. If mTopShadow is missing, the error names
    // mTopShadow and mViewBg is never searched.
    missingId: {
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mIndicatorView;
      View mIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mIndicatorView == null) {
        break missingId;
      }

      id = R.id.mTopShadow;
      // RectShadowView is a project widget. The found view is assigned to that type, so a view of
      // another class under this id throws ClassCastException instead of the missing-id error.
      RectShadowView mTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (mTopShadow == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      return new LayoutTiktokHostDataAnalysisBinding((ConstraintLayout) rootView, mFlContent,
          mIndicatorView, mTopShadow, mViewBg);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
