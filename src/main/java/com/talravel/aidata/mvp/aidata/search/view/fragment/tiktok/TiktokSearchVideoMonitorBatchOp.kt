/*
 * Turns the fragment's batch-operation call into a no-argument function value that holds the
 * fragment it acts on.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

// 显示批量操作控件

internal class TiktokSearchVideoMonitorBatchOp(
    private val fragment: TiktokSearchVideoFragment
) : () -> Unit {
    override fun invoke() { fragment.showBatchOpWidgetV2() }
}
