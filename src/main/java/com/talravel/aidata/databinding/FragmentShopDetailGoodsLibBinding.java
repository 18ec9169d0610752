/*
 * Binds the fragment_shop_detail_goods_lib layout, which has a FrameLayout root, to sixteen views:
 * a ConstraintLayout, a FloatingActionButton, a RadioGroup, three RadioButtons, a
 * PriceRadioButtonView, a RecyclerView, several TextViews and IconFontTextViews, and three plain
 * Views. The inflate overloads inflate the layout and call bind. bind resolves each ID in field
 * order and passes the results to the private constructor only after every lookup has succeeded.
 * Any absent ID stops the lookups at that point, and bind throws with that ID's resource name, so
 * no binding is built with an absent field.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.FloatingActionButton;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.PriceRadioButtonView;

public final class FragmentShopDetailGoodsLibBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, unlike the other bindings here; bind casts the passed view to
     * this type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clTab;

    @NonNull
    public final FloatingActionButton fabTop;

    /**
     * The view under this ID must be a RadioGroup; a plain LinearLayout there would make the typed
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final RadioGroup llGoods;

    @NonNull
    public final IconFontTextView mIconRank;

    @NonNull
    public final TextView mTvChooseNum;

    @NonNull
    public final TextView mTvRank;

    /**
     * mViewEnd, mViewRank and viewChoose are plain Views, so only their presence is checked.
     */
    @NonNull
    public final View mViewEnd;

    @NonNull
    public final View mViewRank;

    @NonNull
    public final RadioButton rbDef;

    @NonNull
    public final RadioButton rbFollow;

    @NonNull
    public final RadioButton rbSaleCount;

    @NonNull
    public final RecyclerView rvGoodsList;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final IconFontTextView tvIconChoose;

    @NonNull
    public final View viewChoose;

    /**
     * A custom view class, so the layout must declare this exact type or a subclass under the
     * viewPrice ID.
     */
    @NonNull
    public final PriceRadioButtonView viewPrice;

    /**
     * Private so that all sixteen references arrive already checked by bind; no other way to
     * construct a binding exists.
     */
    private FragmentShopDetailGoodsLibBinding(@NonNull FrameLayout rootView,
                                              @NonNull ConstraintLayout clTab,
                                              @NonNull FloatingActionButton fabTop,
                                              @NonNull RadioGroup llGoods,
                                              @NonNull IconFontTextView mIconRank,
                                              @NonNull TextView mTvChooseNum,
                                              @NonNull TextView mTvRank, @NonNull View mViewEnd,
                                              @NonNull View mViewRank, @NonNull RadioButton rbDef,
                                              @NonNull RadioButton rbFollow,
                                              @NonNull RadioButton rbSaleCount,
                                              @NonNull RecyclerView rvGoodsList,
                                              @NonNull TextView tvChoose,
                                              @NonNull IconFontTextView tvIconChoose,
                                              @NonNull View viewChoose,
                                              @NonNull PriceRadioButtonView viewPrice) {
        this.rootView = rootView;
        this.clTab = clTab;
        this.fabTop = fabTop;
        this.llGoods = llGoods;
        this.mIconRank = mIconRank;
        this.mTvChooseNum = mTvChooseNum;
        this.mTvRank = mTvRank;
        this.mViewEnd = mViewEnd;
        this.mViewRank = mViewRank;
        this.rbDef = rbDef;
        this.rbFollow = rbFollow;
        this.rbSaleCount = rbSaleCount;
        this.rvGoodsList = rvGoodsList;
        this.tvChoose = tvChoose;
        this.tvIconChoose = tvIconChoose;
        this.viewChoose = viewChoose;
        this.viewPrice = viewPrice;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopDetailGoodsLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root's layout_ attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopDetailGoodsLibBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below, so bind always
        // receives the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_shop_detail_goods_lib, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind can also be called on a tree that was inflated elsewhere, as long as its root is a
     * FrameLayout holding all sixteen IDs.
     */
    @NonNull
    public static FragmentShopDetailGoodsLibBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Every check breaks out of this block with id naming the failed lookup; only a full pass
        // reaches the return inside it.
        missingId: {
            // Lookups follow field order, so when several views are absent, the earliest one
            // (clTab first) is the one reported.
            id = R.id.clTab;
            ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
            if (clTab == null) {
                break missingId;
            }

            id = R.id.fabTop;
            FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
            if (fabTop == null) {
                break missingId;
            }

            id = R.id.llGoods;
            RadioGroup llGoods = ViewBindings.findChildViewById(rootView, id);
            if (llGoods == null) {
                break missingId;
            }

            id = R.id.mIconRank;
            IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
            if (mIconRank == null) {
                break missingId;
            }

            // This ID is taken from the com.talravel.filter_ease R class, so the layout must use
            // that same ID for the view to be found.
            id = com.talravel.filter_ease.R.id.mTvChooseNum;
            TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvChooseNum == null) {
                break missingId;
            }

            id = R.id.mTvRank;
            TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
            if (mTvRank == null) {
                break missingId;
            }

            id = R.id.mViewEnd;
            View mViewEnd = ViewBindings.findChildViewById(rootView, id);
            if (mViewEnd == null) {
                break missingId;
            }

            id = R.id.mViewRank;
            View mViewRank = ViewBindings.findChildViewById(rootView, id);
            if (mViewRank == null) {
                break missingId;
            }

            // The three RadioButtons are searched from rootView, not from llGoods, so bind finds
            // them wherever they sit in the tree.
            id = R.id.rbDef;
            RadioButton rbDef = ViewBindings.findChildViewById(rootView, id);
            if (rbDef == null) {
                break missingId;
            }

            id = R.id.rbFollow;
            RadioButton rbFollow = ViewBindings.findChildViewById(rootView, id);
            if (rbFollow == null) {
                break missingId;
            }

            id = R.id.rbSaleCount;
            RadioButton rbSaleCount = ViewBindings.findChildViewById(rootView, id);
            if (rbSaleCount == null) {
                break missingId;
            }

            id = R.id.rvGoodsList;
            RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (rvGoodsList == null) {
                break missingId;
            }

            id = R.id.tvChoose;
            TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }

            // tvIconChoose and mIconRank are both IconFontTextView; a plain TextView under either
            // ID fails the typed assignment.
            id = R.id.tvIconChoose;
            IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvIconChoose == null) {
                break missingId;
            }

            id = R.id.viewChoose;
            View viewChoose = ViewBindings.findChildViewById(rootView, id);
            if (viewChoose == null) {
                break missingId;
            }

            // This is the last lookup; a missing viewPrice is reported only when all fifteen views
            // before it are present.
            id = R.id.viewPrice;
            PriceRadioButtonView viewPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout; this is checked only
            // after all sixteen lookups have succeeded.
            return new FragmentShopDetailGoodsLibBinding((FrameLayout) rootView, clTab, fabTop,
                    llGoods, mIconRank, mTvChooseNum, mTvRank, mViewEnd, mViewRank, rbDef, rbFollow,
                    rbSaleCount, rvGoodsList, tvChoose, tvIconChoose, viewChoose, viewPrice);
        }
        // getResourceName yields the package:type/entry name of the first missing ID, which is
        // appended to the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers either get a binding with every field set
        // or get no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
