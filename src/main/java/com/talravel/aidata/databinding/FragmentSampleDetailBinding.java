/*
 * Holds typed references to the views of the sample-detail fragment layout so callers can reach
 * them without their own id lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a view tree that is already
 * inflated. bind looks up every required child by id in a fixed order and wraps three included
 * title sections in their own LayoutIconTitleBinding objects. It then hands everything to the
 * private constructor. The first id not found ends the lookup and is reported by name in a
 * NullPointerException, and a built instance only stores references without changing the views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PictureDetailScrollView;

/**
 * Every field is final and set once in the constructor, and bind never passes null for any of
 * them, so callers can use the fields without null checks.
 */
public final class FragmentSampleDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClNoAuth;

  @NonNull
  public final ConstraintLayout mClSampleProcess;

  @NonNull
  public final ConstraintLayout mClStyleFeature;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final PictureDetailScrollView mHslPoint;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final IconFontTextView mItvDynamicMore;

  @NonNull
  public final IconFontTextView mIvCameraSearch;

  @NonNull
  public final LinearLayout mLlAnnotation;

  /**
   * Declared as ConstraintLayout despite its name, and the type here must match the view in the
   * layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mLlBaseInfo;

  @NonNull
  public final LinearLayout mLlEditSample;

  @NonNull
  public final LinearLayout mLlSampleAttr;

  @NonNull
  public final LinearLayout mLlUserInfo;

  @NonNull
  public final NestedScrollView mNsv;

  @NonNull
  public final RecyclerView mRvBaseList;

  @NonNull
  public final RecyclerView mRvSampleAttr;

  @NonNull
  public final RecyclerView mRvSampleDynamic;

  @NonNull
  public final RecyclerView mRvStyleFeature;

  @NonNull
  public final RecyclerView mRvUserList;

  /**
   * Included sections are held as LayoutIconTitleBinding objects rather than plain views; bind
   * builds each one from the root view of the include.
   */
  @NonNull
  public final LayoutIconTitleBinding mSampleAttrTitleView;

  @NonNull
  public final LayoutIconTitleBinding mStyleFeatureTitleView;

  @NonNull
  public final LayoutIconTitleBinding mTitleView;

  @NonNull
  public final View mTopView;

  @NonNull
  public final TextView mTvAnnotation;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDownload;

  @NonNull
  public final TextView mTvOp;

  @NonNull
  public final IconFontTextView mTvOpMore;

  @NonNull
  public final FolderTextView mTvSampleDes;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final ViewPager mVpList;

  /**
   * Held as a ConstraintLayout, so TextView methods are not available on it without going through
   * its children.
   */
  @NonNull
  public final ConstraintLayout tvJumpTb;

  @NonNull
  public final TextView tvPersmissionTip;

  @NonNull
  public final TextView tvRelative;

  @NonNull
  public final TextView tvSampleId;

  @NonNull
  public final TextView tvSampleName;

  /**
   * Its id comes from the common module's R class rather than this module's, as the lookup in bind
   * shows.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this; it stores each argument unchanged and does no lookups or checks of its
   * own, relying on bind to have rejected missing views first.
   */
  private FragmentSampleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoPermission, @NonNull ConstraintLayout mCl,
      @NonNull ConstraintLayout mClBottom, @NonNull ConstraintLayout mClNoAuth,
      @NonNull ConstraintLayout mClSampleProcess, @NonNull ConstraintLayout mClStyleFeature,
      @NonNull ConstraintLayout mClTitle, @NonNull PictureDetailScrollView mHslPoint,
      @NonNull IconFontTextView mIconMenu, @NonNull IconFontTextView mIconNext,
      @NonNull IconFontTextView mItvDynamicMore, @NonNull IconFontTextView mIvCameraSearch,
      @NonNull LinearLayout mLlAnnotation, @NonNull ConstraintLayout mLlBaseInfo,
      @NonNull LinearLayout mLlEditSample, @NonNull LinearLayout mLlSampleAttr,
      @NonNull LinearLayout mLlUserInfo, @NonNull NestedScrollView mNsv,
      @NonNull RecyclerView mRvBaseList, @NonNull RecyclerView mRvSampleAttr,
      @NonNull RecyclerView mRvSampleDynamic, @NonNull RecyclerView mRvStyleFeature,
      @NonNull RecyclerView mRvUserList, @NonNull LayoutIconTitleBinding mSampleAttrTitleView,
      @NonNull LayoutIconTitleBinding mStyleFeatureTitleView,
      @NonNull LayoutIconTitleBinding mTitleView, @NonNull View mTopView,
      @NonNull TextView mTvAnnotation, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvDownload, @NonNull TextView mTvOp,
      @NonNull IconFontTextView mTvOpMore, @NonNull FolderTextView mTvSampleDes,
      @NonNull TextView mTvStatus, @NonNull View mViewShadow, @NonNull ViewPager mVpList,
      @NonNull ConstraintLayout tvJumpTb, @NonNull TextView tvPersmissionTip,
      @NonNull TextView tvRelative, @NonNull TextView tvSampleId, @NonNull TextView tvSampleName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoPermission = ivNoPermission;
    this.mCl = mCl;
    this.mClBottom = mClBottom;
    this.mClNoAuth = mClNoAuth;
    this.mClSampleProcess = mClSampleProcess;
    this.mClStyleFeature = mClStyleFeature;
    this.mClTitle = mClTitle;
    this.mHslPoint = mHslPoint;
    this.mIconMenu = mIconMenu;
    this.mIconNext = mIconNext;
    this.mItvDynamicMore = mItvDynamicMore;
    this.mIvCameraSearch = mIvCameraSearch;
    this.mLlAnnotation = mLlAnnotation;
    this.mLlBaseInfo = mLlBaseInfo;
    this.mLlEditSample = mLlEditSample;
    this.mLlSampleAttr = mLlSampleAttr;
    this.mLlUserInfo = mLlUserInfo;
    this.mNsv = mNsv;
    this.mRvBaseList = mRvBaseList;
    this.mRvSampleAttr = mRvSampleAttr;
    this.mRvSampleDynamic = mRvSampleDynamic;
    this.mRvStyleFeature = mRvStyleFeature;
    this.mRvUserList = mRvUserList;
    this.mSampleAttrTitleView = mSampleAttrTitleView;
    this.mStyleFeatureTitleView = mStyleFeatureTitleView;
    this.mTitleView = mTitleView;
    this.mTopView = mTopView;
    this.mTvAnnotation = mTvAnnotation;
    this.mTvBack = mTvBack;
    this.mTvDownload = mTvDownload;
    this.mTvOp = mTvOp;
    this.mTvOpMore = mTvOpMore;
    this.mTvSampleDes = mTvSampleDes;
    this.mTvStatus = mTvStatus;
    this.mViewShadow = mViewShadow;
    this.mVpList = mVpList;
    this.tvJumpTb = tvJumpTb;
    this.tvPersmissionTip = tvPersmissionTip;
    this.tvRelative = tvRelative;
    this.tvSampleId = tvSampleId;
    this.tvSampleName = tvSampleName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view that was passed to bind, already typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params declared on the layout's root are not applied;
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentSampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflated
    // root, not the parent, is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sample_detail, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; it throws a NullPointerException naming the
   * first missing id, or a ClassCastException if the root or a found view has a different type
   * than declared here.
   */
  @NonNull
  public static FragmentSampleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Labelled block used as a forward jump: any break skips the return and falls through to the
    // throw below. Lookups run in a fixed order, so only the first missing id is reported even
    // when several views are absent.
    missingId: {
      id = R.id.iv_no_permission;
      ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mClNoAuth;
      ConstraintLayout mClNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (mClNoAuth == null) {
        break missingId;
      }

      id = R.id.mClSampleProcess;
      ConstraintLayout mClSampleProcess = ViewBindings.findChildViewById(rootView, id);
      if (mClSampleProcess == null) {
        break missingId;
      }

      id = R.id.mClStyleFeature;
      ConstraintLayout mClStyleFeature = ViewBindings.findChildViewById(rootView, id);
      if (mClStyleFeature == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mHslPoint;
      PictureDetailScrollView mHslPoint = ViewBindings.findChildViewById(rootView, id);
      if (mHslPoint == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      // This id comes from another module's R class, but the view must still sit in this layout's
      // tree under that id.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mItvDynamicMore;
      IconFontTextView mItvDynamicMore = ViewBindings.findChildViewById(rootView, id);
      if (mItvDynamicMore == null) {
        break missingId;
      }

      id = R.id.mIvCameraSearch;
      IconFontTextView mIvCameraSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvCameraSearch == null) {
        break missingId;
      }

      id = R.id.mLlAnnotation;
      LinearLayout mLlAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (mLlAnnotation == null) {
        break missingId;
      }

      id = R.id.mLlBaseInfo;
      ConstraintLayout mLlBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlBaseInfo == null) {
        break missingId;
      }

      id = R.id.mLlEditSample;
      LinearLayout mLlEditSample = ViewBindings.findChildViewById(rootView, id);
      if (mLlEditSample == null) {
        break missingId;
      }

      id = R.id.mLlSampleAttr;
      LinearLayout mLlSampleAttr = ViewBindings.findChildViewById(rootView, id);
      if (mLlSampleAttr == null) {
        break missingId;
      }

      id = R.id.mLlUserInfo;
      LinearLayout mLlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mLlUserInfo == null) {
        break missingId;
      }

      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      id = R.id.mRvBaseList;
      RecyclerView mRvBaseList = ViewBindings.findChildViewById(rootView, id);
      if (mRvBaseList == null) {
        break missingId;
      }

      id = R.id.mRvSampleAttr;
      RecyclerView mRvSampleAttr = ViewBindings.findChildViewById(rootView, id);
      if (mRvSampleAttr == null) {
        break missingId;
      }

      id = R.id.mRvSampleDynamic;
      RecyclerView mRvSampleDynamic = ViewBindings.findChildViewById(rootView, id);
      if (mRvSampleDynamic == null) {
        break missingId;
      }

      id = R.id.mRvStyleFeature;
      RecyclerView mRvStyleFeature = ViewBindings.findChildViewById(rootView, id);
      if (mRvStyleFeature == null) {
        break missingId;
      }

      id = R.id.mRvUserList;
      RecyclerView mRvUserList = ViewBindings.findChildViewById(rootView, id);
      if (mRvUserList == null) {
        break missingId;
      }

      // Only the include's root is null-checked here. It is then wrapped by
      // LayoutIconTitleBinding.bind, and any exception from that call leaves this method unchanged
      // rather than reaching the throw below.
      id = R.id.mSampleAttrTitleView;
      View mSampleAttrTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mSampleAttrTitleView == null) {
        break missingId;
      }
      LayoutIconTitleBinding binding_mSampleAttrTitleView = LayoutIconTitleBinding.bind(mSampleAttrTitleView);

      id = R.id.mStyleFeatureTitleView;
      View mStyleFeatureTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mStyleFeatureTitleView == null) {
        break missingId;
      }
      LayoutIconTitleBinding binding_mStyleFeatureTitleView = LayoutIconTitleBinding.bind(mStyleFeatureTitleView);

      id = R.id.mTitleView;
      View mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }
      LayoutIconTitleBinding binding_mTitleView = LayoutIconTitleBinding.bind(mTitleView);

      id = R.id.mTopView;
      View mTopView = ViewBindings.findChildViewById(rootView, id);
      if (mTopView == null) {
        break missingId;
      }

      id = R.id.mTvAnnotation;
      TextView mTvAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnnotation == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvDownload;
      TextView mTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (mTvDownload == null) {
        break missingId;
      }

      id = R.id.mTvOp;
      TextView mTvOp = ViewBindings.findChildViewById(rootView, id);
      if (mTvOp == null) {
        break missingId;
      }

      id = R.id.mTvOpMore;
      IconFontTextView mTvOpMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvOpMore == null) {
        break missingId;
      }

      id = R.id.mTvSampleDes;
      FolderTextView mTvSampleDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvSampleDes == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mTvStatus == null) {
        break missingId;
      }

      // Another id taken from the same other module's R class, as with mIconNext.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mVpList;
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      id = R.id.tvJumpTb;
      ConstraintLayout tvJumpTb = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpTb == null) {
        break missingId;
      }

      id = R.id.tvPersmissionTip;
      TextView tvPersmissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPersmissionTip == null) {
        break missingId;
      }

      id = R.id.tvRelative;
      TextView tvRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvRelative == null) {
        break missingId;
      }

      id = R.id.tvSampleId;
      TextView tvSampleId = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleId == null) {
        break missingId;
      }

      id = R.id.tvSampleName;
      TextView tvSampleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleName == null) {
        break missingId;
      }

      // The id comes from the common module's R class; it is the last lookup, so reaching the
      // return means all the required views were found.
      id = com.talravel.aidata.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The arguments must follow the
      // constructor's parameter order exactly, because many of them share a type and a swap would
      // still compile.
      return new FragmentSampleDetailBinding((ConstraintLayout) rootView, ivNoPermission, mCl,
          mClBottom, mClNoAuth, mClSampleProcess, mClStyleFeature, mClTitle, mHslPoint, mIconMenu,
          mIconNext, mItvDynamicMore, mIvCameraSearch, mLlAnnotation, mLlBaseInfo, mLlEditSample,
          mLlSampleAttr, mLlUserInfo, mNsv, mRvBaseList, mRvSampleAttr, mRvSampleDynamic,
          mRvStyleFeature, mRvUserList, binding_mSampleAttrTitleView,
          binding_mStyleFeatureTitleView, binding_mTitleView, mTopView, mTvAnnotation, mTvBack,
          mTvDownload, mTvOp, mTvOpMore, mTvSampleDes, mTvStatus, mViewShadow, mVpList, tvJumpTb,
          tvPersmissionTip, tvRelative, tvSampleId, tvSampleName, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the number into its full name of the form package:type/entry for the message, and throws
    // Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view therefore surfaces as an unchecked NullPointerException from bind
    // and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
