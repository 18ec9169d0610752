/*
 * An empty () -> Unit for callers that require an action but need nothing done.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
