/*
 * Binds the frag_zxh_goods_detail_media_root layout. Its ConstraintLayout root holds a
 * SegmentTabLayout and a ViewPager. inflate creates the layout and calls bind, which finds both
 * children by id or throws naming the first one that is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.talravel.aidata.R;

public final class FragZxhGoodsDetailMediaRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentTabLayout mMediaTabLayout;

  @NonNull
  public final ViewPager mViewBanner;

  private FragZxhGoodsDetailMediaRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentTabLayout mMediaTabLayout, @NonNull ViewPager mViewBanner) {
    this.rootView = rootView;
    this.mMediaTabLayout = mMediaTabLayout;
    this.mViewBanner = mViewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragZxhGoodsDetailMediaRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragZxhGoodsDetailMediaRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back. addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_zxh_goods_detail_media_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragZxhGoodsDetailMediaRootBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is looked up first, so if both views are absent the error names
    // mMediaTabLayout.
    missingId: {
      id = R.id.mMediaTabLayout;
      SegmentTabLayout mMediaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMediaTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewBanner;
      ViewPager mViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (mViewBanner == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragZxhGoodsDetailMediaRootBinding((ConstraintLayout) rootView, mMediaTabLayout,
          mViewBanner);
    }
    // The id left from the failed lookup gives its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
