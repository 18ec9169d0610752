/*
 * Shows selectable processes, each with its own nested list of steps and a selection icon. Exactly
 * one position counts as selected, starting at 0. Each bind reuses the nested
 * SampleProcessItemAdapter when the recycled row already has one. Otherwise it sets up a linear
 * layout manager, a new adapter and one item decoration, then feeds in the process's steps. select
 * moves the position and redraws every row so the icons update. getSelectItem reads the item at
 * that position.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.manager.SampleProcessSelectItemDecoration

class SampleProcessSelectAdapter :
    BaseQuickAdapter<SampleProcessBean, BaseViewHolder>(R.layout.adapter_sample_process_select) {

    /**
     * Index into data. It starts at 0, so the first row shows as selected before any pick. Changes
     * to the data do not move it.
     */
    private var selectPosition = 0

    fun getSelectItem(): SampleProcessBean? {
        // Until select is called, this reads the first row.
        return getItem(selectPosition)
    }

    override fun convert(helper: BaseViewHolder, item: SampleProcessBean) {

        val mProcessRoot = helper.itemView.findViewById<RecyclerView>(R.id.mRvProcess)

        var processItemAdapter = mProcessRoot.adapter as? SampleProcessItemAdapter
        // Setup runs only the first time a row view is bound. A recycled view keeps its adapter,
        // layout manager and decoration.
        if (processItemAdapter == null) {
            mProcessRoot.layoutManager = LinearLayoutManager(mContext)
            processItemAdapter =
                SampleProcessItemAdapter()
            mProcessRoot.adapter = processItemAdapter
            // Removes any existing decoration first so the nested list never ends up with two.
            // Only the one at index 0 is removed.
            if (mProcessRoot.itemDecorationCount > 0) {
                mProcessRoot.removeItemDecorationAt(0)
            }

            mProcessRoot.addItemDecoration(
                SampleProcessSelectItemDecoration()
            )
        }
        // Runs on every bind so a recycled row shows the current process's steps. Missing steps
        // pass null, which skips the numbering.
        processItemAdapter.setNewData(item.steps?.toMutableList())

        val selectImg =
            if (selectPosition == helper.adapterPosition) R.drawable.icon_member_share_selected else R.drawable.icon_member_share_unselected
        helper.itemView.findViewById<ImageView>(R.id.ivSelect).setBackgroundResource(selectImg)

        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.processName

    }

    fun select(position: Int) {
        // Picking the current position again does nothing and avoids a full redraw.
        if (selectPosition == position) {
            return
        }
        selectPosition = position
        notifyDataSetChanged()

    }
}
