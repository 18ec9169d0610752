/*
 * Shows each quick-access group as a titled section that holds a nested list of its paths; a tap
 * on any path is passed to onPathClick.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class QuickAccessMainAdapter(val onPathClick: (QuickPathEntity) -> Unit) :
    BaseQuickAdapter<QuickAccessEntity, BaseViewHolder>(R.layout.adapter_main_quick_access) {

    override fun convert(helper: BaseViewHolder, item: QuickAccessEntity) {
        val mRvSubList = helper.getView<RecyclerView>(R.id.rvSubList)
        helper.setText(com.talravel.aidata.common.R.id.tvTitle, item.typeName)

        // A recycled row reuses the nested adapter already attached to it, so only that adapter's
        // data and listener are replaced.
        val adapter: QuickAccessSubAdapter = if (mRvSubList.adapter == null) {
            QuickAccessSubAdapter()
        } else {
            mRvSubList.adapter as QuickAccessSubAdapter
        }
        mRvSubList.layoutManager = LinearLayoutManager(mContext)
        mRvSubList.adapter = adapter
        adapter.setNewData(item.paths)
        // The listener reads the nested adapter's item when the tap happens, so it reports the
        // path from the most recently bound data.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                onPathClick(item)
            }
        }
    }
}
