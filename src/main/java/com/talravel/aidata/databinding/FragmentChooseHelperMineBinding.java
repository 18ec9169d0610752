/*
 * Holds typed references to the twenty-five views of the fragment_choose_helper_mine layout, whose
 * root must be a ConstraintLayout. Callers either inflate the layout, which then calls bind, or
 * call bind on a tree they already have. bind looks up each view by id in a fixed order. It either
 * returns a binding holding all of them or throws for the first id it cannot find, so a returned
 * binding never holds a null field. All fields are final and set once in the private constructor,
 * so a freshly inflated tree needs a new binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;

public final class FragmentChooseHelperMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mLlBuyCount;

  @NonNull
  public final LinearLayout mLlCollectCount;

  @NonNull
  public final LinearLayout mLlSelectionCount;

  @NonNull
  public final TextView mTvBuyCount;

  @NonNull
  public final TextView mTvBuyCountTitle;

  @NonNull
  public final TextView mTvChooseDay;

  @NonNull
  public final TextView mTvChooseDayTitle;

  @NonNull
  public final TextView mTvCollectCount;

  @NonNull
  public final TextView mTvCollectCountTitle;

  @NonNull
  public final TextView mTvMyPerfer;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvSelectionCount;

  @NonNull
  public final TextView mTvSelectionCountTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvViewCount;

  @NonNull
  public final TextView mTvViewCountTitle;

  /**
   * The view fields are typed only as View, so the layout may put any view class under these ids
   * without breaking the assignments in bind.
   */
  @NonNull
  public final View mViewCenterBg;

  @NonNull
  public final View mViewLeftBg;

  @NonNull
  public final View mViewLine;

  /**
   * Typed as the project's ControlScrollViewPager, so the view under mVp must be that class or a
   * subclass; any other class there fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ControlScrollViewPager mVp;

  /**
   * Looked up under the id view_status; the field name differs from the id, so search the layout
   * for view_status, not viewStatus.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind; the arguments are positional and must line up with
   * the order in which bind passes them.
   */
  private FragmentChooseHelperMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull ConstraintLayout mClContent,
      @NonNull ConstraintLayout mClTitle, @NonNull ImageView mIvHeader,
      @NonNull LinearLayout mLlBuyCount, @NonNull LinearLayout mLlCollectCount,
      @NonNull LinearLayout mLlSelectionCount, @NonNull TextView mTvBuyCount,
      @NonNull TextView mTvBuyCountTitle, @NonNull TextView mTvChooseDay,
      @NonNull TextView mTvChooseDayTitle, @NonNull TextView mTvCollectCount,
      @NonNull TextView mTvCollectCountTitle, @NonNull TextView mTvMyPerfer,
      @NonNull TextView mTvName, @NonNull TextView mTvSelectionCount,
      @NonNull TextView mTvSelectionCountTitle, @NonNull TextView mTvTitle,
      @NonNull TextView mTvViewCount, @NonNull TextView mTvViewCountTitle,
      @NonNull View mViewCenterBg, @NonNull View mViewLeftBg, @NonNull View mViewLine,
      @NonNull ControlScrollViewPager mVp, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mClContent = mClContent;
    this.mClTitle = mClTitle;
    this.mIvHeader = mIvHeader;
    this.mLlBuyCount = mLlBuyCount;
    this.mLlCollectCount = mLlCollectCount;
    this.mLlSelectionCount = mLlSelectionCount;
    this.mTvBuyCount = mTvBuyCount;
    this.mTvBuyCountTitle = mTvBuyCountTitle;
    this.mTvChooseDay = mTvChooseDay;
    this.mTvChooseDayTitle = mTvChooseDayTitle;
    this.mTvCollectCount = mTvCollectCount;
    this.mTvCollectCountTitle = mTvCollectCountTitle;
    this.mTvMyPerfer = mTvMyPerfer;
    this.mTvName = mTvName;
    this.mTvSelectionCount = mTvSelectionCount;
    this.mTvSelectionCountTitle = mTvSelectionCountTitle;
    this.mTvTitle = mTvTitle;
    this.mTvViewCount = mTvViewCount;
    this.mTvViewCountTitle = mTvViewCountTitle;
    this.mViewCenterBg = mViewCenterBg;
    this.mViewLeftBg = mViewLeftBg;
    this.mViewLine = mViewLine;
    this.mVp = mVp;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, the view a caller attaches to its container or returns as the
    // fragment's content.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentChooseHelperMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHelperMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params while attaching
    // is done separately below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_helper_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child view throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHelperMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the view that was not found; the views after it are never searched.
    missingId: {
      id = R.id.mAbl;
      // findChildViewById searches rootView's descendants for the id and yields null when none
      // matches; the result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, R.id.mAbl);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClContent;
      ConstraintLayout mClContent = ViewBindings.findChildViewById(rootView, R.id.mClContent);
      if (mClContent == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, R.id.mClTitle);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, R.id.mIvHeader);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mLlBuyCount;
      LinearLayout mLlBuyCount = ViewBindings.findChildViewById(rootView, R.id.mLlBuyCount);
      if (mLlBuyCount == null) {
        break missingId;
      }

      id = R.id.mLlCollectCount;
      LinearLayout mLlCollectCount = ViewBindings.findChildViewById(rootView, R.id.mLlCollectCount);
      if (mLlCollectCount == null) {
        break missingId;
      }

      id = R.id.mLlSelectionCount;
      LinearLayout mLlSelectionCount = ViewBindings.findChildViewById(rootView, R.id.mLlSelectionCount);
      if (mLlSelectionCount == null) {
        break missingId;
      }

      id = R.id.mTvBuyCount;
      TextView mTvBuyCount = ViewBindings.findChildViewById(rootView, R.id.mTvBuyCount);
      if (mTvBuyCount == null) {
        break missingId;
      }

      id = R.id.mTvBuyCountTitle;
      TextView mTvBuyCountTitle = ViewBindings.findChildViewById(rootView, R.id.mTvBuyCountTitle);
      if (mTvBuyCountTitle == null) {
        break missingId;
      }

      id = R.id.mTvChooseDay;
      TextView mTvChooseDay = ViewBindings.findChildViewById(rootView, R.id.mTvChooseDay);
      if (mTvChooseDay == null) {
        break missingId;
      }

      id = R.id.mTvChooseDayTitle;
      TextView mTvChooseDayTitle = ViewBindings.findChildViewById(rootView, R.id.mTvChooseDayTitle);
      if (mTvChooseDayTitle == null) {
        break missingId;
      }

      id = R.id.mTvCollectCount;
      TextView mTvCollectCount = ViewBindings.findChildViewById(rootView, R.id.mTvCollectCount);
      if (mTvCollectCount == null) {
        break missingId;
      }

      id = R.id.mTvCollectCountTitle;
      TextView mTvCollectCountTitle = ViewBindings.findChildViewById(rootView, R.id.mTvCollectCountTitle);
      if (mTvCollectCountTitle == null) {
        break missingId;
      }

      id = R.id.mTvMyPerfer;
      TextView mTvMyPerfer = ViewBindings.findChildViewById(rootView, R.id.mTvMyPerfer);
      if (mTvMyPerfer == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, R.id.mTvName);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvSelectionCount;
      TextView mTvSelectionCount = ViewBindings.findChildViewById(rootView, R.id.mTvSelectionCount);
      if (mTvSelectionCount == null) {
        break missingId;
      }

      id = R.id.mTvSelectionCountTitle;
      TextView mTvSelectionCountTitle = ViewBindings.findChildViewById(rootView, R.id.mTvSelectionCountTitle);
      if (mTvSelectionCountTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvViewCount;
      TextView mTvViewCount = ViewBindings.findChildViewById(rootView, R.id.mTvViewCount);
      if (mTvViewCount == null) {
        break missingId;
      }

      id = R.id.mTvViewCountTitle;
      TextView mTvViewCountTitle = ViewBindings.findChildViewById(rootView, R.id.mTvViewCountTitle);
      if (mTvViewCountTitle == null) {
        break missingId;
      }

      id = R.id.mViewCenterBg;
      View mViewCenterBg = ViewBindings.findChildViewById(rootView, R.id.mViewCenterBg);
      if (mViewCenterBg == null) {
        break missingId;
      }

      id = R.id.mViewLeftBg;
      View mViewLeftBg = ViewBindings.findChildViewById(rootView, R.id.mViewLeftBg);
      if (mViewLeftBg == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, R.id.mViewLine);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, R.id.mVp);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, R.id.view_status);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChooseHelperMineBinding((ConstraintLayout) rootView, mAbl, mClContent,
          mClTitle, mIvHeader, mLlBuyCount, mLlCollectCount, mLlSelectionCount, mTvBuyCount,
          mTvBuyCountTitle, mTvChooseDay, mTvChooseDayTitle, mTvCollectCount, mTvCollectCountTitle,
          mTvMyPerfer, mTvName, mTvSelectionCount, mTvSelectionCountTitle, mTvTitle, mTvViewCount,
          mTvViewCountTitle, mViewCenterBg, mViewLeftBg, mViewLine, mVp, viewStatus);
    }
    // For example, if mTvName is absent, id still holds R.id.mTvName, getResourceName gives a name
    // of the form package:id/mTvName, and the message reads Missing required view with ID:
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view, the same type the other bind methods in
    // this package use, so callers catch one type for every layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
