package com.talravel.aidata.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A flow of tags from a {@link TagAdapter}. Tapping a tag reports it to the
 * {@link OnTagClickListener}; when selection is allowed ({@link #setMaxSelectCount}, 0 turns it
 * off) the tap also toggles the tag's selected state, which the adapter hears of through
 * onSelected/unSelected.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /** -1: any number of tags may be selected; 0: none. */
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        /**
         * @return whether the tap was handled
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    /**
     * How many tags may be selected at once: 1 makes it single choice (a tap moves the
     * selection), -1 unlimited, 0 no selection.
     */
    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    /**
     * The positions of the selected tags.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView wrapper = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagLp = tagView.getLayoutParams();
            MarginLayoutParams lp;
            if (tagLp instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tagLp);
            } else if (tagLp != null) {
                lp = new MarginLayoutParams(tagLp);
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // The margins move to the wrapper, which this layout places.
            wrapper.setLayoutParams(lp);
            FrameLayout.LayoutParams innerLp = new FrameLayout.LayoutParams(lp.width, lp.height);
            wrapper.addView(tagView, innerLp);
            addView(wrapper);

            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, wrapper);
            }
            final int position = i;
            wrapper.setOnClickListener(v -> {
                doSelect(wrapper, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(wrapper, position, TagFlowLayout.this);
                }
            });
        }
        mSelectedView.addAll(preChecked);
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mSelectedView.remove(position);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (mSelectedMax == 0) {
            return;
        }
        if (!child.isChecked()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                // Single choice: the selection moves to the tapped tag.
                Integer preIndex = mSelectedView.iterator().next();
                setChildUnChecked(preIndex, (TagView) getChildAt(preIndex));
                setChildChecked(position, child);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            } else {
                setChildChecked(position, child);
            }
        } else {
            setChildUnChecked(position, child);
        }
    }

    /**
     * Holds one tag view and carries its checked state, shown to the tag as the selected state.
     */
    static class TagView extends FrameLayout implements Checkable {
        private boolean mIsChecked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            return getChildAt(0);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mIsChecked != checked) {
                mIsChecked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mIsChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mIsChecked);
        }
    }
}
