/*
 * Wraps R.layout.layout_taobao_pic_lib_fabric_filter in typed references: inflate builds the tree,
 * and bind resolves two DropDownViews and a HorizontalScrollView below a ConstraintLayout root.
 * The root itself doubles as mClRank, so that field and getRoot return the same object. Binding
 * fails with a NullPointerException that names the first child id that is missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.widget.DropDownView;

public final class LayoutTaobaoPicLibFabricFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, set in bind, so changes to its layout or visibility
   * affect the whole bound tree.
   */
  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final DropDownView mDvCategory;

  @NonNull
  public final DropDownView mDvRootCategory;

  @NonNull
  public final HorizontalScrollView mHsv;

  private LayoutTaobaoPicLibFabricFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClRank, @NonNull DropDownView mDvCategory,
      @NonNull DropDownView mDvRootCategory, @NonNull HorizontalScrollView mHsv) {
    this.rootView = rootView;
    this.mClRank = mClRank;
    this.mDvCategory = mDvCategory;
    this.mDvRootCategory = mDvRootCategory;
    this.mHsv = mHsv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaobaoPicLibFabricFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaobaoPicLibFabricFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_taobao_pic_lib_fabric_filter, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaobaoPicLibFabricFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused rather than looked up, so it needs no id check. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before any lookup runs.
      ConstraintLayout mClRank = (ConstraintLayout) rootView;

      // From here on, each lookup sets id first, so a break leaves the missing view's id for the
      // error message.
      id = R.id.mDvCategory;
      DropDownView mDvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mDvCategory == null) {
        break missingId;
      }

      id = R.id.mDvRootCategory;
      DropDownView mDvRootCategory = ViewBindings.findChildViewById(rootView, id);
      if (mDvRootCategory == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      return new LayoutTaobaoPicLibFabricFilterBinding((ConstraintLayout) rootView, mClRank,
          mDvCategory, mDvRootCategory, mHsv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
