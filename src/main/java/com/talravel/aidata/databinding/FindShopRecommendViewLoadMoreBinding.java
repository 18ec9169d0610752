/*
 * Binds the find_shop_recommend_view_load_more layout to typed fields. Either inflate overload
 * builds the view tree and hands it to bind. bind finds four required views beneath the
 * FrameLayout root and stores them in a holder whose fields never change. If a layout lacks any of
 * the four IDs, creation fails at once with a NullPointerException naming the first such ID, not
 * later when a field is used.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FindShopRecommendViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout changeDataView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is non-null.
   */
  private FindShopRecommendViewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout changeDataView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.changeDataView = changeDataView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindShopRecommendViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindShopRecommendViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. Attaching is done separately below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.find_shop_recommend_view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindShopRecommendViewLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds that lookup's ID. The order
    // of the checks therefore decides what is reported: if both loading_progress and loading_text
    // are absent, loading_progress is named.
    missingId: {
      id = R.id.change_data_view;
      // findChildViewById searches below rootView. Its generic result is cast to LinearLayout at
      // this assignment, so a view of another type with this ID throws ClassCastException.
      LinearLayout changeDataView = ViewBindings.findChildViewById(rootView, id);
      if (changeDataView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type throws ClassCastException
      // here.
      return new FindShopRecommendViewLoadMoreBinding((FrameLayout) rootView, changeDataView,
          loadMoreLoadingView, loadingProgress, loadingText);
    }
    // Only reached through a break, so id is the first required ID that was not found;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
