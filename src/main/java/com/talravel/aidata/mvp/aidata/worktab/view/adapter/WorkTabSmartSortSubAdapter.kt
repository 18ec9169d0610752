/*
 * Renders one titled section per label, each with a nested 2-column grid filled from the shared
 * mBean. Taps are not handled here; they are reported through mOnClick as a
 * WorkTabSmartSortAllActivity type constant plus the tapped position, leaving navigation to the
 * owner. The "时间" section merges yearList and monthList into one list, so its positions span both.
 * Each bind creates a fresh nested adapter and attaches its click listener after the data is set.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * mOnClick receives the section type constant and the position within that section's nested list.
 */
class WorkTabSmartSortSubAdapter(layoutId: Int, private val mOnClick: (type: Int, position: Int) -> Unit) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    /**
     * Read on every bind, so changes become visible only when rows are bound again.
     */
    var mBean: WorkTabSmartSortBean? = null
    override fun convert(helper: BaseViewHolder, item: String) {
        bindView(helper, item)
    }

    private fun bindView(helper: BaseViewHolder?, item: String) {
        helper?.itemView?.findViewById<TextView>(R.id.mTvTitle)?.text = item
        // The null check makes the layout manager and decoration setup run once per recycled view,
        // so decorations do not accumulate on rebinds.
        if (helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.layoutManager == null) {
            helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.layoutManager = GridLayoutManager(mContext, 2)
            helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.addItemDecoration(RecyclerItemDecoration(46, AppUtils.dp2px(7f)))
        }
        when (item) {
            "品类" -> {
                val mAdapter = SmartSortCategoryAdapter(R.layout.item_worktab_smart_sort)
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = mAdapter
                mAdapter.setNewData(mBean?.categoryList)
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    mOnClick(WorkTabSmartSortAllActivity.TYPE_CATEGORY, position)
                }

            }
            "时间" -> {
                val mAdapter = WorkTabSmartSortAdapter(R.layout.item_worktab_smart_sort)
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = mAdapter
                // Years come first, then months; with 2 years and 3 months the grid shows 5 cells
                // and position 3 is the second month, so a handler must subtract the year count to
                // index monthList.
                val mList = ArrayList<WorkTabSmartSortBean.ItemBean>()
                // Null or empty lists are skipped, which keeps the !! that follows from ever
                // seeing null.
                if (!mBean?.yearList.isNullOrEmpty()) {
                    mList.addAll(mBean?.yearList!!)
                }
                if (!mBean?.monthList.isNullOrEmpty()) {
                    mList.addAll(mBean?.monthList!!)
                }
                mAdapter.setNewData(mList)
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    mOnClick(WorkTabSmartSortAllActivity.TYPE_TIME_LIST, position)
                }
            }
            "来源" -> {
                val mAdapter = WorkTabSmartSortAdapter(R.layout.item_worktab_smart_sort)
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = mAdapter
                mAdapter.setNewData(mBean?.sourceList)
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    mOnClick(WorkTabSmartSortAllActivity.TYPE_SOURCE, position)
                }
            }
            "色系" -> {
                val mAdapter = WorkTabSmartSortAdapter(R.layout.item_worktab_smart_sort)
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = mAdapter
                // The color list goes to the color-aware adapter, so entries with a non-empty
                // color show a swatch instead of a plain title.
                mAdapter.setNewData(mBean?.color)
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    mOnClick(WorkTabSmartSortAllActivity.TYPE_COLOR, position)
                }
            }
            "设计要素" -> {
                // Design elements share the category adapter with the "品类" section but report
                // TYPE_DESIGN_ELEMENT.
                val mAdapter = SmartSortCategoryAdapter(R.layout.item_worktab_smart_sort)
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = mAdapter
                mAdapter.setNewData(mBean?.designList)
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    mOnClick(WorkTabSmartSortAllActivity.TYPE_DESIGN_ELEMENT, position)
                }
            }
        }
    }

}
