package com.talravel.aidata.mvp.aidata.monitor.view.fragment

/**
 * Shared placeholder where a () -> Unit is required but nothing should happen.
 */
@Suppress("FunctionName")
// region Lambda: 一个空的回调
internal val NoOpAction = fun() {
    // do nothing
}
// endregion
