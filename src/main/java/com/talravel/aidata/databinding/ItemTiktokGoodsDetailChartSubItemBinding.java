/*
 * Holds typed references to the two children of an inflated layout with a LinearLayout root, a
 * TextView and a CircleView. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and hands it to bind, which looks up both children by id and returns an instance
 * only when both exist, otherwise throwing with the missing id's resource name.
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
import com.talravel.aidata.common.widget.CircleView;

public final class ItemTiktokGoodsDetailChartSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvTag;

  @NonNull
  public final CircleView mViewCircle;

  private ItemTiktokGoodsDetailChartSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvTag, @NonNull CircleView mViewCircle) {
    this.rootView = rootView;
    this.mTvTag = mTvTag;
    this.mViewCircle = mViewCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsDetailChartSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsDetailChartSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout
    // root itself; the optional add happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tiktok_goods_detail_chart_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsDetailChartSubItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mTvTag;
      TextView mTvTag = ViewBindings.findChildViewById(rootView, id);
      if (mTvTag == null) {
        break missingId;
      }

      id = R.id.mViewCircle;
      CircleView mViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (mViewCircle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemTiktokGoodsDetailChartSubItemBinding((LinearLayout) rootView, mTvTag,
          mViewCircle);
    }
    // Reached only through a break, when id holds R.id.mTvTag or R.id.mViewCircle, whichever was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
