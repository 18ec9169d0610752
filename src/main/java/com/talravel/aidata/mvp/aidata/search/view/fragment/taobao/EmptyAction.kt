/*
 * Shared no-op action for places that need a click handler.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
