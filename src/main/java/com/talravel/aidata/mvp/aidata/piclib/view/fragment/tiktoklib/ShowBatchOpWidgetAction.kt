/*
 * Forwards each invoke to the fragment's showBatchOpWidgetV2 and holds no state of its own.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

internal class ShowBatchOpWidgetAction(
    private val fragment: TikTokGoodsLibrarySubFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
