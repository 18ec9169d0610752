/*
 * Gives typed access to a layout whose root is a FrameLayout and which must contain twenty-three
 * named child views, from list, scroll and title containers to text labels, icon-font glyphs and
 * plain views. inflate builds the views and passes the root to bind; bind looks up each child in a
 * fixed order and either constructs the holder with all of them or throws naming the first absent
 * id. Three of the ids, for mTvChoose, mTvChooseNum and mViewShadow, come from the
 * com.talravel.filter_ease R class instead of the app's own.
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
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTiktokSearchBaseBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package shown here, this root is a FrameLayout; bind casts
   * to it, so a layout with another root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own NestedScrolledLinearLayout widget; the view found under mCl must be
   * that class or a subclass, otherwise the typed assignment in bind fails at runtime.
   */
  @NonNull
  public final NestedScrolledLinearLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final IconFontTextView mIvGoodsSourceDown;

  @NonNull
  public final IconFontTextView mIvSubCategoryDown;

  /**
   * Like every field here, this is non-null for any built instance, since bind constructs only
   * after all lookups succeed.
   */
  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategory;

  /**
   * Found through the filter_ease id, not the app id; the same holds for mTvChooseNum and
   * mViewShadow.
   */
  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvGoodsSource;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSubCategory;

  @NonNull
  public final TextView mTvSubCategoryChooseNum;

  /**
   * Plain View fields need only the id to match; any view type is accepted for them.
   */
  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewGoodsSource;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSubCategoryType;

  /**
   * Private and reached only from bind, which passes the root plus the twenty-three children in
   * declaration order.
   */
  private FragmentTiktokSearchBaseBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrolledLinearLayout mCl, @NonNull ConstraintLayout mClTitle,
      @NonNull HorizontalScrollView mHsv, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull IconFontTextView mIvDown, @NonNull IconFontTextView mIvGoodsSourceDown,
      @NonNull IconFontTextView mIvSubCategoryDown, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvCategory, @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvGoodsSource, @NonNull IconFontTextView mTvIconChoose,
      @NonNull TextView mTvRank, @NonNull TextView mTvSubCategory,
      @NonNull TextView mTvSubCategoryChooseNum, @NonNull View mViewCategoryType,
      @NonNull View mViewChoose, @NonNull View mViewEnd, @NonNull View mViewGoodsSource,
      @NonNull View mViewRank, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSubCategoryType) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mHsv = mHsv;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDown = mIvDown;
    this.mIvGoodsSourceDown = mIvGoodsSourceDown;
    this.mIvSubCategoryDown = mIvSubCategoryDown;
    this.mRvList = mRvList;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvGoodsSource = mTvGoodsSource;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvRank = mTvRank;
    this.mTvSubCategory = mTvSubCategory;
    this.mTvSubCategoryChooseNum = mTvSubCategoryChooseNum;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewEnd = mViewEnd;
    this.mViewGoodsSource = mViewGoodsSource;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
    this.mViewSubCategoryType = mViewSubCategoryType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to the constructor; the override narrows the return type
    // from View.
    return rootView;
  }

  @NonNull
  public static FragmentTiktokSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent layout params
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params; attaching happens in the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiktok_search_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokSearchBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup below assigns id and breaks on failure, so id is always set when control reaches
    // the error path, and only the first absent view is reported even if several are gone.
    missingId: {
      // Lookups run in declaration order; if mCl and mRvList were both absent, the error would
      // name mCl.
      NestedScrolledLinearLayout mCl = ViewBindings.findChildViewById(rootView, R.id.mCl);
      if (mCl == null) {
        id = R.id.mCl;
        break missingId;
      }
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, R.id.mClTitle);
      if (mClTitle == null) {
        id = R.id.mClTitle;
        break missingId;
      }
      HorizontalScrollView mHsv = ViewBindings.findChildViewById(rootView, R.id.mHsv);
      if (mHsv == null) {
        id = R.id.mHsv;
        break missingId;
      }
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, R.id.mIvCategoryDown);
      if (mIvCategoryDown == null) {
        id = R.id.mIvCategoryDown;
        break missingId;
      }
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, R.id.mIvDown);
      if (mIvDown == null) {
        id = R.id.mIvDown;
        break missingId;
      }
      IconFontTextView mIvGoodsSourceDown = ViewBindings.findChildViewById(rootView, R.id.mIvGoodsSourceDown);
      if (mIvGoodsSourceDown == null) {
        id = R.id.mIvGoodsSourceDown;
        break missingId;
      }
      IconFontTextView mIvSubCategoryDown = ViewBindings.findChildViewById(rootView, R.id.mIvSubCategoryDown);
      if (mIvSubCategoryDown == null) {
        id = R.id.mIvSubCategoryDown;
        break missingId;
      }
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, R.id.mRvList);
      if (mRvList == null) {
        id = R.id.mRvList;
        break missingId;
      }
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, R.id.mTvCategory);
      if (mTvCategory == null) {
        id = R.id.mTvCategory;
        break missingId;
      }
      // This id and the next come from the filter_ease R class, so it is that class's ids, not the
      // app's, that decide what is looked up.
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mTvChoose);
      if (mTvChoose == null) {
        id = com.talravel.filter_ease.R.id.mTvChoose;
        break missingId;
      }
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mTvChooseNum);
      if (mTvChooseNum == null) {
        id = com.talravel.filter_ease.R.id.mTvChooseNum;
        break missingId;
      }
      TextView mTvGoodsSource = ViewBindings.findChildViewById(rootView, R.id.mTvGoodsSource);
      if (mTvGoodsSource == null) {
        id = R.id.mTvGoodsSource;
        break missingId;
      }
      // Despite the similar name, mTvIconChoose uses the app's R id, unlike mTvChoose above.
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, R.id.mTvIconChoose);
      if (mTvIconChoose == null) {
        id = R.id.mTvIconChoose;
        break missingId;
      }
      TextView mTvRank = ViewBindings.findChildViewById(rootView, R.id.mTvRank);
      if (mTvRank == null) {
        id = R.id.mTvRank;
        break missingId;
      }
      TextView mTvSubCategory = ViewBindings.findChildViewById(rootView, R.id.mTvSubCategory);
      if (mTvSubCategory == null) {
        id = R.id.mTvSubCategory;
        break missingId;
      }
      TextView mTvSubCategoryChooseNum = ViewBindings.findChildViewById(rootView, R.id.mTvSubCategoryChooseNum);
      if (mTvSubCategoryChooseNum == null) {
        id = R.id.mTvSubCategoryChooseNum;
        break missingId;
      }
      View mViewCategoryType = ViewBindings.findChildViewById(rootView, R.id.mViewCategoryType);
      if (mViewCategoryType == null) {
        id = R.id.mViewCategoryType;
        break missingId;
      }
      View mViewChoose = ViewBindings.findChildViewById(rootView, R.id.mViewChoose);
      if (mViewChoose == null) {
        id = R.id.mViewChoose;
        break missingId;
      }
      View mViewEnd = ViewBindings.findChildViewById(rootView, R.id.mViewEnd);
      if (mViewEnd == null) {
        id = R.id.mViewEnd;
        break missingId;
      }
      View mViewGoodsSource = ViewBindings.findChildViewById(rootView, R.id.mViewGoodsSource);
      if (mViewGoodsSource == null) {
        id = R.id.mViewGoodsSource;
        break missingId;
      }
      View mViewRank = ViewBindings.findChildViewById(rootView, R.id.mViewRank);
      if (mViewRank == null) {
        id = R.id.mViewRank;
        break missingId;
      }
      // mViewShadow must be a RectShadowView found through the filter_ease id; a view of another
      // class under that id would fail the typed assignment.
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mViewShadow);
      if (mViewShadow == null) {
        id = com.talravel.filter_ease.R.id.mViewShadow;
        break missingId;
      }
      View mViewSubCategoryType = ViewBindings.findChildViewById(rootView, R.id.mViewSubCategoryType);
      if (mViewSubCategoryType == null) {
        id = R.id.mViewSubCategoryType;
        break missingId;
      }
      // Reached only when all twenty-three lookups succeeded; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentTiktokSearchBaseBinding((FrameLayout) rootView, mCl, mClTitle, mHsv,
          mIvCategoryDown, mIvDown, mIvGoodsSourceDown, mIvSubCategoryDown, mRvList, mTvCategory,
          mTvChoose, mTvChooseNum, mTvGoodsSource, mTvIconChoose, mTvRank, mTvSubCategory,
          mTvSubCategoryChooseNum, mViewCategoryType, mViewChoose, mViewEnd, mViewGoodsSource,
          mViewRank, mViewShadow, mViewSubCategoryType);
    }
    // The message is the fixed prefix plus the resource name, e.g. package:id/mHsv when mHsv is
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
