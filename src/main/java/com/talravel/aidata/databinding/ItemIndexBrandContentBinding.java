/*
 * Binds the item_index_brand_content layout, whose LinearLayout root is exposed both as getRoot
 * and as mLlContent, together with two text views. inflate builds the tree and passes the root to
 * bind. bind takes the root by cast and then looks up the two text views in order, throwing with
 * the id of the first one missing.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ItemIndexBrandContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final TextView mTvCnContent;

  @NonNull
  public final TextView mTvContent;

  private ItemIndexBrandContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlContent, @NonNull TextView mTvCnContent,
      @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.mLlContent = mLlContent;
    this.mTvCnContent = mTvCnContent;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only derives layout params from parent here; addView attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_brand_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBrandContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // mLlContent is the root itself, taken by cast before any id is set, because
      // findChildViewById searches only descendants; this step cannot fail, so id is first set for
      // mTvCnContent and a failure report always names one of the two text views.
      LinearLayout mLlContent = (LinearLayout) rootView;

      id = R.id.mTvCnContent;
      TextView mTvCnContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvCnContent == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as mLlContent, so both refer to one
      // view.
      return new ItemIndexBrandContentBinding((LinearLayout) rootView, mLlContent, mTvCnContent,
          mTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
