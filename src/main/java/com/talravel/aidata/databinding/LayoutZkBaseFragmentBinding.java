/*
 * Binds the layout_zk_base_fragment layout: a LinearLayout root with a FrameLayout container and a
 * status view. inflate creates it and hands the root to bind. bind finds the container and then
 * the status view, throwing a NullPointerException with the resource name at the first one
 * missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class LayoutZkBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFlBaseContainer;

  @NonNull
  public final View mViewStatus;

  private LayoutZkBaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFlBaseContainer, @NonNull View mViewStatus) {
    this.rootView = rootView;
    this.mFlBaseContainer = mFlBaseContainer;
    this.mViewStatus = mViewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZkBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZkBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout parameters; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_zk_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZkBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so if both views are missing the error names
      // mFlBaseContainer.
      id = R.id.mFlBaseContainer;
      FrameLayout mFlBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlBaseContainer == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // fails here with ClassCastException.
      return new LayoutZkBaseFragmentBinding((LinearLayout) rootView, mFlBaseContainer,
          mViewStatus);
    }
    // id is the id of the failed lookup, and getResourceName turns it into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
