/*
 * Forwards each invocation to the fragment's showBatchOpWidgetV2, so it can be passed as a
 * callback.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

internal class InitGoodsViewBatchOpAction(
    private val fragment: MonitorTaobaoGoodsAllFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
