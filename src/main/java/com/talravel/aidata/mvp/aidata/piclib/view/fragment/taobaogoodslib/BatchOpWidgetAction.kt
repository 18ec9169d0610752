/*
 * Wraps the fragment's showBatchOpWidgetV2 call as a no-argument function object for callers.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

class BatchOpWidgetAction(
    private val fragment: HomeGoodsLibraryDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
