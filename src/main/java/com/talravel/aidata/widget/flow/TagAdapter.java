package com.talravel.aidata.widget.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a {@link TagFlowLayout}: the data, a view per tag, and the hooks for selection.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    private final Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Replaces the tags (clearing the preset selection) and rebuilds the layout's views.
     */
    public void setNewData(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
        // Positions chosen for the old tags do not carry over.
        mCheckedPosList.clear();
        notifyDataChanged();
    }

    /**
     * Selects the tags at these positions (the rest are unselected) and rebuilds the views.
     */
    public void setSelectedList(int position) {
        setSelectedList(new int[]{position});
    }

    public void setSelectedList(int[] positions) {
        Set<Integer> set = new HashSet<>();
        for (int pos : positions) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        mCheckedPosList.clear();
        if (positions != null) {
            mCheckedPosList.addAll(positions);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public List<T> getTagDatas() {
        return mTagDatas;
    }

    /**
     * The view of the tag at position; the layout adds it itself.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The tag at position became selected; view is its view.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * The tag at position became unselected.
     */
    public void unSelected(int position, View view) {
    }

    /**
     * Whether the tag starts out selected when the views are built.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
