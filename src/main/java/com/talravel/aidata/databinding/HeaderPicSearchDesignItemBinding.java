/*
 * Gives typed access to the header_pic_search_design_item layout, whose ConstraintLayout root
 * doubles as the mClDesign field. bind takes the root, whether from inflate or from a caller, and
 * casts it once for mClDesign. It then looks up the list and two text views beneath it, throwing
 * with the resource name of the first one not found.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class HeaderPicSearchDesignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; both come from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout mClDesign;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvShowAll;

  @NonNull
  public final TextView mTvTitle;

  private HeaderPicSearchDesignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClDesign, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvShowAll, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mClDesign = mClDesign;
    this.mRvList = mRvList;
    this.mTvShowAll = mTvShowAll;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPicSearchDesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPicSearchDesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so any requested attachment goes through parent.addView; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.header_pic_search_design_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPicSearchDesignItemBinding bind(@NonNull View rootView) {
    // The root layout itself is bound as mClDesign.
    ConstraintLayout mClDesign = (ConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // From here on only descendants are searched; a missing mRvList, mTvShowAll or mTvTitle,
      // checked in that order, selects the id for the error.
      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvShowAll;
      TextView mTvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvShowAll == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the earlier cast into mClDesign throws
      // ClassCastException before any child lookup, so this second cast of the same object cannot
      // fail.
      return new HeaderPicSearchDesignItemBinding((ConstraintLayout) rootView, mClDesign, mRvList,
          mTvShowAll, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
