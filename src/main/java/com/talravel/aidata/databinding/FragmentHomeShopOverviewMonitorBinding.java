/*
 * Wraps an inflated fragment_home_shop_overview_monitor view tree with typed references to its
 * root and to fifteen views found inside it. inflate builds the tree and passes it to bind, and a
 * caller can also call bind directly on an existing tree. bind first takes the root itself as
 * flContent, then resolves each required id in turn; one of those ids comes from the
 * com.talravel.filter_ease resources. Only when all are found is an instance built, so every field
 * is non-null; otherwise an exception names the first id the layout lacks.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentHomeShopOverviewMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the root view itself here, so flContent and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ConstraintLayout mClGroup;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final IconFontTextView mIvSecondDown;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final TextView mTvGroup;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvSecondGroup;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewGroup;

  @NonNull
  public final View mViewSecondGroup;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swList;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentHomeShopOverviewMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContent, @NonNull ConstraintLayout mClGroup,
      @NonNull IconFontTextView mIvDown, @NonNull IconFontTextView mIvSecondDown,
      @NonNull RecyclerView mRvRank, @NonNull TextView mTvGroup, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvSecondGroup, @NonNull View mViewChoose, @NonNull View mViewGroup,
      @NonNull View mViewSecondGroup, @NonNull View mViewShadow, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swList, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mClGroup = mClGroup;
    this.mIvDown = mIvDown;
    this.mIvSecondDown = mIvSecondDown;
    this.mRvRank = mRvRank;
    this.mTvGroup = mTvGroup;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvSecondGroup = mTvSecondGroup;
    this.mViewChoose = mViewChoose;
    this.mViewGroup = mViewGroup;
    this.mViewSecondGroup = mViewSecondGroup;
    this.mViewShadow = mViewShadow;
    this.rvList = rvList;
    this.swList = swList;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as flContent, handed back as given by bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeShopOverviewMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent; adding getRoot to a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShopOverviewMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the inflater returning the layout's own top view, which bind casts and
    // searches; parent is still passed so the inflater can build layout params for it.
    View root = inflater.inflate(R.layout.fragment_home_shop_overview_monitor, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShopOverviewMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if mClGroup through mTvSecondGroup are found but mViewChoose is not, id holds
    // R.id.mViewChoose on leaving the block, so the error names it and the later ids are never
    // checked.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any id is checked.
      ConstraintLayout flContent = (ConstraintLayout) rootView;

      id = R.id.mClGroup;
      ConstraintLayout mClGroup = ViewBindings.findChildViewById(rootView, id);
      if (mClGroup == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvSecondDown;
      IconFontTextView mIvSecondDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvSecondDown == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mTvGroup;
      TextView mTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvGroup == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvSecondGroup;
      TextView mTvSecondGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTvSecondGroup == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewGroup;
      View mViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mViewGroup == null) {
        break missingId;
      }

      id = R.id.mViewSecondGroup;
      View mViewSecondGroup = ViewBindings.findChildViewById(rootView, id);
      if (mViewSecondGroup == null) {
        break missingId;
      }

      // This id belongs to com.talravel.filter_ease.R, not the app's own R, so the layout must
      // hold a view carrying that id from those resources.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // The ids rv_list and sw_list use underscores while the fields use camel case; renaming an
      // id in the layout means changing the R.id reference here too.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sw_list;
      SwipeRefreshLayout swList = ViewBindings.findChildViewById(rootView, id);
      if (swList == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as flContent; this second cast repeats the one
      // done before the lookups and so cannot fail here.
      return new FragmentHomeShopOverviewMonitorBinding((ConstraintLayout) rootView, flContent,
          mClGroup, mIvDown, mIvSecondDown, mRvRank, mTvGroup, mTvLibChooseNum, mTvSecondGroup,
          mViewChoose, mViewGroup, mViewSecondGroup, mViewShadow, rvList, swList, tvChoose,
          tvIconChoose);
    }
    // Converts the numeric id held at the break into its readable resource name, so the message
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
