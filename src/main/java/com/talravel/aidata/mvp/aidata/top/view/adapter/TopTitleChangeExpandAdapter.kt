/*
 * Shows first-level titles, each row holding a three-column grid of its second-level titles taken
 * from mTitleMap. A tap in any grid reports the row's first title and the tapped second title
 * through the constructor callback. Highlights change only through setSelectTitle, which rebinds
 * all rows.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TopTitleChangeExpandAdapter(function: (String, String) -> Unit) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_title_change_expand) {

    private var mFunction: (String, String) -> Unit = function

    private var mTitleMap = HashMap<String, List<String>>()

    private var mSelectedFirstTitle = ""

    private var mSelectedSecondTitle = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.mTvFirstTitle).text = if (item == "榜") "热词榜" else item
        // The nested adapter and grid are created once per row view and reused after recycling.
        // The click listener is reset on every bind, so it always reports the row's current item.
        val adapter = if (helper.itemView.findViewById<RecyclerView>(R.id.mRvSecondList).adapter == null) {
            val mAdapter = TopTitleChangeExpandSubAdapter()
            helper.itemView.findViewById<RecyclerView>(R.id.mRvSecondList).adapter = mAdapter
            helper.itemView.findViewById<RecyclerView>(R.id.mRvSecondList).layoutManager = GridLayoutManager(mContext, 3)
            mAdapter
        } else {
            helper.itemView.findViewById<RecyclerView>(R.id.mRvSecondList).adapter as TopTitleChangeExpandSubAdapter
        }

        adapter.setOnItemClickListener { _, _, i ->
            val selectedTitle = adapter.data[i]
            mFunction(item, selectedTitle)
        }

        adapter.setNewData(mTitleMap[item])

        // The "榜" row always shows the stored second title as selected, whatever first title is
        // stored.
        if (mSelectedFirstTitle == item || item == "榜") {
            adapter.setSelect(mSelectedSecondTitle)
        } else {
            adapter.clearSelect()
        }
    }

    fun setSelectTitle(first: String, second: String) {
        mSelectedFirstTitle = first
        mSelectedSecondTitle = second
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so rows pick up the new lists only on their next bind.
     */
    fun setDataMap(map: Map<String, List<String>>) {
        mTitleMap.clear()
        mTitleMap.putAll(map)
    }


}
