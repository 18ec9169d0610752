/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
