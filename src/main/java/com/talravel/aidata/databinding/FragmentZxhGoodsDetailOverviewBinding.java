/*
 * Wraps the fragment_zxh_goods_detail_overview layout and holds only its NestedScrollView root,
 * because the binding tracks no child views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talravel.aidata.R;

public final class FragmentZxhGoodsDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentZxhGoodsDetailOverviewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhGoodsDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhGoodsDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself comes back; addView attaches it only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zxh_goods_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhGoodsDetailOverviewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null test is the only check, and it throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a NestedScrollView root; any other view type throws a ClassCastException.
    return new FragmentZxhGoodsDetailOverviewBinding((NestedScrollView) rootView);
  }
}
