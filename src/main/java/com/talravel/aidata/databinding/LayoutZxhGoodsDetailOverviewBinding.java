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
import com.zyp.cardview.YcCardView;

/**
 * Bindings for layout_zxh_goods_detail_overview. No field aliases the root card, so it is
 * reachable only through getRoot.
 */
public final class LayoutZxhGoodsDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout mClDetailOverViewInfo;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvOverViewInfo;

  private LayoutZxhGoodsDetailOverviewBinding(@NonNull YcCardView rootView,
      @NonNull ConstraintLayout mClDetailOverViewInfo, @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull RecyclerView mRvOverViewInfo) {
    this.rootView = rootView;
    this.mClDetailOverViewInfo = mClDetailOverViewInfo;
    this.mHeader = mHeader;
    this.mRvOverViewInfo = mRvOverViewInfo;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhGoodsDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhGoodsDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied below. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_zxh_goods_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhGoodsDetailOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.mClDetailOverViewInfo;
      ConstraintLayout mClDetailOverViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClDetailOverViewInfo == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The outer bind requires only the header view. Its inner views are bound by
      // HeaderTiktokHostBinding.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvOverViewInfo;
      RecyclerView mRvOverViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRvOverViewInfo == null) {
        break missingId;
      }

      return new LayoutZxhGoodsDetailOverviewBinding((YcCardView) rootView, mClDetailOverViewInfo,
          binding_mHeader, mRvOverViewInfo);
    }
    // Unlike the other bindings, the root is never cast here, so a mismatched root type is not
    // detected until the constructor call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
