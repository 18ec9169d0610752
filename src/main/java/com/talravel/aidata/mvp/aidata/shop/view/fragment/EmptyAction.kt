/*
 * Shared no-op action for places that require a () -> Unit.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
