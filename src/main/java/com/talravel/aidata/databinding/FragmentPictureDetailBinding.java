/*
 * Gives typed access to the views of the fragment_picture_detail layout through one final public
 * field per child view, plus the root ConstraintLayout. Callers get an instance either from an
 * inflate overload, which inflates the layout and passes the new root to bind, or by calling bind
 * on a view that already holds this layout. bind looks up every id among the root's descendants in
 * a fixed order and builds the object only once all lookups succeed. If any lookup fails, bind
 * throws a NullPointerException naming the first id it could not find. The object keeps no state
 * beyond these references, which the private constructor sets once and which are never reassigned.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.NoDispatchCoordinateLayout;
import com.talravel.aidata.widget.PictureDetailControlScrollView;
import com.talravel.aidata.widget.PictureDetailScrollView;

/**
 * Instances can only come from bind, because the constructor is private. The binding holds strong
 * references to every bound view, so keeping it reachable keeps the whole inflated view tree
 * reachable as well.
 */
public final class FragmentPictureDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is final and was checked for null in bind before
   * construction, so callers can use it directly without their own null checks.
   */
  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBlogger;

  @NonNull
  public final ConstraintLayout mClCollectTips;

  @NonNull
  public final ConstraintLayout mClDate;

  @NonNull
  public final ConstraintLayout mClTab;

  @NonNull
  public final ConstraintLayout mClXhsJump;

  @NonNull
  public final PictureDetailControlScrollView mControlScrollView;

  /**
   * A ConstraintLayout Group is a helper view that draws nothing itself; visibility and elevation
   * set on it are applied to the views it references in the layout.
   */
  @NonNull
  public final Group mGroupSite;

  @NonNull
  public final PictureDetailScrollView mHslPoint;

  @NonNull
  public final IconFontTextView mIconBrandNext;

  @NonNull
  public final IconFontTextView mIconCamera;

  @NonNull
  public final IconFontTextView mIconMenu;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvBlogger;

  @NonNull
  public final ImageView mIvJump;

  @NonNull
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlCollectContent;

  @NonNull
  public final LinearLayout mLlConsult;

  @NonNull
  public final LinearLayout mLlDes;

  @NonNull
  public final LinearLayout mLlDownload;

  @NonNull
  public final LinearLayout mLlInsItemBrand;

  @NonNull
  public final LinearLayout mLlJump;

  @NonNull
  public final LinearLayout mLlProduct;

  @NonNull
  public final LinearLayout mLlSiteBrand;

  /**
   * Declared with the custom NoDispatchCoordinateLayout type, so the view under this id in the
   * layout must be that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final NoDispatchCoordinateLayout mNsvPicture;

  @NonNull
  public final RecyclerView mRvTag;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, so the layout must use that
   * exact class under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space mSpace;

  @NonNull
  public final SlidingTabLayout mStl;

  @NonNull
  public final SquareView mSvCollect;

  @NonNull
  public final TextView mTvAddBuy;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBrand;

  @NonNull
  public final TextView mTvCollectNum;

  @NonNull
  public final TextView mTvCollectTips;

  @NonNull
  public final TextView mTvComment;

  @NonNull
  public final TextView mTvCommentNum;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final FolderTextView mTvDes;

  @NonNull
  public final TextView mTvDownload;

  @NonNull
  public final IconFontTextView mTvIconCollect;

  @NonNull
  public final IconFontTextView mTvIconComment;

  /**
   * Typed as ImageView rather than a TextView, so only image APIs are available on it, whatever
   * its name suggests; the same holds for mTvIconSaleNum below.
   */
  @NonNull
  public final ImageView mTvIconCommentNum;

  @NonNull
  public final IconFontTextView mTvIconLike;

  @NonNull
  public final IconFontTextView mTvIconMorePublish;

  @NonNull
  public final IconFontTextView mTvIconRemark;

  @NonNull
  public final ImageView mTvIconSaleNum;

  @NonNull
  public final IconFontTextView mTvIconXhsLike;

  @NonNull
  public final TextView mTvInsItemTitle;

  @NonNull
  public final TextView mTvJumpPage;

  @NonNull
  public final TextView mTvLike;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPinDesignTitle;

  @NonNull
  public final TextView mTvPlatformName;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvProductId;

  @NonNull
  public final TextView mTvPublishName;

  @NonNull
  public final TextView mTvRemark;

  @NonNull
  public final TextView mTvSaleNum;

  @NonNull
  public final TextView mTvSiteBrand;

  @NonNull
  public final TextView mTvSubTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvType;

  @NonNull
  public final TextView mTvUserType;

  @NonNull
  public final TextView mTvVideo;

  @NonNull
  public final TextView mTvXhsLike;

  @NonNull
  public final View mVPublishName;

  @NonNull
  public final View mViewBlogger;

  @NonNull
  public final View mViewBottom;

  /**
   * Typed as ConstraintLayout, unlike the plain View fields around it, so callers can reach its
   * children and layout parameters through it without casting.
   */
  @NonNull
  public final ConstraintLayout mViewBottomBg;

  @NonNull
  public final View mViewCenter;

  @NonNull
  public final View mViewClick;

  @NonNull
  public final View mViewPadding;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View mViewStart;

  /**
   * Declared as the custom ControlScrollViewPager type, while mVpList below is a plain ViewPager;
   * the two are looked up under separate ids and bound to separate views.
   */
  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final ViewPager mVpList;

  /**
   * Only stores the references it is given and does no lookups or checks, so bind is the single
   * place that guarantees each argument is non-null. The parameter order must match the argument
   * list at the end of bind exactly: many parameters share a type, so swapping two would still
   * compile but would wire the wrong view to a field.
   */
  private FragmentPictureDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClBlogger,
      @NonNull ConstraintLayout mClCollectTips, @NonNull ConstraintLayout mClDate,
      @NonNull ConstraintLayout mClTab, @NonNull ConstraintLayout mClXhsJump,
      @NonNull PictureDetailControlScrollView mControlScrollView, @NonNull Group mGroupSite,
      @NonNull PictureDetailScrollView mHslPoint, @NonNull IconFontTextView mIconBrandNext,
      @NonNull IconFontTextView mIconCamera, @NonNull IconFontTextView mIconMenu,
      @NonNull IconFontTextView mIconNext, @NonNull ImageView mIvBlogger, @NonNull ImageView mIvJump,
      @NonNull LinearLayout mLlCollect, @NonNull LinearLayout mLlCollectContent,
      @NonNull LinearLayout mLlConsult, @NonNull LinearLayout mLlDes,
      @NonNull LinearLayout mLlDownload, @NonNull LinearLayout mLlInsItemBrand,
      @NonNull LinearLayout mLlJump, @NonNull LinearLayout mLlProduct,
      @NonNull LinearLayout mLlSiteBrand, @NonNull NoDispatchCoordinateLayout mNsvPicture,
      @NonNull RecyclerView mRvTag, @NonNull Space mSpace, @NonNull SlidingTabLayout mStl,
      @NonNull SquareView mSvCollect, @NonNull TextView mTvAddBuy,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBrand,
      @NonNull TextView mTvCollectNum, @NonNull TextView mTvCollectTips,
      @NonNull TextView mTvComment, @NonNull TextView mTvCommentNum,
      @NonNull TextView mTvDate, @NonNull FolderTextView mTvDes,
      @NonNull TextView mTvDownload, @NonNull IconFontTextView mTvIconCollect,
      @NonNull IconFontTextView mTvIconComment, @NonNull ImageView mTvIconCommentNum,
      @NonNull IconFontTextView mTvIconLike, @NonNull IconFontTextView mTvIconMorePublish,
      @NonNull IconFontTextView mTvIconRemark, @NonNull ImageView mTvIconSaleNum,
      @NonNull IconFontTextView mTvIconXhsLike, @NonNull TextView mTvInsItemTitle,
      @NonNull TextView mTvJumpPage, @NonNull TextView mTvLike, @NonNull TextView mTvName,
      @NonNull TextView mTvPinDesignTitle, @NonNull TextView mTvPlatformName,
      @NonNull TextView mTvPrice, @NonNull TextView mTvProductId, @NonNull TextView mTvPublishName,
      @NonNull TextView mTvRemark, @NonNull TextView mTvSaleNum, @NonNull TextView mTvSiteBrand,
      @NonNull TextView mTvSubTitle, @NonNull TextView mTvTitle, @NonNull TextView mTvType,
      @NonNull TextView mTvUserType, @NonNull TextView mTvVideo, @NonNull TextView mTvXhsLike,
      @NonNull View mVPublishName, @NonNull View mViewBlogger, @NonNull View mViewBottom,
      @NonNull ConstraintLayout mViewBottomBg, @NonNull View mViewCenter, @NonNull View mViewClick,
      @NonNull View mViewPadding, @NonNull View mViewShadow, @NonNull View mViewStart,
      @NonNull ControlScrollViewPager mVp, @NonNull ViewPager mVpList) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClBlogger = mClBlogger;
    this.mClCollectTips = mClCollectTips;
    this.mClDate = mClDate;
    this.mClTab = mClTab;
    this.mClXhsJump = mClXhsJump;
    this.mControlScrollView = mControlScrollView;
    this.mGroupSite = mGroupSite;
    this.mHslPoint = mHslPoint;
    this.mIconBrandNext = mIconBrandNext;
    this.mIconCamera = mIconCamera;
    this.mIconMenu = mIconMenu;
    this.mIconNext = mIconNext;
    this.mIvBlogger = mIvBlogger;
    this.mIvJump = mIvJump;
    this.mLlCollect = mLlCollect;
    this.mLlCollectContent = mLlCollectContent;
    this.mLlConsult = mLlConsult;
    this.mLlDes = mLlDes;
    this.mLlDownload = mLlDownload;
    this.mLlInsItemBrand = mLlInsItemBrand;
    this.mLlJump = mLlJump;
    this.mLlProduct = mLlProduct;
    this.mLlSiteBrand = mLlSiteBrand;
    this.mNsvPicture = mNsvPicture;
    this.mRvTag = mRvTag;
    this.mSpace = mSpace;
    this.mStl = mStl;
    this.mSvCollect = mSvCollect;
    this.mTvAddBuy = mTvAddBuy;
    this.mTvBack = mTvBack;
    this.mTvBrand = mTvBrand;
    this.mTvCollectNum = mTvCollectNum;
    this.mTvCollectTips = mTvCollectTips;
    this.mTvComment = mTvComment;
    this.mTvCommentNum = mTvCommentNum;
    this.mTvDate = mTvDate;
    this.mTvDes = mTvDes;
    this.mTvDownload = mTvDownload;
    this.mTvIconCollect = mTvIconCollect;
    this.mTvIconComment = mTvIconComment;
    this.mTvIconCommentNum = mTvIconCommentNum;
    this.mTvIconLike = mTvIconLike;
    this.mTvIconMorePublish = mTvIconMorePublish;
    this.mTvIconRemark = mTvIconRemark;
    this.mTvIconSaleNum = mTvIconSaleNum;
    this.mTvIconXhsLike = mTvIconXhsLike;
    this.mTvInsItemTitle = mTvInsItemTitle;
    this.mTvJumpPage = mTvJumpPage;
    this.mTvLike = mTvLike;
    this.mTvName = mTvName;
    this.mTvPinDesignTitle = mTvPinDesignTitle;
    this.mTvPlatformName = mTvPlatformName;
    this.mTvPrice = mTvPrice;
    this.mTvProductId = mTvProductId;
    this.mTvPublishName = mTvPublishName;
    this.mTvRemark = mTvRemark;
    this.mTvSaleNum = mTvSaleNum;
    this.mTvSiteBrand = mTvSiteBrand;
    this.mTvSubTitle = mTvSubTitle;
    this.mTvTitle = mTvTitle;
    this.mTvType = mTvType;
    this.mTvUserType = mTvUserType;
    this.mTvVideo = mTvVideo;
    this.mTvXhsLike = mTvXhsLike;
    this.mVPublishName = mVPublishName;
    this.mViewBlogger = mViewBlogger;
    this.mViewBottom = mViewBottom;
    this.mViewBottomBg = mViewBottomBg;
    this.mViewCenter = mViewCenter;
    this.mViewClick = mViewClick;
    this.mViewPadding = mViewPadding;
    this.mViewShadow = mViewShadow;
    this.mViewStart = mViewStart;
    this.mVp = mVp;
    this.mVpList = mVpList;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use the root as
   * a ConstraintLayout without a cast. This is the view to hand back from a fragment's
   * onCreateView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and without attaching, so the root gets no LayoutParams derived from
   * a parent, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds the result. parent may be null only when attachToParent is
   * false, because the attach branch calls parent.addView directly.
   */
  @NonNull
  public static FragmentPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With attachToRoot
    // true, LayoutInflater returns the parent instead of the inflated root, which would hand the
    // wrong view to bind. With false, a non-null parent is used only to create LayoutParams of the
    // right type for the root.
    View root = inflater.inflate(R.layout.fragment_picture_detail, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child and uses the LayoutParams set during
      // inflation. If parent is null here, a NullPointerException is thrown before any view is
      // bound.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent, and the container keeps that child.
    return bind(root);
  }

  /**
   * Works on any view that holds this layout, including one inflated elsewhere. rootView must also
   * be a ConstraintLayout, because the cast at construction throws ClassCastException only after
   * every lookup has passed.
   */
  @NonNull
  public static FragmentPictureDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with break, with
    // id still holding the value that failed. The only normal way out of the block is the return
    // at its end, so reaching the code after it always means a lookup failed.
    missingId: {
      // id is assigned before each lookup so that a break reports the id just searched. For
      // example, if both mAbl and mCl were absent, the search would stop here and only mAbl's id
      // would be named.
      id = R.id.mAbl;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and returns the first match in child order. If rootView is not a
      // ViewGroup, it returns null, so the failure is reported as this first id. The result is
      // cast at this assignment, so a view of a different class under this id throws
      // ClassCastException instead of being reported as missing.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBlogger;
      ConstraintLayout mClBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mClBlogger == null) {
        break missingId;
      }

      id = R.id.mClCollectTips;
      ConstraintLayout mClCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (mClCollectTips == null) {
        break missingId;
      }

      id = R.id.mClDate;
      ConstraintLayout mClDate = ViewBindings.findChildViewById(rootView, id);
      if (mClDate == null) {
        break missingId;
      }

      id = R.id.mClTab;
      ConstraintLayout mClTab = ViewBindings.findChildViewById(rootView, id);
      if (mClTab == null) {
        break missingId;
      }

      id = R.id.mClXhsJump;
      ConstraintLayout mClXhsJump = ViewBindings.findChildViewById(rootView, id);
      if (mClXhsJump == null) {
        break missingId;
      }

      id = R.id.mControlScrollView;
      // This view and mHslPoint below are declared with two different custom scroll view classes,
      // so each id must carry its own matching class in the layout.
      PictureDetailControlScrollView mControlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mControlScrollView == null) {
        break missingId;
      }

      id = R.id.mGroupSite;
      // Group extends View, so it is found by id like any other view, even though it takes no
      // space and draws nothing.
      Group mGroupSite = ViewBindings.findChildViewById(rootView, id);
      if (mGroupSite == null) {
        break missingId;
      }

      id = R.id.mHslPoint;
      PictureDetailScrollView mHslPoint = ViewBindings.findChildViewById(rootView, id);
      if (mHslPoint == null) {
        break missingId;
      }

      id = R.id.mIconBrandNext;
      // Each IconFontTextView lookup uses the same cast rule as the others: a plain TextView under
      // this id would fail the cast at this assignment.
      IconFontTextView mIconBrandNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconBrandNext == null) {
        break missingId;
      }

      id = R.id.mIconCamera;
      IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (mIconCamera == null) {
        break missingId;
      }

      id = R.id.mIconMenu;
      IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIconMenu == null) {
        break missingId;
      }

      // This id constant comes from the com.talravel.filter_ease R class rather than this
      // package's R. The layout must tag the view with that same id resource, or the lookup
      // returns null.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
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

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlCollectContent;
      LinearLayout mLlCollectContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollectContent == null) {
        break missingId;
      }

      id = R.id.mLlConsult;
      LinearLayout mLlConsult = ViewBindings.findChildViewById(rootView, id);
      if (mLlConsult == null) {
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

      id = R.id.mLlInsItemBrand;
      LinearLayout mLlInsItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (mLlInsItemBrand == null) {
        break missingId;
      }

      id = R.id.mLlJump;
      LinearLayout mLlJump = ViewBindings.findChildViewById(rootView, id);
      if (mLlJump == null) {
        break missingId;
      }

      id = R.id.mLlProduct;
      LinearLayout mLlProduct = ViewBindings.findChildViewById(rootView, id);
      if (mLlProduct == null) {
        break missingId;
      }

      id = R.id.mLlSiteBrand;
      LinearLayout mLlSiteBrand = ViewBindings.findChildViewById(rootView, id);
      if (mLlSiteBrand == null) {
        break missingId;
      }

      id = R.id.mNsvPicture;
      // The custom coordinator type is checked only through the assignment's cast; a standard
      // CoordinatorLayout under this id would throw ClassCastException rather than count as
      // missing.
      NoDispatchCoordinateLayout mNsvPicture = ViewBindings.findChildViewById(rootView, id);
      if (mNsvPicture == null) {
        break missingId;
      }

      id = R.id.mRvTag;
      // Only the RecyclerView reference is bound here; no adapter or layout manager is set, so
      // callers must configure both before items appear.
      RecyclerView mRvTag = ViewBindings.findChildViewById(rootView, id);
      if (mRvTag == null) {
        break missingId;
      }

      id = R.id.mSpace;
      Space mSpace = ViewBindings.findChildViewById(rootView, id);
      if (mSpace == null) {
        break missingId;
      }

      id = R.id.mStl;
      // The tab strip type comes from the com.flyco.tablayout library, and the layout must declare
      // that class under this id for the cast to succeed.
      SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
      if (mStl == null) {
        break missingId;
      }

      id = R.id.mSvCollect;
      SquareView mSvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mSvCollect == null) {
        break missingId;
      }

      id = R.id.mTvAddBuy;
      TextView mTvAddBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddBuy == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBrand;
      TextView mTvBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrand == null) {
        break missingId;
      }

      id = R.id.mTvCollectNum;
      TextView mTvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectNum == null) {
        break missingId;
      }

      id = R.id.mTvCollectTips;
      TextView mTvCollectTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvCollectTips == null) {
        break missingId;
      }

      id = R.id.mTvComment;
      TextView mTvComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvComment == null) {
        break missingId;
      }

      id = R.id.mTvCommentNum;
      TextView mTvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      // Bound as the custom FolderTextView type, so callers can use its own methods without
      // casting, unlike the plain TextView fields around it.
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

      id = R.id.mTvIconComment;
      IconFontTextView mTvIconComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconComment == null) {
        break missingId;
      }

      id = R.id.mTvIconCommentNum;
      // The lookup is typed as ImageView, so the layout must hold an ImageView or a subclass under
      // this id, even though the name sits among TextView fields.
      ImageView mTvIconCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvIconLike;
      IconFontTextView mTvIconLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconLike == null) {
        break missingId;
      }

      id = R.id.mTvIconMorePublish;
      IconFontTextView mTvIconMorePublish = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconMorePublish == null) {
        break missingId;
      }

      id = R.id.mTvIconRemark;
      IconFontTextView mTvIconRemark = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconRemark == null) {
        break missingId;
      }

      id = R.id.mTvIconSaleNum;
      // Same rule as the previous ImageView lookup: the declared type, not the name, decides which
      // class the layout must supply.
      ImageView mTvIconSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconSaleNum == null) {
        break missingId;
      }

      id = R.id.mTvIconXhsLike;
      IconFontTextView mTvIconXhsLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconXhsLike == null) {
        break missingId;
      }

      id = R.id.mTvInsItemTitle;
      TextView mTvInsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvInsItemTitle == null) {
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

      id = R.id.mTvPinDesignTitle;
      TextView mTvPinDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvPinDesignTitle == null) {
        break missingId;
      }

      id = R.id.mTvPlatformName;
      TextView mTvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (mTvPlatformName == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvProductId;
      TextView mTvProductId = ViewBindings.findChildViewById(rootView, id);
      if (mTvProductId == null) {
        break missingId;
      }

      id = R.id.mTvPublishName;
      TextView mTvPublishName = ViewBindings.findChildViewById(rootView, id);
      if (mTvPublishName == null) {
        break missingId;
      }

      id = R.id.mTvRemark;
      TextView mTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemark == null) {
        break missingId;
      }

      id = R.id.mTvSaleNum;
      TextView mTvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleNum == null) {
        break missingId;
      }

      id = R.id.mTvSiteBrand;
      TextView mTvSiteBrand = ViewBindings.findChildViewById(rootView, id);
      if (mTvSiteBrand == null) {
        break missingId;
      }

      id = R.id.mTvSubTitle;
      TextView mTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mTvUserType;
      TextView mTvUserType = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserType == null) {
        break missingId;
      }

      id = R.id.mTvVideo;
      TextView mTvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideo == null) {
        break missingId;
      }

      id = R.id.mTvXhsLike;
      TextView mTvXhsLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvXhsLike == null) {
        break missingId;
      }

      id = R.id.mVPublishName;
      View mVPublishName = ViewBindings.findChildViewById(rootView, id);
      if (mVPublishName == null) {
        break missingId;
      }

      id = R.id.mViewBlogger;
      View mViewBlogger = ViewBindings.findChildViewById(rootView, id);
      if (mViewBlogger == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewBottomBg;
      // Cast to ConstraintLayout while its neighbours are bound as plain View, so this id in
      // particular must refer to a ConstraintLayout or a subclass.
      ConstraintLayout mViewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottomBg == null) {
        break missingId;
      }

      id = R.id.mViewCenter;
      View mViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (mViewCenter == null) {
        break missingId;
      }

      // As with mIconNext, the id is taken from the com.talravel.filter_ease R class.
      id = com.talravel.filter_ease.R.id.mViewClick;
      // Like the other views with ids from the com.talravel.filter_ease R class, it is searched in
      // the same tree, so the layout must assign that exact resource id to the view.
      View mViewClick = ViewBindings.findChildViewById(rootView, id);
      if (mViewClick == null) {
        break missingId;
      }

      id = R.id.mViewPadding;
      View mViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (mViewPadding == null) {
        break missingId;
      }

      // Also taken from the com.talravel.filter_ease R class, so the layout's id must refer to
      // that same resource.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewStart;
      // Every plain View lookup here accepts any view class, so these entries can fail only by
      // being absent, never through the cast.
      View mViewStart = ViewBindings.findChildViewById(rootView, id);
      if (mViewStart == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.mVpList;
      // This is the last lookup; once it succeeds, every local is non-null and construction below
      // is reached.
      ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
      if (mVpList == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order. The cast of rootView is the
      // only check left, and it runs here after all lookups have passed.
      return new FragmentPictureDetailBinding((ConstraintLayout) rootView, mAbl, mCl, mClBlogger,
          mClCollectTips, mClDate, mClTab, mClXhsJump, mControlScrollView, mGroupSite, mHslPoint,
          mIconBrandNext, mIconCamera, mIconMenu, mIconNext, mIvBlogger, mIvJump, mLlCollect,
          mLlCollectContent, mLlConsult, mLlDes, mLlDownload, mLlInsItemBrand, mLlJump, mLlProduct,
          mLlSiteBrand, mNsvPicture, mRvTag, mSpace, mStl, mSvCollect, mTvAddBuy, mTvBack, mTvBrand,
          mTvCollectNum, mTvCollectTips, mTvComment, mTvCommentNum, mTvDate, mTvDes, mTvDownload,
          mTvIconCollect, mTvIconComment, mTvIconCommentNum, mTvIconLike, mTvIconMorePublish,
          mTvIconRemark, mTvIconSaleNum, mTvIconXhsLike, mTvInsItemTitle, mTvJumpPage, mTvLike,
          mTvName, mTvPinDesignTitle, mTvPlatformName, mTvPrice, mTvProductId, mTvPublishName,
          mTvRemark, mTvSaleNum, mTvSiteBrand, mTvSubTitle, mTvTitle, mTvType, mTvUserType,
          mTvVideo, mTvXhsLike, mVPublishName, mViewBlogger, mViewBottom, mViewBottomBg, mViewCenter,
          mViewClick, mViewPadding, mViewShadow, mViewStart, mVp, mVpList);
    }
    // Reached only through a break from the labelled block. getResourceName turns the numeric id
    // into its full package:type/entry name, and throws Resources.NotFoundException instead if
    // rootView's resources do not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed message prefix. Nothing here catches the
    // exception, so it propagates to whoever called bind or either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
