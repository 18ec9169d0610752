/*
 * Holds typed references to the views of the view_guide_browse_mode layout: its ConstraintLayout
 * root, two ImageViews and a TextView. The inflate overloads build the view tree, and bind looks
 * up the three views in field order. bind returns a binding only if every view is present;
 * otherwise it throws with the resource name of the first id it could not find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class ViewGuideBrowseModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvGuideBrowseArrows;

  @NonNull
  public final ImageView mIvGuideBrowseHand;

  @NonNull
  public final TextView mTvComfirm;

  private ViewGuideBrowseModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvGuideBrowseArrows, @NonNull ImageView mIvGuideBrowseHand,
      @NonNull TextView mTvComfirm) {
    this.rootView = rootView;
    this.mIvGuideBrowseArrows = mIvGuideBrowseArrows;
    this.mIvGuideBrowseHand = mIvGuideBrowseHand;
    this.mTvComfirm = mTvComfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBrowseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBrowseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root; attaching is done by hand below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_browse_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBrowseModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every break out of this block skips the return and leads to the exception; id always holds
    // the id of the last lookup tried.
    missingId: {
      id = R.id.mIvGuideBrowseArrows;
      ImageView mIvGuideBrowseArrows = ViewBindings.findChildViewById(rootView, id);
      if (mIvGuideBrowseArrows == null) {
        break missingId;
      }

      id = R.id.mIvGuideBrowseHand;
      ImageView mIvGuideBrowseHand = ViewBindings.findChildViewById(rootView, id);
      if (mIvGuideBrowseHand == null) {
        break missingId;
      }

      id = R.id.mTvComfirm;
      TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvComfirm == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws a
      // ClassCastException here.
      return new ViewGuideBrowseModeBinding((ConstraintLayout) rootView, mIvGuideBrowseArrows,
          mIvGuideBrowseHand, mTvComfirm);
    }
    // For example, a missing mTvComfirm is reported by a resource name ending in id/mTvComfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
