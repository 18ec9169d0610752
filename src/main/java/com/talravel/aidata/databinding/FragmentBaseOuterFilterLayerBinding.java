/*
 * Binds the fragment_base_outer_filter_layer layout, a LinearLayout root holding a ViewStub and a
 * FrameLayout. bind looks up the stub and the frame, then reuses the root as mLlRoot, so getRoot
 * and mLlRoot return the same object. A missing stub or frame ends bind with a
 * NullPointerException that names that id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentBaseOuterFilterLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stays pointing at the ViewStub as bound; once the stub is inflated it removes itself from its
   * parent, so this reference then points to a detached view.
   */
  @NonNull
  public final ViewStub mFilterViewStub;

  @NonNull
  public final FrameLayout mFlFilterLayerContent;

  @NonNull
  public final LinearLayout mLlRoot;

  private FragmentBaseOuterFilterLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub mFilterViewStub, @NonNull FrameLayout mFlFilterLayerContent,
      @NonNull LinearLayout mLlRoot) {
    this.rootView = rootView;
    this.mFilterViewStub = mFilterViewStub;
    this.mFlFilterLayerContent = mFlFilterLayerContent;
    this.mLlRoot = mLlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseOuterFilterLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseOuterFilterLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the root is attached by addView afterwards when
    // attachToParent is true, so bind always sees the same root.
    View root = inflater.inflate(R.layout.fragment_base_outer_filter_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseOuterFilterLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // mFilterViewStub is checked before mFlFilterLayerContent, so with both absent the message
    // names the stub.
    missingId: {
      id = R.id.mFilterViewStub;
      ViewStub mFilterViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mFilterViewStub == null) {
        break missingId;
      }

      id = R.id.mFlFilterLayerContent;
      FrameLayout mFlFilterLayerContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlFilterLayerContent == null) {
        break missingId;
      }

      // No lookup is done for mLlRoot: it is the root itself, so it can never be the reported
      // missing id. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mLlRoot = (LinearLayout) rootView;

      return new FragmentBaseOuterFilterLayerBinding((LinearLayout) rootView, mFilterViewStub,
          mFlFilterLayerContent, mLlRoot);
    }
    // Reached only through a break, so id always holds one of the two looked-up ids at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
