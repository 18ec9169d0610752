/*
 * Binds a ConstraintLayout-rooted funnel layout made of a divider view, the root itself, a
 * FunnelView, an included empty-state layout and a title TextView. bind looks up the children in
 * that order and stops at the first missing id with a NullPointerException naming it. The
 * empty-state child is wrapped by LayoutDataEmptyBinding.bind. It must therefore itself be a
 * LinearLayout containing mIvBg, mTvNoPicture and mTvNoPictureTitle, or binding fails there.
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

import com.talravel.aidata.R;
import com.talravel.aidata.widget.FunnelView;

public final class LayoutConversionFunnelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mClFunnel;

  @NonNull
  public final FunnelView mFunnelView;

  /**
   * A nested binding whose root is the view under R.id.mLlFunnelEmpty, giving access to its image
   * and text views.
   */
  @NonNull
  public final LayoutDataEmptyBinding mLlFunnelEmpty;

  @NonNull
  public final TextView mTvFunnelTitle;

  private LayoutConversionFunnelBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ConstraintLayout mClFunnel, @NonNull FunnelView mFunnelView,
      @NonNull LayoutDataEmptyBinding mLlFunnelEmpty, @NonNull TextView mTvFunnelTitle) {
    this.rootView = rootView;
    this.line = line;
    this.mClFunnel = mClFunnel;
    this.mFunnelView = mFunnelView;
    this.mLlFunnelEmpty = mLlFunnelEmpty;
    this.mTvFunnelTitle = mTvFunnelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversionFunnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversionFunnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root stays detached from parent.
    View root = inflater.inflate(R.layout.layout_conversion_funnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversionFunnelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      // The cast happens only after line is found, so a missing line is reported before a wrong
      // root type is detected.
      ConstraintLayout mClFunnel = (ConstraintLayout) rootView;

      FunnelView mFunnelView = ViewBindings.findChildViewById(rootView, R.id.mFunnelView);
      if (mFunnelView == null) {
        id = R.id.mFunnelView;
        break missingId;
      }

      View mLlFunnelEmpty = ViewBindings.findChildViewById(rootView, R.id.mLlFunnelEmpty);
      if (mLlFunnelEmpty == null) {
        id = R.id.mLlFunnelEmpty;
        break missingId;
      }
      // Failures inside this call are thrown from LayoutDataEmptyBinding.bind before
      // mTvFunnelTitle is checked, including a ClassCastException if the included root is not a
      // LinearLayout.
      LayoutDataEmptyBinding binding_mLlFunnelEmpty = LayoutDataEmptyBinding.bind(mLlFunnelEmpty);

      TextView mTvFunnelTitle = ViewBindings.findChildViewById(rootView, R.id.mTvFunnelTitle);
      if (mTvFunnelTitle == null) {
        id = R.id.mTvFunnelTitle;
        break missingId;
      }

      return new LayoutConversionFunnelBinding((ConstraintLayout) rootView, line, mClFunnel,
          mFunnelView, binding_mLlFunnelEmpty, mTvFunnelTitle);
    }
    // Resolves the id recorded at the failing step into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
