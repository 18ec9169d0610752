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
 * Typed views of layout_zxh_brand_detail_overview. getRoot and mBrandDetailOverViewInfoView return
 * the same YcCardView instance.
 */
public final class LayoutZxhBrandDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final YcCardView mBrandDetailOverViewInfoView;

  @NonNull
  public final ConstraintLayout mClBrandDetailOverViewInfo;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvBrandDetailOverViewInfo;

  private LayoutZxhBrandDetailOverviewBinding(@NonNull YcCardView rootView,
      @NonNull YcCardView mBrandDetailOverViewInfoView,
      @NonNull ConstraintLayout mClBrandDetailOverViewInfo,
      @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull RecyclerView mRvBrandDetailOverViewInfo) {
    this.rootView = rootView;
    this.mBrandDetailOverViewInfoView = mBrandDetailOverViewInfoView;
    this.mClBrandDetailOverViewInfo = mClBrandDetailOverViewInfo;
    this.mHeader = mHeader;
    this.mRvBrandDetailOverViewInfo = mRvBrandDetailOverViewInfo;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhBrandDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhBrandDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done separately. A null
    // parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_zxh_brand_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhBrandDetailOverviewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-card root throws ClassCastException even when
    // every child exists.
    YcCardView mBrandDetailOverViewInfoView = (YcCardView) rootView;

    int id;
    missingId: {
      id = R.id.mClBrandDetailOverViewInfo;
      ConstraintLayout mClBrandDetailOverViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClBrandDetailOverViewInfo == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header include gets its own nested binding, built from the header view found here.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvBrandDetailOverViewInfo;
      RecyclerView mRvBrandDetailOverViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRvBrandDetailOverViewInfo == null) {
        break missingId;
      }

      return new LayoutZxhBrandDetailOverviewBinding((YcCardView) rootView,
          mBrandDetailOverViewInfoView, mClBrandDetailOverViewInfo, binding_mHeader,
          mRvBrandDetailOverViewInfo);
    }
    // Only the first missing id in lookup order is reported, and it is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
