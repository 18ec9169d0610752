/*
 * Applies a new filter selection to the fragment. An equal map is ignored; otherwise the params
 * are replaced, paging resets to page 1, params are synced, and goods reload.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

internal class ChooseResultChangeHandler(private val fragment: DetailGoodsFragment) : (Map<String, Any>) -> Unit {
    override fun invoke(it: Map<String, Any>) {
        if (it == fragment.mChooseResultParams) {
            return
        }
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(it)
        fragment.mPageNo = 1
        fragment.quickSyncParams()
        fragment.getGoodsData()
    }
}
