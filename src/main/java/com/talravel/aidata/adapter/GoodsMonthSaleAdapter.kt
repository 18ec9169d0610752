/*
 * Highlights the monthly sales range option that matches the bounds given to select, which stores
 * both bounds and redraws every row. With both bounds blank, the option titled "不限" is selected.
 * Otherwise an option is selected only when its minSale and maxSale equal the stored strings
 * exactly.
 */
package com.talravel.aidata.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean

class GoodsMonthSaleAdapter(activity: Activity, layoutRes: Int, data: List<MonthSaleBean>?)
    : BaseQuickAdapter<MonthSaleBean, BaseViewHolder>(layoutRes, data) {

    private var mMinMonthSale: String? = null
    private var mMaxMonthSale: String? = null
    private var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: MonthSaleBean) {
        // Example: select("1000", "5000") marks only the item with those exact strings; a
        // differently written "1000.0" does not match.
        helper.itemView.isSelected = if (mMinMonthSale.isNullOrBlank()) {
            if (mMaxMonthSale.isNullOrBlank() && item.title == "不限") {
                true
            } else {
                item.minSale == mMinMonthSale && item.maxSale == mMaxMonthSale
            }
        } else {
            item.minSale == mMinMonthSale && item.maxSale == mMaxMonthSale
        }
        helper.setText(R.id.tvType, item.title)
    }

    fun select(minMonthSale: String?, maxMonthSale: String?) {
        this@GoodsMonthSaleAdapter.mMaxMonthSale = maxMonthSale
        this@GoodsMonthSaleAdapter.mMinMonthSale = minMonthSale
        notifyDataSetChanged()
    }

}
