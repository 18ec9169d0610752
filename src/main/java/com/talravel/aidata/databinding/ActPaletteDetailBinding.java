/*
 * Holds typed references to the views of the palette detail screen layout, so callers read fields
 * instead of looking views up by id. inflate turns R.layout.act_palette_detail into a view tree
 * without attaching it, can add that tree to a parent, and then hands its root to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one that is absent,
 * reporting its resource name; if none is absent, it passes every view to the private constructor.
 * An instance holds nothing but these final references, and getRoot returns the CoordinatorLayout
 * at the top of the tree.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.AlignTextView;
import com.talravel.aidata.widget.DropDownView;

/**
 * Implementing ViewBinding lets generic code reach the root view through getRoot without knowing
 * this concrete type.
 */
public final class ActPaletteDetailBinding implements ViewBinding {
/**
 * Top of the inflated tree and the value getRoot returns. bind passes the same object as
 * mClContent, so both fields point at one view.
 */
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final Barrier barrier;

@NonNull
public final View bottomSpace;

@NonNull
public final IconFontTextView itvCreateTime;

@NonNull
public final IconFontTextView itvFollow;

@NonNull
public final ImageView ivAvatar;

@NonNull
public final AppBarLayout mAbl;

/**
 * Not found by id. bind casts the root view itself into this field, so it is the very object
 * getRoot() returns.
 */
@NonNull
public final CoordinatorLayout mClContent;

@NonNull
public final CollapsingToolbarLayout mClToolbarLayout;

@NonNull
public final DropDownView mDpShrink;

@NonNull
public final FrameLayout mFlContent;

@NonNull
public final IconFontTextView mIvMenu;

@NonNull
public final IconFontTextView mIvSearch;

@NonNull
public final IconFontTextView mTvBack;

@NonNull
public final AlignTextView mTvContent;

@NonNull
public final DropDownView mTvExpand;

@NonNull
public final TextView mTvIntro;

@NonNull
public final TextView mTvTitleUserName;

@NonNull
public final ConstraintLayout toolbar;

@NonNull
public final TextView tvAuthor;

@NonNull
public final TextView tvCreateTime;

@NonNull
public final TextView tvFansNum;

@NonNull
public final TextView tvTitle;

@NonNull
public final View viewBottomBg;

@NonNull
public final ImageView viewTopBg;

/**
 * Private, so instances only come from bind, which has already checked that every argument is
 * non-null before calling it.
 */
private ActPaletteDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier,
@NonNull View bottomSpace, @NonNull IconFontTextView itvCreateTime, @NonNull IconFontTextView itvFollow,
@NonNull ImageView ivAvatar, @NonNull AppBarLayout mAbl, @NonNull CoordinatorLayout mClContent,
@NonNull CollapsingToolbarLayout mClToolbarLayout, @NonNull DropDownView mDpShrink,
@NonNull FrameLayout mFlContent, @NonNull IconFontTextView mIvMenu, @NonNull IconFontTextView mIvSearch,
@NonNull IconFontTextView mTvBack, @NonNull AlignTextView mTvContent, @NonNull DropDownView mTvExpand,
@NonNull TextView mTvIntro, @NonNull TextView mTvTitleUserName, @NonNull ConstraintLayout toolbar,
@NonNull TextView tvAuthor, @NonNull TextView tvCreateTime, @NonNull TextView tvFansNum,
@NonNull TextView tvTitle, @NonNull View viewBottomBg, @NonNull ImageView viewTopBg) {
this.rootView = rootView;
this.barrier = barrier;
this.bottomSpace = bottomSpace;
this.itvCreateTime = itvCreateTime;
this.itvFollow = itvFollow;
this.ivAvatar = ivAvatar;
this.mAbl = mAbl;
this.mClContent = mClContent;
this.mClToolbarLayout = mClToolbarLayout;
this.mDpShrink = mDpShrink;
this.mFlContent = mFlContent;
this.mIvMenu = mIvMenu;
this.mIvSearch = mIvSearch;
this.mTvBack = mTvBack;
this.mTvContent = mTvContent;
this.mTvExpand = mTvExpand;
this.mTvIntro = mTvIntro;
this.mTvTitleUserName = mTvTitleUserName;
this.toolbar = toolbar;
this.tvAuthor = tvAuthor;
this.tvCreateTime = tvCreateTime;
this.tvFansNum = tvFansNum;
this.tvTitle = tvTitle;
this.viewBottomBg = viewBottomBg;
this.viewTopBg = viewTopBg;
}

/**
 * Returns the CoordinatorLayout handed to bind, typed narrowly so callers need no cast.
 */
@NonNull
@Override
public CoordinatorLayout getRoot() {
return rootView;
}

/**
 * Passes no parent, so the root view is neither attached nor given LayoutParams from a container.
 */
