/*
 * Binds the item_goods_lib_title layout, a ConstraintLayout with a title text view and a line
 * view, to typed fields. The inflate overloads build the tree and pass its root to bind. bind
 * finds both children in order and builds the binding only if both are present. A missing child
 * makes it throw with that child's resource name.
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

public final class ItemGoodsLibTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvTypeTitle;

  @NonNull
  public final View mViewLine;

  /**
   * Private, so instances come only from bind and both views are never null.
   */
  private ItemGoodsLibTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvTypeTitle, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mTvTypeTitle = mTvTypeTitle;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLibTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLibTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when requested, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_lib_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLibTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id first, so a break reports mTvTypeTitle if it is missing, or else
    // mViewLine.
    missingId: {
      id = R.id.mTvTypeTitle;
      TextView mTvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      // ClassCastException is thrown if the layout root is not a ConstraintLayout.
      return new ItemGoodsLibTitleBinding((ConstraintLayout) rootView, mTvTypeTitle, mViewLine);
    }
    // getResourceName supplies the full resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
