/*
 * Shows the live industry category selector through DouyinLiveCategoryCodec.displayName and hands
 * every other entity to the default converter.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert

class DouyinLiveCategoryDisplayConvert : DefaultDataDisplayConvert() {

    override fun convertSelectValueToDisplayName(
        entity: FilterEntity<*>,
        selectValue: String
    ): String {
        val selector = entity as? SelectorFilterEntity<*>
        // For this item type the label comes from the first selected child item, and selectValue
        // is ignored.
        if (selector?.itemType_2 == "TikTok_item_tiktok_live_industry_category") {
            return DouyinLiveCategoryCodec.displayName(
                selector.selectChildItem.firstOrNull()?.item
            )
        }
        return super.convertSelectValueToDisplayName(entity, selectValue)
    }
}
