/*
 * Shows the chosen sale-trend label, then rebuilds request parameters from the date selector's
 * text and reloads sale-trend data.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

internal class SaleTrendDateCallback(private val fragment: DetailMainFragment) : (String) -> Unit {
    override fun invoke(type: String) {
        fragment.mBinding.tvSaleTrendAll.text = type
        val params = fragment.initSaleTrendParams(fragment.mBinding.mDpDate.content.toString())
        fragment.getSaleTrendData(params)
    }
}
