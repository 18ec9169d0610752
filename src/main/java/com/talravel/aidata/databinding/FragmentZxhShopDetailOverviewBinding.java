/*
 * Wraps the fragment_zxh_shop_detail_overview layout, whose only bound view is its
 * NestedScrollView root. bind looks up no child ids, so it succeeds for any non-null view of that
 * type. inflate creates the tree, optionally adds it to the parent, and then binds it.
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

public final class FragmentZxhShopDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentZxhShopDetailOverviewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZxhShopDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhShopDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zxh_shop_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxhShopDetailOverviewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup follows that would otherwise fail on a
    // null view. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new FragmentZxhShopDetailOverviewBinding((NestedScrollView) rootView);
  }
}
