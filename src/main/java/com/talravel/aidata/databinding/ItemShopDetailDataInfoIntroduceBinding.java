/*
 * Binds the item_shop_detail_data_info_introduce layout, a ConstraintLayout root with a single
 * TextView, to a typed field; inflate passes the inflated root to bind, which throws if the text
 * view is absent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemShopDetailDataInfoIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvInfo;

  private ItemShopDetailDataInfoIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvInfo) {
    this.rootView = rootView;
    this.mTvInfo = mTvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailDataInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailDataInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_detail_data_info_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailDataInfoIntroduceBinding bind(@NonNull View rootView) {
    TextView mTvInfo = ViewBindings.findChildViewById(rootView, R.id.mTvInfo);
    if (mTvInfo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mTvInfo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ItemShopDetailDataInfoIntroduceBinding((ConstraintLayout) rootView, mTvInfo);
  }
}
