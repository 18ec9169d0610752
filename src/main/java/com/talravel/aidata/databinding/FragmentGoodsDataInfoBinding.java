/*
 * Gives typed, non-null access to every view with an ID in the fragment_goods_data_info layout, so
 * callers can reach those views without calling findViewById themselves. Callers get an instance
 * through either inflate overload, which inflates the layout and then calls bind. They can also
 * call bind directly on a hierarchy already inflated from this layout. bind looks up each required
 * child by resource ID in a fixed order. It then either passes all of them to the private
 * constructor or throws an exception naming the first ID it could not find. After construction no
 * field changes, so a binding always refers to the same views.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;

public final class FragmentGoodsDataInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as FrameLayout because bind casts the
     * passed view to that class, so any other root type fails inside bind rather than producing an
     * instance.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every field's declared type must match the class the layout uses under that ID. The generic
     * lookup in bind casts to the local variable's type at assignment, so a mismatch throws
     * ClassCastException during bind, not later when the field is used.
     */
    @NonNull
    public final LinearLayout cvContent;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout llAuthority;

    @NonNull
    public final LinearLayout llNoShopAuthority;

    @NonNull
    public final ConstraintLayout mClChangeInfo;

    @NonNull
    public final ConstraintLayout mClComment;

    @NonNull
    public final ConstraintLayout mClMonitor;

    @NonNull
    public final ConstraintLayout mClPicChangeInfo;

    @NonNull
    public final ConstraintLayout mClQuestion;

    /**
     * Typed as the app's own CircleView widget. bind finds it the same way as the platform
     * widgets, so the layout must declare that exact class, or a subclass of it, under this ID.
     */
    @NonNull
    public final CircleView mCv;

    @NonNull
    public final ImageView mIvEditPicAfter;

    @NonNull
    public final ImageView mIvEditPicBefore;

    @NonNull
    public final LinearLayout mLlCommentEmpty;

    @NonNull
    public final LinearLayout mLlMonitorEmpty;

    @NonNull
    public final RelativeLayout mRlContent;

    @NonNull
    public final SquareView mSvUp;

    @NonNull
    public final TextView mTvBadComment;

    @NonNull
    public final SaleNumberTextView mTvBadCommentDetail;

    @NonNull
    public final TextView mTvCategoryDetail;

    @NonNull
    public final TextView mTvColor;

    @NonNull
    public final TextView mTvComment;

    @NonNull
    public final SaleNumberTextView mTvCommentDetail;

    @NonNull
    public final TextView mTvCommentInfoMore;

    @NonNull
    public final IconFontTextView mTvCommentNext;

    @NonNull
    public final TextView mTvCommentOne;

    @NonNull
    public final TextView mTvCommentThree;

    @NonNull
    public final TextView mTvCommentTitle;

    @NonNull
    public final TextView mTvCommentTwo;

    @NonNull
    public final TextView mTvCommentsLike;

    /**
     * Unlike the other fields, this one is found through the ID constant of the
     * com.talravel.filter_ease R class rather than this module's R. The field type is still plain
     * TextView, and the lookup still searches this layout's hierarchy.
     */
    @NonNull
    public final TextView mTvDetail;

    @NonNull
    public final TextView mTvEditAfter;

    @NonNull
    public final TextView mTvEditBefore;

    @NonNull
    public final TextView mTvEditDate;

    @NonNull
    public final TextView mTvEditPicAfter;

    @NonNull
    public final TextView mTvEditPicBefore;

    @NonNull
    public final TextView mTvEditTime;

    @NonNull
    public final TextView mTvEditTitle;

    @NonNull
    public final TextView mTvGoodComment;

    @NonNull
    public final SaleNumberTextView mTvGoodCommentDetail;

    /**
     * Typed as ConstraintLayout rather than a text view. Code that uses this field gets container
     * methods, not setText, without a cast.
     */
    @NonNull
    public final ConstraintLayout mTvGoodsData;

    @NonNull
    public final TextView mTvGoodsInfoMore;

    @NonNull
    public final IconFontTextView mTvInfo;

    @NonNull
    public final TextView mTvMonitorInfoMore;

    @NonNull
    public final IconFontTextView mTvMonitorNext;

    @NonNull
    public final TextView mTvMonitorTitle;

    @NonNull
    public final IconFontTextView mTvNext;

    @NonNull
    public final TextView mTvSeason;

    @NonNull
    public final TextView mTvShopMonitor;

    @NonNull
    public final TextView mTvStyle;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final TextView mTvTitleCategory;

    @NonNull
    public final TextView mTvTitleGoods;

    /**
     * Declared as plain View, like the field below it. Only View methods are available here
     * without a cast, and any widget class placed under this ID passes bind's checks.
     */
    @NonNull
    public final View mViewBg;

    @NonNull
    public final View mViewCommentInfoMore;

    /**
     * The three PieChart fields use the chart view class from the MPAndroidChart library. Exposing
     * them with that type lets callers use the chart API directly instead of casting a generic
     * View.
     */
    @NonNull
    public final PieChart mViewOne;

    @NonNull
    public final PieChart mViewThree;

    @NonNull
    public final PieChart mViewTwo;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvMonitor;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The arguments arrive in field order and are stored unchanged. Adding or removing a
     * view therefore means updating the field, this parameter list, the assignment block and the
     * call in bind together, or the positional arguments shift.
     */
    private FragmentGoodsDataInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cvContent,
                                         @NonNull ImageView ivEmpty, @NonNull LinearLayout llAuthority,
                                         @NonNull LinearLayout llNoShopAuthority,
                                         @NonNull ConstraintLayout mClChangeInfo,
                                         @NonNull ConstraintLayout mClComment,
                                         @NonNull ConstraintLayout mClMonitor,
                                         @NonNull ConstraintLayout mClPicChangeInfo,
                                         @NonNull ConstraintLayout mClQuestion, @NonNull CircleView mCv,
                                         @NonNull ImageView mIvEditPicAfter, @NonNull ImageView mIvEditPicBefore,
                                         @NonNull LinearLayout mLlCommentEmpty,
                                         @NonNull LinearLayout mLlMonitorEmpty,
                                         @NonNull RelativeLayout mRlContent, @NonNull SquareView mSvUp,
                                         @NonNull TextView mTvBadComment,
                                         @NonNull SaleNumberTextView mTvBadCommentDetail,
                                         @NonNull TextView mTvCategoryDetail, @NonNull TextView mTvColor,
                                         @NonNull TextView mTvComment,
                                         @NonNull SaleNumberTextView mTvCommentDetail,
                                         @NonNull TextView mTvCommentInfoMore,
                                         @NonNull IconFontTextView mTvCommentNext, @NonNull TextView mTvCommentOne,
                                         @NonNull TextView mTvCommentThree, @NonNull TextView mTvCommentTitle,
                                         @NonNull TextView mTvCommentTwo, @NonNull TextView mTvCommentsLike,
                                         @NonNull TextView mTvDetail, @NonNull TextView mTvEditAfter,
                                         @NonNull TextView mTvEditBefore, @NonNull TextView mTvEditDate,
                                         @NonNull TextView mTvEditPicAfter, @NonNull TextView mTvEditPicBefore,
                                         @NonNull TextView mTvEditTime, @NonNull TextView mTvEditTitle,
                                         @NonNull TextView mTvGoodComment,
                                         @NonNull SaleNumberTextView mTvGoodCommentDetail,
                                         @NonNull ConstraintLayout mTvGoodsData,
                                         @NonNull TextView mTvGoodsInfoMore, @NonNull IconFontTextView mTvInfo,
                                         @NonNull TextView mTvMonitorInfoMore,
                                         @NonNull IconFontTextView mTvMonitorNext, @NonNull TextView mTvMonitorTitle,
                                         @NonNull IconFontTextView mTvNext, @NonNull TextView mTvSeason,
                                         @NonNull TextView mTvShopMonitor, @NonNull TextView mTvStyle,
                                         @NonNull TextView mTvTitle, @NonNull TextView mTvTitleCategory,
                                         @NonNull TextView mTvTitleGoods, @NonNull View mViewBg,
                                         @NonNull View mViewCommentInfoMore, @NonNull PieChart mViewOne,
                                         @NonNull PieChart mViewThree, @NonNull PieChart mViewTwo,
                                         @NonNull TextView tvError, @NonNull TextView tvMonitor) {
        // Stored so getRoot can return the exact view that was passed to bind.
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.ivEmpty = ivEmpty;
        this.llAuthority = llAuthority;
        this.llNoShopAuthority = llNoShopAuthority;
        this.mClChangeInfo = mClChangeInfo;
        this.mClComment = mClComment;
        this.mClMonitor = mClMonitor;
        this.mClPicChangeInfo = mClPicChangeInfo;
        this.mClQuestion = mClQuestion;
        this.mCv = mCv;
        this.mIvEditPicAfter = mIvEditPicAfter;
        this.mIvEditPicBefore = mIvEditPicBefore;
        this.mLlCommentEmpty = mLlCommentEmpty;
        this.mLlMonitorEmpty = mLlMonitorEmpty;
        this.mRlContent = mRlContent;
        this.mSvUp = mSvUp;
        this.mTvBadComment = mTvBadComment;
        this.mTvBadCommentDetail = mTvBadCommentDetail;
        this.mTvCategoryDetail = mTvCategoryDetail;
        this.mTvColor = mTvColor;
        this.mTvComment = mTvComment;
        this.mTvCommentDetail = mTvCommentDetail;
        this.mTvCommentInfoMore = mTvCommentInfoMore;
        this.mTvCommentNext = mTvCommentNext;
        this.mTvCommentOne = mTvCommentOne;
        this.mTvCommentThree = mTvCommentThree;
        this.mTvCommentTitle = mTvCommentTitle;
        this.mTvCommentTwo = mTvCommentTwo;
        this.mTvCommentsLike = mTvCommentsLike;
        this.mTvDetail = mTvDetail;
        this.mTvEditAfter = mTvEditAfter;
        this.mTvEditBefore = mTvEditBefore;
        this.mTvEditDate = mTvEditDate;
        this.mTvEditPicAfter = mTvEditPicAfter;
        this.mTvEditPicBefore = mTvEditPicBefore;
        this.mTvEditTime = mTvEditTime;
        this.mTvEditTitle = mTvEditTitle;
        this.mTvGoodComment = mTvGoodComment;
        this.mTvGoodCommentDetail = mTvGoodCommentDetail;
        this.mTvGoodsData = mTvGoodsData;
        this.mTvGoodsInfoMore = mTvGoodsInfoMore;
        this.mTvInfo = mTvInfo;
        this.mTvMonitorInfoMore = mTvMonitorInfoMore;
        this.mTvMonitorNext = mTvMonitorNext;
        this.mTvMonitorTitle = mTvMonitorTitle;
        this.mTvNext = mTvNext;
        this.mTvSeason = mTvSeason;
        this.mTvShopMonitor = mTvShopMonitor;
        this.mTvStyle = mTvStyle;
        this.mTvTitle = mTvTitle;
        this.mTvTitleCategory = mTvTitleCategory;
        this.mTvTitleGoods = mTvTitleGoods;
        this.mViewBg = mViewBg;
        this.mViewCommentInfoMore = mViewCommentInfoMore;
        this.mViewOne = mViewOne;
        this.mViewThree = mViewThree;
        this.mViewTwo = mViewTwo;
        this.tvError = tvError;
        this.tvMonitor = tvMonitor;
    }

    /**
     * Narrows the View return type of ViewBinding to FrameLayout, so callers that need the
     * concrete root type need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the stored reference itself, so every call yields the same root instance.
        return rootView;
    }

    /**
     * Produces a detached hierarchy. With no parent, the inflater has no container to build layout
     * params from, and nothing is attached, so the caller must add getRoot to a container itself.
     */
    @NonNull
    public static FragmentGoodsDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which is the only combination
        // that cannot reach the addView call below.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then attaches manually when asked. This way bind
     * always runs on the layout's own root, never on parent.
     */
    @NonNull
    public static FragmentGoodsDataInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root using parent's
        // layout params type while still returning the inflated root. With attachToRoot true,
        // inflate would return parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_goods_data_info, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly. A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws for a missing ID, the root
            // stays attached to parent even though no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a hierarchy that is already inflated. It creates no views and only looks up
     * existing descendants, so two calls on the same root yield two bindings that share the same
     * view objects.
     */
    @NonNull
    public static FragmentGoodsDataInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it still holds the ID whose lookup failed
        // after a break. Each step assigns id before searching, which keeps it in step with the
        // lookup that ends the block.
        int id;
        // The labeled block acts as a single failure exit. A null lookup jumps past the return to
        // the code that reports id, while success returns from inside the block. For example, if
        // cvContent is found but ivEmpty is not, id equals R.id.ivEmpty at the break, and the
        // exception message names that ID.
        missingId:
        {
            id = R.id.cvContent;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the ID. A null result is the only outcome that sends control to the error
            // path.
            LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                // Breaking instead of returning keeps every failure on one reporting path. No
                // later lookup runs once one has failed.
                break missingId;
            }

            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.llAuthority;
            LinearLayout llAuthority = ViewBindings.findChildViewById(rootView, id);
            if (llAuthority == null) {
                break missingId;
            }

            id = R.id.llNoShopAuthority;
            LinearLayout llNoShopAuthority = ViewBindings.findChildViewById(rootView, id);
            if (llNoShopAuthority == null) {
                break missingId;
            }

            id = R.id.mClChangeInfo;
            ConstraintLayout mClChangeInfo = ViewBindings.findChildViewById(rootView, id);
            if (mClChangeInfo == null) {
                break missingId;
            }

            id = R.id.mClComment;
            ConstraintLayout mClComment = ViewBindings.findChildViewById(rootView, id);
            if (mClComment == null) {
                break missingId;
            }

            id = R.id.mClMonitor;
            ConstraintLayout mClMonitor = ViewBindings.findChildViewById(rootView, id);
            if (mClMonitor == null) {
                break missingId;
            }

            id = R.id.mClPicChangeInfo;
            ConstraintLayout mClPicChangeInfo = ViewBindings.findChildViewById(rootView, id);
            if (mClPicChangeInfo == null) {
                break missingId;
            }

            id = R.id.mClQuestion;
            ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
            if (mClQuestion == null) {
                break missingId;
            }

            // The custom widget types, here and in later lookups, go through the same null check.
            // Only the local variable's type decides which class the found view must be.
            id = R.id.mCv;
            CircleView mCv = ViewBindings.findChildViewById(rootView, id);
            if (mCv == null) {
                break missingId;
            }

            id = R.id.mIvEditPicAfter;
            ImageView mIvEditPicAfter = ViewBindings.findChildViewById(rootView, id);
            if (mIvEditPicAfter == null) {
                break missingId;
            }

            id = R.id.mIvEditPicBefore;
            ImageView mIvEditPicBefore = ViewBindings.findChildViewById(rootView, id);
            if (mIvEditPicBefore == null) {
                break missingId;
            }

            id = R.id.mLlCommentEmpty;
            LinearLayout mLlCommentEmpty = ViewBindings.findChildViewById(rootView, id);
            if (mLlCommentEmpty == null) {
                break missingId;
            }

            id = R.id.mLlMonitorEmpty;
            LinearLayout mLlMonitorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (mLlMonitorEmpty == null) {
                break missingId;
            }

            id = R.id.mRlContent;
            RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
            if (mRlContent == null) {
                break missingId;
            }

            id = R.id.mSvUp;
            SquareView mSvUp = ViewBindings.findChildViewById(rootView, id);
            if (mSvUp == null) {
                break missingId;
            }

            id = R.id.mTvBadComment;
            TextView mTvBadComment = ViewBindings.findChildViewById(rootView, id);
            if (mTvBadComment == null) {
                break missingId;
            }

            id = R.id.mTvBadCommentDetail;
            // The SaleNumberTextView lookups differ from the TextView ones only in the cast
            // target. A plain TextView under one of these IDs would fail the cast rather than the
            // null check.
            SaleNumberTextView mTvBadCommentDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvBadCommentDetail == null) {
                break missingId;
            }

            id = R.id.mTvCategoryDetail;
            TextView mTvCategoryDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvCategoryDetail == null) {
                break missingId;
            }

            id = R.id.mTvColor;
            TextView mTvColor = ViewBindings.findChildViewById(rootView, id);
            if (mTvColor == null) {
                break missingId;
            }

            id = R.id.mTvComment;
            TextView mTvComment = ViewBindings.findChildViewById(rootView, id);
            if (mTvComment == null) {
                break missingId;
            }

            id = R.id.mTvCommentDetail;
            SaleNumberTextView mTvCommentDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentDetail == null) {
                break missingId;
            }

            id = R.id.mTvCommentInfoMore;
            TextView mTvCommentInfoMore = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentInfoMore == null) {
                break missingId;
            }

            id = R.id.mTvCommentNext;
            IconFontTextView mTvCommentNext = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentNext == null) {
                break missingId;
            }

            id = R.id.mTvCommentOne;
            TextView mTvCommentOne = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentOne == null) {
                break missingId;
            }

            id = R.id.mTvCommentThree;
            TextView mTvCommentThree = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentThree == null) {
                break missingId;
            }

            id = R.id.mTvCommentTitle;
            TextView mTvCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentTitle == null) {
                break missingId;
            }

            id = R.id.mTvCommentTwo;
            TextView mTvCommentTwo = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentTwo == null) {
                break missingId;
            }

            id = R.id.mTvCommentsLike;
            TextView mTvCommentsLike = ViewBindings.findChildViewById(rootView, id);
            if (mTvCommentsLike == null) {
                break missingId;
            }

            // This ID comes from the com.talravel.filter_ease R class. If the lookup fails, the
            // error message below shows whatever name getResourceName reports for that ID.
            id = com.talravel.filter_ease.R.id.mTvDetail;
            TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvDetail == null) {
                break missingId;
            }

            id = R.id.mTvEditAfter;
            TextView mTvEditAfter = ViewBindings.findChildViewById(rootView, id);
            if (mTvEditAfter == null) {
                break missingId;
            }

            id = R.id.mTvEditBefore;
            TextView mTvEditBefore = ViewBindings.findChildViewById(rootView, id);
            if (mTvEditBefore == null) {
                break missingId;
            }

            id = R.id.mTvEditDate;
            TextView mTvEditDate = ViewBindings.findChildViewById(rootView, id);
            if (mTvEditDate == null) {
                break missingId;
            }

            id = R.id.mTvEditPicAfter;
            TextView mTvEditPicAfter = ViewBindings.findChildViewById(rootView, id);
            if (mTvEditPicAfter == null) {
                break missingId;
            }

            id = R.id.mTvEditPicBefore;
            TextView mTvEditPicBefore = ViewBindings.findChildViewById(rootView, id);
            if (mTvEditPicBefore == null) {
                break missingId;
            }

            id = R.id.mTvEditTime;
            TextView mTvEditTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvEditTime == null) {
                break missingId;
            }

            id = R.id.mTvEditTitle;
            TextView mTvEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvEditTitle == null) {
                break missingId;
            }

            id = R.id.mTvGoodComment;
            TextView mTvGoodComment = ViewBindings.findChildViewById(rootView, id);
            if (mTvGoodComment == null) {
                break missingId;
            }

            id = R.id.mTvGoodCommentDetail;
            SaleNumberTextView mTvGoodCommentDetail = ViewBindings.findChildViewById(rootView, id);
            if (mTvGoodCommentDetail == null) {
                break missingId;
            }

            id = R.id.mTvGoodsData;
            // Looked up as a ConstraintLayout even though the neighbouring lookups are text views.
            // The local type must match the field and the constructor parameter at the same
            // position.
            ConstraintLayout mTvGoodsData = ViewBindings.findChildViewById(rootView, id);
            if (mTvGoodsData == null) {
                break missingId;
            }

            id = R.id.mTvGoodsInfoMore;
            TextView mTvGoodsInfoMore = ViewBindings.findChildViewById(rootView, id);
            if (mTvGoodsInfoMore == null) {
                break missingId;
            }

            id = R.id.mTvInfo;
            IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
            if (mTvInfo == null) {
                break missingId;
            }

            id = R.id.mTvMonitorInfoMore;
            TextView mTvMonitorInfoMore = ViewBindings.findChildViewById(rootView, id);
            if (mTvMonitorInfoMore == null) {
                break missingId;
            }

            id = R.id.mTvMonitorNext;
            IconFontTextView mTvMonitorNext = ViewBindings.findChildViewById(rootView, id);
            if (mTvMonitorNext == null) {
                break missingId;
            }

            id = R.id.mTvMonitorTitle;
            TextView mTvMonitorTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvMonitorTitle == null) {
                break missingId;
            }

            id = R.id.mTvNext;
            IconFontTextView mTvNext = ViewBindings.findChildViewById(rootView, id);
            if (mTvNext == null) {
                break missingId;
            }

            id = R.id.mTvSeason;
            TextView mTvSeason = ViewBindings.findChildViewById(rootView, id);
            if (mTvSeason == null) {
                break missingId;
            }

            id = R.id.mTvShopMonitor;
            TextView mTvShopMonitor = ViewBindings.findChildViewById(rootView, id);
            if (mTvShopMonitor == null) {
                break missingId;
            }

            id = R.id.mTvStyle;
            TextView mTvStyle = ViewBindings.findChildViewById(rootView, id);
            if (mTvStyle == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mTvTitleCategory;
            TextView mTvTitleCategory = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitleCategory == null) {
                break missingId;
            }

            id = R.id.mTvTitleGoods;
            TextView mTvTitleGoods = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitleGoods == null) {
                break missingId;
            }

            id = R.id.mViewBg;
            // This lookup and the next use plain View, so any widget class under these IDs passes
            // both the null check and the assignment.
            View mViewBg = ViewBindings.findChildViewById(rootView, id);
            if (mViewBg == null) {
                break missingId;
            }

            id = R.id.mViewCommentInfoMore;
            View mViewCommentInfoMore = ViewBindings.findChildViewById(rootView, id);
            if (mViewCommentInfoMore == null) {
                break missingId;
            }

            // The three charts are checked in the order One, Three, Two, which follows field
            // declaration order. If both mViewOne and mViewTwo are missing, the error names
            // mViewOne, because the lookup for mViewOne runs first.
            id = R.id.mViewOne;
            PieChart mViewOne = ViewBindings.findChildViewById(rootView, id);
            if (mViewOne == null) {
                break missingId;
            }

            id = R.id.mViewThree;
            PieChart mViewThree = ViewBindings.findChildViewById(rootView, id);
            if (mViewThree == null) {
                break missingId;
            }

            id = R.id.mViewTwo;
            PieChart mViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (mViewTwo == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // This is the last of the 59 lookups. Reaching the return below means every one of
            // them found a view.
            id = R.id.tvMonitor;
            TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
            if (tvMonitor == null) {
                break missingId;
            }

            // The cast to FrameLayout is checked only at runtime. It succeeds when the layout's
            // root element is a FrameLayout, or a subclass of it. Otherwise ClassCastException
            // escapes bind instead of the missing-ID exception.
            return new FragmentGoodsDataInfoBinding((FrameLayout) rootView, cvContent, ivEmpty, llAuthority,
                    llNoShopAuthority, mClChangeInfo, mClComment, mClMonitor, mClPicChangeInfo, mClQuestion, mCv,
                    mIvEditPicAfter, mIvEditPicBefore, mLlCommentEmpty, mLlMonitorEmpty, mRlContent, mSvUp,
                    mTvBadComment, mTvBadCommentDetail, mTvCategoryDetail, mTvColor, mTvComment, mTvCommentDetail,
                    mTvCommentInfoMore, mTvCommentNext, mTvCommentOne, mTvCommentThree, mTvCommentTitle, mTvCommentTwo,
                    mTvCommentsLike, mTvDetail, mTvEditAfter, mTvEditBefore, mTvEditDate, mTvEditPicAfter,
                    mTvEditPicBefore, mTvEditTime, mTvEditTitle, mTvGoodComment, mTvGoodCommentDetail, mTvGoodsData,
                    mTvGoodsInfoMore, mTvInfo, mTvMonitorInfoMore, mTvMonitorNext, mTvMonitorTitle, mTvNext, mTvSeason,
                    mTvShopMonitor, mTvStyle, mTvTitle, mTvTitleCategory, mTvTitleGoods, mViewBg, mViewCommentInfoMore,
                    mViewOne, mViewThree, mViewTwo, tvError, tvMonitor);
        }
        // Reached only through a break, so id holds the failing ID. getResourceName turns it into
        // the package:type/entry form, which makes the message readable. If id is unknown to these
        // Resources, this call throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, in line with the @NonNull promise made by the fields.
        // Callers that want to recover from a layout without a required view must catch it around
        // bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
