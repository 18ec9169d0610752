/*
 * Wraps the fragment's showBatchOpWidgetV2 as a no-argument function object.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

internal class ShowBatchOpWidgetAction(
    private val fragment: TopGoodsDetailFragmentV2
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
