/*
 * Holds typed references to the views of one fragment layout, whose root is a FrameLayout. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up 23 child ids one by
 * one, in a fixed order, and hands them to the private constructor, so bind is the only way to get
 * an instance. If any of those views is absent, bind throws instead of returning a partly filled
 * object. Every field is final and set once, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentSearchGoodsRecyclerBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDateRangeDown;

  @NonNull
  public final IconFontTextView mIvSubCategoryDown;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvDateRange;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSubCategory;

  @NonNull
  public final TextView mTvSubCategoryChooseNum;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDateRange;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  /**
   * Declared as the app's RectShadowView, so bind casts whatever view carries this id to that
   * class; a layout that puts a plain View under this id fails with ClassCastException.
   */
  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSubCategoryType;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no field of a returned
   * binding is null.
   */
  private FragmentSearchGoodsRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClRank,
      @NonNull HorizontalScrollView mHsv, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvDateRangeDown,
      @NonNull IconFontTextView mIvSubCategoryDown, @NonNull TextView mTvCategory,
      @NonNull TextView mTvChooseNum, @NonNull TextView mTvDateRange, @NonNull TextView mTvRank,
      @NonNull TextView mTvSubCategory, @NonNull TextView mTvSubCategoryChooseNum,
      @NonNull View mViewCategoryType, @NonNull View mViewChoose, @NonNull View mViewDateRange,
      @NonNull View mViewLibRight, @NonNull View mViewRank, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSubCategoryType, @NonNull RecyclerView rvSearch, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClRank = mClRank;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDateRangeDown = mIvDateRangeDown;
    this.mIvSubCategoryDown = mIvSubCategoryDown;
    this.mTvCategory = mTvCategory;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDateRange = mTvDateRange;
    this.mTvRank = mTvRank;
    this.mTvSubCategory = mTvSubCategory;
    this.mTvSubCategoryChooseNum = mTvSubCategoryChooseNum;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDateRange = mViewDateRange;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
    this.mViewSubCategoryType = mViewSubCategoryType;
    this.rvSearch = rvSearch;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  /**
   * Returns the same FrameLayout instance that was passed to bind; attaching this view is what
   * puts the layout on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams from, so its layout_
   * attributes take effect only once the caller adds the view with suitable params.
   */
  @NonNull
  public static FragmentSearchGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, even when attachToParent is true, so bind always receives this
   * layout's own root rather than the parent. A non-null parent still lets the inflater build the
   * root's LayoutParams, and the view is then added with addView. attachToParent true requires a
   * non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static FragmentSearchGoodsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_goods_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be the FrameLayout at the top of this layout.
   */
  @NonNull
  public static FragmentSearchGoodsRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the id being searched is stored in id, so when a lookup returns null the
    // break leaves id holding exactly that missing id. Lookups stop at the first failure: if both
    // mCl and mHsv were absent, id would be R.id.mCl and only mCl would be reported.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClRank;
      ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
      if (mClRank == null) {
        break missingId;
      }

      id = R.id.mHsv;
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, id);
      if (mHsv == null) {
        break missingId;
      }

      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryDown == null) {
        break missingId;
      }

      id = R.id.mIvDateRangeDown;
      IconFontTextView mIvDateRangeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDateRangeDown == null) {
        break missingId;
      }

      id = R.id.mIvSubCategoryDown;
      IconFontTextView mIvSubCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvSubCategoryDown == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      // This id and the one for mViewShadow come from com.talravel.filter_ease.R rather than the
      // app's R, so they follow that module's resource names.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDateRange;
      TextView mTvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (mTvDateRange == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSubCategory;
      TextView mTvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubCategory == null) {
        break missingId;
      }

      id = R.id.mTvSubCategoryChooseNum;
      TextView mTvSubCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubCategoryChooseNum == null) {
        break missingId;
      }

      id = R.id.mViewCategoryType;
      View mViewCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewCategoryType == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewDateRange;
      View mViewDateRange = ViewBindings.findChildViewById(rootView, id);
      if (mViewDateRange == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewSubCategoryType;
      View mViewSubCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (mViewSubCategoryType == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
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

      // Reached only when all 23 lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new FragmentSearchGoodsRecyclerBinding((FrameLayout) rootView, mCl, mClRank, mHsv,
          mIconRank, mIvCategoryDown, mIvDateRangeDown, mIvSubCategoryDown, mTvCategory,
          mTvChooseNum, mTvDateRange, mTvRank, mTvSubCategory, mTvSubCategoryChooseNum,
          mViewCategoryType, mViewChoose, mViewDateRange, mViewLibRight, mViewRank, mViewShadow,
          mViewSubCategoryType, rvSearch, tvChoose, tvIconChoose);
    }
    // Runs only after a break. It turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message is readable; an id unknown to these resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
