/*
 * Shows an adapter's items in a RecyclerView grouped under index letters, with a letter column at
 * the right and a large letter in the middle while the column is touched. Whenever the adapter
 * reports new items, or the mode or the letter setting changes, rebuild turns the adapter's items
 * into one flat list of Row objects, made of title rows and item rows, and hands it to the inner
 * RealAdapter. RealAdapter asks the IndexableAdapter to create and bind each row by its type.
 * Scrolling moves the column's highlight to the letter of the first visible row, and touching a
 * letter scrolls to that letter's title row. Both need a LinearLayoutManager; with any other
 * layout manager the highlight is not updated.
 */
package com.talravel.aidata.widget.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.widget.indexablerv.database.DataObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list grouped under index letters, with a letter column ({@link #mIndexBar}) at the right
 * edge: touching a letter jumps to its group and shows the letter large in the middle. The items
 * come from an {@link IndexableAdapter}.
 */
public class IndexableLayout extends FrameLayout {

    /** Groups sorted by letter; items keep their order within a group. */
    public static final int MODE_FAST = 0;
    /** Groups sorted by letter, items sorted by their index text. */
    public static final int MODE_ALL_LETTERS = 1;
    /** No sorting: a title is put wherever the letter changes. */
    public static final int MODE_NONE = 2;

    /**
     * Index for items whose pinyin is null or empty or does not start with A-Z; in the sorted
     * modes it comes after every letter.
     */
    private static final String INDEX_OTHER = "#";
    /**
     * The full column used when showAllLetter is true; it lists letters that have no items, and
     * touching one of those finds no title row, so the list does not move.
     */
    private static final String[] ALL_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", INDEX_OTHER};

    /**
     * RealAdapter's view types: a title row has a null entity, an item row a non-null one.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    /** The letter column; null until an adapter is set. */
    public IndexBar mIndexBar;

    private final RecyclerView mRecy;
    private final TextView mCenterOverlay;
    /**
     * Kept beside the RecyclerView so scrollToLetter and updateBarSelection can check for
     * LinearLayoutManager; it is set only through setLayoutManager.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Raw type, so rebuild can read the items as IndexableEntity whatever T the adapter uses.
     */
    private IndexableAdapter mAdapter;
    /**
     * One instance for the layout's lifetime; setAdapter attaches this same adapter again rather
     * than making a new one.
     */
    private final RealAdapter mRealAdapter = new RealAdapter();
    private int mCompareMode = MODE_FAST;
    private boolean mShowAllLetter = true;

    /**
     * Registered only on the current adapter. onInited arrives after setDatas has stored the new
     * items on the main thread and regroups everything; onChanged only rebinds the existing rows.
     */
    private final DataObserver mDataObserver = new DataObserver() {
        @Override
        public void onInited() {
            rebuild();
        }

        @Override
        public void onChanged() {
            // Grouping and order are not recomputed here, so an item whose pinyin changed stays in
            // its old group until the next rebuild.
            mRealAdapter.notifyDataSetChanged();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecy = new RecyclerView(context);
        mRecy.setVerticalScrollBarEnabled(false);
        mRecy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(mRecy, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Keeps the column's highlight in step with scrolling by hand as well as with jumps from
        // the column.
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateBarSelection();
            }
        });

        // The overlay is sized in dp: a 72dp square with 8dp corners, e.g. density 3 gives 216 px
        // and a 24 px radius.
        float density = context.getResources().getDisplayMetrics().density;
        mCenterOverlay = new TextView(context);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mCenterOverlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);
        mCenterOverlay.setBackground(bg);
        // Hidden until a letter in the column is touched.
        mCenterOverlay.setVisibility(View.GONE);
        int overlaySize = (int) (72 * density);
        addView(mCenterOverlay, new LayoutParams(overlaySize, overlaySize, Gravity.CENTER));
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        mRecy.setLayoutManager(layoutManager);
    }

    public IndexableAdapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * Sets the adapter; a linear layout manager is used when none was set.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(IndexableAdapter<?> adapter) {
        // Gives the list a default layout manager, so the scroll and highlight logic, which needs
        // a LinearLayoutManager, works without setup.
        if (mLayoutManager == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // Detaches from the previous adapter so its later setDatas or notifyDataSetChanged calls
        // no longer rebuild this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        // The column and its touch listener are made only on the first setAdapter, so mIndexBar is
        // null before then.
        if (mIndexBar == null) {
            mIndexBar = new IndexBar(getContext());
            // While the finger is on a letter each call shows that letter in the overlay and
            // scrolls to its group; on release the overlay hides again.
            mIndexBar.setOnLetterTouchListener((letter, touching) -> {
                if (touching) {
                    mCenterOverlay.setText(letter);
                    mCenterOverlay.setVisibility(View.VISIBLE);
                    scrollToLetter(letter);
                } else {
                    mCenterOverlay.setVisibility(View.GONE);
                }
            });
            addView(mIndexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            // addView put the column above the overlay; bringing the overlay back to the front
            // keeps the large letter over both the list and the column.
            mCenterOverlay.bringToFront();
        }
        mRecy.setAdapter(mRealAdapter);
        // Fills the rows from the new adapter's current items, or leaves none when the adapter is
        // null.
        rebuild();
    }

    /**
     * How the items are ordered: {@link #MODE_FAST}, {@link #MODE_ALL_LETTERS} or
     * {@link #MODE_NONE}.
     */
    public void setCompareMode(int mode) {
        // Takes effect at once, since rebuild regroups the items the adapter holds now.
        this.mCompareMode = mode;
        rebuild();
    }

    /**
     * true shows every letter A-Z and # in the column; false only the letters that have items.
     */
    public void showAllLetter(boolean showAllLetter) {
        // Rebuilds so the column gets the new letter list.
        this.mShowAllLetter = showAllLetter;
        rebuild();
    }

    /**
     * Group letter from the first character of the pinyin, upper-cased: "zhang" gives "Z", "1abc"
     * gives "#", null or "" gives "#".
     */
    private static String indexOf(IndexableEntity entity) {
        String pinyin = entity.getFieldPinyin();
        if (pinyin == null || pinyin.isEmpty()) {
            return INDEX_OTHER;
        }
        String letter = pinyin.substring(0, 1).toUpperCase();
        char c = letter.charAt(0);
        return (c >= 'A' && c <= 'Z') ? letter : INDEX_OTHER;
    }

    /**
     * Builds the whole row list from scratch on every call. Each item first becomes an item row
     * that remembers its position in getItems, which clicks report as originalPosition; letters
     * gathers the groups in shown order for the column when not all letters are shown.
     */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        List<Row> rows = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        if (mAdapter != null) {
            List<IndexableEntity> items = mAdapter.getItems();
            List<Row> contents = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                contents.add(new Row(indexOf(entity), entity, i));
            }
            // MODE_NONE keeps the given order and adds a title whenever the index differs from the
            // previous item's, so a letter can get more than one title: items indexed A, B, A give
            // title A, A, title B, B, title A, A, while letters holds A and B once each.
            if (mCompareMode == MODE_NONE) {
                String last = null;
                for (Row row : contents) {
                    if (!row.index.equals(last)) {
                        rows.add(new Row(row.index, null, -1));
                        if (!letters.contains(row.index)) {
                            letters.add(row.index);
                        }
                        last = row.index;
                    }
                    rows.add(row);
                }
            } else {
                // Orders the indexes A to Z with "#" last; equal indexes compare as 0.
                Comparator<Row> byIndex = (a, b) -> {
                    // "#" goes after the letters.
                    if (a.index.equals(b.index)) return 0;
                    if (a.index.equals(INDEX_OTHER)) return 1;
                    if (b.index.equals(INDEX_OTHER)) return -1;
                    return a.index.compareTo(b.index);
                };
                // MODE_ALL_LETTERS breaks ties with getFieldIndexBy, null counted as "", compared
                // by String.compareTo on UTF-16 code units; any mode other than MODE_NONE and
                // MODE_ALL_LETTERS sorts by index alone, as MODE_FAST does.
                Comparator<Row> comparator = mCompareMode == MODE_ALL_LETTERS
                        ? (a, b) -> {
                            int c = byIndex.compare(a, b);
                            if (c != 0) return c;
                            String fa = a.entity.getFieldIndexBy();
                            String fb = b.entity.getFieldIndexBy();
                            return (fa == null ? "" : fa).compareTo(fb == null ? "" : fb);
                        }
                        : byIndex;
                // Collections.sort is stable, so with byIndex alone the items of one letter keep
                // their order from getItems.
                Collections.sort(contents, comparator);
                // After sorting, equal indexes are adjacent; LinkedHashMap keeps them in sorted
                // order, so each letter gets exactly one title.
                Map<String, List<Row>> groups = new LinkedHashMap<>();
                for (Row row : contents) {
                    List<Row> group = groups.get(row.index);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(row.index, group);
                    }
                    group.add(row);
                }
                for (Map.Entry<String, List<Row>> entry : groups.entrySet()) {
                    rows.add(new Row(entry.getKey(), null, -1));
                    rows.addAll(entry.getValue());
                    letters.add(entry.getKey());
                }
            }
        }
        // All rows are replaced and rebound even when nothing changed.
        mRealAdapter.setRows(rows);
        if (mIndexBar != null) {
            List<String> barLetters = new ArrayList<>();
            if (mShowAllLetter) {
                Collections.addAll(barLetters, ALL_LETTERS);
            } else {
                barLetters.addAll(letters);
            }
            mIndexBar.setLetters(barLetters);
            // Recomputes the highlight for the new rows and column letters.
            updateBarSelection();
        }
    }

    /**
     * findTitlePosition returns the first title row of the letter, so in MODE_NONE the jump goes
     * to the first of several groups.
     */
    private void scrollToLetter(String letter) {
        int position = mRealAdapter.findTitlePosition(letter);
        if (position < 0) {
            return;
        }
        // An offset of 0 puts the title at the top of the list; plain scrollToPosition only brings
        // it into view.
        if (mLayoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecy.scrollToPosition(position);
        }
    }

    private void updateBarSelection() {
        if (mIndexBar == null || !(mLayoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Is -1 when nothing is visible; getRow turns that into null and the highlight stays as it
        // was.
        int first = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        Row row = mRealAdapter.getRow(first);
        if (row != null) {
            mIndexBar.setSelection(row.index);
        }
    }

    /** One row of the shown list: a title (entity null) or an item. */
    private static class Row {
        /**
         * The group letter; for a title row, the letter it heads.
         */
        final String index;
        final IndexableEntity entity;
        /**
         * Position in the adapter's getItems; -1 for title rows.
         */
        final int originalPosition;

        Row(String index, IndexableEntity entity, int originalPosition) {
            this.index = index;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    /**
     * Serves the Row list to the RecyclerView, passing creation and binding of each row to the
     * current IndexableAdapter according to whether the row is a title or an item.
     */
    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Row> mRows = new ArrayList<>();

        /**
         * Copies into its own list, so the list rebuild built is not shared.
         */
        void setRows(List<Row> rows) {
            mRows.clear();
            mRows.addAll(rows);
            notifyDataSetChanged();
        }

        Row getRow(int position) {
            // Range-checked so callers may pass -1 or a stale position and get null back.
            return position >= 0 && position < mRows.size() ? mRows.get(position) : null;
        }

        int findTitlePosition(String letter) {
            for (int i = 0; i < mRows.size(); i++) {
                Row row = mRows.get(i);
                if (row.entity == null && row.index.equals(letter)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            // Set once per holder; the position is read at click time because the holder is reused
            // for other rows. A holder with no current position gives -1, which getRow turns into
            // null, and the click is ignored.
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                Row row = getRow(position);
                IndexableAdapter.OnItemContentClickListener listener = mAdapter == null ? null
                        : mAdapter.getOnItemContentClickListener();
                if (row != null && row.entity != null && listener != null) {
                    // originalPosition indexes the list given to setDatas, while position counts
                    // title rows too.
                    listener.onItemClick(v, row.originalPosition, position, row.entity);
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.entity == null) {
                mAdapter.onBindTitleViewHolder(holder, row.index);
            } else {
                mAdapter.onBindContentViewHolder(holder, row.entity);
            }
        }

        @Override
        public int getItemCount() {
            // Reports no rows while no adapter is set, so onCreateViewHolder and onBindViewHolder,
            // which call mAdapter directly, are not reached with a null adapter.
            return mAdapter == null ? 0 : mRows.size();
        }
    }
}
