/*
 * Shows the chosen new-listing label, stores its type code and reloads new-trend data for the
 * picked date.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

internal class NewTrendTypeCallback(private val fragment: DetailMainFragment) : (String) -> Unit {
    override fun invoke(type: String) {
        fragment.mBinding.tvNewTrendDataAll.text = type
        // Unmatched labels map to "6".
        fragment.mNewTrendType = when (type) {
            "首次上新" -> "4"
            "非首次上新" -> "5"
            else -> "6"
        }
        fragment.getNewTrendData(fragment.mBinding.mDpNewDate.content.toString())
    }
}
