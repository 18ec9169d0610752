/*
 * Holds typed references to the views of the activity_search_report layout so callers can reach
 * them without repeated id lookups. Callers get an instance from one of the inflate overloads, or
 * from bind when they already have an inflated view tree. Both inflate overloads end by calling
 * bind. bind looks up eleven required views in a fixed order and wraps the included search start
 * section in its own binding. The object is only constructed once every lookup succeeds. The first
 * missing view stops bind with an exception that names its id, so a partly filled binding is never
 * handed out.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.zyp.cardview.YcCardView;

public final class ActivitySearchReportBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final YcCardView mCv;

  @NonNull
  public final CloseEditText mEtSearch;

  @NonNull
  public final ImageView mIvSearch;

  /**
   * Binding for the included search start section, built from the included view rather than held
   * as a plain view reference.
   */
  @NonNull
  public final LayoutTaobaoSearchStartBinding mLayoutSearchStart;

  @NonNull
  public final CoordinatorLayout mLlSearchResult;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final ControlScrollViewPager mVpSearchResult;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivitySearchReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClSearchEdit,
      @NonNull YcCardView mCv, @NonNull CloseEditText mEtSearch, @NonNull ImageView mIvSearch,
      @NonNull LayoutTaobaoSearchStartBinding mLayoutSearchStart,
      @NonNull CoordinatorLayout mLlSearchResult, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCancel, @NonNull TextView mTvSearch,
      @NonNull ControlScrollViewPager mVpSearchResult) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClSearchEdit = mClSearchEdit;
    this.mCv = mCv;
    this.mEtSearch = mEtSearch;
    this.mIvSearch = mIvSearch;
    this.mLayoutSearchStart = mLayoutSearchStart;
    this.mLlSearchResult = mLlSearchResult;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.mTvSearch = mTvSearch;
    this.mVpSearchResult = mVpSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind runs on the new root itself; a non-null parent still
    // supplies layout params. Passing attachToParent as true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_search_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor and falls
    // through to the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClSearchEdit;
      ConstraintLayout mClSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (mClSearchEdit == null) {
        break missingId;
      }

      id = R.id.mCv;
      YcCardView mCv = ViewBindings.findChildViewById(rootView, id);
      if (mCv == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLayoutSearchStart;
      // Looked up as a plain View because the next line turns the included section into a nested
      // binding.
      View mLayoutSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSearchStart == null) {
        break missingId;
      }
      LayoutTaobaoSearchStartBinding binding_mLayoutSearchStart = LayoutTaobaoSearchStartBinding.bind(mLayoutSearchStart);

      id = R.id.mLlSearchResult;
      CoordinatorLayout mLlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mLlSearchResult == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // This id is taken from the R class of the filter_ease package rather than from this
      // module's R, unlike every other lookup here.
      id = com.talravel.filter_ease.R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mVpSearchResult;
      ControlScrollViewPager mVpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mVpSearchResult == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivitySearchReportBinding((ConstraintLayout) rootView, mAbl, mClSearchEdit, mCv,
          mEtSearch, mIvSearch, binding_mLayoutSearchStart, mLlSearchResult, mTvBack, mTvCancel,
          mTvSearch, mVpSearchResult);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form ending in
    // id/mCv for example, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
