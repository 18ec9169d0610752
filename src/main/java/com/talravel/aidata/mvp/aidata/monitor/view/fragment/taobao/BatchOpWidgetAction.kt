/*
 * Shows the fragment's batch-operation widget when this zero-argument callback is invoked.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import kotlin.jvm.internal.Lambda

/**
 * 显示批量操作控件。
 */
internal class BatchOpWidgetAction(
    private val fragment: MonitorTaobaoGoodsFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
