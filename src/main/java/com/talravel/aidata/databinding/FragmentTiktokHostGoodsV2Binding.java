/*
 * Binds the views of the fragment_tiktok_host_goods_v2 layout to typed final fields, so callers
 * reach each child without repeating lookups. Both inflate overloads build the layout and hand its
 * root to bind. bind finds each required child by id, wraps the included header in a
 * HeaderTiktokHostBinding, and passes everything to the private constructor. If a required child
 * is absent, bind throws an exception that names its id, so every field of a returned instance is
 * non-null.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.FilterView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.zyp.cardview.YcCardView;

public final class FragmentTiktokHostGoodsV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to NestedScrolledLinearLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final CheckBox mCbOtherInfoState;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClTabLayout;

  @NonNull
  public final com.talravel.aidata.widget.DropDownView mDateSelectorView;

  @NonNull
  public final com.talravel.aidata.widget.FilterView mFilerView;

  @NonNull
  public final com.zyp.cardview.YcCardView mGoodsOverView;

  /**
   * Holds a nested binding rather than a view. Header children are reached through mHeader's own
   * fields, and the header view itself through mHeader.getRoot().
   */
  @NonNull
  public final com.talravel.aidata.databinding.HeaderTiktokHostBinding mHeader;

  @NonNull
  public final LinearLayout mLlTopInfo;

  @NonNull
  public final androidx.constraintlayout.widget.Group mOverViewOtherInfoGroup;

  /**
   * The same object as rootView. bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrolledLinearLayout mRootNestScrolledLinearLayout;

  @NonNull
  public final RecyclerView mRvGoodsOverView;

  @NonNull
  public final RecyclerView mRvOtherChartInfo;

  @NonNull
  public final RecyclerView mRvOverViewOtherInfo;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout mStl;

  @NonNull
  public final TextView mTvOtherInfoTitle;

  @NonNull
  public final com.talravel.aidata.common.widget.ControlScrollViewPager mVp;

  /**
   * Listed last here and in the constructor, but bind looks it up first. A layout missing both
   * this and a later view therefore reports this id.
   */
  @NonNull
  public final View line;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the
   * arguments are stored without further checks.
   */
  private FragmentTiktokHostGoodsV2Binding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull CheckBox mCbOtherInfoState,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout mClTabLayout,
      @NonNull com.talravel.aidata.widget.DropDownView mDateSelectorView,
      @NonNull com.talravel.aidata.widget.FilterView mFilerView,
      @NonNull com.zyp.cardview.YcCardView mGoodsOverView,
      @NonNull com.talravel.aidata.databinding.HeaderTiktokHostBinding mHeader,
      @NonNull LinearLayout mLlTopInfo,
      @NonNull androidx.constraintlayout.widget.Group mOverViewOtherInfoGroup,
      @NonNull NestedScrolledLinearLayout mRootNestScrolledLinearLayout,
      @NonNull RecyclerView mRvGoodsOverView, @NonNull RecyclerView mRvOtherChartInfo,
      @NonNull RecyclerView mRvOverViewOtherInfo, @NonNull com.flyco.tablayout.SlidingTabLayout mStl,
      @NonNull TextView mTvOtherInfoTitle,
      @NonNull com.talravel.aidata.common.widget.ControlScrollViewPager mVp, @NonNull View line) {
    this.rootView = rootView;
    this.mCbOtherInfoState = mCbOtherInfoState;
    this.mClTabLayout = mClTabLayout;
    this.mDateSelectorView = mDateSelectorView;
    this.mFilerView = mFilerView;
    this.mGoodsOverView = mGoodsOverView;
    this.mHeader = mHeader;
    this.mLlTopInfo = mLlTopInfo;
    this.mOverViewOtherInfoGroup = mOverViewOtherInfoGroup;
    this.mRootNestScrolledLinearLayout = mRootNestScrolledLinearLayout;
    this.mRvGoodsOverView = mRvGoodsOverView;
    this.mRvOtherChartInfo = mRvOtherChartInfo;
    this.mRvOverViewOtherInfo = mRvOverViewOtherInfo;
    this.mStl = mStl;
    this.mTvOtherInfoTitle = mTvOtherInfoTitle;
    this.mVp = mVp;
    this.line = line;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostGoodsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container. The
    // caller must attach it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostGoodsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attaching to the step below. A null parent with attachToParent true fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_goods_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokHostGoodsV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. When a break leaves this block, id still names the view
    // that was not found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mCbOtherInfoState;
      CheckBox mCbOtherInfoState = ViewBindings.findChildViewById(rootView, id);
      if (mCbOtherInfoState == null) {
        break missingId;
      }

      id = R.id.mClTabLayout;
      ConstraintLayout mClTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mClTabLayout == null) {
        break missingId;
      }

      id = R.id.mDateSelectorView;
      DropDownView mDateSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (mDateSelectorView == null) {
        break missingId;
      }

      id = R.id.mFilerView;
      FilterView mFilerView = ViewBindings.findChildViewById(rootView, id);
      if (mFilerView == null) {
        break missingId;
      }

      id = R.id.mGoodsOverView;
      YcCardView mGoodsOverView = ViewBindings.findChildViewById(rootView, id);
      if (mGoodsOverView == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // The included header is found as a plain View and then handed to
      // HeaderTiktokHostBinding.bind before the remaining lookups run.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

      id = R.id.mLlTopInfo;
      LinearLayout mLlTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlTopInfo == null) {
        break missingId;
      }

      id = R.id.mOverViewOtherInfoGroup;
      Group mOverViewOtherInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mOverViewOtherInfoGroup == null) {
        break missingId;
      }

      // The root itself is cast with no null check. If the inflated root is another type, this
      // throws ClassCastException, but only after the lookups above have succeeded.
      NestedScrolledLinearLayout mRootNestScrolledLinearLayout = (NestedScrolledLinearLayout) rootView;

      id = R.id.mRvGoodsOverView;
      RecyclerView mRvGoodsOverView = ViewBindings.findChildViewById(rootView, id);
      if (mRvGoodsOverView == null) {
        break missingId;
      }

      id = R.id.mRvOtherChartInfo;
      RecyclerView mRvOtherChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRvOtherChartInfo == null) {
        break missingId;
      }

      id = R.id.mRvOverViewOtherInfo;
      RecyclerView mRvOverViewOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (mRvOverViewOtherInfo == null) {
        break missingId;
      }

      id = R.id.mStl;
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mTvOtherInfoTitle;
      TextView mTvOtherInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvOtherInfoTitle == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      return new FragmentTiktokHostGoodsV2Binding((NestedScrolledLinearLayout) rootView,
          mCbOtherInfoState, mClTabLayout, mDateSelectorView, mFilerView, mGoodsOverView,
          binding_mHeader, mLlTopInfo, mOverViewOtherInfoGroup, mRootNestScrolledLinearLayout,
          mRvGoodsOverView, mRvOtherChartInfo, mRvOverViewOtherInfo, mStl, mTvOtherInfoTitle, mVp,
          line);
    }
    // Reached only through a break. For example, if mVp is absent, id equals R.id.mVp, and the
    // message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
