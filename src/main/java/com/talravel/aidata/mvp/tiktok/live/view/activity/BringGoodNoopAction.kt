/*
 * An action that does nothing when invoked, for places that need an action.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

/**
 * 无作用的动作
 *
 */
object BringGoodNoopAction : () -> Unit {
    override fun invoke() {
        // 空方法
    }
}
