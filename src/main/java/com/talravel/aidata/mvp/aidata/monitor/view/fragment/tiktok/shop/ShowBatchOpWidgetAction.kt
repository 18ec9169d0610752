/*
 * Adapts the fragment's showBatchOpWidgetV2 call into a no-argument () -> Unit action.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

private class ShowBatchOpWidgetAction(
    private val fragment: MonitorTiktokShopGoodsSubFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
