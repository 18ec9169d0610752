/*
 * A function object that does nothing, for use wherever an action is required.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
