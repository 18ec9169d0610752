/*
 * Binds the loading view layout: a LinearLayout root holding a progress bar, a custom
 * LoadingRootView and a plain top view. inflate builds it standalone, while the fragment picker
 * binding calls bind directly on the included view it finds. bind looks up the three children by
 * ID and returns an immutable holder only if all are present. Otherwise it throws, naming the
 * first missing ID.
 */
package com.talravel.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.album.R;
import com.talravel.album.photo.widget.LoadingRootView;

public final class PickerLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Typed as the custom LoadingRootView, so its own methods are reachable without a cast; the
   * lookup in bind requires that exact type or a subclass.
   */
  @NonNull
  public final LoadingRootView viewLoading;

  @NonNull
  public final View viewTop;

  private PickerLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mProgressBar, @NonNull LoadingRootView viewLoading,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.viewLoading = viewLoading;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root that bind expects; attaching is done by hand
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout._picker_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mProgressBar, viewLoading, viewTop; the first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LoadingRootView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PickerLoadingViewBinding((LinearLayout) rootView, mProgressBar, viewLoading,
          viewTop);
    }
    // When this binding is built for the fragment's included view, this exception comes out of the
    // fragment binding's bind call as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
