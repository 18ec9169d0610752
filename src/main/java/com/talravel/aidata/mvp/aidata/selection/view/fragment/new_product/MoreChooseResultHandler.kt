/*
 * Forwards a filter result map to fragment.initMap, but skips it when it equals
 * mChooseResultParams by content, so an unchanged selection is not applied again.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import kotlin.Unit

class MoreChooseResultHandler(private val fragment: TaoBaoNewProductFragment) :
    (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        if (map == fragment.mChooseResultParams) {
            return
        }
        fragment.initMap(map)
    }
}
