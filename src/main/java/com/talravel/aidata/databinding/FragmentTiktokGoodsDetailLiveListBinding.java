/*
 * Binds the views of the fragment_tiktok_goods_detail_live_list layout to typed, final fields so
 * callers reach each child without doing their own lookups. The inflate overloads build the view
 * tree and hand its root to bind. bind finds each required child by id, in field order, and then
 * either passes all of them to the private constructor or throws naming the first id it could not
 * find. Instances come only from bind, so a binding always holds non-null views from one tree, and
 * its fields never change afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTiktokGoodsDetailLiveListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns; it is private, so callers reach it
   * only through that method, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClLiveTitle;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final Group mGroupHostType;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIvHostTypeDown;

  @NonNull
  public final IconFontTextView mIvLiveDateDown;

  @NonNull
  public final IconFontTextView mIvRankDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvLiveList;

  @NonNull
  public final TextView mTvHostType;

  @NonNull
  public final TextView mTvLiveDate;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final View mViewHostType;

  @NonNull
  public final View mViewLiveDate;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final RectShadowView mViewShadow;

  /**
   * Private, so bind is the only way in; it stores the references as given and does no checks,
   * relying on bind having rejected every null.
   */
  private FragmentTiktokGoodsDetailLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClLiveTitle, @NonNull Group mGroupHostType,
      @NonNull HorizontalScrollView mHsv, @NonNull IconFontTextView mIvHostTypeDown,
      @NonNull IconFontTextView mIvLiveDateDown, @NonNull IconFontTextView mIvRankDown,
      @NonNull ImageView mIvSearch, @NonNull RecyclerView mRvLiveList,
      @NonNull TextView mTvHostType, @NonNull TextView mTvLiveDate, @NonNull TextView mTvRank,
      @NonNull TextView mTvSearch, @NonNull View mViewHostType, @NonNull View mViewLiveDate,
      @NonNull View mViewRank, @NonNull View mViewSearch, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mClLiveTitle = mClLiveTitle;
    this.mGroupHostType = mGroupHostType;
    this.mHsv = mHsv;
    this.mIvHostTypeDown = mIvHostTypeDown;
    this.mIvLiveDateDown = mIvLiveDateDown;
    this.mIvRankDown = mIvRankDown;
    this.mIvSearch = mIvSearch;
    this.mRvLiveList = mRvLiveList;
    this.mTvHostType = mTvHostType;
    this.mTvLiveDate = mTvLiveDate;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mViewHostType = mViewHostType;
    this.mViewLiveDate = mViewLiveDate;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
    this.mViewShadow = mViewShadow;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout there, so no cast
   * is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes get no LayoutParams from a parent, and the
   * tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokGoodsDetailLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root's layout parameters are built for it; attaching is
    // always done by hand below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_detail_live_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout; rootView must be its ConstraintLayout
   * root, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailLiveListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so if both mClLiveTitle and mTvRank are missing, the message
    // names only mClLiveTitle, the first one checked.
    missingId: {
      id = R.id.mClLiveTitle;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than coming back null.
      ConstraintLayout mClLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClLiveTitle == null) {
        break missingId;
      }

      id = R.id.mGroupHostType;
      Group mGroupHostType = ViewBindings.findChildViewById(rootView, id);
      if (mGroupHostType == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      id = R.id.mIvHostTypeDown;
      IconFontTextView mIvHostTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvHostTypeDown == null) {
        break missingId;
      }

      id = R.id.mIvLiveDateDown;
      IconFontTextView mIvLiveDateDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveDateDown == null) {
        break missingId;
      }

      id = R.id.mIvRankDown;
      IconFontTextView mIvRankDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvRankDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvLiveList;
      RecyclerView mRvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (mRvLiveList == null) {
        break missingId;
      }

      id = R.id.mTvHostType;
      TextView mTvHostType = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostType == null) {
        break missingId;
      }

      id = R.id.mTvLiveDate;
      TextView mTvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveDate == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mViewHostType;
      View mViewHostType = ViewBindings.findChildViewById(rootView, id);
      if (mViewHostType == null) {
        break missingId;
      }

      id = R.id.mViewLiveDate;
      View mViewLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (mViewLiveDate == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (mViewSearch == null) {
        break missingId;
      }

      // This id is read from the com.talravel.filter_ease R class, not the app's own R, so the
      // lookup matches only if the layout uses that module's id.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the cast of rootView is
      // the last check that can fail.
      return new FragmentTiktokGoodsDetailLiveListBinding((ConstraintLayout) rootView, mClLiveTitle,
          mGroupHostType, mHsv, mIvHostTypeDown, mIvLiveDateDown, mIvRankDown, mIvSearch,
          mRvLiveList, mTvHostType, mTvLiveDate, mTvRank, mTvSearch, mViewHostType, mViewLiveDate,
          mViewRank, mViewSearch, mViewShadow);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view in the layout instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers get no compile-time prompt to handle a
    // layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
