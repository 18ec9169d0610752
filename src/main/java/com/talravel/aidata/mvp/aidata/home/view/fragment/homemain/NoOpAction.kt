/*
 * A shared singleton callback that does nothing, for any slot that needs a () -> Unit.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
