/*
 * A shared, stateless function to pass wherever a () -> Unit is required.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

/**
 * 空回调，调用时什么也不做。
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
