/*
 * Binds the layout_home_lib_goods_rank layout, rooted at a ConstraintLayout, to twenty-one typed
 * fields. mClRank is the root itself, and the other twenty are children found by id. inflate()
 * builds the tree and passes it to bind(). bind() checks the children one by one in a fixed order
 * and stops at the first that is absent. It then throws a NullPointerException naming that id's
 * resource name. The id for mViewShadow comes from the R class of the com.talravel.filter_ease
 * package, not from this package's R.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.RectShadowView;

public final class LayoutHomeLibGoodsRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id. Unlike mClRank, it is a separate ConstraintLayout inside the root.
   */
  @NonNull
  public final ConstraintLayout mClMaxWidth;

  /**
   * Set to the root view itself in bind(), so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mClRank;

  @NonNull
  public final DropDownView mDvLibType;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvSubCategoryDown;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  @NonNull
  public final IconFontTextView mTvInfo;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSubCategory;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  /**
   * Its id is read from com.talravel.filter_ease.R. Renaming or removing that resource there
   * changes or breaks this lookup, even though the rest of the layout is unchanged.
   */
  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewSubCategoryType;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  private LayoutHomeLibGoodsRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClMaxWidth, @NonNull ConstraintLayout mClRank,
      @NonNull DropDownView mDvLibType, @NonNull HorizontalScrollView mHsv,
      @NonNull IconFontTextView mIconRank, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull IconFontTextView mIvSubCategoryDown, @NonNull TextView mTvCategory,
      @NonNull TextView mTvCategoryChooseNum, @NonNull IconFontTextView mTvInfo,
      @NonNull TextView mTvLibChooseNum, @NonNull TextView mTvRank,
      @NonNull TextView mTvSubCategory, @NonNull View mViewCategoryType, @NonNull View mViewChoose,
      @NonNull View mViewLibRight, @NonNull View mViewRank, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewSubCategoryType, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mClMaxWidth = mClMaxWidth;
    this.mClRank = mClRank;
    this.mDvLibType = mDvLibType;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvSubCategoryDown = mIvSubCategoryDown;
    this.mTvCategory = mTvCategory;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvInfo = mTvInfo;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvSubCategory = mTvSubCategory;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
    this.mViewSubCategoryType = mViewSubCategoryType;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLibGoodsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLibGoodsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches through addView. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_home_lib_goods_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLibGoodsRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, and a null result breaks to the code after the block.
    // The thrown message then reports the id of the first view not found. Only a run where all
    // twenty children are present reaches the return.
    missingId: {
      id = R.id.mClMaxWidth;
      ConstraintLayout mClMaxWidth = ViewBindings.findChildViewById(rootView, id);
      if (mClMaxWidth == null) {
        break missingId;
      }

      // The root cast sits second in the sequence. A missing mClMaxWidth is reported as a missing
      // view, while a root that is not a ConstraintLayout throws ClassCastException here before
      // any later child is searched.
      ConstraintLayout mClRank = (ConstraintLayout) rootView;

      id = R.id.mDvLibType;
      DropDownView mDvLibType = ViewBindings.findChildViewById(rootView, id);
      if (mDvLibType == null) {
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

      id = R.id.mTvCategoryChooseNum;
      TextView mTvCategoryChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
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

      // This is the only id here not taken from com.talravel.aidata.R. The resource name in a
      // failure message is whatever getResourceName resolves for it.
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

      // rootView is cast again for the root argument. mClRank holds the same object, so the
      // binding stores the root in two fields.
      return new LayoutHomeLibGoodsRankBinding((ConstraintLayout) rootView, mClMaxWidth, mClRank,
          mDvLibType, mHsv, mIconRank, mIvCategoryDown, mIvSubCategoryDown, mTvCategory,
          mTvCategoryChooseNum, mTvInfo, mTvLibChooseNum, mTvRank, mTvSubCategory, mViewCategoryType,
          mViewChoose, mViewLibRight, mViewRank, mViewShadow, mViewSubCategoryType, tvChoose,
          tvIconChoose);
    }
    // For a missing mTvRank, the message reads "Missing required view with ID:
    // com.talravel.aidata:id/mTvRank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
