/*
 * Holds typed references to the views of the goods detail root layout: a monitor tip group, a
 * close icon, camera and menu icons, a RecyclerView stored as mTabLayout, a title, and a
 * ControlScrollViewPager. inflate builds R.layout.act_taobao_goods_detail_root without attaching
 * it, can add it to a parent, and then calls bind. bind resolves ten child ids in a fixed order,
 * throws at the first one missing with that id's resource name, and otherwise passes all of them
 * to the private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.DropDownView;

public final class ActTaobaoGoodsDetailRootBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Barrier brMonitorTip;

@NonNull
public final DropDownView fvMonitorTip;

@NonNull
public final IconFontTextView itvMonitorTip;

@NonNull
public final IconFontTextView ivClose;

@NonNull
public final IconFontTextView mIconCamera;

@NonNull
public final IconFontTextView mIvMenu;

/**
 * Declared and looked up as a RecyclerView despite its name; the layout must place a RecyclerView
 * at R.id.mTabLayout or the lookup's cast fails.
 */
@NonNull
public final RecyclerView mTabLayout;

@NonNull
public final TextView mTvGoodsTitle;

@NonNull
public final View mViewTitle;

@NonNull
public final ControlScrollViewPager mVp;

/**
 * Private, so instances are only built by bind once every lookup has returned a view.
 */
private ActTaobaoGoodsDetailRootBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brMonitorTip,
@NonNull DropDownView fvMonitorTip, @NonNull IconFontTextView itvMonitorTip,
@NonNull IconFontTextView ivClose, @NonNull IconFontTextView mIconCamera, @NonNull IconFontTextView mIvMenu,
@NonNull RecyclerView mTabLayout, @NonNull TextView mTvGoodsTitle, @NonNull View mViewTitle,
@NonNull ControlScrollViewPager mVp) {
this.rootView = rootView;
this.brMonitorTip = brMonitorTip;
this.fvMonitorTip = fvMonitorTip;
this.itvMonitorTip = itvMonitorTip;
this.ivClose = ivClose;
this.mIconCamera = mIconCamera;
this.mIvMenu = mIvMenu;
this.mTabLayout = mTabLayout;
this.mTvGoodsTitle = mTvGoodsTitle;
this.mViewTitle = mViewTitle;
this.mVp = mVp;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static ActTaobaoGoodsDetailRootBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ActTaobaoGoodsDetailRootBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attachment is false here so that the inflated root, not the parent, is returned for bind. The
// parent only supplies LayoutParams, and attachToParent true with a null parent throws
// NullPointerException on addView.
View root = inflater.inflate(R.layout.act_taobao_goods_detail_root, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ActTaobaoGoodsDetailRootBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the labeled block it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
    id = R.id.brMonitorTip;
    // findChildViewById returns null when no view beneath rootView has this id, which triggers the
    // break and skips every later lookup.
    Barrier brMonitorTip = ViewBindings.findChildViewById(rootView,id);
    if (brMonitorTip == null) {
    break missingId;
    }
                id = R.id.fvMonitorTip;
                DropDownView fvMonitorTip = ViewBindings.findChildViewById(
                rootView,id);
                if (fvMonitorTip == null) {
                break missingId;
                }
        id = R.id.itvMonitorTip;
        IconFontTextView itvMonitorTip = ViewBindings.findChildViewById(rootView,id);
        if (itvMonitorTip == null) {
        break missingId;
        }
                                id = R.id.ivClose;
                                IconFontTextView ivClose = ViewBindings.findChildViewById(
                                rootView,id);
                            if (ivClose == null) {
                            break missingId;
                            }
                        id = R.id.mIconCamera;
                        IconFontTextView mIconCamera = ViewBindings.findChildViewById(rootView,id);
                        if (mIconCamera == null) {
                        break missingId;
                        }
                id = R.id.mIvMenu;
                IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView,id);
                if (mIvMenu == null) {
                break missingId;
                }
            id = R.id.mTabLayout;
            RecyclerView mTabLayout = ViewBindings.findChildViewById(rootView,id);
            if (mTabLayout == null) {
            break missingId;
            }
                                        id = R.id.mTvGoodsTitle;
                                        TextView mTvGoodsTitle = ViewBindings.findChildViewById(
                                        rootView,id);
                                    if (mTvGoodsTitle == null) {
                                    break missingId;
                                    }
        id = R.id.mViewTitle;
        View mViewTitle = ViewBindings.findChildViewById(rootView,id);
        if (mViewTitle == null) {
        break missingId;
        }
                                    id = R.id.mVp;
                                    ControlScrollViewPager mVp = ViewBindings.findChildViewById(
                                    rootView,id);
                                if (mVp == null) {
                                break missingId;
                                }
    // The root is cast to ConstraintLayout only here, so a root of a different type fails with
    // ClassCastException only after all ten lookups have succeeded.
    return new ActTaobaoGoodsDetailRootBinding((ConstraintLayout) rootView,brMonitorTip,fvMonitorTip,itvMonitorTip,ivClose,mIconCamera,
    mIvMenu,mTabLayout,mTvGoodsTitle,mViewTitle,mVp);
                                }
                            // Turns the failing id into its full resource name, ending for example
                            // in id/mVp, and reports only that first missing view.
                            String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    }
