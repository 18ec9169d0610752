/*
 * Holds typed references to the views of the activity_blogger_detail_search layout, so callers
 * reach them without repeated id lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * search-start section in its own LayoutZkSearchStartBinding, and passes everything to the private
 * constructor. All fields are final and point into the one view tree under rootView. A missing
 * child stops the lookups and raises an exception naming its resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityBloggerDetailSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final LayoutZkSearchStartBinding mLayoutSearchStart;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final View viewEditBg;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityBloggerDetailSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ConstraintLayout mClSearchEdit,
      @NonNull CloseEditText mEtSearch, @NonNull IconFontTextView mIconCamera,
      @NonNull ImageView mIvSearch, @NonNull LayoutZkSearchStartBinding mLayoutSearchStart,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancel, @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mClSearchEdit = mClSearchEdit;
    this.mEtSearch = mEtSearch;
    this.mIconCamera = mIconCamera;
    this.mIvSearch = mIvSearch;
    this.mLayoutSearchStart = mLayoutSearchStart;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloggerDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloggerDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params and attaching
    // happens separately below; when attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_blogger_detail_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBloggerDetailSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the failing id; the
    // first absent view in this order is reported, even if later ones are also missing.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mClSearchEdit;
      ConstraintLayout mClSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (mClSearchEdit == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLayoutSearchStart;
      // Found as a plain View, then wrapped by the included layout's own binding class, which
      // exposes that section's children through mLayoutSearchStart.
      View mLayoutSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSearchStart == null) {
        break missingId;
      }
      LayoutZkSearchStartBinding binding_mLayoutSearchStart = LayoutZkSearchStartBinding.bind(mLayoutSearchStart);

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // This id comes from the filter_ease package's R class rather than this module's, so the
      // layout's cancel view must carry that resource id.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding any other root
      // type fails here with ClassCastException after every lookup has passed.
      return new ActivityBloggerDetailSearchBinding((ConstraintLayout) rootView, flContent,
          mClSearchEdit, mEtSearch, mIconCamera, mIvSearch, binding_mLayoutSearchStart, mTvBack,
          mTvCancel, viewEditBg);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // missing id; the failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
