/*
 * Binds the brand main-site filter bar: a ConstraintLayout root, also exposed as mClFilter, with a
 * FilterView, a RecyclerView of tabs, title and arrow text views, a Group and three plain views.
 * inflate produces the tree from the layout resource and passes it to bind, which looks up nine
 * children one after another and stops at the first absent id, throwing with its resource name;
 * otherwise it builds an instance whose fields are fixed for its lifetime.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.FilterView;

public final class LayoutFilterBrandMainSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClFilter;

  @NonNull
  public final FilterView mFilterView;

  @NonNull
  public final Group mGroupStyleDown;

  @NonNull
  public final IconFontTextView mItvStyleDown;

  @NonNull
  public final RecyclerView mRvTab;

  @NonNull
  public final IconFontTextView mTvDown;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final View mViewStyleDown;

  @NonNull
  public final View mViewTitle;

  private LayoutFilterBrandMainSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClFilter, @NonNull FilterView mFilterView,
      @NonNull Group mGroupStyleDown, @NonNull IconFontTextView mItvStyleDown,
      @NonNull RecyclerView mRvTab, @NonNull IconFontTextView mTvDown, @NonNull TextView mTvTitle,
      @NonNull View mViewBgExpand, @NonNull View mViewStyleDown, @NonNull View mViewTitle) {
    this.rootView = rootView;
    this.mClFilter = mClFilter;
    this.mFilterView = mFilterView;
    this.mGroupStyleDown = mGroupStyleDown;
    this.mItvStyleDown = mItvStyleDown;
    this.mRvTab = mRvTab;
    this.mTvDown = mTvDown;
    this.mTvTitle = mTvTitle;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewStyleDown = mViewStyleDown;
    this.mViewTitle = mViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBrandMainSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBrandMainSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_brand_main_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBrandMainSiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // mClFilter and rootView are the same object, so changes through either field affect one
      // view; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mClFilter = (ConstraintLayout) rootView;

      id = R.id.mFilterView;
      // findChildViewById returns its result with an unchecked generic type, so a view of another
      // class at this id fails with ClassCastException on assignment, not with the missing-id
      // message.
      FilterView mFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterView == null) {
        break missingId;
      }

      id = R.id.mGroupStyleDown;
      // Group is itself a View subclass, so findChildViewById can return it like any widget.
      Group mGroupStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mGroupStyleDown == null) {
        break missingId;
      }

      id = R.id.mItvStyleDown;
      // mItvStyleDown and mTvDown share the IconFontTextView type and differ only by id, so
      // swapping the ids would swap the fields without any error.
      IconFontTextView mItvStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mItvStyleDown == null) {
        break missingId;
      }

      id = R.id.mRvTab;
      RecyclerView mRvTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvTab == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      IconFontTextView mTvDown = ViewBindings.findChildViewById(rootView, id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The three trailing children are typed as plain View, so their lookups accept any widget
      // class at those ids.
      id = R.id.mViewBgExpand;
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
        break missingId;
      }

      id = R.id.mViewStyleDown;
      View mViewStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mViewStyleDown == null) {
        break missingId;
      }

      id = R.id.mViewTitle;
      View mViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitle == null) {
        break missingId;
      }

      // All nine lookups passed here; the root is passed twice, once as rootView and once as
      // mClFilter.
      return new LayoutFilterBrandMainSiteBinding((ConstraintLayout) rootView, mClFilter, mFilterView,
          mGroupStyleDown, mItvStyleDown, mRvTab, mTvDown, mTvTitle, mViewBgExpand, mViewStyleDown,
          mViewTitle);
    }
    // Example: if mFilterView through mTvTitle exist but mViewBgExpand does not, the block exits
    // after id is set to R.id.mViewBgExpand and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
