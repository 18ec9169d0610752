/*
 * A shared, stateless () -> Unit whose invocation does nothing.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

internal object HomeMainInsFragmentNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
