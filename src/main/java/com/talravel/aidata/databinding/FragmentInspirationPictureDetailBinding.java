/*
 * Binds the views of the fragment_inspiration_picture_detail layout to typed final fields, so
 * callers can reach each one without looking it up again. Callers either inflate the layout
 * through one of the two inflate methods, which pass the new root to bind, or call bind directly
 * on a view tree that already exists. bind looks up each child id in a fixed order and builds an
 * instance only when all of them are found. Otherwise it throws, naming the first id it could not
 * find. The fields are final, so one instance stays tied to the single view tree it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PictureDetailScrollView;

/**
 * The only way to get an instance is through bind, directly or through inflate, because the
 * constructor is private; that keeps every field backed by a lookup that succeeded.
 */
public final class FragmentInspirationPictureDetailBinding implements ViewBinding {
    /**
     * The layout's own top view, as passed to bind; getRoot hands it back, and it is cast to
     * ConstraintLayout there, so the layout's root element has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout mCl;
    @NonNull
    public final ConstraintLayout mClEInspiration;
    /**
     * Declared as the custom PictureDetailScrollView, so the view carrying this id in the layout
     * must be that class or a subclass.
     */
    @NonNull
    public final PictureDetailScrollView mHslPoint;
    @NonNull
    public final IconFontTextView mIconMarkHistoryShowAll;
    @NonNull
    public final ImageView mIvJump;
    @NonNull
    public final LinearLayout mLlAnnotation;
    @NonNull
    public final LinearLayout mLlBlogger;
    @NonNull
    public final LinearLayout mLlComment;
    @NonNull
    public final LinearLayout mLlConsult;
    @NonNull
    public final LinearLayout mLlEInspirationTitle;
    @NonNull
    public final LinearLayout mLlEdit;
    @NonNull
    public final LinearLayout mLlInspiration;
    @NonNull
    public final LinearLayout mLlJump;
    /**
     * Typed as ConstraintLayout despite its mLl prefix; the field type, not the name, decides what
     * the layout must declare for this id.
     */
    @NonNull
    public final ConstraintLayout mLlMarkStatus;
    @NonNull
    public final LinearLayout mLlResourceData;
    @NonNull
    public final LinearLayout mLlResourceInfo;
    @NonNull
    public final LinearLayout mLlResourceLink;
    @NonNull
    public final RecyclerView mRvInspirationList;
    @NonNull
    public final RecyclerView mRvMarkHistoryList;
    @NonNull
    public final RecyclerView mRvRelateItemList;
    @NonNull
    public final TextView mTvAnnotation;
    @NonNull
    public final TextView mTvBloggerName;
    @NonNull
    public final TextView mTvBloggerTitle;
    @NonNull
    public final TextView mTvComfirm;
    @NonNull
    public final TextView mTvComment;
    @NonNull
    public final TextView mTvCommitsNum;
    @NonNull
    public final TextView mTvDownload;
    @NonNull
    public final TextView mTvLikeNum;
    @NonNull
    public final TextView mTvMarkStatus;
    @NonNull
    public final IconFontTextView mTvMarkStatusSetting;
    @NonNull
    public final TextView mTvPicDelete;
    @NonNull
    public final TextView mTvRefuse;
    @NonNull
    public final TextView mTvResourceDataTitle;
    @NonNull
    public final TextView mTvResourceLinkTitle;
    @NonNull
    public final TextView mTvSingleButton;
    @NonNull
    public final TextView mTvViewNum;
    @NonNull
    public final ConstraintLayout mViewBottomBg;
    @NonNull
    public final View mViewEnd;
    @NonNull
    public final View mViewLoadingColor;
    /**
     * Filled from an id defined in the com.talravel.filter_ease R class rather than this module's
     * R, though it is still searched for inside this layout.
     */
    @NonNull
    public final View mViewShadow;
    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2, so adapters set on it must be the
     * matching PagerAdapter kind.
     */
    @NonNull
    public final ViewPager mVpList;

