/*
 * Applies a new choice result to the subscribed-blogger fragment and then syncs its parameters,
 * ignoring any map equal to the current one.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

internal class SubscribeBloggerChooseResultHandler(
    private val fragment: SubscribeBloggerFragment,
) : (Map<String, Any>) -> Unit {
    override fun invoke(it: Map<String, Any>) {
        if (fragment.mChooseResultParams == it) return
        fragment.onChooseTypeResult(it)
        fragment.quickSyncParams()
    }
}
