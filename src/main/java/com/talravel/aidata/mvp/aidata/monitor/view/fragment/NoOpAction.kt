/*
 * A stateless singleton whose invoke returns without doing anything.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

/**
 * 空事件
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
