/*
 * Highlights the first-day sales range option that matches the bounds given to select, which
 * stores both bounds and redraws every row. With both bounds blank, the option titled "不限" is
 * selected. Otherwise an option is selected only when its minSale and maxSale equal the stored
 * strings exactly.
 */
package com.talravel.aidata.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean

class GoodsFirstSaleAdapter(activity: Activity, layoutRes: Int, data: List<FirstDaySaleBean>?)
    : BaseQuickAdapter<FirstDaySaleBean, BaseViewHolder>(layoutRes, data) {

    private var mMinFirstSale: String? = null
    private var mMaxFirstSale: String? = null
    private var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: FirstDaySaleBean) {
        // Example: select("100", "500") marks only the item with minSale "100" and maxSale "500";
        // select(null, "500") compares the null minimum as is, so only an item whose minSale is
        // also null can match.
        helper.itemView.isSelected = if (mMinFirstSale.isNullOrBlank()) {
            if (mMaxFirstSale.isNullOrBlank() && item.title == "不限") {
                true
            } else {
                item.minSale == mMinFirstSale && item.maxSale == mMaxFirstSale
            }
        } else {
            item.minSale == mMinFirstSale && item.maxSale == mMaxFirstSale
        }
        helper.setText(R.id.tvType, item.title)
    }

    fun select(minFirstSale: String?, maxFirstSale: String?) {
        this@GoodsFirstSaleAdapter.mMaxFirstSale = maxFirstSale
        this@GoodsFirstSaleAdapter.mMinFirstSale = minFirstSale
        notifyDataSetChanged()
    }

}
