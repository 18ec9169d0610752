/*
 * Highlights the presale-days option that matches the bounds given to select, which stores both
 * bounds and redraws every row. With both bounds blank, the option titled "不限" is selected.
 * Otherwise an option is selected only when its minDay and maxDay equal the stored strings
 * exactly.
 */
package com.talravel.aidata.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.PresellBean

class GoodsPresellDayAdapter(activity: Activity, layoutRes: Int, data: List<PresellBean>?)
    : BaseQuickAdapter<PresellBean, BaseViewHolder>(layoutRes, data) {

    private var mMinDay: String? = null
    private var mMaxDay: String? = null
    private var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: PresellBean) {
        // Example: select("3", "7") marks only the item with minDay "3" and maxDay "7"; bounds are
        // compared as strings, not numbers.
        helper.itemView.isSelected = if (mMinDay.isNullOrBlank()) {
            if (mMaxDay.isNullOrBlank() && item.title == "不限") {
                true
            } else {
                item.minDay == mMinDay && item.maxDay == mMaxDay
            }
        } else {
            item.minDay == mMinDay && item.maxDay == mMaxDay
        }
        helper.setText(R.id.tvType, item.title)
    }

    fun select(minDay: String?, maxDay: String?) {
        this@GoodsPresellDayAdapter.mMaxDay = maxDay
        this@GoodsPresellDayAdapter.mMinDay = minDay
        notifyDataSetChanged()
    }

}
