/*
 * Binds the activity_browse_model layout: both inflate overloads load it and call bind, which
 * finds nine required child views by id in a fixed order and throws NullPointerException naming
 * the first one missing. The child with id mVGuide is not stored as a view. It is passed to
 * ViewGuideBrowseModeBinding.bind, and that nested binding is what the field holds. The private
 * constructor stores the results alongside the ConstraintLayout root returned by getRoot.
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
import com.talravel.aidata.common.widget.BrowseRecyclerView;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class ActivityBrowseModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final BrowseRecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvClose;

  @NonNull
  public final TextView mTvJumpTaoBao;

  @NonNull
  public final IconFontTextView mTvRight;

  @NonNull
  public final TextView mTvShopNameTitle;

  @NonNull
  public final ViewGuideBrowseModeBinding mVGuide;

  /**
   * Declared as plain View, so bind checks only that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View mViewBg;

  /**
   * Private, so within this class only bind calls it. mTvClose and mTvRight share a type, as do
   * the two TextView parameters, so the argument order in bind must match this list.
   */
  private ActivityBrowseModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull ImageView mIvHeader,
      @NonNull BrowseRecyclerView mRvList, @NonNull IconFontTextView mTvClose,
      @NonNull TextView mTvJumpTaoBao, @NonNull IconFontTextView mTvRight,
      @NonNull TextView mTvShopNameTitle, @NonNull ViewGuideBrowseModeBinding mVGuide,
      @NonNull View mViewBg) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIvHeader = mIvHeader;
    this.mRvList = mRvList;
    this.mTvClose = mTvClose;
    this.mTvJumpTaoBao = mTvJumpTaoBao;
    this.mTvRight = mTvRight;
    this.mTvShopNameTitle = mTvShopNameTitle;
    this.mVGuide = mVGuide;
    this.mViewBg = mViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the layout's own root is returned, and attaching is done below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browse_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseModelBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mRvList;
      BrowseRecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      IconFontTextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvJumpTaoBao;
      TextView mTvJumpTaoBao = ViewBindings.findChildViewById(rootView, id);
      if (mTvJumpTaoBao == null) {
        break missingId;
      }

      id = R.id.mTvRight;
      IconFontTextView mTvRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvRight == null) {
        break missingId;
      }

      id = R.id.mTvShopNameTitle;
      TextView mTvShopNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopNameTitle == null) {
        break missingId;
      }

      id = R.id.mVGuide;
      // Looked up as a plain View and null-checked like the others before any nested binding is
      // made.
      View mVGuide = ViewBindings.findChildViewById(rootView, id);
      if (mVGuide == null) {
        break missingId;
      }
      // This nested bind runs before mViewBg is looked up, so if it throws, its exception surfaces
      // instead of a report about mViewBg.
      ViewGuideBrowseModeBinding binding_mVGuide = ViewGuideBrowseModeBinding.bind(mVGuide);

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      return new ActivityBrowseModelBinding((ConstraintLayout) rootView, mClTitle, mIvHeader,
          mRvList, mTvClose, mTvJumpTaoBao, mTvRight, mTvShopNameTitle, binding_mVGuide, mViewBg);
    }
    // Example: if every view through mVGuide is found but mViewBg is not, id still holds
    // R.id.mViewBg here, and getResourceName gives the message its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
