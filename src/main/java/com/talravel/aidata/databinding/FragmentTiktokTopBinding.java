/*
 * Binds the fragment_tiktok_top layout, rooted at a ConstraintLayout, to typed fields for its
 * thirteen required children. Callers either use one of the two inflate overloads, which both end
 * in bind, or call bind on a tree they already hold. bind returns a complete binding or throws
 * NullPointerException naming the first absent id. Two RecyclerViews, mRvDateList and mRvList, are
 * bound side by side, and the binding attaches no adapter or listener to either.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentTiktokTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind only after all children have been
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group mGroupChoose;

  @NonNull
  public final IconFontTextView mIconChoose;

  @NonNull
  public final IconFontTextView mIvCategoryDown;

  /**
   * A LinearLayout here, unlike the ConstraintLayout behind the field of the same name in
   * FragmentTiktokTop1Binding, so code shared between the two bindings cannot treat mLlTitle as
   * one type.
   */
  @NonNull
  public final LinearLayout mLlTitle;

  @NonNull
  public final RecyclerView mRvDateList;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final View mViewCategoryType;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewDeepLine;

  @NonNull
  public final View mViewEnd;

  /**
   * Private, so instances exist only through bind, which passes non-null views for every
   * parameter.
   */
  private FragmentTiktokTopBinding(@NonNull ConstraintLayout rootView, @NonNull Group mGroupChoose,
      @NonNull IconFontTextView mIconChoose, @NonNull IconFontTextView mIvCategoryDown,
      @NonNull LinearLayout mLlTitle, @NonNull RecyclerView mRvDateList,
      @NonNull RecyclerView mRvList, @NonNull TextView mTvCategory, @NonNull TextView mTvChoose,
      @NonNull TextView mTvChooseNum, @NonNull View mViewCategoryType, @NonNull View mViewChoose,
      @NonNull View mViewDeepLine, @NonNull View mViewEnd) {
    this.rootView = rootView;
    this.mGroupChoose = mGroupChoose;
    this.mIconChoose = mIconChoose;
    this.mIvCategoryDown = mIvCategoryDown;
    this.mLlTitle = mLlTitle;
    this.mRvDateList = mRvDateList;
    this.mRvList = mRvList;
    this.mTvCategory = mTvCategory;
    this.mTvChoose = mTvChoose;
    this.mTvChooseNum = mTvChooseNum;
    this.mViewCategoryType = mViewCategoryType;
    this.mViewChoose = mViewChoose;
    this.mViewDeepLine = mViewDeepLine;
    this.mViewEnd = mViewEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens through addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiktok_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokTopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.mGroupChoose;
      // Group is a View, so findChildViewById finds it the same way as ordinary children. A Group
      // that is not inside this tree would not be found and would stop the bind.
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

      id = R.id.mLlTitle;
      LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView, R.id.mLlTitle);
      if (mLlTitle == null) {
        break missingId;
      }

      id = R.id.mRvDateList;
      RecyclerView mRvDateList = ViewBindings.findChildViewById(rootView, R.id.mRvDateList);
      if (mRvDateList == null) {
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

      // mTvChoose and mTvChooseNum use ids from com.talravel.filter_ease.R. The layout must
      // reference those ids, not same-named ones from the app module.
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

      id = R.id.mViewDeepLine;
      View mViewDeepLine = ViewBindings.findChildViewById(rootView, R.id.mViewDeepLine);
      if (mViewDeepLine == null) {
        break missingId;
      }

      id = R.id.mViewEnd;
      View mViewEnd = ViewBindings.findChildViewById(rootView, R.id.mViewEnd);
      if (mViewEnd == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentTiktokTopBinding((ConstraintLayout) rootView, mGroupChoose, mIconChoose,
          mIvCategoryDown, mLlTitle, mRvDateList, mRvList, mTvCategory, mTvChoose, mTvChooseNum,
          mViewCategoryType, mViewChoose, mViewDeepLine, mViewEnd);
    }
    // id is overwritten before each lookup, so it holds the id that failed. If mViewDeepLine and
    // mViewEnd were both missing, the message would name mViewDeepLine, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
