/*
 * Registers the image_search sync module, mapping the resort-in-result filter item to the
 * resortByComposite value; it declares no multi-value filters or alternative IDs.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object CameraSearchSyncModule : BaseSyncModule("image_search", true) {
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions["item_image_search_resort_in_result"] = "resortByComposite"
    }

    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
    }

    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {
    }
}
