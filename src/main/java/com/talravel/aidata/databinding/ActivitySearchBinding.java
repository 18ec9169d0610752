/*
 * Binds the search screen layout to typed fields, including a nested binding for an included
 * layout. Inflation creates the layout detached, optionally adds it to a parent and passes it to
 * bind. bind checks thirteen child ids in a fixed order and builds the nested binding as soon as
 * its host view is found. It throws naming the first id that is absent, so a successful result
 * always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HomeSlidingTabLayout;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.talravel.aidata.widget.PasteEventEditText;
import com.talravel.aidata.widget.RectShadowView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClSearchEdit;

  @NonNull
  public final PasteEventEditText mEtSearch;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final ImageView mIvSearch;

  /**
   * Holds a binding, not a view: bind wraps the included layout's root view in
   * LayoutSearchStartBinding, so that part of the screen is reached through this object.
   */
  @NonNull
  public final LayoutSearchStartBinding mLayoutSearchStart;

  @NonNull
  public final NestedScrolledLinearLayout mLlSearchResult;

  @NonNull
  public final HomeSlidingTabLayout mStlSearch;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final ViewPager mVpSearchResult;

  /**
   * Typed as plain View because bind asks findChildViewById for a View here, so no more specific
   * widget type is assumed.
   */
  @NonNull
  public final View viewEditBg;

  /**
   * Receives the nested binding already built, so constructing this object triggers no further
   * lookups.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClSearchEdit, @NonNull PasteEventEditText mEtSearch,
      @NonNull IconFontTextView mIconCamera, @NonNull ImageView mIvSearch,
      @NonNull LayoutSearchStartBinding mLayoutSearchStart,
      @NonNull NestedScrolledLinearLayout mLlSearchResult,
      @NonNull HomeSlidingTabLayout mStlSearch, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCancel, @NonNull TextView mTvSearch,
      @NonNull RectShadowView mViewShadow, @NonNull ViewPager mVpSearchResult,
      @NonNull View viewEditBg) {
    this.rootView = rootView;
    this.mClSearchEdit = mClSearchEdit;
    this.mEtSearch = mEtSearch;
    this.mIconCamera = mIconCamera;
    this.mIvSearch = mIvSearch;
    this.mLayoutSearchStart = mLayoutSearchStart;
    this.mLlSearchResult = mLlSearchResult;
    this.mStlSearch = mStlSearch;
    this.mTvBack = mTvBack;
    this.mTvCancel = mTvCancel;
    this.mTvSearch = mTvSearch;
    this.mViewShadow = mViewShadow;
    this.mVpSearchResult = mVpSearchResult;
    this.viewEditBg = viewEditBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Order decides the reported id: with both mIvSearch and mTvSearch absent, id is
    // R.id.mIvSearch when the block exits.
    missingId: {
      id = R.id.mClSearchEdit;
      ConstraintLayout mClSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (mClSearchEdit == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      PasteEventEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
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
      // Looked up as a plain View, since only its presence is checked here; its contents are
      // resolved by the nested bind call below.
      View mLayoutSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSearchStart == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws propagates out of this bind
      // before any later view is checked; its result replaces the raw view in the constructor
      // call.
      LayoutSearchStartBinding binding_mLayoutSearchStart = LayoutSearchStartBinding.bind(mLayoutSearchStart);

      id = R.id.mLlSearchResult;
      NestedScrolledLinearLayout mLlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mLlSearchResult == null) {
        break missingId;
      }

      id = R.id.mStlSearch;
      HomeSlidingTabLayout mStlSearch = ViewBindings.findChildViewById(rootView, id);
      if (mStlSearch == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // mTvCancel and mViewShadow take their ids from the R class of com.talravel.filter_ease,
      // not this package's R. The layout's views must carry those id values.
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

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mVpSearchResult;
      ViewPager mVpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mVpSearchResult == null) {
        break missingId;
      }

      id = R.id.viewEditBg;
      View viewEditBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBg == null) {
        break missingId;
      }

      // The raw mLayoutSearchStart view is not stored; only its binding reaches the constructor,
      // together with the cast root.
      return new ActivitySearchBinding((ConstraintLayout) rootView, mClSearchEdit, mEtSearch,
          mIconCamera, mIvSearch, binding_mLayoutSearchStart, mLlSearchResult, mStlSearch, mTvBack,
          mTvCancel, mTvSearch, mViewShadow, mVpSearchResult, viewEditBg);
    }
    // The message carries the full resource name, ending in id/mStlSearch when mStlSearch is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
