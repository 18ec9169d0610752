/*
 * Holds an inflated layout whose root is a ConstraintLayout, and keeps twenty views from it in
 * final fields. These include nested ConstraintLayouts, a HorizontalScrollView, a RecyclerView,
 * text and image views, two DropDownViews and a RectShadowView. Both inflate overloads pass the
 * inflated root to bind. bind uses the root itself as mCl and looks up the other nineteen views by
 * id, stopping at the first one it cannot find. Because only bind calls the private constructor,
 * and only after every lookup succeeds, each public field of an instance is non-null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTiktokMonitorDetailBinding implements ViewBinding {
  /**
   * The same object is also stored in mCl, so getRoot() and mCl return the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the layout root itself, not a child found by id, so it never causes the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClMaxWidth;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final IconFontTextView mIvTypeDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvTypeRank;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewLineBottom;

  @NonNull
  public final DropDownView mViewRank;

  @NonNull
  public final DropDownView mViewSaleType;

  @NonNull
  public final View mViewSearch;

  /**
   * Unlike the other children, this view is found through an id constant from a different module's
   * R class.
   */
  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewType;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * The parameters follow field order, which differs from bind's lookup order; for example,
   * mViewLineBottom comes before mViewRank here but is looked up last. When a view is added or
   * removed, arguments must be matched by name, not by position.
   */
  private FragmentTiktokMonitorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClMaxWidth,
      @NonNull ConstraintLayout mClTitle, @NonNull HorizontalScrollView mHsv,
      @NonNull ImageView mIvSearch, @NonNull IconFontTextView mIvTypeDown,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvLibChooseNum, @NonNull TextView mTvSearch,
      @NonNull TextView mTvTypeRank, @NonNull View mViewChoose, @NonNull View mViewLibRight,
      @NonNull View mViewLineBottom, @NonNull DropDownView mViewRank,
      @NonNull DropDownView mViewSaleType,
      @NonNull View mViewSearch, @NonNull RectShadowView mViewShadow, @NonNull View mViewType,
      @NonNull TextView tvChoose, @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClMaxWidth = mClMaxWidth;
    this.mClTitle = mClTitle;
    this.mHsv = mHsv;
    this.mIvSearch = mIvSearch;
    this.mIvTypeDown = mIvTypeDown;
    this.mRvList = mRvList;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvSearch = mTvSearch;
    this.mTvTypeRank = mTvTypeRank;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewLineBottom = mViewLineBottom;
    this.mViewRank = mViewRank;
    this.mViewSaleType = mViewSaleType;
    this.mViewSearch = mViewSearch;
    this.mViewShadow = mViewShadow;
    this.mViewType = mViewType;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with layout params that are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, which bind expects. A non-null
    // parent is used only to build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_tiktok_monitor_detail, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokMonitorDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // The nineteen lookups run in the order written, and the first failure decides which name is
    // reported. For example, if mHsv and mViewType are both absent, the exception names only mHsv,
    // because mHsv is checked earlier.
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a ConstraintLayout
      // throws ClassCastException and does not reach the missing-view message.
      ConstraintLayout mCl = (ConstraintLayout) rootView;

      // Each lookup searches the views under rootView for the id.
      id = R.id.mClMaxWidth;
      ConstraintLayout mClMaxWidth = ViewBindings.findChildViewById(rootView, id);
      if (mClMaxWidth == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mIvTypeDown;
      IconFontTextView mIvTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvTypeDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvTypeRank;
      TextView mTvTypeRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvTypeRank == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      DropDownView mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.mViewSaleType;
      DropDownView mViewSaleType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleType == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      // This id constant comes from the filter_ease module's R class rather than
      // com.talravel.aidata.R. The shadow view in this layout must carry that id for the lookup
      // to succeed.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewType;
      View mViewType = ViewBindings.findChildViewById(rootView, id);
      if (mViewType == null) {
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

      // This view is checked last of all, so it is reported only after every other child has been
      // found.
      id = R.id.mViewLineBottom;
      View mViewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewLineBottom == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as mCl, so both fields refer to the same
      // object.
      return new FragmentTiktokMonitorDetailBinding((ConstraintLayout) rootView, mCl, mClMaxWidth,
          mClTitle, mHsv, mIvSearch, mIvTypeDown, mRvList, mTvLibChooseNum, mTvSearch, mTvTypeRank,
          mViewChoose, mViewLibRight, mViewLineBottom, mViewRank, mViewSaleType, mViewSearch,
          mViewShadow, mViewType,
          tvChoose, tvIconChoose);
    }
    // The failed id is turned into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
