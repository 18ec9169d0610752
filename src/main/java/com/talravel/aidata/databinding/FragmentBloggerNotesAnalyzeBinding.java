/*
 * Wraps the fragment_blogger_notes_analyze layout, a ConstraintLayout holding a scroll view, a tab
 * list and five included sections, and exposes them as public final fields. bind casts the root,
 * then looks up each included section by id and wraps it in its own binding class before the next
 * lookup. It then looks up the scroll view and the tab list. Every lookup must succeed; the first
 * id that yields null ends the chain and is reported in a NullPointerException.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;

public final class FragmentBloggerNotesAnalyzeBinding implements ViewBinding {
    /**
     * Same object as the private rootView, taken from the cast root rather than from a lookup.
     */
    public final ConstraintLayout flRoot;
    /**
     * The five mLayout fields are bindings built from included sections, not the section views
     * themselves.
     */
    public final LayoutBloggerNotesBestBinding mLayoutBest;
    public final LayoutBloggerNotesHotWordBinding mLayoutHotWord;
    public final LayoutBloggerNotesDataIndicatorsBinding mLayoutIndicators;
    public final LayoutBloggerNotesLikeCollectRatioBinding mLayoutLikeCollectRatio;
    public final LayoutBloggerNotesDataTrendBinding mLayoutTrend;
    public final NestedScrollView mNsv;
    public final RecyclerView mRvTab;
    private final ConstraintLayout rootView;

    private FragmentBloggerNotesAnalyzeBinding(ConstraintLayout rootView, ConstraintLayout flRoot, LayoutBloggerNotesBestBinding mLayoutBest, LayoutBloggerNotesHotWordBinding mLayoutHotWord, LayoutBloggerNotesDataIndicatorsBinding mLayoutIndicators, LayoutBloggerNotesLikeCollectRatioBinding mLayoutLikeCollectRatio, LayoutBloggerNotesDataTrendBinding mLayoutTrend, NestedScrollView mNsv, RecyclerView mRvTab) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.mLayoutBest = mLayoutBest;
        this.mLayoutHotWord = mLayoutHotWord;
        this.mLayoutIndicators = mLayoutIndicators;
        this.mLayoutLikeCollectRatio = mLayoutLikeCollectRatio;
        this.mLayoutTrend = mLayoutTrend;
        this.mNsv = mNsv;
        this.mRvTab = mRvTab;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBloggerNotesAnalyzeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBloggerNotesAnalyzeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching so layout params come from it;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_blogger_notes_analyze, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBloggerNotesAnalyzeBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // Each id is held in its own local and copied into id only on a null result. Nested
        // bindings are built as soon as their view is found, so a section's binding is created
        // before later sections are even searched for.
        int id = R.id.mLayoutBest;
        View mLayoutBest = ViewBindings.findChildViewById(rootView, R.id.mLayoutBest);
        if (mLayoutBest != null) {
            LayoutBloggerNotesBestBinding mLayoutBest2 = LayoutBloggerNotesBestBinding.bind(mLayoutBest);
            int id2 = R.id.mLayoutHotWord;
            View mLayoutHotWord = ViewBindings.findChildViewById(rootView, R.id.mLayoutHotWord);
            if (mLayoutHotWord != null) {
                LayoutBloggerNotesHotWordBinding mLayoutHotWord2 = LayoutBloggerNotesHotWordBinding.bind(mLayoutHotWord);
                int id3 = R.id.mLayoutIndicators;
                View mLayoutIndicators = ViewBindings.findChildViewById(rootView, R.id.mLayoutIndicators);
                if (mLayoutIndicators != null) {
                    LayoutBloggerNotesDataIndicatorsBinding mLayoutIndicators2 = LayoutBloggerNotesDataIndicatorsBinding.bind(mLayoutIndicators);
                    int id4 = R.id.mLayoutLikeCollectRatio;
                    View mLayoutLikeCollectRatio = ViewBindings.findChildViewById(rootView, R.id.mLayoutLikeCollectRatio);
                    if (mLayoutLikeCollectRatio != null) {
                        LayoutBloggerNotesLikeCollectRatioBinding mLayoutLikeCollectRatio2 = LayoutBloggerNotesLikeCollectRatioBinding.bind(mLayoutLikeCollectRatio);
                        int id5 = R.id.mLayoutTrend;
                        View mLayoutTrend = ViewBindings.findChildViewById(rootView, R.id.mLayoutTrend);
                        if (mLayoutTrend != null) {
                            LayoutBloggerNotesDataTrendBinding mLayoutTrend2 = LayoutBloggerNotesDataTrendBinding.bind(mLayoutTrend);
                            int id6 = R.id.mNsv;
                            NestedScrollView mNsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.mNsv);
                            if (mNsv != null) {
                                int id7 = R.id.mRvTab;
                                RecyclerView mRvTab = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRvTab);
                                if (mRvTab != null) {
                                    // Reached only when all seven lookups succeeded; rootView and
                                    // flRoot both receive the same ConstraintLayout.
                                    return new FragmentBloggerNotesAnalyzeBinding((ConstraintLayout) rootView, constraintLayout, mLayoutBest2, mLayoutHotWord2, mLayoutIndicators2, mLayoutLikeCollectRatio2, mLayoutTrend2, mNsv, mRvTab);
                                }
                                id = id7;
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
        // Example: with all five sections present and mNsv absent, id becomes id6 (R.id.mNsv),
        // mRvTab is never searched, and the message ends with mNsv's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
