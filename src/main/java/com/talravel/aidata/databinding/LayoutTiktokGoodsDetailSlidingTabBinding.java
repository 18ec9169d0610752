/*
 * Wraps R.layout.layout_tiktok_goods_detail_sliding_tab in typed references: inflate builds the
 * tree, and bind resolves an IconFontTextView and a TextView under a LinearLayout root. If one is
 * missing, bind fails with a NullPointerException that names the first missing id.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class LayoutTiktokGoodsDetailSlidingTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView mTvBest;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutTiktokGoodsDetailSlidingTabBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView mTvBest, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.mTvBest = mTvBest;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokGoodsDetailSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokGoodsDetailSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tiktok_goods_detail_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokGoodsDetailSlidingTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mTvBest first, then tv_tab_title. If both are absent, only mTvBest is reported,
    // because the break happens at the first null.
    missingId: {
      id = R.id.mTvBest;
      IconFontTextView mTvBest = ViewBindings.findChildViewById(rootView, id);
      if (mTvBest == null) {
        break missingId;
      }

      // The id is the underscored tv_tab_title while the field is tvTabTitle, so searching the
      // layout for the field name will not find it.
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root has another type.
      return new LayoutTiktokGoodsDetailSlidingTabBinding((LinearLayout) rootView, mTvBest,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
