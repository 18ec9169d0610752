/*
 * Binds the frag_zxh_goods_detail_property_analyze layout, whose root is a NestedScrollView
 * holding a RecyclerView and a LinearLayout. inflate creates the layout and passes its root to
 * bind, which finds both children by id. bind throws NullPointerException naming the first id it
 * cannot find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragZxhGoodsDetailPropertyAnalyzeBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a NestedScrollView, so getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final LinearLayout mYcAnalyzeContainer;

  private FragZxhGoodsDetailPropertyAnalyzeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView mRvList, @NonNull LinearLayout mYcAnalyzeContainer) {
    this.rootView = rootView;
    this.mRvList = mRvList;
    this.mYcAnalyzeContainer = mYcAnalyzeContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragZxhGoodsDetailPropertyAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragZxhGoodsDetailPropertyAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the scroll view itself, which bind
    // casts. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_zxh_goods_detail_property_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragZxhGoodsDetailPropertyAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mYcAnalyzeContainer;
      LinearLayout mYcAnalyzeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mYcAnalyzeContainer == null) {
        break missingId;
      }

      // Requires that rootView really is a NestedScrollView; otherwise the cast throws
      // ClassCastException after both lookups have succeeded.
      return new FragZxhGoodsDetailPropertyAnalyzeBinding((NestedScrollView) rootView, mRvList,
          mYcAnalyzeContainer);
    }
    // Only reached after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
