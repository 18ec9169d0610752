/*
 * Wraps the fragment_blogger_detail_list layout, a ConstraintLayout holding a list, a switch,
 * several text and icon views and two plain views, and exposes each as a public final field. The
 * inflate overloads inflate the layout and hand its root to bind. bind resolves all ten child
 * views by id in a fixed order and either builds the binding or throws, naming the first absent
 * id. Two of the ids, mTvChoose and mTvChooseNum, come from the R class of
 * com.talravel.filter_ease rather than this package's R, so the layout must carry views with those
 * ids.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class FragmentBloggerDetailListBinding implements ViewBinding {
    public final RecyclerView mRvList;
    public final Switch mSwitch;
    public final IconFontTextView mTvChoose;
    public final TextView mTvChooseNum;
    public final IconFontTextView mTvDown;
    public final TextView mTvStyle;
    public final TextView mTvTitle;
    /**
     * mVChoose and mViewTitle are typed as plain View, so callers get no widget-specific methods
     * without a cast.
     */
    public final View mVChoose;
    public final View mViewTitle;
    private final ConstraintLayout rootView;
    public final TextView tvChoose;

    private FragmentBloggerDetailListBinding(ConstraintLayout rootView, RecyclerView mRvList, Switch mSwitch, IconFontTextView mTvChoose, TextView mTvChooseNum, IconFontTextView mTvDown, TextView mTvStyle, TextView mTvTitle, View mVChoose, View mViewTitle, TextView tvChoose) {
        this.rootView = rootView;
        this.mRvList = mRvList;
        this.mSwitch = mSwitch;
        this.mTvChoose = mTvChoose;
        this.mTvChooseNum = mTvChooseNum;
        this.mTvDown = mTvDown;
        this.mTvStyle = mTvStyle;
        this.mTvTitle = mTvTitle;
        this.mVChoose = mVChoose;
        this.mViewTitle = mViewTitle;
        this.tvChoose = tvChoose;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBloggerDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBloggerDetailListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from it,
        // while attaching stays with the explicit addView; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_blogger_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBloggerDetailListBinding bind(View rootView) {
        // Each lookup's id is held in its own local and copied into id only when that lookup
        // returns null, so afterwards id names the first missing view.
        // ViewBindings.findChildViewById searches the root's children, so an id carried by the
        // root view itself is not found.
        int id = R.id.mRvList;
        RecyclerView mRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mRvList);
        if (mRvList != null) {
            int id2 = R.id.mSwitch;
            Switch mSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.mSwitch);
            if (mSwitch != null) {
                // Both the local and the lookup use the other package's id, so if this view is
                // missing the error message shows that package's resource name.
                int id3 = com.talravel.filter_ease.R.id.mTvChoose;
                IconFontTextView mTvChoose = (IconFontTextView) ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mTvChoose);
                if (mTvChoose != null) {
                    int id4 = com.talravel.filter_ease.R.id.mTvChooseNum;
                    TextView mTvChooseNum = (TextView) ViewBindings.findChildViewById(rootView, com.talravel.filter_ease.R.id.mTvChooseNum);
                    if (mTvChooseNum != null) {
                        int id5 = R.id.mTvDown;
                        IconFontTextView mTvDown = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.mTvDown);
                        if (mTvDown != null) {
                            int id6 = R.id.mTvStyle;
                            TextView mTvStyle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTvStyle);
                            if (mTvStyle != null) {
                                int id7 = R.id.mTvTitle;
                                TextView mTvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTvTitle);
                                if (mTvTitle != null) {
                                    int id8 = R.id.mVChoose;
                                    View mVChoose = ViewBindings.findChildViewById(rootView, R.id.mVChoose);
                                    if (mVChoose != null) {
                                        int id9 = R.id.mViewTitle;
                                        View mViewTitle = ViewBindings.findChildViewById(rootView, R.id.mViewTitle);
                                        if (mViewTitle != null) {
                                            int id10 = R.id.tvChoose;
                                            TextView tvChoose = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChoose);
                                            if (tvChoose != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root cast assumes the layout's top view is a
                                                // ConstraintLayout.
                                                return new FragmentBloggerDetailListBinding((ConstraintLayout) rootView, mRvList, mSwitch, mTvChoose, mTvChooseNum, mTvDown, mTvStyle, mTvTitle, mVChoose, mViewTitle, tvChoose);
                                            }
                                            id = id10;
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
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
        // Example: if every view up to mTvTitle is present but mVChoose is absent, the chain stops
        // at id8, id becomes R.id.mVChoose, and the message ends with its full resource name;
        // getResourceName throws Resources.NotFoundException if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
