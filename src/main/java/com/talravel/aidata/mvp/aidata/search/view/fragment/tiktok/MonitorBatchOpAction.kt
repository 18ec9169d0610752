/*
 * Invoking it only calls showBatchOpWidgetV2 on the given fragment.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

internal class MonitorBatchOpAction(private val fragment: TiktokSearchGoodsFragment) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
