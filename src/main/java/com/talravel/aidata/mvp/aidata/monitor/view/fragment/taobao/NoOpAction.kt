/*
 * A zero-argument callback that does nothing, for places that need one.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import kotlin.jvm.internal.Lambda

/**
 * 空操作回调。
 */
internal object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