@NonNull
public static ActPaletteDetailBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActPaletteDetailBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
// always false here and done below, because attaching inside inflate would make it return the
// parent rather than the inflated root that bind needs.
View root = inflater.inflate(R.layout.act_palette_detail, parent, false);
// When attachToParent is true, parent must be non-null; a null parent throws NullPointerException
// on the next line.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActPaletteDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set just before each lookup, so after any break it
    // still holds the id that failed. The code after the block turns that id into the error
    // message.
    int id;
    // Every break jumps to the end of this block. The block itself finishes with a return, so
    // reaching the code after it always means some required view was missing.
    missingId: {
    id = R.id.barrier;
    // findChildViewById searches beneath rootView and returns null when no view has the id. If a
    // view with this id has a different class, the implicit cast on this assignment throws
    // ClassCastException instead.
    Barrier barrier = ViewBindings.findChildViewById(rootView, id);
    if (barrier == null) {
    break missingId;
    }
                id = R.id.bottomSpace;
                View bottomSpace = ViewBindings.findChildViewById(rootView,id);
                if (bottomSpace == null) {
        break missingId;
        }
                        id = R.id.itvCreateTime;
                        IconFontTextView itvCreateTime = ViewBindings.findChildViewById(rootView,id);
                        if (itvCreateTime == null) {
                        break missingId;
                        }
                                                    id = R.id.itvFollow;
                                                    IconFontTextView itvFollow = ViewBindings.findChildViewById(
                                                    rootView,id);
                                                if (itvFollow == null) {
                                                break missingId;
                                                }
                        id = R.id.ivAvatar;
                        ImageView ivAvatar = ViewBindings.findChildViewById(rootView,id);
                        if (ivAvatar == null) {
                        break missingId;
                        }
                id = R.id.mAbl;
                AppBarLayout mAbl = ViewBindings.findChildViewById(rootView,id);
                if (mAbl == null) {
                break missingId;
                }
    // The root is cast rather than searched for. A layout whose root is not a CoordinatorLayout
    // fails here with ClassCastException, before the ids after this point are checked.
    CoordinatorLayout mClContent = (CoordinatorLayout) rootView;

                id = R.id.mClToolbarLayout;
                CollapsingToolbarLayout mClToolbarLayout = ViewBindings.findChildViewById(
                rootView,id);
                if (mClToolbarLayout == null) {
                break missingId;
                }
                        id = R.id.mDpShrink;
                        DropDownView mDpShrink = ViewBindings.findChildViewById(
                        rootView,id);
                        if (mDpShrink == null) {
                        break missingId;
                        }
                id = R.id.mFlContent;
                FrameLayout mFlContent = ViewBindings.findChildViewById(
                rootView,id);
                if (mFlContent == null) {
                break missingId;
                }
        id = R.id.mIvMenu;
        IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView,id);
        if (mIvMenu == null) {
        break missingId;
        }
                                    id = R.id.mIvSearch;
                                    IconFontTextView mIvSearch = ViewBindings.findChildViewById(
                                    rootView,id);
                                if (mIvSearch == null) {
                                break missingId;
                                }
                        id = R.id.mTvBack;
                        IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView,id);
                        if (mTvBack == null) {
                        break missingId;
                        }
                id = R.id.mTvContent;
                AlignTextView mTvContent = ViewBindings.findChildViewById(
                rootView,id);
                if (mTvContent == null) {
                break missingId;
                }
            id = R.id.mTvExpand;
            DropDownView mTvExpand = ViewBindings.findChildViewById(rootView,id);
            if (mTvExpand == null) {
            break missingId;
            }
                                        id = R.id.mTvIntro;
                                        TextView mTvIntro = ViewBindings.findChildViewById(
                                        rootView,id);
                                    if (mTvIntro == null) {
                                    break missingId;
                                    }
                                                    id = R.id.mTvTitleUserName;
                                                    TextView mTvTitleUserName = ViewBindings.findChildViewById(
                                                    rootView,id);
                                                if (mTvTitleUserName == null) {
                                                break missingId;
                                                }
                                    // This id comes from com.talravel.filter_ease.R rather than
                                    // this package's R, so the lookup only succeeds if the
                                    // layout's view carries that id.
                                    id = com.talravel.filter_ease.R.id.toolbar;
                                    ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView,id);
                                    if (toolbar == null) {
                                    break missingId;
                                    }
                        id = R.id.tvAuthor;
                        TextView tvAuthor = ViewBindings.findChildViewById(rootView,id);
                        if (tvAuthor == null) {
                        break missingId;
                        }
                id = R.id.tvCreateTime;
                TextView tvCreateTime = ViewBindings.findChildViewById(
                rootView,id);
                if (tvCreateTime == null) {
                break missingId;
                }
        id = R.id.tvFansNum;
        TextView tvFansNum = ViewBindings.findChildViewById(rootView,id);
        if (tvFansNum == null) {
        break missingId;
        }
                                    // This id is resolved through com.talravel.aidata.common.R,
                                    // not this package's R.
                                    id = com.talravel.aidata.common.R.id.tvTitle;
                                    TextView tvTitle = ViewBindings.findChildViewById(
                                    rootView,id);
                                if (tvTitle == null) {
                                break missingId;
                                }
                                        id = R.id.viewBottomBg;
                                        View viewBottomBg = ViewBindings.findChildViewById(
                                        rootView,id);
                                    if (viewBottomBg == null) {
                                    break missingId;
                                    }
                                            id = R.id.viewTopBg;
                                            ImageView viewTopBg = ViewBindings.findChildViewById(rootView,id);
                                            if (viewTopBg == null) {
                                            break missingId;
                                            }
                      // Reached only when every lookup above returned a view. rootView is cast
                      // again for the root field, which yields the same object already stored as
                      // mClContent.
                      return new ActPaletteDetailBinding((CoordinatorLayout) rootView,barrier,bottomSpace,itvCreateTime,itvFollow,
                        ivAvatar,mAbl,mClContent,mClToolbarLayout,mDpShrink,mFlContent,mIvMenu,mIvSearch,mTvBack,mTvContent,mTvExpand,mTvIntro,
                        mTvTitleUserName,toolbar,tvAuthor,tvCreateTime,tvFansNum,tvTitle,viewBottomBg,viewTopBg);
    }
    // getResourceName gives the full package:type/entry name, so a missing bottomSpace produces a
    // message ending in id/bottomSpace. Only the first missing view in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException carrying that name, so it also
        // propagates out of both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    }
