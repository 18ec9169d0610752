/*
 * Applies a new filter selection map to the fragment: it replaces the fragment's stored
 * parameters, syncs them, then rebuilds state from a mutable copy of the map.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.common.utils.KhLog

class ChooseResultCallback(
    private val fragment: HomeGoodsLibraryDetailFragment,
) : Function1<Map<String, Any>, Unit> {
    override fun invoke(map: Map<String, Any>) {
        // Map equality compares entries, so an identical selection returns early and skips both
        // the sync and the rebuild.
        if (fragment.mChooseResultParams == map) return
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(map)
        KhLog.e("ChooseResult ${fragment.mChooseResultParams}")
        fragment.quickSyncParams()

        fragment.initMap(map.toMutableMap())
    }
}
