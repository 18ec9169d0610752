/*
 * Holds typed references to the views of the fragment_inspiration_detail layout, so callers reach
 * them without repeated findViewById calls. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required ID in a fixed order, stops at the first one it cannot find,
 * and throws with that ID's resource name. Only when every lookup succeeds does it call the
 * private constructor, so every public field of a returned binding is non-null. getRoot returns
 * the root, which must be a ConstraintLayout for bind's cast to succeed.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.RectShadowView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The object holds no
 * state beyond its final view references, and it keeps every referenced view reachable for as long
 * as the binding itself is held.
 */
public final class FragmentInspirationDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very View passed to bind, cast to
     * ConstraintLayout, not something found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields are public and final: the constructor sets each one once and nothing reassigns it, so
     * after reinflating the layout a caller needs a new binding rather than an updated one. The
     * declared type of each field fixes the view class the layout must use under the matching ID.
     */
    @NonNull
    public final AppBarLayout mAbl;

    @NonNull
    public final CoordinatorLayout mCdl;

    @NonNull
    public final ConstraintLayout mClBatch;

    @NonNull
    public final ConstraintLayout mClRank;

    @NonNull
    public final ConstraintLayout mClSettingTips;

    @NonNull
    public final ConstraintLayout mClTitle;

    @NonNull
    public final ConstraintLayout mClUpload;

    @NonNull
    public final ConstraintLayout mClUploadStyle;

    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar. If the layout declares
     * the framework class under this ID, bind fails with ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final Toolbar mCollapseToolbar;

    /**
     * bind checks only that each ID exists and has the declared class, not how these Material and
     * androidx containers are nested, so a change to their nesting in the layout goes unchecked
     * here.
     */
    @NonNull
    public final CollapsingToolbarLayout mCtl;

    /**
     * Typed ConstraintLayout under the name as written; it is a view found by ID below the root,
     * while rootView holds the root itself.
     */
    @NonNull
    public final ConstraintLayout mCtlRoot;

    @NonNull
    public final FrameLayout mFlRoot;

    /**
     * Group is a ConstraintLayout helper that draws nothing itself. Setting its visibility applies
     * to every view whose ID it references, so setting one member view's visibility directly can
     * be overridden the next time the group's visibility is applied.
     */
    @NonNull
    public final Group mGroupBatch;

    /**
     * Same Group behaviour as mGroupBatch: its visibility drives the views it references.
     */
    @NonNull
    public final Group mGroupCheckStatus;

    @NonNull
    public final Group mGroupUpload;

    /**
     * An ImageView, unlike most mIcon fields, which are IconFontTextView; the view under this ID
     * must be an ImageView or subclass.
     */
    @NonNull
    public final ImageView mIconBatch;

    @NonNull
    public final IconFontTextView mIconCheckStatusDown;

    @NonNull
    public final IconFontTextView mIconChoose;

    @NonNull
    public final IconFontTextView mIconClose;

    @NonNull
    public final IconFontTextView mIconCloseUpload;

    @NonNull
    public final IconFontTextView mIconInfo;

    @NonNull
    public final IconFontTextView mIconMenu;

    @NonNull
    public final IconFontTextView mIconSearch;

    @NonNull
    public final IconFontTextView mItvUploadRetry;

    @NonNull
    public final ImageView mIvBatchSelectedAll;

    @NonNull
    public final ImageView mIvCoverShare;

    /**
     * Typed IconFontTextView, not ImageView as the neighbouring Iv fields are; bind's cast
     * requires the layout to use that class under this ID.
     */
    @NonNull
    public final IconFontTextView mIvDown;

    @NonNull
    public final ImageView mIvUploadPic;

    @NonNull
    public final LinearLayout mLlBaseInfo;

    @NonNull
    public final LinearLayout mLlBottom;

    @NonNull
    public final LinearLayout mLlCancelBatch;

    @NonNull
    public final LinearLayout mLlCollect;

    /**
     * Typed TextView, not LinearLayout as the other mLl fields are. The view under this ID must be
     * a TextView or subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView mLlCreateNewInspiration;

    @NonNull
    public final LinearLayout mLlDownload;

    @NonNull
    public final LinearLayout mLlMoveOn;

    @NonNull
    public final LinearLayout mLlReMove;

    @NonNull
    public final LinearLayout mLlSelectAll;

    @NonNull
    public final LinearLayout mLlSettingContent;

    @NonNull
    public final LinearLayout mLlTips;

    @NonNull
    public final LinearLayout mLlUploadPic;

    /**
     * Typed ConstraintLayout, not LinearLayout. Because bind casts to the declared type, the field
     * type and the layout element have to change together.
     */
    @NonNull
    public final ConstraintLayout mLlUserInfo;

    /**
     * bind only finds the two RecyclerView fields; it sets no adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView mRvMoreTitleList;

    @NonNull
    public final RecyclerView mRvSubInspirationSortList;

    /**
     * SlidingTabLayout from the flyco library. Only the reference is stored, and nothing in this
     * class links it to mVp.
     */
    @NonNull
    public final SlidingTabLayout mStl;

    /**
     * Held as the project's SquareView type, so bind requires the view under this ID to be that
     * class or a subclass.
     */
    @NonNull
    public final SquareView mSvSettingGroup;

    @NonNull
    public final IconFontTextView mTvBack;

    @NonNull
    public final TextView mTvBatch;

    @NonNull
    public final TextView mTvBatchSelectedNum;

    @NonNull
    public final TextView mTvBatchTitle;

    @NonNull
    public final TextView mTvCheckStatus;

    @NonNull
    public final TextView mTvChoose;

    @NonNull
    public final TextView mTvChooseNum;

    @NonNull
    public final TextView mTvCollect;

    @NonNull
    public final TextView mTvCooperaterInfo;

    @NonNull
    public final TextView mTvDownload;

    @NonNull
    public final IconFontTextView mTvIconCollect;

    @NonNull
    public final IconFontTextView mTvIconDownload;

    @NonNull
    public final IconFontTextView mTvIconMoveOn;

    @NonNull
    public final IconFontTextView mTvIconReMove;

    @NonNull
    public final TextView mTvInspirationName;

    @NonNull
    public final TextView mTvLookMore;

    @NonNull
    public final TextView mTvMoveOn;

    @NonNull
    public final TextView mTvOwn;

    @NonNull
    public final TextView mTvRank;

    @NonNull
    public final TextView mTvReMove;

    @NonNull
    public final TextView mTvSettingDetail;

    @NonNull
    public final TextView mTvTopTitle;

    @NonNull
    public final TextView mTvUploadProgressMsg;

    @NonNull
    public final TextView mTvUploadRetry;

    @NonNull
    public final TextView mTvUserName;

    /**
     * For plain View fields like this one, any view class passes the cast, so bind checks only
     * that a view with the ID exists.
     */
    @NonNull
    public final View mViewBatch;

    @NonNull
    public final View mViewCheckStatus;

    @NonNull
    public final View mViewChoose;

    @NonNull
    public final View mViewEnd;

    @NonNull
    public final View mViewLine;

    @NonNull
    public final View mViewRank;

    @NonNull
    public final View mViewUploadRetry;

    /**
     * Held as the project's ControlScrollViewPager. Switching the layout element to a pager class
     * that is not a ControlScrollViewPager would fail bind's cast.
     */
    @NonNull
    public final ControlScrollViewPager mVp;

    /**
     * Its type is the framework ProgressBar, so bind accepts any view under R.id.pb that is a
     * ProgressBar or subclass.
     */
    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RectShadowView rectShadowView;

    /**
     * topBg and viewTopPadding are plain Views. As with the other View fields, bind checks only
     * that they are present.
     */
    @NonNull
    public final View topBg;

    @NonNull
    public final View viewTopPadding;

    /**
     * Private, so bind is the only way to build an instance, and that is why every field is known
     * to be non-null. Arguments are positional and many share a type, such as the several
     * ConstraintLayout, TextView and IconFontTextView parameters. Swapping two of them in bind's
     * call would still compile and silently bind a field to the wrong view, so the parameter list,
     * the call in bind and the assignments must stay in the same order.
     */
    private FragmentInspirationDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout mAbl, @NonNull CoordinatorLayout mCdl,
            @NonNull ConstraintLayout mClBatch, @NonNull ConstraintLayout mClRank,
            @NonNull ConstraintLayout mClSettingTips, @NonNull ConstraintLayout mClTitle,
            @NonNull ConstraintLayout mClUpload, @NonNull ConstraintLayout mClUploadStyle,
            @NonNull Toolbar mCollapseToolbar, @NonNull CollapsingToolbarLayout mCtl,
            @NonNull ConstraintLayout mCtlRoot, @NonNull FrameLayout mFlRoot,
            @NonNull Group mGroupBatch, @NonNull Group mGroupCheckStatus, @NonNull Group mGroupUpload,
            @NonNull ImageView mIconBatch, @NonNull IconFontTextView mIconCheckStatusDown,
            @NonNull IconFontTextView mIconChoose, @NonNull IconFontTextView mIconClose,
            @NonNull IconFontTextView mIconCloseUpload, @NonNull IconFontTextView mIconInfo,
            @NonNull IconFontTextView mIconMenu, @NonNull IconFontTextView mIconSearch,
            @NonNull IconFontTextView mItvUploadRetry, @NonNull ImageView mIvBatchSelectedAll,
            @NonNull ImageView mIvCoverShare, @NonNull IconFontTextView mIvDown,
            @NonNull ImageView mIvUploadPic, @NonNull LinearLayout mLlBaseInfo,
            @NonNull LinearLayout mLlBottom, @NonNull LinearLayout mLlCancelBatch,
            @NonNull LinearLayout mLlCollect, @NonNull TextView mLlCreateNewInspiration,
            @NonNull LinearLayout mLlDownload, @NonNull LinearLayout mLlMoveOn,
            @NonNull LinearLayout mLlReMove, @NonNull LinearLayout mLlSelectAll,
            @NonNull LinearLayout mLlSettingContent, @NonNull LinearLayout mLlTips,
            @NonNull LinearLayout mLlUploadPic, @NonNull ConstraintLayout mLlUserInfo,
            @NonNull RecyclerView mRvMoreTitleList, @NonNull RecyclerView mRvSubInspirationSortList,
            @NonNull SlidingTabLayout mStl, @NonNull SquareView mSvSettingGroup,
            @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBatch,
            @NonNull TextView mTvBatchSelectedNum, @NonNull TextView mTvBatchTitle,
            @NonNull TextView mTvCheckStatus, @NonNull TextView mTvChoose,
            @NonNull TextView mTvChooseNum, @NonNull TextView mTvCollect,
            @NonNull TextView mTvCooperaterInfo, @NonNull TextView mTvDownload,
            @NonNull IconFontTextView mTvIconCollect, @NonNull IconFontTextView mTvIconDownload,
            @NonNull IconFontTextView mTvIconMoveOn, @NonNull IconFontTextView mTvIconReMove,
            @NonNull TextView mTvInspirationName, @NonNull TextView mTvLookMore,
            @NonNull TextView mTvMoveOn, @NonNull TextView mTvOwn, @NonNull TextView mTvRank,
            @NonNull TextView mTvReMove, @NonNull TextView mTvSettingDetail, @NonNull TextView mTvTopTitle,
            @NonNull TextView mTvUploadProgressMsg, @NonNull TextView mTvUploadRetry,
            @NonNull TextView mTvUserName, @NonNull View mViewBatch, @NonNull View mViewCheckStatus,
            @NonNull View mViewChoose, @NonNull View mViewEnd, @NonNull View mViewLine,
            @NonNull View mViewRank, @NonNull View mViewUploadRetry,
            @NonNull ControlScrollViewPager mVp, @NonNull ProgressBar pb,
            @NonNull RectShadowView rectShadowView, @NonNull View topBg,
            @NonNull View viewTopPadding) {
        // Assignments only: no view is touched or configured here, so listeners, text and adapters
        // are left to whoever uses the binding.
        this.rootView = rootView;
        this.mAbl = mAbl;
        this.mCdl = mCdl;
        this.mClBatch = mClBatch;
        this.mClRank = mClRank;
        this.mClSettingTips = mClSettingTips;
        this.mClTitle = mClTitle;
        this.mClUpload = mClUpload;
        this.mClUploadStyle = mClUploadStyle;
        this.mCollapseToolbar = mCollapseToolbar;
        this.mCtl = mCtl;
        this.mCtlRoot = mCtlRoot;
        this.mFlRoot = mFlRoot;
        this.mGroupBatch = mGroupBatch;
        this.mGroupCheckStatus = mGroupCheckStatus;
        this.mGroupUpload = mGroupUpload;
        this.mIconBatch = mIconBatch;
        this.mIconCheckStatusDown = mIconCheckStatusDown;
        this.mIconChoose = mIconChoose;
        this.mIconClose = mIconClose;
        this.mIconCloseUpload = mIconCloseUpload;
        this.mIconInfo = mIconInfo;
        this.mIconMenu = mIconMenu;
        this.mIconSearch = mIconSearch;
        this.mItvUploadRetry = mItvUploadRetry;
        this.mIvBatchSelectedAll = mIvBatchSelectedAll;
        this.mIvCoverShare = mIvCoverShare;
        this.mIvDown = mIvDown;
        this.mIvUploadPic = mIvUploadPic;
        this.mLlBaseInfo = mLlBaseInfo;
        this.mLlBottom = mLlBottom;
        this.mLlCancelBatch = mLlCancelBatch;
        this.mLlCollect = mLlCollect;
        this.mLlCreateNewInspiration = mLlCreateNewInspiration;
        this.mLlDownload = mLlDownload;
        this.mLlMoveOn = mLlMoveOn;
        this.mLlReMove = mLlReMove;
        this.mLlSelectAll = mLlSelectAll;
        this.mLlSettingContent = mLlSettingContent;
        this.mLlTips = mLlTips;
        this.mLlUploadPic = mLlUploadPic;
        this.mLlUserInfo = mLlUserInfo;
        this.mRvMoreTitleList = mRvMoreTitleList;
        this.mRvSubInspirationSortList = mRvSubInspirationSortList;
        this.mStl = mStl;
        this.mSvSettingGroup = mSvSettingGroup;
        this.mTvBack = mTvBack;
        this.mTvBatch = mTvBatch;
        this.mTvBatchSelectedNum = mTvBatchSelectedNum;
        this.mTvBatchTitle = mTvBatchTitle;
        this.mTvCheckStatus = mTvCheckStatus;
        this.mTvChoose = mTvChoose;
        this.mTvChooseNum = mTvChooseNum;
        this.mTvCollect = mTvCollect;
        this.mTvCooperaterInfo = mTvCooperaterInfo;
        this.mTvDownload = mTvDownload;
        this.mTvIconCollect = mTvIconCollect;
        this.mTvIconDownload = mTvIconDownload;
        this.mTvIconMoveOn = mTvIconMoveOn;
        this.mTvIconReMove = mTvIconReMove;
        this.mTvInspirationName = mTvInspirationName;
        this.mTvLookMore = mTvLookMore;
        this.mTvMoveOn = mTvMoveOn;
        this.mTvOwn = mTvOwn;
        this.mTvRank = mTvRank;
        this.mTvReMove = mTvReMove;
        this.mTvSettingDetail = mTvSettingDetail;
        this.mTvTopTitle = mTvTopTitle;
        this.mTvUploadProgressMsg = mTvUploadProgressMsg;
        this.mTvUploadRetry = mTvUploadRetry;
        this.mTvUserName = mTvUserName;
        this.mViewBatch = mViewBatch;
        this.mViewCheckStatus = mViewCheckStatus;
        this.mViewChoose = mViewChoose;
        this.mViewEnd = mViewEnd;
        this.mViewLine = mViewLine;
        this.mViewRank = mViewRank;
        this.mViewUploadRetry = mViewUploadRetry;
        this.mVp = mVp;
        this.pb = pb;
        this.rectShadowView = rectShadowView;
        this.topBg = topBg;
        this.viewTopPadding = viewTopPadding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, not a fresh lookup, so it is the same object the caller
        // inflated or passed in.
        return rootView;
    }

    /**
     * With no parent, LayoutInflater does not turn the root element's layout_ attributes into
     * LayoutParams, so they take effect only once a parent later assigns params.
     */
    @NonNull
    public static FragmentInspirationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, adds it to parent when asked, then binds it. Passing attachToParent
     * true with a null parent throws NullPointerException at addView, the only place parent is
     * dereferenced.
     */
    @NonNull
    public static FragmentInspirationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so LayoutInflater returns the layout's own root rather than parent;
        // bind needs that root to cast to ConstraintLayout. The parent argument still lets the
        // inflater build LayoutParams that match the parent's type.
        View root = inflater.inflate(R.layout.fragment_inspiration_detail, parent, false);
        if (attachToParent) {
            // Adding the view here gives the same tree as inflating with attach true, but keeps
            // root as the value handed to bind. Because this runs before bind, a layout that fails
            // bind's checks is already inside parent when the exception propagates.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, for example one a fragment inflated from the same layout
     * resource. Each ID is searched for under rootView in the order below. On the first lookup
     * that yields null, control leaves the labeled block with id still holding that ID, so the
     * exception names only the first missing view in this order, not all of them.
     */
    @NonNull
    public static FragmentInspirationDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the view that was not
        // found.
        int id;
        // A labeled block used as a single exit: every failed check breaks out to the throw below,
        // and only the return at the end of the block skips it.
        missingId: {
            id = R.id.mAbl;
            // findChildViewById is generic, so the declared local type decides the cast. A view of
            // another class under this ID throws ClassCastException at this assignment, not the
            // missing-view exception.
            AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
            if (mAbl == null) {
                break missingId;
            }

            // The checks run alphabetically by ID name, not in layout-tree order. That order only
            // decides which ID gets reported when several are missing.
            id = R.id.mCdl;
            CoordinatorLayout mCdl = ViewBindings.findChildViewById(rootView, id);
            if (mCdl == null) {
                break missingId;
            }

            id = R.id.mClBatch;
            ConstraintLayout mClBatch = ViewBindings.findChildViewById(rootView, id);
            if (mClBatch == null) {
                break missingId;
            }

            id = R.id.mClRank;
            ConstraintLayout mClRank = ViewBindings.findChildViewById(rootView, id);
            if (mClRank == null) {
                break missingId;
            }

            id = R.id.mClSettingTips;
            ConstraintLayout mClSettingTips = ViewBindings.findChildViewById(rootView, id);
            if (mClSettingTips == null) {
                break missingId;
            }

            id = R.id.mClTitle;
            ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
            if (mClTitle == null) {
                break missingId;
            }

            id = R.id.mClUpload;
            ConstraintLayout mClUpload = ViewBindings.findChildViewById(rootView, id);
            if (mClUpload == null) {
                break missingId;
            }

            id = R.id.mClUploadStyle;
            ConstraintLayout mClUploadStyle = ViewBindings.findChildViewById(rootView, id);
            if (mClUploadStyle == null) {
                break missingId;
            }

            id = R.id.mCollapseToolbar;
            Toolbar mCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mCollapseToolbar == null) {
                break missingId;
            }

            id = R.id.mCtl;
            CollapsingToolbarLayout mCtl = ViewBindings.findChildViewById(rootView, id);
            if (mCtl == null) {
                break missingId;
            }

            id = R.id.mCtlRoot;
            ConstraintLayout mCtlRoot = ViewBindings.findChildViewById(rootView, id);
            if (mCtlRoot == null) {
                break missingId;
            }

            id = R.id.mFlRoot;
            FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
            if (mFlRoot == null) {
                break missingId;
            }

            // A Group is a View subclass placed in the layout, so it is found by ID like any
            // widget even though it draws nothing.
            id = R.id.mGroupBatch;
            Group mGroupBatch = ViewBindings.findChildViewById(rootView, id);
            if (mGroupBatch == null) {
                break missingId;
            }

            id = R.id.mGroupCheckStatus;
            Group mGroupCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (mGroupCheckStatus == null) {
                break missingId;
            }

            id = R.id.mGroupUpload;
            Group mGroupUpload = ViewBindings.findChildViewById(rootView, id);
            if (mGroupUpload == null) {
                break missingId;
            }

            id = R.id.mIconBatch;
            ImageView mIconBatch = ViewBindings.findChildViewById(rootView, id);
            if (mIconBatch == null) {
                break missingId;
            }

            id = R.id.mIconCheckStatusDown;
            IconFontTextView mIconCheckStatusDown = ViewBindings.findChildViewById(rootView, id);
            if (mIconCheckStatusDown == null) {
                break missingId;
            }

            id = R.id.mIconChoose;
            IconFontTextView mIconChoose = ViewBindings.findChildViewById(rootView, id);
            if (mIconChoose == null) {
                break missingId;
            }

            id = R.id.mIconClose;
            IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
            if (mIconClose == null) {
                break missingId;
            }

            id = R.id.mIconCloseUpload;
            IconFontTextView mIconCloseUpload = ViewBindings.findChildViewById(rootView, id);
            if (mIconCloseUpload == null) {
                break missingId;
            }

            id = R.id.mIconInfo;
            IconFontTextView mIconInfo = ViewBindings.findChildViewById(rootView, id);
            if (mIconInfo == null) {
                break missingId;
            }

            id = R.id.mIconMenu;
            IconFontTextView mIconMenu = ViewBindings.findChildViewById(rootView, id);
            if (mIconMenu == null) {
                break missingId;
            }

            id = R.id.mIconSearch;
            IconFontTextView mIconSearch = ViewBindings.findChildViewById(rootView, id);
            if (mIconSearch == null) {
                break missingId;
            }

            id = R.id.mItvUploadRetry;
            IconFontTextView mItvUploadRetry = ViewBindings.findChildViewById(rootView, id);
            if (mItvUploadRetry == null) {
                break missingId;
            }

            id = R.id.mIvBatchSelectedAll;
            ImageView mIvBatchSelectedAll = ViewBindings.findChildViewById(rootView, id);
            if (mIvBatchSelectedAll == null) {
                break missingId;
            }

            id = R.id.mIvCoverShare;
            ImageView mIvCoverShare = ViewBindings.findChildViewById(rootView, id);
            if (mIvCoverShare == null) {
                break missingId;
            }

            id = R.id.mIvDown;
            IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
            if (mIvDown == null) {
                break missingId;
            }

            id = R.id.mIvUploadPic;
            ImageView mIvUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (mIvUploadPic == null) {
                break missingId;
            }

            id = R.id.mLlBaseInfo;
            LinearLayout mLlBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (mLlBaseInfo == null) {
                break missingId;
            }

            id = R.id.mLlBottom;
            LinearLayout mLlBottom = ViewBindings.findChildViewById(rootView, id);
            if (mLlBottom == null) {
                break missingId;
            }

            id = R.id.mLlCancelBatch;
            LinearLayout mLlCancelBatch = ViewBindings.findChildViewById(rootView, id);
            if (mLlCancelBatch == null) {
                break missingId;
            }

            id = R.id.mLlCollect;
            LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
            if (mLlCollect == null) {
                break missingId;
            }

            id = R.id.mLlCreateNewInspiration;
            TextView mLlCreateNewInspiration = ViewBindings.findChildViewById(rootView, id);
            if (mLlCreateNewInspiration == null) {
                break missingId;
            }

            id = R.id.mLlDownload;
            LinearLayout mLlDownload = ViewBindings.findChildViewById(rootView, id);
            if (mLlDownload == null) {
                break missingId;
            }

            id = R.id.mLlMoveOn;
            LinearLayout mLlMoveOn = ViewBindings.findChildViewById(rootView, id);
            if (mLlMoveOn == null) {
                break missingId;
            }

            id = R.id.mLlReMove;
            LinearLayout mLlReMove = ViewBindings.findChildViewById(rootView, id);
            if (mLlReMove == null) {
                break missingId;
            }

            id = R.id.mLlSelectAll;
            LinearLayout mLlSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (mLlSelectAll == null) {
                break missingId;
            }

            id = R.id.mLlSettingContent;
            LinearLayout mLlSettingContent = ViewBindings.findChildViewById(rootView, id);
            if (mLlSettingContent == null) {
                break missingId;
            }

            id = R.id.mLlTips;
            LinearLayout mLlTips = ViewBindings.findChildViewById(rootView, id);
            if (mLlTips == null) {
                break missingId;
            }

            id = R.id.mLlUploadPic;
            LinearLayout mLlUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (mLlUploadPic == null) {
                break missingId;
            }

            id = R.id.mLlUserInfo;
            ConstraintLayout mLlUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (mLlUserInfo == null) {
                break missingId;
            }

            id = R.id.mRvMoreTitleList;
            RecyclerView mRvMoreTitleList = ViewBindings.findChildViewById(rootView, id);
            if (mRvMoreTitleList == null) {
                break missingId;
            }

            id = R.id.mRvSubInspirationSortList;
            RecyclerView mRvSubInspirationSortList = ViewBindings.findChildViewById(rootView, id);
            if (mRvSubInspirationSortList == null) {
                break missingId;
            }

            id = R.id.mStl;
            SlidingTabLayout mStl = ViewBindings.findChildViewById(rootView, id);
            if (mStl == null) {
                break missingId;
            }

            id = R.id.mSvSettingGroup;
            SquareView mSvSettingGroup = ViewBindings.findChildViewById(rootView, id);
            if (mSvSettingGroup == null) {
                break missingId;
            }

            id = R.id.mTvBack;
            IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
            if (mTvBack == null) {
                break missingId;
            }

            id = R.id.mTvBatch;
            TextView mTvBatch = ViewBindings.findChildViewById(rootView, id);
            if (mTvBatch == null) {
                break missingId;
            }

            id = R.id.mTvBatchSelectedNum;
            TextView mTvBatchSelectedNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvBatchSelectedNum == null) {
                break missingId;
            }

            id = R.id.mTvBatchTitle;
            TextView mTvBatchTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvBatchTitle == null) {
                break missingId;
            }

            id = R.id.mTvCheckStatus;
            TextView mTvCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckStatus == null) {
                break missingId;
            }

            id = R.id.mTvChoose;
            TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
            if (mTvChoose == null) {
                break missingId;
            }

            id = R.id.mTvChooseNum;
            TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvChooseNum == null) {
                break missingId;
            }

            id = R.id.mTvCollect;
            TextView mTvCollect = ViewBindings.findChildViewById(rootView, id);
            if (mTvCollect == null) {
                break missingId;
            }

            id = R.id.mTvCooperaterInfo;
            TextView mTvCooperaterInfo = ViewBindings.findChildViewById(rootView, id);
            if (mTvCooperaterInfo == null) {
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

            id = R.id.mTvIconDownload;
            IconFontTextView mTvIconDownload = ViewBindings.findChildViewById(rootView, id);
            if (mTvIconDownload == null) {
                break missingId;
            }

            id = R.id.mTvIconMoveOn;
            IconFontTextView mTvIconMoveOn = ViewBindings.findChildViewById(rootView, id);
            if (mTvIconMoveOn == null) {
                break missingId;
            }

            id = R.id.mTvIconReMove;
            IconFontTextView mTvIconReMove = ViewBindings.findChildViewById(rootView, id);
            if (mTvIconReMove == null) {
                break missingId;
            }

            id = R.id.mTvInspirationName;
            TextView mTvInspirationName = ViewBindings.findChildViewById(rootView, id);
            if (mTvInspirationName == null) {
                break missingId;
            }

            id = R.id.mTvLookMore;
            TextView mTvLookMore = ViewBindings.findChildViewById(rootView, id);
            if (mTvLookMore == null) {
                break missingId;
            }

            id = R.id.mTvMoveOn;
            TextView mTvMoveOn = ViewBindings.findChildViewById(rootView, id);
            if (mTvMoveOn == null) {
                break missingId;
            }

            id = R.id.mTvOwn;
            TextView mTvOwn = ViewBindings.findChildViewById(rootView, id);
            if (mTvOwn == null) {
                break missingId;
            }

            id = R.id.mTvRank;
            TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
            if (mTvRank == null) {
                break missingId;
            }

            id = R.id.mTvReMove;
            TextView mTvReMove = ViewBindings.findChildViewById(rootView, id);
            if (mTvReMove == null) {
                break missingId;
            }

            id = R.id.mTvSettingDetail;
            TextView mTvSettingDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvSettingDetail == null) {
                break missingId;
            }

            id = R.id.mTvTopTitle;
            TextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTopTitle == null) {
                break missingId;
            }

            id = R.id.mTvUploadProgressMsg;
            TextView mTvUploadProgressMsg = ViewBindings.findChildViewById(rootView, id);
            if (mTvUploadProgressMsg == null) {
                break missingId;
            }

            id = R.id.mTvUploadRetry;
            TextView mTvUploadRetry = ViewBindings.findChildViewById(rootView, id);
            if (mTvUploadRetry == null) {
                break missingId;
            }

            id = R.id.mTvUserName;
            TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
            if (mTvUserName == null) {
                break missingId;
            }

            id = R.id.mViewBatch;
            View mViewBatch = ViewBindings.findChildViewById(rootView, id);
            if (mViewBatch == null) {
                break missingId;
            }

            id = R.id.mViewCheckStatus;
            View mViewCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (mViewCheckStatus == null) {
                break missingId;
            }

            id = R.id.mViewChoose;
            View mViewChoose = ViewBindings.findChildViewById(rootView, id);
            if (mViewChoose == null) {
                break missingId;
            }

            id = R.id.mViewEnd;
            View mViewEnd = ViewBindings.findChildViewById(rootView, id);
            if (mViewEnd == null) {
                break missingId;
            }

            id = R.id.mViewLine;
            View mViewLine = ViewBindings.findChildViewById(rootView, id);
            if (mViewLine == null) {
                break missingId;
            }

            id = R.id.mViewRank;
            View mViewRank = ViewBindings.findChildViewById(rootView, id);
            if (mViewRank == null) {
                break missingId;
            }

            id = R.id.mViewUploadRetry;
            View mViewUploadRetry = ViewBindings.findChildViewById(rootView, id);
            if (mViewUploadRetry == null) {
                break missingId;
            }

            id = R.id.mVp;
            ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
            if (mVp == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rectShadowView;
            RectShadowView rectShadowView = ViewBindings.findChildViewById(rootView, id);
            if (rectShadowView == null) {
                break missingId;
            }

            id = R.id.topBg;
            View topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every ID above was found.
            id = R.id.viewTopPadding;
            View viewTopPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewTopPadding == null) {
                break missingId;
            }

            // rootView is cast only here, after all the lookups. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException even when every child is
            // present, rather than with the missing-view exception.
            return new FragmentInspirationDetailBinding((ConstraintLayout) rootView, mAbl, mCdl,
                    mClBatch, mClRank, mClSettingTips, mClTitle, mClUpload, mClUploadStyle,
                    mCollapseToolbar, mCtl, mCtlRoot, mFlRoot, mGroupBatch, mGroupCheckStatus,
                    mGroupUpload, mIconBatch, mIconCheckStatusDown, mIconChoose, mIconClose,
                    mIconCloseUpload, mIconInfo, mIconMenu, mIconSearch, mItvUploadRetry,
                    mIvBatchSelectedAll, mIvCoverShare, mIvDown, mIvUploadPic, mLlBaseInfo,
                    mLlBottom, mLlCancelBatch, mLlCollect, mLlCreateNewInspiration, mLlDownload,
                    mLlMoveOn, mLlReMove, mLlSelectAll, mLlSettingContent, mLlTips, mLlUploadPic,
                    mLlUserInfo, mRvMoreTitleList, mRvSubInspirationSortList, mStl, mSvSettingGroup,
                    mTvBack, mTvBatch, mTvBatchSelectedNum, mTvBatchTitle, mTvCheckStatus, mTvChoose,
                    mTvChooseNum, mTvCollect, mTvCooperaterInfo, mTvDownload, mTvIconCollect,
                    mTvIconDownload, mTvIconMoveOn, mTvIconReMove, mTvInspirationName, mTvLookMore,
                    mTvMoveOn, mTvOwn, mTvRank, mTvReMove, mTvSettingDetail, mTvTopTitle,
                    mTvUploadProgressMsg, mTvUploadRetry, mTvUserName, mViewBatch, mViewCheckStatus,
                    mViewChoose, mViewEnd, mViewLine, mViewRank, mViewUploadRetry, mVp, pb,
                    rectShadowView, topBg, viewTopPadding);
        }
        // Reached only through a break from the block above, so id is the ID whose lookup returned
        // null; getResourceName turns that number into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Every field is required, so a layout that drops or renames any of these IDs fails here
        // at bind time instead of leaving a null field. The text carries the full resource name,
        // for example "Missing required view with ID: com.talravel.aidata:id/mTvRank".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
