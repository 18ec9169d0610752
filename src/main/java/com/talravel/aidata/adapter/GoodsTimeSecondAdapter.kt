/*
 * Marks the time option whose title equals mSelectDay, with "昨日" as the default both at start and
 * whenever mSelectDay is empty. selectDay changes the choice and redraws; newDay resets it to the
 * default and replaces the list.
 */
package com.talravel.aidata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel

class GoodsTimeSecondAdapter(layoutRes: Int) :
    BaseQuickAdapter<SaleTimeModel, BaseViewHolder>(layoutRes) {
    var mSelectDay = "昨日"

    override fun convert(helper: BaseViewHolder?, item: SaleTimeModel) {
        helper ?: return
        var pos = mData.indexOf(item)
        var selectDay  = mSelectDay
        if(selectDay == "") selectDay = "昨日"
        with(helper.itemView) {
            // The title must not be null here, or !! throws; contentEquals requires an exact,
            // case-sensitive character match.
            isSelected = item.title!!.contentEquals(selectDay)
        }
        helper?.setText(R.id.tv_content, item.title)

    }

    fun selectDay(day: String) {
        mSelectDay = day
        notifyDataSetChanged()
    }

    fun newDay(list: ArrayList<SaleTimeModel>) {
        // The default is restored before the new list is set, so the redraw already shows "昨日" as
        // selected.
        mSelectDay = "昨日"
        setNewData(list)
    }
}
