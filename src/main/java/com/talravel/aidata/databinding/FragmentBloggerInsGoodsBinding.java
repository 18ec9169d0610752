/*
 * Wraps the fragment_blogger_ins_goods layout, a ConstraintLayout with a list, a title row and a
 * choose control, and exposes its views as public final fields. inflate hands the inflated root to
 * bind. bind casts the root first, then resolves eight child views by id in a fixed order and
 * either builds the binding or throws, naming the first absent id. The mTvChoose and mTvChooseNum
 * ids come from the com.talravel.filter_ease R class.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentBloggerInsGoodsBinding implements ViewBinding {
    /**
     * Refers to the same ConstraintLayout as the private rootView that getRoot returns; it is not
     * looked up by id.
     */
    public final ConstraintLayout flRoot;
    public final RecyclerView mRvList;
    public final IconFontTextView mTvChoose;
    public final TextView mTvChooseNum;
    public final IconFontTextView mTvDown;
    public final TextView mTvTitle;
    public final View mVChoose;
    public final View mViewTitle;
    private final ConstraintLayout rootView;
    public final TextView tvChoose;

    private FragmentBloggerInsGoodsBinding(ConstraintLayout rootView, ConstraintLayout flRoot, RecyclerView mRvList, IconFontTextView mTvChoose, TextView mTvChooseNum, IconFontTextView mTvDown, TextView mTvTitle, View mVChoose, View mViewTitle, TextView tvChoose) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.mRvList = mRvList;
        this.mTvChoose = mTvChoose;
        this.mTvChooseNum = mTvChooseNum;
        this.mTvDown = mTvDown;
        this.mTvTitle = mTvTitle;
        this.mVChoose = mVChoose;
        this.mViewTitle = mViewTitle;
        this.tvChoose = tvChoose;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBloggerInsGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBloggerInsGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching so layout params come from it; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_blogger_ins_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBloggerInsGoodsBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any id is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // Each lookup's id waits in its own local and is copied into id only on a null result,
        // which also ends the chain, so later views are not checked.
        int id = R.id.mRvList;
        RecyclerView mRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRvList);
        if (mRvList != null) {
            // Taken from the other package's R class for both the local and the lookup, so a miss
            // here reports that package's resource name.
            int id2 = com.talravel.filter_ease.R.id.mTvChoose;
            IconFontTextView mTvChoose = (IconFontTextView) ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mTvChoose);
            if (mTvChoose != null) {
                int id3 = com.talravel.filter_ease.R.id.mTvChooseNum;
                TextView mTvChooseNum = (TextView) ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mTvChooseNum);
                if (mTvChooseNum != null) {
                    int id4 = R.id.mTvDown;
                    IconFontTextView mTvDown = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.mTvDown);
                    if (mTvDown != null) {
                        int id5 = R.id.mTvTitle;
                        TextView mTvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
                        if (mTvTitle != null) {
                            int id6 = R.id.mVChoose;
                            View mVChoose = ViewBindings.findChildViewById(rootView, R.id.mVChoose);
                            if (mVChoose != null) {
                                int id7 = R.id.mViewTitle;
                                View mViewTitle = ViewBindings.findChildViewById(rootView, R.id.mViewTitle);
                                if (mViewTitle != null) {
                                    int id8 = R.id.tvChoose;
                                    TextView tvChoose = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChoose);
                                    if (tvChoose != null) {
                                        return new FragmentBloggerInsGoodsBinding((ConstraintLayout) rootView, constraintLayout, mRvList, mTvChoose, mTvChooseNum, mTvDown, mTvTitle, mVChoose, mViewTitle, tvChoose);
                                    }
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Example: with mRvList, mTvChoose, mTvChooseNum and mTvDown present and mTvTitle absent,
        // the chain stops at id5 and the message carries the full package:type/entry name of
        // R.id.mTvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
