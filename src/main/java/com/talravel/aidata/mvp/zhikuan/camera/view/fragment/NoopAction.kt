/*
 * Two singleton actions that do nothing when invoked, usable wherever an action is required.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

internal object NoopAction : () -> Unit {
    override fun invoke() {

    }
}

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
