/*
 * Applies a new filter selection. An equal map is ignored; otherwise the stored params are
 * replaced, the data reloaded and the filter count refreshed.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

internal class ChooseResultSyncAction(private val fragment: SearchGoodsFragment) :
    (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        if (fragment.mChooseResultParams == map) {
            return
        }
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(map)
        fragment.getData(true)
        fragment.setFilterNum()
    }
}
