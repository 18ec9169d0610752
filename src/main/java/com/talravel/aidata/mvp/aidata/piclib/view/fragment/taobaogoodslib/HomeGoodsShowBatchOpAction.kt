/*
 * Action that shows the fragment's batch-operation widget by calling showBatchOpWidgetV2 when
 * invoked.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

internal class HomeGoodsShowBatchOpAction(
    private val fragment: HomeGoodsLibraryAllFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }

}
