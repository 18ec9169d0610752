package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host

import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean

/** Passes the host's streamer id to the fragment's base subscribe click handling. */
internal class TiktokHostLibFragmentSubscribeClick(
    private val fragment: TiktokHostLibFragment,
    private val bean: TiktokBaseHostBean,
) : (String) -> Unit {
    override fun invoke(cateName: String) {
        // streamerId is passed through unchanged and may be null. cateName is ignored, and the
        // class name identifies the caller.
        val monitorId = bean.streamerId
        val fragmentName = fragment.javaClass.name
        fragment.onBaseSubscribeItemClick("抖音达人", monitorId, true, fragmentName)
    }
}
