/*
 * Holds the video fragment and, on each call, runs the same batch-operation method as the monitor
 * variant.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

// ── 显示批量操作控件 ────────

internal class TiktokSearchVideoShopCoopBatchOp(
    private val fragment: TiktokSearchVideoFragment
) : () -> Unit {
    override fun invoke() { fragment.showBatchOpWidgetV2() }
}
