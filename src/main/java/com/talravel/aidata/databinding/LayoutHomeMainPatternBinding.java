/*
 * Binds the layout_home_main_pattern layout to typed fields: a ConstraintLayout root holding
 * mIconNext, mTvJump and mViewJump. inflate creates the tree and calls bind, which checks the
 * three children in that order and constructs the binding only when all of them exist. The root is
 * also stored as mClBaseRank, a field name shared with LayoutHomeMainBaseRankBinding even though
 * the two classes bind different layouts.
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

public final class LayoutHomeMainPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBaseRank;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final TextView mTvJump;

  @NonNull
  public final View mViewJump;

  private LayoutHomeMainPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBaseRank, @NonNull IconFontTextView mIconNext,
      @NonNull TextView mTvJump, @NonNull View mViewJump) {
    this.rootView = rootView;
    this.mClBaseRank = mClBaseRank;
    this.mIconNext = mIconNext;
    this.mTvJump = mTvJump;
    this.mViewJump = mViewJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_main_pattern, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainPatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout mClBaseRank = (ConstraintLayout) rootView;

      // mIconNext's id comes from com.talravel.filter_ease.R, while the other two come from this
      // package's R. All three must match ids present in the inflated layout.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mTvJump;
      TextView mTvJump = ViewBindings.findChildViewById(rootView, id);
      if (mTvJump == null) {
        break missingId;
      }

      id = R.id.mViewJump;
      View mViewJump = ViewBindings.findChildViewById(rootView, id);
      if (mViewJump == null) {
        break missingId;
      }

      return new LayoutHomeMainPatternBinding((ConstraintLayout) rootView, mClBaseRank, mIconNext,
          mTvJump, mViewJump);
    }
    // For example, if mIconNext is present but mTvJump is not, id holds R.id.mTvJump here and the
    // message names mTvJump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
