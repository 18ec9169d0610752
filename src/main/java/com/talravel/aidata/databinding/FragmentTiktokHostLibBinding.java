/*
 * Binds the views of the fragment_tiktok_host_lib layout, whose root is a FrameLayout, to typed
 * final fields. inflate builds the layout and passes its root to bind. bind searches for each
 * required child by id in a fixed order and passes the results to the private constructor. Most
 * ids come from this module's R class, but mTvChoose and mViewShadow are resolved through
 * com.talravel.filter_ease.R, so the layout must contain views carrying those ids. The first child
 * not found ends binding with a NullPointerException naming that id. Otherwise the returned
 * instance exposes every child as non-null and never reassigns them.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTiktokHostLibBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout only at the final step, after all
   * child lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mClStyle;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIconStyleDown;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDateDown;

  @NonNull
  public final IconFontTextView mIvHostTypeDown;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvStyleList;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvCategoryChooseNum;

  /**
   * Its id is read from com.talravel.filter_ease.R rather than this module's R, so renaming the
   * view in that resource set changes what bind searches for.
   */
  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvHostType;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final View mViewBgExpand;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDate;

  @NonNull
  public final View mViewHostType;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  /**
   * Like mTvChoose, its id comes from com.talravel.filter_ease.R, and the view found under it must
   * be a RectShadowView.
   */
  @NonNull
  public final RectShadowView mViewShadow;

  @NonNull
  public final View mViewStyleDown;

  /**
   * Reached only from bind with every argument already checked non-null. The parameter order must
   * match the argument order at the end of bind, because many parameters share the types View,
   * TextView or IconFontTextView, so a swap would still compile.
   */
  private FragmentTiktokHostLibBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mClStyle, @NonNull ConstraintLayout mClTitle,
      @NonNull HorizontalScrollView mHsv, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mIconStyleDown, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull IconFontTextView mIvDateDown, @NonNull IconFontTextView mIvHostTypeDown,
      @NonNull LinearLayout mLl, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvStyleList, @NonNull TextView mTvCategory,
      @NonNull TextView mTvCategoryChooseNum, @NonNull TextView mTvChoose,
      @NonNull TextView mTvDate, @NonNull TextView mTvHostType,
      @NonNull IconFontTextView mTvIconChoose, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvRank, @NonNull View mViewBgExpand, @NonNull View mViewCategoryType,
      @NonNull View mViewChoose, @NonNull View mViewDate, @NonNull View mViewHostType,
      @NonNull View mViewLibRight, @NonNull View mViewRank, @NonNull RectShadowView mViewShadow,
      @NonNull View mViewStyleDown) {
    this.rootView = rootView;
    this.mClStyle = mClStyle;
    this.mClTitle = mClTitle;
    this.mHsv = mHsv;
    this.mIconRank = mIconRank;
    this.mIconStyleDown = mIconStyleDown;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDateDown = mIvDateDown;
    this.mIvHostTypeDown = mIvHostTypeDown;
    this.mLl = mLl;
    this.mRvList = mRvList;
    this.mRvStyleList = mRvStyleList;
    this.mTvCategory = mTvCategory;
    this.mTvCategoryChooseNum = mTvCategoryChooseNum;
    this.mTvChoose = mTvChoose;
    this.mTvDate = mTvDate;
    this.mTvHostType = mTvHostType;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mViewBgExpand = mViewBgExpand;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDate = mViewDate;
    this.mViewHostType = mViewHostType;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
    this.mViewShadow = mViewShadow;
    this.mViewStyleDown = mViewStyleDown;
  }

  /**
   * The same FrameLayout that was passed to bind, unwrapped by neither inflate nor bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokHostLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokHostLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tiktok_host_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on parent. When attached, the result's getRoot() is
    // the child just added to parent.
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, as long as it holds every required id and is a
   * FrameLayout.
   */
  @NonNull
  public static FragmentTiktokHostLibBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first absent view.
    // The order of steps therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.mClStyle;
      // ViewBindings.findChildViewById returns null when no match exists, which is the only way
      // this block exits early.
      ConstraintLayout mClStyle = ViewBindings.findChildViewById(rootView, id);
      if (mClStyle == null) {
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

      id = R.id.mIconStyleDown;
      IconFontTextView mIconStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mIconStyleDown == null) {
        break missingId;
      }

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

      id = R.id.mIvHostTypeDown;
      IconFontTextView mIvHostTypeDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvHostTypeDown == null) {
        break missingId;
      }

      id = R.id.mLl;
      LinearLayout mLl = ViewBindings.findChildViewById(rootView, id);
      if (mLl == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvStyleList;
      RecyclerView mRvStyleList = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyleList == null) {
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

      // Found with the filter_ease id. If the view is absent, id holds that id, and the error
      // message shows its resource name through the same Resources lookup as the others.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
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

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mViewBgExpand;
      // Plain View lookups like this one need no cast, so any view type carrying the id is
      // accepted. Typed lookups such as RectShadowView below instead throw ClassCastException on a
      // mismatched type.
      View mViewBgExpand = ViewBindings.findChildViewById(rootView, id);
      if (mViewBgExpand == null) {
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

      id = R.id.mViewStyleDown;
      View mViewStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (mViewStyleDown == null) {
        break missingId;
      }

      // The cast of rootView happens only here. A root of the wrong type fails with
      // ClassCastException after all lookups have passed, not with the missing-id error.
      return new FragmentTiktokHostLibBinding((FrameLayout) rootView, mClStyle, mClTitle, mHsv,
          mIconRank, mIconStyleDown, mIvCategoryDown, mIvDateDown, mIvHostTypeDown, mLl, mRvList,
          mRvStyleList, mTvCategory, mTvCategoryChooseNum, mTvChoose, mTvDate, mTvHostType,
          mTvIconChoose, mTvLibChooseNum, mTvRank, mViewBgExpand, mViewCategoryType, mViewChoose,
          mViewDate, mViewHostType, mViewLibRight, mViewRank, mViewShadow, mViewStyleDown);
    }
    // For example, if mViewStyleDown is absent, id equals R.id.mViewStyleDown when the block is
    // left, and getResourceName yields its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
