/*
 * Binds the layout_zk_search_start layout, a FrameLayout root holding the history area, a tag flow
 * of past searches, icon text views and two plain text views. inflate creates the layout and hands
 * the root to bind. bind checks seven ids in a fixed order and throws a NullPointerException with
 * the resource name at the first one missing. Only after all seven are found does it cast the root
 * and build the binding. One id is resolved from another module's resource class, so that view
 * must carry the id declared there.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class LayoutZkSearchStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClHistory;

  @NonNull
  public final ConstraintLayout mClRecordBlogger;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final TagFlowLayout mTflHistory;

  @NonNull
  public final IconFontTextView mTvIconClear;

  @NonNull
  public final TextView mTvRecordHost;

  @NonNull
  public final TextView tvBeforeSearch;

  private LayoutZkSearchStartBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClHistory, @NonNull ConstraintLayout mClRecordBlogger,
      @NonNull IconFontTextView mIconNext, @NonNull TagFlowLayout mTflHistory,
      @NonNull IconFontTextView mTvIconClear, @NonNull TextView mTvRecordHost,
      @NonNull TextView tvBeforeSearch) {
    this.rootView = rootView;
    this.mClHistory = mClHistory;
    this.mClRecordBlogger = mClRecordBlogger;
    this.mIconNext = mIconNext;
    this.mTflHistory = mTflHistory;
    this.mTvIconClear = mTvIconClear;
    this.mTvRecordHost = mTvRecordHost;
    this.tvBeforeSearch = tvBeforeSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZkSearchStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZkSearchStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout parameters unless attachToParent is true, in
    // which case it must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_zk_search_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZkSearchStartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to the single throw below, with id left holding
    // the id that failed.
    missingId: {
      id = R.id.mClHistory;
      ConstraintLayout mClHistory = ViewBindings.findChildViewById(rootView, id);
      if (mClHistory == null) {
        break missingId;
      }

      id = R.id.mClRecordBlogger;
      ConstraintLayout mClRecordBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mClRecordBlogger == null) {
        break missingId;
      }

      // This id comes from the filter_ease module's R class, not this module's, so the icon in
      // this layout must reuse that module's id name.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mTflHistory;
      // The view must be a TagFlowLayout; findChildViewById's generic return is assigned to that
      // type.
      TagFlowLayout mTflHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTflHistory == null) {
        break missingId;
      }

      id = R.id.mTvIconClear;
      IconFontTextView mTvIconClear = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconClear == null) {
        break missingId;
      }

      id = R.id.mTvRecordHost;
      TextView mTvRecordHost = ViewBindings.findChildViewById(rootView, id);
      if (mTvRecordHost == null) {
        break missingId;
      }

      id = R.id.tvBeforeSearch;
      TextView tvBeforeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSearch == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of the wrong type surfaces as ClassCastException
      // only when every id is present.
      return new LayoutZkSearchStartBinding((FrameLayout) rootView, mClHistory, mClRecordBlogger,
          mIconNext, mTflHistory, mTvIconClear, mTvRecordHost, tvBeforeSearch);
    }
    // Converts the failed id to its name; a missing tvBeforeSearch, for example, gives a message
    // ending in id/tvBeforeSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
