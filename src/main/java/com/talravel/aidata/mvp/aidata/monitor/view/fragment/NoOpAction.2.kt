package com.talravel.aidata.mvp.aidata.monitor.view.fragment

/**
 * Shared action for places that need a () -> Unit but should do nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
