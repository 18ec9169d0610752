/*
 * Replaces the fragment's filter map with the chosen result, then calls quickSyncParams, reloads
 * the goods with loading shown, and refreshes the filter count.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

internal class HomeGoodsChooseResultListener(
    private val fragment: HomeGoodsLibraryAllFragment
) : (Map<String, Any>) -> Unit {

    override fun invoke(result: Map<String, Any>) {
        // When the maps are equal, nothing happens, so an unchanged choice does not trigger a
        // reload.
        if (fragment.mChooseResultParams == result) {
            return
        }
        fragment.mChooseResultParams.run {
            clear()
            putAll(result)
        }
        fragment.quickSyncParams()
        fragment.getGoodsData(isShowLoading = true, savePath = true)
        fragment.setFilterNum()
    }

}
