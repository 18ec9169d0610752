package com.talravel.aidata.widget.indexablerv;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.widget.indexablerv.database.DataObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The adapter of an {@link IndexableLayout}: it gets the items with {@link #setDatas}, and the
 * layout turns them into a list of index titles and items. Subclasses make and bind the two kinds
 * of rows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final List<DataObserver> mObservers = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * The items as last given to {@link #setDatas}.
     */
    public List<T> getItems() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /**
     * Replaces the items. They are grouped and sorted off the main thread; [callback] runs on the
     * main thread once the list shows them.
     */
    public void setDatas(List<T> datas, final IndexCallback<T> callback) {
        final List<T> copy = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        final List<DataObserver> observers = new ArrayList<>(mObservers);
        sExecutor.execute(() -> {
            // Touching each item once here keeps any lazy work of getFieldPinyin off the UI.
            for (T item : copy) {
                item.getFieldPinyin();
            }
            mMainHandler.post(() -> {
                mDatas = copy;
                for (DataObserver observer : observers) {
                    observer.onInited();
                }
                if (callback != null) {
                    callback.onFinished(Collections.unmodifiableList(copy));
                }
            });
        });
    }

    /**
     * Rebinds all rows, e.g. after a selection change.
     */
    public void notifyDataSetChanged() {
        for (DataObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.mContentClickListener = listener;
        for (DataObserver observer : new ArrayList<>(mObservers)) {
            observer.onSetListener(listener == null ? 0 : 1);
        }
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    void registerDataSetObserver(DataObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    void unregisterDataSetObserver(DataObserver observer) {
        mObservers.remove(observer);
    }

    public interface IndexCallback<T> {
        /**
         * Called on the main thread after the list took the items.
         */
        void onFinished(List<T> datas);
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the item's position in the list given to setDatas
         * @param currentPosition the row's position in the shown list, titles included
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
