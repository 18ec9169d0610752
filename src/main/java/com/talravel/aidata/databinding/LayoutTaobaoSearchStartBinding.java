/*
 * Wraps R.layout.layout_taobao_search_start in typed references: inflate builds the tree, and bind
 * resolves seven required children (two ConstraintLayouts, two TagFlowLayouts and three TextViews)
 * below a FrameLayout root. Lookups run in a fixed order and stop at the first missing id, which
 * is reported by resource name in a NullPointerException. All fields are final and are set once in
 * the private constructor, which only bind calls.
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
import com.talravel.aidata.widget.flow.TagFlowLayout;

public final class LayoutTaobaoSearchStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClHistory;

  @NonNull
  public final ConstraintLayout mLlShopHot;

  @NonNull
  public final TagFlowLayout mTflHistory;

  @NonNull
  public final TagFlowLayout mTflHot;

  @NonNull
  public final TextView mTvClear;

  @NonNull
  public final TextView mTvShopHot;

  @NonNull
  public final TextView tvBeforeSearch;

  private LayoutTaobaoSearchStartBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClHistory, @NonNull ConstraintLayout mLlShopHot,
      @NonNull TagFlowLayout mTflHistory, @NonNull TagFlowLayout mTflHot,
      @NonNull TextView mTvClear, @NonNull TextView mTvShopHot, @NonNull TextView tvBeforeSearch) {
    this.rootView = rootView;
    this.mClHistory = mClHistory;
    this.mLlShopHot = mLlShopHot;
    this.mTflHistory = mTflHistory;
    this.mTflHot = mTflHot;
    this.mTvClear = mTvClear;
    this.mTvShopHot = mTvShopHot;
    this.tvBeforeSearch = tvBeforeSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaobaoSearchStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaobaoSearchStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true and is added afterwards, so
    // bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_taobao_search_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaobaoSearchStartBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the code after it can still read which lookup failed.
    int id;
    missingId: {
      id = R.id.mClHistory;
      ConstraintLayout mClHistory = ViewBindings.findChildViewById(rootView, id);
      if (mClHistory == null) {
        break missingId;
      }

      id = R.id.mLlShopHot;
      // findChildViewById returns a generic type inferred from this declaration, so a view of
      // another class under this id throws ClassCastException here instead of breaking out.
      ConstraintLayout mLlShopHot = ViewBindings.findChildViewById(rootView, id);
      if (mLlShopHot == null) {
        break missingId;
      }

      id = R.id.mTflHistory;
      TagFlowLayout mTflHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTflHistory == null) {
        break missingId;
      }

      id = R.id.mTflHot;
      TagFlowLayout mTflHot = ViewBindings.findChildViewById(rootView, id);
      if (mTflHot == null) {
        break missingId;
      }

      id = R.id.mTvClear;
      TextView mTvClear = ViewBindings.findChildViewById(rootView, id);
      if (mTvClear == null) {
        break missingId;
      }

      id = R.id.mTvShopHot;
      TextView mTvShopHot = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopHot == null) {
        break missingId;
      }

      id = R.id.tvBeforeSearch;
      TextView tvBeforeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSearch == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. The FrameLayout cast assumes the
      // layout's root type.
      return new LayoutTaobaoSearchStartBinding((FrameLayout) rootView, mClHistory, mLlShopHot,
          mTflHistory, mTflHot, mTvClear, mTvShopHot, tvBeforeSearch);
    }
    // For example, if mTflHot is absent, the first three lookups pass, id still holds
    // R.id.mTflHot, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
