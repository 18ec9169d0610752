/*
 * Binds the fragment_search_shop_tiktok layout to 26 typed child views under a FrameLayout root.
 * inflate builds the tree, adds it to a parent when asked, and always delegates to bind. bind
 * resolves each id in the order the fields are declared and passes the results by position to the
 * private constructor. A binding exists only when every lookup succeeded; otherwise bind throws
 * NullPointerException naming the first id it failed to find.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentSearchShopTiktokBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view found at this id is cast to NestedScrolledLinearLayout when bind assigns it. A layout
   * that puts a different class here throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final NestedScrolledLinearLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRank;

  /**
   * The three down-arrow fields are declared as IconFontTextView, while mIvSearch is a plain
   * ImageView. The layout must use the matching class at each id, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvHostTypeDown;

  @NonNull
  public final IconFontTextView mIvPriceDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvHostType;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  /**
   * The fields typed as plain View accept any widget class at their ids; among the mView fields,
   * only mViewShadow demands a specific class, RectShadowView.
   */
  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewHostType;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewPrice;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  @NonNull
  public final RectShadowView mViewShadow;

  /**
   * Arguments are positional, and many share a type: eight are TextView, seven are View and five
   * are IconFontTextView. Swapping two of the same type still compiles but wires a field to the
   * wrong view. The call in bind must follow this exact order.
   */
  private FragmentSearchShopTiktokBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrolledLinearLayout mCl, @NonNull ConstraintLayout mClTitle,
      @NonNull HorizontalScrollView mHsv, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvHostTypeDown,
      @NonNull IconFontTextView mIvPriceDown, @NonNull ImageView mIvSearch,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvCategory,
      @NonNull TextView mTvCategoryChooseNum, @NonNull TextView mTvChoose,
      @NonNull TextView mTvHostType, @NonNull IconFontTextView mTvIconChoose,
      @NonNull TextView mTvLibChooseNum, @NonNull TextView mTvPrice, @NonNull TextView mTvRank,
      @NonNull TextView mTvSearch, @NonNull View mViewCategoryType, @NonNull View mViewChoose,
      @NonNull View mViewHostType, @NonNull View mViewLibRight, @NonNull View mViewPrice,
      @NonNull View mViewRank, @NonNull View mViewSearch, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvHostTypeDown = mIvHostTypeDown;
    this.mIvPriceDown = mIvPriceDown;
    this.mIvSearch = mIvSearch;
    this.mRvList = mRvList;
    this.mTvCategory = mTvCategory;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvChoose = mTvChoose;
    this.mTvHostType = mTvHostType;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvPrice = mTvPrice;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewHostType = mViewHostType;
    this.mViewLibRight = mViewLibRight;
    this.mViewPrice = mViewPrice;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Overrides ViewBinding's getRoot with the narrower FrameLayout return type, so callers get
    // the container without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSearchShopTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchShopTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; attaching is done only by addView below. Passing
    // attachToParent true with a null parent therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_search_shop_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchShopTiktokBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out. When several ids are absent, the
    // exception names the earliest one; for example, with mHsv and mRvList both missing, id holds
    // R.id.mHsv at the break.
    missingId: {
      id = R.id.mCl;
      // findChildViewById calls findViewById on each direct child of rootView in turn. An id
      // placed on rootView itself is never found, and if an id appears twice, the match under the
      // earlier child wins.
      NestedScrolledLinearLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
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

      id = R.id.mIvHostTypeDown;
      IconFontTextView mIvHostTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvHostTypeDown == null) {
        break missingId;
      }

      id = R.id.mIvPriceDown;
      IconFontTextView mIvPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvPriceDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
        break missingId;
      }

      id = R.id.mTvCategoryChooseNum;
      TextView mTvCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryChooseNum == null) {
        break missingId;
      }

      // This id is resolved through com.talravel.filter_ease.R rather than the app's R. The
      // layout must use the id name that R class declares.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      // If the view at this id is not a TextView, the assignment throws ClassCastException rather
      // than taking the missing-view path.
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvHostType;
      TextView mTvHostType = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostType == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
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

      id = R.id.mViewHostType;
      View mViewHostType = ViewBindings.findChildViewById(rootView, id);
      if (mViewHostType == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewPrice;
      View mViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (mViewPrice == null) {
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

      // Like mTvChoose, this id comes from com.talravel.filter_ease.R, not the app's R.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      // The root cast happens only after all 26 lookups pass. A root that is not a FrameLayout
      // throws ClassCastException here, not NullPointerException.
      return new FragmentSearchShopTiktokBinding((FrameLayout) rootView, mCl, mClTitle, mHsv,
          mIconRank, mIvCategoryDown, mIvHostTypeDown, mIvPriceDown, mIvSearch, mRvList,
          mTvCategory, mTvCategoryChooseNum, mTvChoose, mTvHostType, mTvIconChoose, mTvLibChooseNum,
          mTvPrice, mTvRank, mTvSearch, mViewCategoryType, mViewChoose, mViewHostType, mViewLibRight,
          mViewPrice, mViewRank, mViewSearch, mViewShadow);
    }
    // id still holds the value set just before the failed lookup, which can be a filter_ease id.
    // getResourceName turns it into a full resource name using rootView's resources, and that name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
