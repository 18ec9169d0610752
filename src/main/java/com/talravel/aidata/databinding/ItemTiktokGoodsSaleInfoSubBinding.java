/*
 * Inflates the item_tiktok_goods_sale_info_sub layout, or wraps a view already inflated from it,
 * and keeps final references to its root ConstraintLayout and five children: a LinearLayout, two
 * TextViews and two plain Views. The static inflate overloads funnel into bind, and bind is the
 * only caller of the private constructor. A binding therefore exists only once all five children
 * have been found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemTiktokGoodsSaleInfoSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mLlRatio;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView mTvSubValue;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewRatio;

  private ItemTiktokGoodsSaleInfoSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mLlRatio, @NonNull TextView mTvSubTitle, @NonNull TextView mTvSubValue,
      @NonNull View mViewPadding, @NonNull View mViewRatio) {
    this.rootView = rootView;
    this.mLlRatio = mLlRatio;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvSubValue = mTvSubValue;
    this.mViewPadding = mViewPadding;
    this.mViewRatio = mViewRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsSaleInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsSaleInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters fitting it. With attach false
    // the inflater returns the root rather than the parent, and bind needs the root because it
    // casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_tiktok_goods_sale_info_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsSaleInfoSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in field order and stop at the first miss. For example, if mTvSubValue
    // is absent, id still holds R.id.mTvSubValue at the break, and the exception names that
    // resource.
    missingId: {
      id = R.id.mLlRatio;
      LinearLayout mLlRatio = ViewBindings.findChildViewById(rootView, id);
      if (mLlRatio == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvSubValue;
      TextView mTvSubValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubValue == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      id = R.id.mViewRatio;
      View mViewRatio = ViewBindings.findChildViewById(rootView, id);
      if (mViewRatio == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemTiktokGoodsSaleInfoSubBinding((ConstraintLayout) rootView, mLlRatio,
              mTvSubTitle, mTvSubValue, mViewPadding, mViewRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
