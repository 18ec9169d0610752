/*
 * Lists the steps of one process, showing each step's name and a two-digit number. setNewData
 * numbers the steps from 1 and flags the first and last before handing the list to the base
 * adapter.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean

class SampleProcessItemAdapter :
    BaseQuickAdapter<SampleProcessBean.Step, BaseViewHolder>(R.layout.adapter_sample_process_item) {

    /**
     * Declares the same three properties that setNewData writes on each Step.
     */
    interface IProcessItem {
        var no: Int
        var isFirstItem: Boolean
        var isLastItem: Boolean
    }

    override fun convert(helper: BaseViewHolder, item: SampleProcessBean.Step) {

        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.stepName

        val tvNo = helper.itemView.findViewById<TextView>(R.id.tvNo)

        // Pads numbers below 10 with a zero: 7 shows "07" and 12 shows "12".
        tvNo.text = if (item.no < 10) "0${item.no}" else "${item.no}"

    }

    override fun setNewData(data: MutableList<SampleProcessBean.Step>?) {
        // For two steps, no becomes 1 and 2, the first is flagged first and the second last. A
        // single step gets both flags. A null list skips numbering.
        data?.forEachIndexed { index, iProcessItem ->
            iProcessItem.no = index + 1
            if (index == 0) {
                iProcessItem.isFirstItem = true
            }
            if (index + 1 == data.size) {
                iProcessItem.isLastItem = true
            }
        }
        super.setNewData(data)
    }
}
