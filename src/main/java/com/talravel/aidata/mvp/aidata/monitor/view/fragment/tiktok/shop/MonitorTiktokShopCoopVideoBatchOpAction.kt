/*
 * Function object that asks the video fragment to show its batch-operation widget.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

/** 抖音带货视频-显示批量操作控件 */
private class MonitorTiktokShopCoopVideoBatchOpAction(
    private val fragment: MonitorTiktokShopCoopVideoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }

}
