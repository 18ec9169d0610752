/*
 * Reports a subscribe click for the held host to the fragment, with a fixed type label and the
 * fragment's class name.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean

internal class TiktokSearchHostSubscribeClick(
    private val fragment: TiktokSearchHostFragment,
    private val bean: TiktokBaseHostBean
) : ((String) -> Unit) {
    override fun invoke(it: String) {
        fragment.onBaseSubscribeItemClick("抖音达人", bean.streamerId, true, fragment.javaClass.name)
    }
}
