/*
 * Wraps a layout rooted in a YcCardView as typed view references. inflate builds the tree from
 * R.layout.layout_zxh_style and hands it to bind. bind looks up each required child by id and
 * either returns a binding or throws. The nested header is exposed as its own
 * HeaderTiktokHostBinding instead of a raw view, and mStyleView is the root card itself.
 */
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

public final class LayoutZxhStyleBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ConstraintLayout mClStyle;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

  @NonNull
  public final RecyclerView mRvStyle;

  /**
   * Same object that getRoot returns, because bind fills it by casting the root instead of
   * searching for a child id.
   */
  @NonNull
  public final YcCardView mStyleView;

  private LayoutZxhStyleBinding(@NonNull YcCardView rootView, @NonNull ConstraintLayout mClStyle,
      @NonNull HeaderTiktokHostBinding mHeader, @NonNull RecyclerView mRvStyle,
      @NonNull YcCardView mStyleView) {
    this.rootView = rootView;
    this.mClStyle = mClStyle;
    this.mHeader = mHeader;
    this.mRvStyle = mRvStyle;
    this.mStyleView = mStyleView;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it yet. The add happens below only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_zxh_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null test. A break therefore leaves the id of the
    // first missing view, which the exception below names. The views are checked in the order
    // mClStyle, mHeader, mRvStyle.
    missingId: {
      id = R.id.mClStyle;
      ConstraintLayout mClStyle = ViewBindings.findChildViewById(rootView, id);
      if (mClStyle == null) {
        break missingId;
      }

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header view goes through its own binding's bind, so its children are resolved here,
      // before mRvStyle is even checked.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mRvStyle;
      RecyclerView mRvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyle == null) {
        break missingId;
      }

      // A root that is not a YcCardView fails this cast with ClassCastException instead of the
      // missing-view error.
      YcCardView mStyleView = (YcCardView) rootView;

      return new LayoutZxhStyleBinding((YcCardView) rootView, mClStyle, binding_mHeader, mRvStyle,
          mStyleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
