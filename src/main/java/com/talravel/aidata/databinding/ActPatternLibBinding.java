/*
 * Holds typed references to the views of the pattern library layout: a background image, a search
 * bar, back and title areas, a sliding tab layout and a ViewPager. inflate builds
 * R.layout.act_pattern_lib without attaching it, can add it to a parent, and then passes the root
 * to bind. bind fetches each required child by id in order, stops at the first one missing and
 * throws with that id's resource name; otherwise it builds the binding through the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.HomeSelectSignSlidingTabLayout;

public final class ActPatternLibBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivBg;

/**
 * Not looked up by id: bind casts the root view into this field, so it is the same object
 * getRoot() returns.
 */
@NonNull
public final ConstraintLayout mClRoot;

@NonNull
public final ConstraintLayout mClSearch;

@NonNull
public final IconFontTextView mIvMenu;

@NonNull
public final LinearLayout mLlBack;

@NonNull
public final LinearLayout mLlTitle;

@NonNull
public final HomeSelectSignSlidingTabLayout mTabLayout;

@NonNull
public final IconFontTextView mTvBack;

@NonNull
public final TextView mTvSearchTips;

@NonNull
public final ViewPager mVp;

/**
 * Private, so the only way in is bind, which has already ensured every argument is non-null.
 */
private ActPatternLibBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
@NonNull ConstraintLayout mClRoot, @NonNull ConstraintLayout mClSearch, @NonNull IconFontTextView mIvMenu,
@NonNull LinearLayout mLlBack, @NonNull LinearLayout mLlTitle,
@NonNull HomeSelectSignSlidingTabLayout mTabLayout, @NonNull IconFontTextView mTvBack,
@NonNull TextView mTvSearchTips, @NonNull ViewPager mVp) {
this.rootView = rootView;
this.ivBg = ivBg;
this.mClRoot = mClRoot;
this.mClSearch = mClSearch;
this.mIvMenu = mIvMenu;
this.mLlBack = mLlBack;
this.mLlTitle = mLlTitle;
this.mTabLayout = mTabLayout;
this.mTvBack = mTvBack;
this.mTvSearchTips = mTvSearchTips;
this.mVp = mVp;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static ActPatternLibBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActPatternLibBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attachment is false here so that the inflated root itself, not the parent, comes back. The
// parent is used only to produce the root's LayoutParams, and attachToParent true with a null
// parent throws NullPointerException when addView is called.
View root = inflater.inflate(R.layout.act_pattern_lib, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActPatternLibBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break out of the labeled block it names the
    // view that could not be found.
    int id;
    missingId: {
    id = R.id.ivBg;
    ImageView ivBg = ViewBindings.findChildViewById(rootView,id);
    if (ivBg == null) {
    break missingId;
    }
    // The root is cast, not searched for. A root that is not a ConstraintLayout throws
    // ClassCastException here, after ivBg has been checked but before the other ids are.
    ConstraintLayout mClRoot = (ConstraintLayout) rootView;

            id = R.id.mClSearch;
            ConstraintLayout mClSearch = ViewBindings.findChildViewById(rootView,id);
            if (mClSearch == null) {
            break missingId;
            }
                    id = R.id.mIvMenu;
                    IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView,id);
                    if (mIvMenu == null) {
                    break missingId;
                    }
                            id = R.id.mLlBack;
                            LinearLayout mLlBack = ViewBindings.findChildViewById(rootView,id);
                            if (mLlBack == null) {
                            break missingId;
                            }
                                    id = R.id.mLlTitle;
                                    LinearLayout mLlTitle = ViewBindings.findChildViewById(rootView,id);
                                    if (mLlTitle == null) {
                                    break missingId;
                                    }
                                            id = R.id.mTabLayout;
                                            HomeSelectSignSlidingTabLayout mTabLayout = ViewBindings.findChildViewById(
                                            rootView,id);
                                        if (mTabLayout == null) {
                                        break missingId;
                                        }
                                                    id = R.id.mTvBack;
                                                    IconFontTextView mTvBack = ViewBindings.findChildViewById(
                                                    rootView,id);
                                                if (mTvBack == null) {
                                                break missingId;
                                                }
                                        id = R.id.mTvSearchTips;
                                        TextView mTvSearchTips = ViewBindings.findChildViewById(rootView,id);
                                        if (mTvSearchTips == null) {
                                        break missingId;
                                        }
                        id = R.id.mVp;
                        ViewPager mVp = ViewBindings.findChildViewById(rootView,id);
                        if (mVp == null) {
                        break missingId;
                        }
                  // Reached only when all lookups succeeded. The root field and mClRoot receive
                  // the same cast object.
                  return new ActPatternLibBinding((ConstraintLayout) rootView,ivBg,mClRoot,mClSearch,mIvMenu,mLlBack,
                    mLlTitle,mTabLayout,mTvBack,mTvSearchTips,mVp);
    }
    // Only the first missing id in lookup order reaches this point. Its full resource name, ending
    // for example in id/mVp, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    }
