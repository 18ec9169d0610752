/*
 * Singleton zero-argument function object whose invoke body is empty, so calling it does nothing.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

internal object ChooseHelperTodayRecyclerRunnable1 : () -> Unit {
    override fun invoke() {
    }
}
