/*
 * Renders preset date ranges as selectable rows. The highlighted row is the one whose start and
 * end equal the range last passed to selectDate, or the "自定义" row when that range matches no
 * preset.
 */
package com.talravel.aidata.widget.base_filter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.base_filter.bean.BaseDateFilterBean

class BaseDateFilterAdapter(layoutRes: Int, data: List<BaseDateFilterBean>) :
    BaseQuickAdapter<BaseDateFilterBean, BaseViewHolder>(layoutRes, data) {
    var mStartDate:String = ""
    var mEndDate:String = ""
    private var mLayoutRes: Int = layoutRes
    override fun convert(helper: BaseViewHolder, item: BaseDateFilterBean) {
        // A range equal to some preset marks only that preset. With both dates blank, "自定义" is
        // never selected, though a preset with empty dates would match.
        helper.itemView.isSelected =
            if (item.title == "自定义") {
                data.filter { it.startDate == mStartDate && it.endDate == mEndDate }.isEmpty() && (mStartDate != "" && mEndDate != "")
            } else {
                item.startDate == mStartDate && item.endDate == mEndDate
            }

        helper.setText(R.id.rvText, item.title)
        if (mLayoutRes == R.layout.item_goods_choose_line_text) {
            helper.setVisible(R.id.ivNew, false)
        }


    }


    fun selectDate(startDate:String?,endDate:String?){
        mStartDate = startDate?:""
        mEndDate = endDate?:""
        notifyDataSetChanged()
    }
}
