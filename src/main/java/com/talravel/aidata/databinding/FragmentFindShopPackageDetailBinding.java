/*
 * Holds typed references to the fragment_find_shop_package_detail layout: its FrameLayout root
 * plus eight required child views. inflate builds the view tree and passes it to bind. bind looks
 * up each ID in a set order and stops at the first absent one, throwing with that ID's resource
 * name. Otherwise it passes all references to the private constructor, and no field can change
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Only bind can construct this class, so callers never see a binding with a null field.
 */
public final class FragmentFindShopPackageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClHeader;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final IconFontTextView mTvMore;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewContentBg;

  @NonNull
  public final View mViewTopBg;

  /**
   * Relies on bind having verified each argument; it performs no checks of its own.
   */
  private FragmentFindShopPackageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClHeader, @NonNull RecyclerView mRvList,
      @NonNull SwipeRefreshLayout mSwList, @NonNull IconFontTextView mTvBack,
      @NonNull IconFontTextView mTvMore, @NonNull TextView mTvTitle, @NonNull View mViewContentBg,
      @NonNull View mViewTopBg) {
    this.rootView = rootView;
    this.mClHeader = mClHeader;
    this.mRvList = mRvList;
    this.mSwList = mSwList;
    this.mTvBack = mTvBack;
    this.mTvMore = mTvMore;
    this.mTvTitle = mTvTitle;
    this.mViewContentBg = mViewContentBg;
    this.mViewTopBg = mViewTopBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindShopPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindShopPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually below; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_find_shop_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindShopPackageDetailBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, and that is the value the error path reports.
    int id;
    missingId: {
      id = R.id.mClHeader;
      // Lookups run in field order; reordering them changes which view is reported when several
      // are missing at once.
      ConstraintLayout mClHeader = ViewBindings.findChildViewById(rootView, id);
      if (mClHeader == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      // The view with this ID must be an IconFontTextView or a subclass; a plain TextView here
      // throws ClassCastException at this assignment, and the same holds for mTvMore.
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvMore;
      IconFontTextView mTvMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvMore == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewContentBg;
      View mViewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewContentBg == null) {
        break missingId;
      }

      id = R.id.mViewTopBg;
      View mViewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewTopBg == null) {
        break missingId;
      }

      // Requires a FrameLayout root, otherwise this cast throws.
      return new FragmentFindShopPackageDetailBinding((FrameLayout) rootView, mClHeader, mRvList,
          mSwList, mTvBack, mTvMore, mTvTitle, mViewContentBg, mViewTopBg);
    }
    // For example, if mTvTitle is missing, id equals R.id.mTvTitle here, and the
    // NullPointerException message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
