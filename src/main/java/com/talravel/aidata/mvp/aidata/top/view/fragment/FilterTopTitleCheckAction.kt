/*
 * Reports whether the fragment's mTopTitle passes isAllNetworkHotTopTitle, delegating the check
 * entirely.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

internal class FilterTopTitleCheckAction(
    private val fragment: TopGoodsDetailFragmentV2
) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.isAllNetworkHotTopTitle(fragment.mTopTitle)
    }
}
