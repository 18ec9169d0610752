/*
 * Binds the fragment_tiktok_top1 layout, rooted at a NestedScrolledLinearLayout, to typed fields
 * for its sixteen required child views. The inflate overloads build the tree and call bind. bind
 * fetches each child by id in a fixed order and either constructs the binding or throws on the
 * first id it cannot find. Ids come from two R classes, and both take part in the same lookup
 * chain and the same error path. The finished object only holds the references; it sets no
 * listeners and keeps no other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.NestedScrolledLinearLayout;
import com.talravel.aidata.widget.RectShadowView;

public final class FragmentTiktokTop1Binding implements ViewBinding {
  /**
   * Typed as the layout's root class, so getRoot returns a NestedScrolledLinearLayout without a
   * cast at the call site.
   */
  @NonNull
  private final NestedScrolledLinearLayout rootView;

  @NonNull
  public final DropDownView mDpSubLeaderBoardType;

  /**
   * A ConstraintLayout Group helper. It is found by id like any other child because it is itself a
   * View in the tree.
   */
  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  @NonNull
  public final IconFontTextView mIvDateDown;

  @NonNull
  public final ConstraintLayout mLlTitle;

  /**
   * Declared as HorizontalScrollView, so the element with id mNsvRank must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView mNsvRank;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvChoose;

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
  public final RectShadowView mViewShadow;

  /**
   * Private and called only at the end of bind, once all sixteen children are known to be
   * non-null.
   */
  private FragmentTiktokTop1Binding(@NonNull NestedScrolledLinearLayout rootView,
      @NonNull DropDownView mDpSubLeaderBoardType, @NonNull Group mGroupChoose,
      @NonNull IconFontTextView mIconChoose, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull IconFontTextView mIvDateDown, @NonNull ConstraintLayout mLlTitle,
      @NonNull HorizontalScrollView mNsvRank, @NonNull RecyclerView mRvList,
      @NonNull TextView mTvCategory, @NonNull TextView mTvChoose, @NonNull TextView mTvChooseNum,
      @NonNull TextView mTvDate, @NonNull View mViewCategoryType, @NonNull View mViewChoose,
      @NonNull View mViewDate, @NonNull RectShadowView mViewShadow) {
    this.rootView = rootView;
    this.mDpSubLeaderBoardType = mDpSubLeaderBoardType;
    this.mGroupChoose = mGroupChoose;
    this.mIconChoose = mIconChoose;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mIvDateDown = mIvDateDown;
    this.mLlTitle = mLlTitle;
    this.mNsvRank = mNsvRank;
    this.mRvList = mRvList;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvDate = mTvDate;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDate = mViewDate;
    this.mViewShadow = mViewShadow;
  }

  @Override
  @NonNull
  public NestedScrolledLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokTop1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and its
    // XML layout parameters are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout parameters. When attachToParent is true, addView
    // attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tiktok_top1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokTop1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.mDpSubLeaderBoardType;
      // Lookups follow this fixed order, which decides which id is named when several are missing.
      // For example, if mTvDate and mViewDate were both absent, mTvDate is reported.
      DropDownView mDpSubLeaderBoardType = ViewBindings.findChildViewById(rootView,
          R.id.mDpSubLeaderBoardType);
      if (mDpSubLeaderBoardType == null) {
        break missingId;
      }

      id = R.id.mGroupChoose;
      Group mGroupChoose = ViewBindings.findChildViewById(rootView, R.id.mGroupChoose);
      if (mGroupChoose == null) {
        break missingId;
      }

      id = R.id.mIconChoose;
      IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, R.id.mIconChoose);
      if (mIconChoose == null) {
        break missingId;
      }

      id = R.id.mIvCategoryDown;
      IconFontTextView mIvCategoryDown = ViewBindings.findChildViewById(rootView, R.id.mIvCategoryDown);
      if (mIvCategoryDown == null) {
        break missingId;
      }

      id = R.id.mIvDateDown;
      IconFontTextView mIvDateDown = ViewBindings.findChildViewById(rootView, R.id.mIvDateDown);
      if (mIvDateDown == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      ConstraintLayout mLlTitle = ViewBindings.findChildViewById(rootView, R.id.mLlTitle);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mNsvRank;
      HorizontalScrollView mNsvRank = ViewBindings.findChildViewById(rootView, R.id.mNsvRank);
      if (mNsvRank == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, R.id.mRvList);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, R.id.mTvCategory);
      if (mTvCategory == null) {
        break missingId;
      }

      // This id, mTvChooseNum and mViewShadow are taken from com.talravel.filter_ease.R rather
      // than the app's R. The layout must give those views the ids declared there.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.mTvChoose);
      if (mTvChoose == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.mTvChooseNum);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, R.id.mTvDate);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mViewCategoryType;
      View mViewCategoryType = ViewBindings.findChildViewById(rootView, R.id.mViewCategoryType);
      if (mViewCategoryType == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, R.id.mViewChoose);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewDate;
      View mViewDate = ViewBindings.findChildViewById(rootView, R.id.mViewDate);
      if (mViewDate == null) {
        break missingId;
      }

      id = com.talravel.filter_ease.R.id.mViewShadow;
      // The result is cast to RectShadowView on assignment, so a view found with this id but of
      // another class throws ClassCastException instead of reaching the missing-view path.
      RectShadowView mViewShadow = ViewBindings.findChildViewById(rootView,
          com.talravel.filter_ease.R.id.mViewShadow);
      if (mViewShadow == null) {
        break missingId;
      }

      // The root is cast here, after every child was found. A root of another class fails only
      // once all lookups have passed.
      return new FragmentTiktokTop1Binding((NestedScrolledLinearLayout) rootView,
          mDpSubLeaderBoardType, mGroupChoose, mIconChoose, mIvCategoryDown, mIvDateDown, mLlTitle,
          mNsvRank, mRvList, mTvCategory, mTvChoose, mTvChooseNum, mTvDate, mViewCategoryType,
          mViewChoose, mViewDate, mViewShadow);
    }
    // id may come from either the app's R or filter_ease's R, and the message names whichever one
    // was tried last, including the ids taken from the other module.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
