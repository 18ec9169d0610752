/*
 * A shared action that does nothing, for slots that need a () -> Unit.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