    private FragmentInspirationPictureDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClEInspiration,
            @NonNull PictureDetailScrollView mHslPoint,
            @NonNull IconFontTextView mIconMarkHistoryShowAll, @NonNull ImageView mIvJump,
            @NonNull LinearLayout mLlAnnotation, @NonNull LinearLayout mLlBlogger,
            @NonNull LinearLayout mLlComment, @NonNull LinearLayout mLlConsult,
            @NonNull LinearLayout mLlEInspirationTitle, @NonNull LinearLayout mLlEdit,
            @NonNull LinearLayout mLlInspiration, @NonNull LinearLayout mLlJump,
            @NonNull ConstraintLayout mLlMarkStatus, @NonNull LinearLayout mLlResourceData,
            @NonNull LinearLayout mLlResourceInfo, @NonNull LinearLayout mLlResourceLink,
            @NonNull RecyclerView mRvInspirationList, @NonNull RecyclerView mRvMarkHistoryList,
            @NonNull RecyclerView mRvRelateItemList, @NonNull TextView mTvAnnotation,
            @NonNull TextView mTvBloggerName, @NonNull TextView mTvBloggerTitle,
            @NonNull TextView mTvComfirm, @NonNull TextView mTvComment,
            @NonNull TextView mTvCommitsNum, @NonNull TextView mTvDownload,
            @NonNull TextView mTvLikeNum, @NonNull TextView mTvMarkStatus,
            @NonNull IconFontTextView mTvMarkStatusSetting, @NonNull TextView mTvPicDelete,
            @NonNull TextView mTvRefuse, @NonNull TextView mTvResourceDataTitle,
            @NonNull TextView mTvResourceLinkTitle, @NonNull TextView mTvSingleButton,
            @NonNull TextView mTvViewNum, @NonNull ConstraintLayout mViewBottomBg,
            @NonNull View mViewEnd, @NonNull View mViewLoadingColor, @NonNull View mViewShadow,
            @NonNull ViewPager mVpList) {
        // rootView is kept separate from the public fields so it is reached only through getRoot,
        // as the ViewBinding interface expects.
        this.rootView = rootView;
        this.mCl = mCl;
        this.mClEInspiration = mClEInspiration;
        this.mHslPoint = mHslPoint;
        this.mIconMarkHistoryShowAll = mIconMarkHistoryShowAll;
        this.mIvJump = mIvJump;
        this.mLlAnnotation = mLlAnnotation;
        this.mLlBlogger = mLlBlogger;
        this.mLlComment = mLlComment;
        this.mLlConsult = mLlConsult;
        this.mLlEInspirationTitle = mLlEInspirationTitle;
        this.mLlEdit = mLlEdit;
        this.mLlInspiration = mLlInspiration;
        this.mLlJump = mLlJump;
        this.mLlMarkStatus = mLlMarkStatus;
        this.mLlResourceData = mLlResourceData;
        this.mLlResourceInfo = mLlResourceInfo;
        this.mLlResourceLink = mLlResourceLink;
        this.mRvInspirationList = mRvInspirationList;
        this.mRvMarkHistoryList = mRvMarkHistoryList;
        this.mRvRelateItemList = mRvRelateItemList;
        this.mTvAnnotation = mTvAnnotation;
        this.mTvBloggerName = mTvBloggerName;
        this.mTvBloggerTitle = mTvBloggerTitle;
        this.mTvComfirm = mTvComfirm;
        this.mTvComment = mTvComment;
        this.mTvCommitsNum = mTvCommitsNum;
        this.mTvDownload = mTvDownload;
        this.mTvLikeNum = mTvLikeNum;
        this.mTvMarkStatus = mTvMarkStatus;
        this.mTvMarkStatusSetting = mTvMarkStatusSetting;
        this.mTvPicDelete = mTvPicDelete;
        this.mTvRefuse = mTvRefuse;
        this.mTvResourceDataTitle = mTvResourceDataTitle;
        this.mTvResourceLinkTitle = mTvResourceLinkTitle;
        this.mTvSingleButton = mTvSingleButton;
        this.mTvViewNum = mTvViewNum;
        this.mViewBottomBg = mViewBottomBg;
        this.mViewEnd = mViewEnd;
        this.mViewLoadingColor = mViewLoadingColor;
        this.mViewShadow = mViewShadow;
        this.mVpList = mVpList;
    }

    /**
     * Returns the inflated layout root, not the parent it may have been added to, so callers such
     * as a fragment's view-creation step get the layout's own top view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: with a null parent the inflater has no container to
     * build layout params from, so the root's own layout_ size attributes are not applied.
     */
    @NonNull
    public static FragmentInspirationPictureDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent may be true only when parent is non-null, because the parent is then used
     * directly to add the view.
     */
    @NonNull
    public static FragmentInspirationPictureDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it, while false
        // keeps the inflater from attaching the view. With true the inflater would return the
        // parent instead, and bind would then search the wrong tree and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_inspiration_picture_detail, parent, false);
        // The view is attached here by hand after inflation, so that root above still names the
        // layout's own top view either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate variants end here, so a freshly inflated tree goes through the same lookups
        // as one passed straight to bind.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id. It throws ClassCastException if
     * rootView is not a ConstraintLayout, or if a found view is not the type its local variable
     * declares.
     */
    @NonNull
    public static FragmentInspirationPictureDetailBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first one missing breaks out with its id.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed; the message below is built from it.
            id = R.id.mCl;
            ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
            if (mCl == null) {
                break missingId;
            }

            id = R.id.mClEInspiration;
            ConstraintLayout mClEInspiration = ViewBindings.findChildViewById(rootView, id);
            if (mClEInspiration == null) {
                break missingId;
            }

            id = R.id.mHslPoint;
            // findChildViewById is generic, so the cast to PictureDetailScrollView happens on this
            // assignment; a view of another class under this id fails here with
            // ClassCastException, not with the missing-id message.
            PictureDetailScrollView mHslPoint = ViewBindings.findChildViewById(rootView, id);
            if (mHslPoint == null) {
                break missingId;
            }

            id = R.id.mIconMarkHistoryShowAll;
            IconFontTextView mIconMarkHistoryShowAll = ViewBindings.findChildViewById(rootView, id);
            if (mIconMarkHistoryShowAll == null) {
                break missingId;
            }

            id = R.id.mIvJump;
            ImageView mIvJump = ViewBindings.findChildViewById(rootView, id);
            if (mIvJump == null) {
                break missingId;
            }

            id = R.id.mLlAnnotation;
            LinearLayout mLlAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (mLlAnnotation == null) {
                break missingId;
            }

            id = R.id.mLlBlogger;
            LinearLayout mLlBlogger = ViewBindings.findChildViewById(rootView, id);
            if (mLlBlogger == null) {
                break missingId;
            }

            id = R.id.mLlComment;
            LinearLayout mLlComment = ViewBindings.findChildViewById(rootView, id);
            if (mLlComment == null) {
                break missingId;
            }

            id = R.id.mLlConsult;
            LinearLayout mLlConsult = ViewBindings.findChildViewById(rootView, id);
            if (mLlConsult == null) {
                break missingId;
            }

            id = R.id.mLlEInspirationTitle;
            LinearLayout mLlEInspirationTitle = ViewBindings.findChildViewById(rootView, id);
            if (mLlEInspirationTitle == null) {
                break missingId;
            }

            id = R.id.mLlEdit;
            LinearLayout mLlEdit = ViewBindings.findChildViewById(rootView, id);
            if (mLlEdit == null) {
                break missingId;
            }

            id = R.id.mLlInspiration;
            LinearLayout mLlInspiration = ViewBindings.findChildViewById(rootView, id);
            if (mLlInspiration == null) {
                break missingId;
            }

            id = R.id.mLlJump;
            LinearLayout mLlJump = ViewBindings.findChildViewById(rootView, id);
            if (mLlJump == null) {
                break missingId;
            }

            id = R.id.mLlMarkStatus;
            // Same lookup pattern, but the result must be a ConstraintLayout; a LinearLayout
            // carrying this id would fail the cast on this line.
            ConstraintLayout mLlMarkStatus = ViewBindings.findChildViewById(rootView, id);
            if (mLlMarkStatus == null) {
                break missingId;
            }

            id = R.id.mLlResourceData;
            LinearLayout mLlResourceData = ViewBindings.findChildViewById(rootView, id);
            if (mLlResourceData == null) {
                break missingId;
            }

            id = R.id.mLlResourceInfo;
            LinearLayout mLlResourceInfo = ViewBindings.findChildViewById(rootView, id);
            if (mLlResourceInfo == null) {
                break missingId;
            }

            id = R.id.mLlResourceLink;
            LinearLayout mLlResourceLink = ViewBindings.findChildViewById(rootView, id);
            if (mLlResourceLink == null) {
                break missingId;
            }

            // The three RecyclerView lookups come next; each list needs its own adapter and layout
            // manager set by the caller, and nothing here configures them.
            id = R.id.mRvInspirationList;
            RecyclerView mRvInspirationList = ViewBindings.findChildViewById(rootView, id);
            if (mRvInspirationList == null) {
                break missingId;
            }

            id = R.id.mRvMarkHistoryList;
            RecyclerView mRvMarkHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (mRvMarkHistoryList == null) {
                break missingId;
            }

            id = R.id.mRvRelateItemList;
            RecyclerView mRvRelateItemList = ViewBindings.findChildViewById(rootView, id);
            if (mRvRelateItemList == null) {
                break missingId;
            }

            id = R.id.mTvAnnotation;
            TextView mTvAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (mTvAnnotation == null) {
                break missingId;
            }

            id = R.id.mTvBloggerName;
            TextView mTvBloggerName = ViewBindings.findChildViewById(rootView, id);
            if (mTvBloggerName == null) {
                break missingId;
            }

            id = R.id.mTvBloggerTitle;
            TextView mTvBloggerTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvBloggerTitle == null) {
                break missingId;
            }

            // The id is spelled mTvComfirm in both the layout and this class; renaming one side
            // without the other makes this lookup return null.
            id = R.id.mTvComfirm;
            TextView mTvComfirm = ViewBindings.findChildViewById(rootView, id);
            if (mTvComfirm == null) {
                break missingId;
            }

            id = R.id.mTvComment;
            TextView mTvComment = ViewBindings.findChildViewById(rootView, id);
            if (mTvComment == null) {
                break missingId;
            }

            id = R.id.mTvCommitsNum;
            TextView mTvCommitsNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommitsNum == null) {
                break missingId;
            }

            id = R.id.mTvDownload;
            TextView mTvDownload = ViewBindings.findChildViewById(rootView, id);
            if (mTvDownload == null) {
                break missingId;
            }

            id = R.id.mTvLikeNum;
            TextView mTvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvLikeNum == null) {
                break missingId;
            }

            id = R.id.mTvMarkStatus;
            TextView mTvMarkStatus = ViewBindings.findChildViewById(rootView, id);
            if (mTvMarkStatus == null) {
                break missingId;
            }

            id = R.id.mTvMarkStatusSetting;
            // Must be an IconFontTextView, the same custom type as mIconMarkHistoryShowAll, rather
            // than a plain TextView.
            IconFontTextView mTvMarkStatusSetting = ViewBindings.findChildViewById(rootView, id);
            if (mTvMarkStatusSetting == null) {
                break missingId;
            }

            id = R.id.mTvPicDelete;
            TextView mTvPicDelete = ViewBindings.findChildViewById(rootView, id);
            if (mTvPicDelete == null) {
                break missingId;
            }

            id = R.id.mTvRefuse;
            TextView mTvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (mTvRefuse == null) {
                break missingId;
            }

            id = R.id.mTvResourceDataTitle;
            TextView mTvResourceDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvResourceDataTitle == null) {
                break missingId;
            }

            id = R.id.mTvResourceLinkTitle;
            TextView mTvResourceLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvResourceLinkTitle == null) {
                break missingId;
            }

            id = R.id.mTvSingleButton;
            TextView mTvSingleButton = ViewBindings.findChildViewById(rootView, id);
            if (mTvSingleButton == null) {
                break missingId;
            }

            id = R.id.mTvViewNum;
            TextView mTvViewNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvViewNum == null) {
                break missingId;
            }

            id = R.id.mViewBottomBg;
            // The second lookup in this class whose mView-prefixed name still has to resolve to a
            // ConstraintLayout.
            ConstraintLayout mViewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (mViewBottomBg == null) {
                break missingId;
            }

            id = R.id.mViewEnd;
            // Typed as plain View, so any widget class with this id passes; only its absence stops
            // the binding.
            View mViewEnd = ViewBindings.findChildViewById(rootView, id);
            if (mViewEnd == null) {
                break missingId;
            }

            id = R.id.mViewLoadingColor;
            View mViewLoadingColor = ViewBindings.findChildViewById(rootView, id);
            if (mViewLoadingColor == null) {
                break missingId;
            }

            // This id comes from the com.talravel.filter_ease R class, not this module's R, yet
            // it is still searched for inside this layout. The shadow view in
            // fragment_inspiration_picture_detail must carry exactly that id, or binding fails
            // here.
            id = com.talravel.filter_ease.R.id.mViewShadow;
            View mViewShadow = ViewBindings.findChildViewById(rootView, id);
            if (mViewShadow == null) {
                break missingId;
            }

            id = R.id.mVpList;
            // The last lookup. If it is missing while an earlier one is missing too, the earlier
            // id is the one reported, because checks run top to bottom and stop at the first null.
            ViewPager mVpList = ViewBindings.findChildViewById(rootView, id);
            if (mVpList == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block, so every argument is non-null at
            // this point. rootView itself is cast to ConstraintLayout here, after all the child
            // lookups.
            return new FragmentInspirationPictureDetailBinding((ConstraintLayout) rootView, mCl,
                    mClEInspiration, mHslPoint, mIconMarkHistoryShowAll, mIvJump, mLlAnnotation,
                    mLlBlogger, mLlComment, mLlConsult, mLlEInspirationTitle, mLlEdit,
                    mLlInspiration, mLlJump, mLlMarkStatus, mLlResourceData, mLlResourceInfo,
                    mLlResourceLink, mRvInspirationList, mRvMarkHistoryList, mRvRelateItemList,
                    mTvAnnotation, mTvBloggerName, mTvBloggerTitle, mTvComfirm, mTvComment,
                    mTvCommitsNum, mTvDownload, mTvLikeNum, mTvMarkStatus, mTvMarkStatusSetting,
                    mTvPicDelete, mTvRefuse, mTvResourceDataTitle, mTvResourceLinkTitle,
                    mTvSingleButton, mTvViewNum, mViewBottomBg, mViewEnd, mViewLoadingColor,
                    mViewShadow, mVpList);
        }
        // Only reachable through a break, since the block above otherwise returns. For example, if
        // mLlEdit is absent, id still holds R.id.mLlEdit, and getResourceName yields its full name
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resolved name, not the raw integer id, so the message
        // shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
