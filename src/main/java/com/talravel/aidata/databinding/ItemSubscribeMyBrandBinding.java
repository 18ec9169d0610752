/*
 * Binds the root ConstraintLayout of R.layout.item_subscribe_my_brand to five typed child views:
 * one IconFontTextView, three TextViews and one LoadingButton. inflate builds the tree and
 * forwards it to bind, and bind can also be called on a root inflated elsewhere. Construction goes
 * only through bind, which either fills every field or throws, so a caller never holds a
 * half-bound instance.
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
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.LoadingButton;

public final class ItemSubscribeMyBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconSubscribeDown;

  @NonNull
  public final TextView mTvBrandCnName;

  @NonNull
  public final TextView mTvBrandEnName;

  @NonNull
  public final TextView mTvBrandUpdateTime;

  @NonNull
  public final LoadingButton mTvSubscribe;

  /**
   * Private, with bind as its sole caller, so the non-null guarantee for each argument comes from
   * the checks there rather than from anything here.
   */
  private ItemSubscribeMyBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconSubscribeDown, @NonNull TextView mTvBrandCnName,
      @NonNull TextView mTvBrandEnName, @NonNull TextView mTvBrandUpdateTime,
      @NonNull LoadingButton mTvSubscribe) {
    this.rootView = rootView;
    this.mIconSubscribeDown = mIconSubscribeDown;
    this.mTvBrandCnName = mTvBrandCnName;
    this.mTvBrandEnName = mTvBrandEnName;
    this.mTvBrandUpdateTime = mTvBrandUpdateTime;
    this.mTvSubscribe = mTvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeMyBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeMyBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching happens below, and attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_subscribe_my_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeMyBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can name it; mIconSubscribeDown is
      // checked first, so it is the one reported when several views are absent.
      id = R.id.mIconSubscribeDown;
      IconFontTextView mIconSubscribeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubscribeDown == null) {
        break missingId;
      }

      id = R.id.mTvBrandCnName;
      TextView mTvBrandCnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandCnName == null) {
        break missingId;
      }

      id = R.id.mTvBrandEnName;
      TextView mTvBrandEnName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandEnName == null) {
        break missingId;
      }

      id = R.id.mTvBrandUpdateTime;
      TextView mTvBrandUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandUpdateTime == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      LoadingButton mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, even when all
      // five children were found.
      return new ItemSubscribeMyBrandBinding((ConstraintLayout) rootView, mIconSubscribeDown,
          mTvBrandCnName, mTvBrandEnName, mTvBrandUpdateTime, mTvSubscribe);
    }
    // Turns the failing integer id back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
