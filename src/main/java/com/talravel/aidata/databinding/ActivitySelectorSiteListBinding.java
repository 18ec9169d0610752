/*
 * Binds the site selector layout to typed fields. It matches the selector list binding except that
 * an IndexableLayout with id mIlBrand takes the place of the first RecyclerView. Inflation always
 * goes through bind, which resolves seven children in a fixed order. It either returns the
 * populated binding or throws naming the first absent id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CloseEditText;
import com.talravel.aidata.common.widget.LeftRightButton;
import com.talravel.aidata.widget.RectShadowView;
import com.talravel.aidata.widget.indexablerv.IndexableLayout;

public final class ActivitySelectorSiteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBottomBg;

  @NonNull
  public final ConstraintLayout mClSearch;

  @NonNull
  public final CloseEditText mEtSearch;

  /**
   * Resolved after mEtSearch and before mLrBt, so if it is absent it is reported ahead of any
   * later missing view.
   */
  @NonNull
  public final IndexableLayout mIlBrand;

  @NonNull
  public final LeftRightButton mLrBt;

  @NonNull
  public final RecyclerView mRvSelectList;

  @NonNull
  public final RectShadowView mViewShadow;

  /**
   * Called only from bind once all seven views are found, so none of the stored references is
   * null.
   */
  private ActivitySelectorSiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mBottomBg, @NonNull ConstraintLayout mClSearch,
      @NonNull CloseEditText mEtSearch, @NonNull IndexableLayout mIlBrand,
      @NonNull LeftRightButton mLrBt, @NonNull RecyclerView mRvSelectList,
      @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mBottomBg = mBottomBg;
    this.mClSearch = mClSearch;
    this.mEtSearch = mEtSearch;
    this.mIlBrand = mIlBrand;
    this.mLrBt = mLrBt;
    this.mRvSelectList = mRvSelectList;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and has no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_selector_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorSiteListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // With mIlBrand and mRvSelectList both absent, the block exits with id set to R.id.mIlBrand,
    // so the error names only that view.
    missingId: {
      id = R.id.mBottomBg;
      View mBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (mBottomBg == null) {
        break missingId;
      }

      id = R.id.mClSearch;
      ConstraintLayout mClSearch = ViewBindings.findChildViewById(rootView, id);
      if (mClSearch == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      CloseEditText mEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mIlBrand;
      IndexableLayout mIlBrand = ViewBindings.findChildViewById(rootView, id);
      if (mIlBrand == null) {
        break missingId;
      }

      id = R.id.mLrBt;
      LeftRightButton mLrBt = ViewBindings.findChildViewById(rootView, id);
      if (mLrBt == null) {
        break missingId;
      }

      id = R.id.mRvSelectList;
      RecyclerView mRvSelectList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSelectList == null) {
        break missingId;
      }

      // This id comes from the R class of com.talravel.filter_ease, not this package's R. The
      // layout's mViewShadow must carry that id value, or the lookup stops here.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the ConstraintLayout cast is checked at run time
      // and throws for any other root type.
      return new ActivitySelectorSiteListBinding((ConstraintLayout) rootView, mBottomBg, mClSearch,
          mEtSearch, mIlBrand, mLrBt, mRvSelectList, mViewShadow);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException before the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
