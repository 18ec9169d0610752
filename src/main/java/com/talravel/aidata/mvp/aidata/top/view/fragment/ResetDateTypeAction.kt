/*
 * Clears the date adapter's pressed date type, and does nothing without an adapter.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

internal class ResetDateTypeAction(
    private val fragment: TopGoodsDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mDateAdapter?.resetPressDateType()
    }
}
