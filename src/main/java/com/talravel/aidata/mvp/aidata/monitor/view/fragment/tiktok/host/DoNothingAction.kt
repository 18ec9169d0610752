/*
 * A shared no-op, for places that need a Function0 but where nothing should happen.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

internal object DoNothingAction : Function0<Unit> {
    override fun invoke() = Unit
}
