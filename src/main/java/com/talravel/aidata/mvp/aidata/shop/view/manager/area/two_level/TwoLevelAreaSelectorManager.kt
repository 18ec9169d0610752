/*
 * Drop-down popup for a two-level selector. The SelectorManager owns the items and their selection
 * states, and this class only draws them. refresh flattens the items into one list, each first
 * level followed by its children, and gives it to the main grid. There titles span a full row and
 * other entries take one of three columns. Typing in the search box swaps in a second grid of
 * matching items. Every tap goes through selectorManager.select and then redraws, and confirm
 * hands getSelectedIds to the listener before closing.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.databinding.LayoutTwoLevelAreaSelectorBinding

/**
 * Drop-down popup of a two-level selector: each first level is a title row followed by its
 * children, three to a row. Picking goes through the [SelectorManager]'s strategy; 确定 reports
 * the selection as first-level id to selected child ids.
 */
class TwoLevelAreaSelectorManager(
    private val context: Context,
    private val selectorManager: SelectorManager
) {

    interface OnAreaSelectedListener {
        fun onSelect(ids: Map<String, List<String>>)

        fun configWindows(window: PopupWindow)
    }

    /**
     * The popup's content view; every widget used below comes from this binding.
     */
    private val mBinding = LayoutTwoLevelAreaSelectorBinding.inflate(LayoutInflater.from(context))
    /**
     * Full width, content height, and focusable (last argument), so the search box can take input.
     */
    private val mPopupWindow = PopupWindow(
        mBinding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    private val mAdapter = SelectorAdapter()
    private val mSearchAdapter = SelectorAdapter()
    private var mListener: OnAreaSelectedListener? = null

    init {
        mPopupWindow.setBackgroundDrawable(ColorDrawable(0))
        mPopupWindow.isOutsideTouchable = true
        // Both grids use the span rule from gridLayoutManager, each reading view types from its
        // own adapter.
        mBinding.mRvFirst.layoutManager = gridLayoutManager(mAdapter)
        mBinding.mRvFirst.adapter = mAdapter
        mBinding.mRvSearchList.layoutManager = gridLayoutManager(mSearchAdapter)
        mBinding.mRvSearchList.adapter = mSearchAdapter
        // The search grid stays hidden until a non-empty keyword is typed.
        mBinding.mRvSearchList.visibility = View.GONE
        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The keyword is trimmed, so a blank one returns to the main grid.
                search(s?.toString()?.trim() ?: "")
            }
        })
        mBinding.tvReset.setOnClickListener {
            // Clears every state in the manager and redraws; the popup stays open and nothing is
            // reported.
            selectorManager.reset()
            refresh()
        }
        mBinding.tvCancel.setOnClickListener { mPopupWindow.dismiss() }
        // Closing here, as with cancel, keeps the current states in the manager but reports
        // nothing.
        mBinding.viewBg.setOnClickListener { mPopupWindow.dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            // Reports each first-level id mapped to its selected child ids, as
            // SelectorManager.getSelectedIds builds them.
            mListener?.onSelect(selectorManager.getSelectedIds())
            mPopupWindow.dismiss()
        }
    }

    fun setOnAreaSelectedListener(listener: OnAreaSelectedListener) {
        mListener = listener
        // The listener gets the popup at once, so it can configure it before the popup is shown.
        listener.configWindows(mPopupWindow)
    }

    fun setAdapterData(data: List<SelectorItem>) {
        // Replaces the manager's items; refresh then redraws from them.
        selectorManager.setNewData(data)
        refresh()
    }

    fun setSelectIds(ids: Map<String, List<String>>) {
        selectorManager.setSelectedIds(ids)
        refresh()
    }

    fun showPopupWindow(anchor: View) {
        if (!mPopupWindow.isShowing) {
            // When the popup is already showing, a second call does nothing.
            mPopupWindow.showAsDropDown(anchor)
        }
    }

    fun dismiss() {
        mPopupWindow.dismiss()
    }

    private fun refresh() {
        val rows = mutableListOf<SelectorItem>()
        selectorManager.getItems().forEach { first ->
            rows.add(first)
            first.children?.let { rows.addAll(it) }
        }
        // Only the manager's top-level items form the first-level set, so children are never drawn
        // as titles.
        mAdapter.setData(rows, selectorManager.getItems().toSet())
        // The search grid keeps its results and only redraws them, so picks made there show their
        // new state.
        mSearchAdapter.notifyDataSetChanged()
    }

    private fun search(keyword: String) {
        // An empty keyword returns to the main grid; the old results stay in the search adapter.
        if (keyword.isEmpty()) {
            mBinding.mRvSearchList.visibility = View.GONE
            mBinding.mRvFirst.visibility = View.VISIBLE
            return
        }
        val result = selectorManager.dataProvider.getAllItems().values.filter {
            // “不限” children are left out, contains is case-sensitive, and a null name never
            // matches.
            !it.isUnLimitItem && it.name?.contains(keyword) == true
        }
        // An empty first-level set makes every result a one-column entry, including first levels
        // that have children.
        mSearchAdapter.setData(result, emptySet())
        mBinding.mRvSearchList.visibility = View.VISIBLE
        mBinding.mRvFirst.visibility = View.GONE
    }

    private fun gridLayoutManager(adapter: SelectorAdapter): GridLayoutManager {
        return GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A title fills all three spans. For example, a first level with four children
                    // takes one row for its title, one row of three and one row for the last
                    // child.
                    return if (adapter.getItemViewType(position) == TYPE_FIRST) SPAN_COUNT else 1
                }
            }
        }
    }

    private inner class SelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The flattened rows shown by this grid, in display order.
         */
        private var mRows: List<SelectorItem> = emptyList()
        /**
         * The items to draw as titles; membership is checked by SelectorItem's object identity,
         * since it is not a data class.
         */
        private var mFirstLevel: Set<SelectorItem> = emptySet()

        fun setData(rows: List<SelectorItem>, firstLevel: Set<SelectorItem>) {
            mRows = rows
            mFirstLevel = firstLevel
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            val item = mRows[position]
            // A first level without children is picked like a child.
            return if (mFirstLevel.contains(item) && !item.children.isNullOrEmpty()) TYPE_FIRST else TYPE_SECOND
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == TYPE_FIRST) R.layout.item_two_level_area_first else R.layout.item_two_level_area_second
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = mRows[position]
            val tvName = holder.itemView.findViewById<TextView>(R.id.mTvName)
            tvName.text = item.name ?: ""
            // Partial and full selection both show as selected.
            tvName.isSelected = item.selectedState != SelectedState.UNSELECTED
            holder.itemView.setOnClickListener {
                selectorManager.select(item)
                // Redraws both grids after the strategy has changed the states.
                refresh()
            }
        }

        override fun getItemCount(): Int = mRows.size
    }

    companion object {
        private const val SPAN_COUNT = 3
        private const val TYPE_FIRST = 1
        private const val TYPE_SECOND = 2
    }
}
