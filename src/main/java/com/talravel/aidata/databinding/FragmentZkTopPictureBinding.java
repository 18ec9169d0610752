/*
 * Wraps the fragment_zk_top_picture layout by resolving 15 child views into typed final fields
 * under a ConstraintLayout root. inflate delegates to bind, which looks the views up in field
 * order and builds the binding through the private constructor. If a view is missing, bind throws
 * a NullPointerException naming the first missing id, so a returned binding has no null fields.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Every field is final and set once in the constructor, so a binding refers to a single inflated
 * tree.
 */
public final class FragmentZkTopPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDateDown;

  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final RecyclerView mRvDateList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategory;

  /**
   * Unlike mTvChooseNum, this field is typed IconFontTextView. The view in the layout must be that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final IconFontTextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDate;

  @NonNull
  public final View mViewDeepLine;

  @NonNull
  public final View mViewEnd;

  /**
   * Separate from mTvChoose above. This one is resolved from this module's R.id.tvChoose, while
   * mTvChoose comes from the filter_ease module's ids.
   */
  @NonNull
  public final TextView tvChoose;

  /**
   * Does not check its arguments for null. bind calls it only after every lookup has succeeded,
   * passing the views in this parameter order.
   */
  private FragmentZkTopPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIvCategoryDown, @NonNull IconFontTextView mIvDateDown,
      @NonNull LinearLayout mLlTitle, @NonNull RecyclerView mRvDateList,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvCategory,
      @NonNull IconFontTextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvDate, @NonNull View mViewCategoryType, @NonNull View mViewChoose,
      @NonNull View mViewDate, @NonNull View mViewDeepLine, @NonNull View mViewEnd,
      @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDateDown = mIvDateDown;
    this.mLlTitle = mLlTitle;
    this.mRvDateList = mRvDateList;
    this.mRvList = mRvList;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDate = mTvDate;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDate = mViewDate;
    this.mViewDeepLine = mViewDeepLine;
    this.mViewEnd = mViewEnd;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZkTopPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZkTopPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root and not parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_zk_top_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZkTopPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The first id that is not found ends the lookups. Views checked after it are never looked up,
    // so the error names only that one id.
    missingId: {
      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryDown == null) {
        break missingId;
      }

      id = R.id.mIvDateDown;
      IconFontTextView mIvDateDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDateDown == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvDateList;
      RecyclerView mRvDateList = ViewBindings.findChildViewById(rootView, id);
      if (mRvDateList == null) {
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

      // These two ids come from com.talravel.filter_ease.R, not this module's R. The layout must
      // use those ids.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      IconFontTextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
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

      id = R.id.mViewDate;
      View mViewDate = ViewBindings.findChildViewById(rootView, id);
      if (mViewDate == null) {
        break missingId;
      }

      id = R.id.mViewDeepLine;
      View mViewDeepLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewDeepLine == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentZkTopPictureBinding((ConstraintLayout) rootView, mIvCategoryDown,
          mIvDateDown, mLlTitle, mRvDateList, mRvList, mTvCategory, mTvChoose, mTvChooseNum, mTvDate,
          mViewCategoryType, mViewChoose, mViewDate, mViewDeepLine, mViewEnd, tvChoose);
    }
    // id still holds the id that failed its lookup. Its package:type/entry name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
