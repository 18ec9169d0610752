/*
 * Maps the chosen sale-trend metric label to a trend code, hides the current content and redraws
 * the sale chart.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.view.View

internal class SaleTrendTypeCallback(private val fragment: DetailMainFragment) : (String) -> Unit {
    override fun invoke(type: String) {
        fragment.mBinding.tvSaleTrendDataAll.text = type
        // Labels other than the two listed map to "3".
        fragment.mTrendType = when (type) {
            "销量" -> "1"
            "销售额" -> "2"
            else -> "3"
        }
        fragment.mBinding.viewSv.visibility = View.GONE
        fragment.mBinding.llContent.visibility = View.GONE
        fragment.showSaleChartView()
    }
}
