/*
 * A map callback singleton whose invoke ignores the map and returns.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

object ResetDefaultDataHandler : (Map<String, Any>) -> Unit {
    override fun invoke(it: Map<String, Any>) {
    }
}
