package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

/**
 * Shared do-nothing action for slots that require a () -> Unit.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
