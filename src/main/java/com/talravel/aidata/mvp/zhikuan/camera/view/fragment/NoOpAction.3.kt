package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

/**
 * Used where a () -> Unit action is required but nothing should happen.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        //nop
    }
}
