/*
 * Wraps the views of the frag_pattern_detail layout so callers reach each one through a typed
 * field instead of repeated id lookups. The inflate overloads create the layout and hand its root
 * to bind. bind looks up every required child by id, stops at the first one that is absent, and
 * throws with that id's resource name. Otherwise it passes all 33 views to the private
 * constructor. The resulting object never changes and only holds references, so it lives as long
 * as the caller keeps it.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PictureDetailScrollView;

public final class FragPatternDetailBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind. It is typed ConstraintLayout because bind casts the
   * incoming view to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null. The private constructor is reached only from
   * bind after each lookup has returned a view, so callers can use these fields without null
   * checks.
   */
  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBlogger;

  @NonNull
  public final ConstraintLayout mClDate;

  @NonNull
  public final NestedScrollView mControlScrollView;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id like the others even though it
   * only refers to other views in the same layout.
   */
  @NonNull
  public final Group mGroupBlog;

  @NonNull
  public final PictureDetailScrollView mHslPoint;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final ImageView mIvBlogger;

  @NonNull
  public final ImageView mIvJump;

  @NonNull
  public final LinearLayout mLlDes;

  @NonNull
  public final LinearLayout mLlDownload;

  @NonNull
  public final LinearLayout mLlJump;

  @NonNull
  public final LinearLayout mLlPattern;

  @NonNull
  public final RecyclerView mRvPattern;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCollectNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final FolderTextView mTvDes;

  @NonNull
  public final TextView mTvDownload;

  @NonNull
  public final IconFontTextView mTvIconCollect;

  @NonNull
  public final IconFontTextView mTvIconLike;

  @NonNull
  public final TextView mTvJumpPage;

  @NonNull
  public final TextView mTvLike;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPatternSource;

  @NonNull
  public final TextView mTvPatternTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewBlogger;

  @NonNull
  public final ConstraintLayout mViewBottomBg;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View mViewStart;

  @NonNull
  public final ViewPager mVpList;

  /**
   * Private so that the only way to get an instance is through bind. The parameter order must stay
   * in step with the single call at the end of bind, because many arguments share a type and a
   * swap would still compile.
   */
  private FragPatternDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClBlogger, @NonNull ConstraintLayout mClDate,
      @NonNull NestedScrollView mControlScrollView, @NonNull Group mGroupBlog,
      @NonNull PictureDetailScrollView mHslPoint, @NonNull IconFontTextView mIconMenu,
      @NonNull ImageView mIvBlogger, @NonNull ImageView mIvJump, @NonNull LinearLayout mLlDes,
      @NonNull LinearLayout mLlDownload, @NonNull LinearLayout mLlJump, @NonNull LinearLayout mLlPattern,
      @NonNull RecyclerView mRvPattern, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCollectNum, @NonNull TextView mTvDate, @NonNull FolderTextView mTvDes,
      @NonNull TextView mTvDownload, @NonNull IconFontTextView mTvIconCollect,
      @NonNull IconFontTextView mTvIconLike, @NonNull TextView mTvJumpPage, @NonNull TextView mTvLike,
      @NonNull TextView mTvName, @NonNull TextView mTvPatternSource, @NonNull TextView mTvPatternTitle,
      @NonNull TextView mTvTitle, @NonNull View mViewBlogger,
      @NonNull ConstraintLayout mViewBottomBg, @NonNull View mViewPadding, @NonNull View mViewShadow,
      @NonNull View mViewStart, @NonNull ViewPager mVpList) {
    // Only stores references; no lookup, inflation or validation happens here.
    this.rootView = rootView;
    this.mCl = mCl;
    this.mClBlogger = mClBlogger;
    this.mClDate = mClDate;
    this.mControlScrollView = mControlScrollView;
    this.mGroupBlog = mGroupBlog;
    this.mHslPoint = mHslPoint;
    this.mIconMenu = mIconMenu;
    this.mIvBlogger = mIvBlogger;
    this.mIvJump = mIvJump;
    this.mLlDes = mLlDes;
    this.mLlDownload = mLlDownload;
    this.mLlJump = mLlJump;
    this.mLlPattern = mLlPattern;
    this.mRvPattern = mRvPattern;
    this.mTvBack = mTvBack;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvDate = mTvDate;
    this.mTvDes = mTvDes;
    this.mTvDownload = mTvDownload;
    this.mTvIconCollect = mTvIconCollect;
    this.mTvIconLike = mTvIconLike;
    this.mTvJumpPage = mTvJumpPage;
    this.mTvLike = mTvLike;
    this.mTvName = mTvName;
    this.mTvPatternSource = mTvPatternSource;
    this.mTvPatternTitle = mTvPatternTitle;
    this.mTvTitle = mTvTitle;
    this.mViewBlogger = mViewBlogger;
    this.mViewBottomBg = mViewBottomBg;
    this.mViewPadding = mViewPadding;
    this.mViewShadow = mViewShadow;
    this.mViewStart = mViewStart;
    this.mVpList = mVpList;
  }

  /**
   * Returns the same root object every time. Callers attach this view to the screen, since
   * inflating alone may leave it detached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached until a caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static FragPatternDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPatternDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent, which bind needs. A non-null parent still supplies the
    // layout params for the root.
    View root = inflater.inflate(R.layout.frag_pattern_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout, provided that view is the layout's
   * root. Every lookup starts from rootView.
   */
  @NonNull
  public static FragPatternDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the code after the block turns into a name.
    int id;
    // Each step sets id before its lookup. The first null breaks out with id naming that view and
    // skips every later lookup. Example: if mCl and mClBlogger are found but mClDate is not, id
    // stays R.id.mClDate and the exception names that id.
    missingId: {
      id = R.id.mCl;
      // Returns null when no view under rootView carries the id. The assignment fixes the expected
      // class, so a view of another class with this id fails with ClassCastException rather than
      // taking the missing-id path.
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBlogger;
      ConstraintLayout mClBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mClBlogger == null) {
        break missingId;
      }

      id = R.id.mClDate;
      ConstraintLayout mClDate = ViewBindings.findChildViewById(rootView, id);
      if (mClDate == null) {
        break missingId;
      }

      id = R.id.mControlScrollView;
      NestedScrollView mControlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mControlScrollView == null) {
        break missingId;
      }

      id = R.id.mGroupBlog;
      Group mGroupBlog = ViewBindings.findChildViewById(rootView, id);
      if (mGroupBlog == null) {
        break missingId;
      }

      id = R.id.mHslPoint;
      // A custom view class is looked up the same way; the view in the layout must be that class
      // or a subclass for the assignment to succeed.
      PictureDetailScrollView mHslPoint = ViewBindings.findChildViewById(rootView, id);
      if (mHslPoint == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      id = R.id.mIvBlogger;
      ImageView mIvBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mIvBlogger == null) {
        break missingId;
      }

      id = R.id.mIvJump;
      ImageView mIvJump = ViewBindings.findChildViewById(rootView, id);
      if (mIvJump == null) {
        break missingId;
      }

      id = R.id.mLlDes;
      LinearLayout mLlDes = ViewBindings.findChildViewById(rootView, id);
      if (mLlDes == null) {
        break missingId;
      }

      id = R.id.mLlDownload;
      LinearLayout mLlDownload = ViewBindings.findChildViewById(rootView, id);
      if (mLlDownload == null) {
        break missingId;
      }

      id = R.id.mLlJump;
      LinearLayout mLlJump = ViewBindings.findChildViewById(rootView, id);
      if (mLlJump == null) {
        break missingId;
      }

      id = R.id.mLlPattern;
      LinearLayout mLlPattern = ViewBindings.findChildViewById(rootView, id);
      if (mLlPattern == null) {
        break missingId;
      }

      id = R.id.mRvPattern;
      RecyclerView mRvPattern = ViewBindings.findChildViewById(rootView, id);
      if (mRvPattern == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCollectNum;
      TextView mTvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectNum == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      // Same rule as above: the view with this id must be a FolderTextView or a subclass of it.
      FolderTextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
        break missingId;
      }

      id = R.id.mTvDownload;
      TextView mTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (mTvDownload == null) {
        break missingId;
      }

      id = R.id.mTvIconCollect;
      IconFontTextView mTvIconCollect = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconCollect == null) {
        break missingId;
      }

      id = R.id.mTvIconLike;
      IconFontTextView mTvIconLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconLike == null) {
        break missingId;
      }

      id = R.id.mTvJumpPage;
      TextView mTvJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (mTvJumpPage == null) {
        break missingId;
      }

      id = R.id.mTvLike;
      TextView mTvLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvLike == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPatternSource;
      TextView mTvPatternSource = ViewBindings.findChildViewById(rootView, id);
      if (mTvPatternSource == null) {
        break missingId;
      }

      id = R.id.mTvPatternTitle;
      TextView mTvPatternTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvPatternTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewBlogger;
      // Typed as plain View, so any view class carrying this id is accepted.
      View mViewBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mViewBlogger == null) {
        break missingId;
      }

      id = R.id.mViewBottomBg;
      ConstraintLayout mViewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomBg == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      // This id is declared in com.talravel.filter_ease's resources, not this module's R.
      // Renaming it there changes this reference.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      // Only the id constant comes from the other package; the search still runs under this
      // layout's rootView.
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewStart;
      View mViewStart = ViewBindings.findChildViewById(rootView, id);
      if (mViewStart == null) {
        break missingId;
      }

      id = R.id.mVpList;
      // This is the last required view. Reaching the constructor call below means all lookups
      // succeeded.
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragPatternDetailBinding((ConstraintLayout) rootView, mCl, mClBlogger, mClDate,
          mControlScrollView, mGroupBlog, mHslPoint, mIconMenu, mIvBlogger, mIvJump, mLlDes,
          mLlDownload, mLlJump, mLlPattern, mRvPattern, mTvBack, mTvCollectNum, mTvDate, mTvDes,
          mTvDownload, mTvIconCollect, mTvIconLike, mTvJumpPage, mTvLike, mTvName, mTvPatternSource,
          mTvPatternTitle, mTvTitle, mViewBlogger, mViewBottomBg, mViewPadding, mViewShadow,
          mViewStart, mVpList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
