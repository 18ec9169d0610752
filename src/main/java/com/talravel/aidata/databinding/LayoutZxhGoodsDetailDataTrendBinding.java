package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.zyp.cardview.YcCardView;

/**
 * Bindings for layout_zxh_goods_detail_data_trend. Here mClDataTrend is a LinearLayout, unlike the
 * ConstraintLayout field of the same name in LayoutZxhDataTrendBinding.
 */
public final class LayoutZxhGoodsDetailDataTrendBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final LinearLayout mClDataTrend;

  @NonNull
  public final YcCardView mDataTrendView;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvTrend;

  private LayoutZxhGoodsDetailDataTrendBinding(@NonNull YcCardView rootView,
      @NonNull LinearLayout mClDataTrend, @NonNull YcCardView mDataTrendView,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull RecyclerView mRvTrend) {
    this.rootView = rootView;
    this.mClDataTrend = mClDataTrend;
    this.mDataTrendView = mDataTrendView;
    this.mHeader = mHeader;
    this.mRvTrend = mRvTrend;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhGoodsDetailDataTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhGoodsDetailDataTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done manually after inflation. A null parent is valid only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.layout_zxh_goods_detail_data_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhGoodsDetailDataTrendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mClDataTrend;
      LinearLayout mClDataTrend = ViewBindings.findChildViewById(rootView, id);
      if (mClDataTrend == null) {
        break missingId;
      }

      // The root doubles as mDataTrendView. The cast follows the mClDataTrend lookup, so a missing
      // child is reported before a wrong root type.
      YcCardView mDataTrendView = (YcCardView) rootView;

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvTrend;
      RecyclerView mRvTrend = ViewBindings.findChildViewById(rootView, id);
      if (mRvTrend == null) {
        break missingId;
      }

      return new LayoutZxhGoodsDetailDataTrendBinding((YcCardView) rootView, mClDataTrend,
          mDataTrendView, binding_mHeader, mRvTrend);
    }
    // Only the first absent view in lookup order is named in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
