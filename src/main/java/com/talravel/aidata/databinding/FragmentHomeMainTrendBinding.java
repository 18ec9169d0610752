/*
 * Binds the fragment_home_main_trend layout to typed view fields through the same
 * inflate-then-bind path: the inflate methods create the tree, and bind looks up each required
 * view and throws on the first one that is missing. Unlike a layout with included sections, every
 * field here is a plain view, and the root is stored twice, as rootView and as mClParent.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.CustomSwipeRefreshLayout;
import com.talravel.aidata.widget.NestedScrolledConstantLayout;

public final class FragmentHomeMainTrendBinding implements ViewBinding {
  @NonNull
  private final NestedScrolledConstantLayout rootView;

  @NonNull
  public final NestedScrolledConstantLayout mCl;

  @NonNull
  public final NestedScrolledConstantLayout mClParent;

  @NonNull
  public final ConstraintLayout mClSort;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so holding it lets a
   * caller show or hide that set of views with one call.
   */
  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final RadioButton mRbHot;

  @NonNull
  public final RadioButton mRbRecent;

  @NonNull
  public final RadioButton mRbWatched;

  @NonNull
  public final RadioGroup mRgRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvTrendTags;

  @NonNull
  public final CustomSwipeRefreshLayout mSwList;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final View mViewChoose;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments
   * follow the field order.
   */
  private FragmentHomeMainTrendBinding(@NonNull NestedScrolledConstantLayout rootView,
      @NonNull NestedScrolledConstantLayout mCl,
      @NonNull NestedScrolledConstantLayout mClParent, @NonNull ConstraintLayout mClSort,
      @NonNull Group mGroupChoose, @NonNull IconFontTextView mIconChoose,
      @NonNull RadioButton mRbHot, @NonNull RadioButton mRbRecent, @NonNull RadioButton mRbWatched,
      @NonNull RadioGroup mRgRank, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvTrendTags, @NonNull CustomSwipeRefreshLayout mSwList,
      @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum, @NonNull View mViewChoose) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClParent = mClParent;
    this.mClSort = mClSort;
    this.mGroupChoose = mGroupChoose;
    this.mIconChoose = mIconChoose;
    this.mRbHot = mRbHot;
    this.mRbRecent = mRbRecent;
    this.mRbWatched = mRbWatched;
    this.mRgRank = mRgRank;
    this.mRvList = mRvList;
    this.mRvTrendTags = mRvTrendTags;
    this.mSwList = mSwList;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mViewChoose = mViewChoose;
  }

  @Override
  @NonNull
  public NestedScrolledConstantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below with addView, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_home_main_trend, parent, false);
    // With attachToParent true a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id that failed; lookups run
    // in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.mCl;
      NestedScrolledConstantLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, because findChildViewById does not match the
      // root; a root of another type throws ClassCastException here.
      NestedScrolledConstantLayout mClParent = (NestedScrolledConstantLayout) rootView;

      id = R.id.mClSort;
      ConstraintLayout mClSort = ViewBindings.findChildViewById(rootView, id);
      if (mClSort == null) {
        break missingId;
      }

      id = R.id.mGroupChoose;
      // The Group helper is found by id like any other view, so the layout must declare it with
      // this id.
      Group mGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (mGroupChoose == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mRbHot;
      RadioButton mRbHot = ViewBindings.findChildViewById(rootView, id);
      if (mRbHot == null) {
        break missingId;
      }

      id = R.id.mRbRecent;
      RadioButton mRbRecent = ViewBindings.findChildViewById(rootView, id);
      if (mRbRecent == null) {
        break missingId;
      }

      id = R.id.mRbWatched;
      RadioButton mRbWatched = ViewBindings.findChildViewById(rootView, id);
      if (mRbWatched == null) {
        break missingId;
      }

      id = R.id.mRgRank;
      RadioGroup mRgRank = ViewBindings.findChildViewById(rootView, id);
      if (mRgRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvTrendTags;
      RecyclerView mRvTrendTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvTrendTags == null) {
        break missingId;
      }

      id = R.id.mSwList;
      CustomSwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      // Both "choose" text ids come from the com.talravel.filter_ease resource class. The views
      // must carry those ids, not same-named ids in this app's R.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the second cast of the root gives rootView the same
      // object as mClParent.
      return new FragmentHomeMainTrendBinding((NestedScrolledConstantLayout) rootView, mCl,
          mClParent, mClSort, mGroupChoose, mIconChoose, mRbHot, mRbRecent, mRbWatched, mRgRank,
          mRvList, mRvTrendTags, mSwList, mTvChoose, mTvChooseNum, mViewChoose);
    }
    // Example: if every view up to mSwList is found but the mTvChoose view is absent, id holds
    // that filter_ease id, and the message names its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
