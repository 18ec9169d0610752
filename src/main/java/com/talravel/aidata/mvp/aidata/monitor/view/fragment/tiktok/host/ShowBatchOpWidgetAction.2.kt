package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

/**
 * Zero-argument callback that shows the fragment's batch operation widget.
 */
private class ShowBatchOpWidgetAction(private val fragment: MonitorTiktokVideoSubFragment) :
    () -> Unit {
    override fun invoke() {
        //展示 widget
        fragment.showBatchOpWidgetV2()
    }
}
