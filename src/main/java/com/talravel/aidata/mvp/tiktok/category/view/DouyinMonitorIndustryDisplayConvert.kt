/*
 * Shows the stored category label for a monitor industry filter whose selection has an id. In
 * every other case it falls back to the default conversion.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert

class DouyinMonitorIndustryDisplayConvert : DefaultDataDisplayConvert() {
    override fun convertSelectValueToDisplayName(
        entity: FilterEntity<*>,
        selectValue: String,
    ): String {
        if (DouyinMonitorIndustryCodec.isIndustry(entity.itemType_2)) {
            // A missing id or a null label both skip the early return and fall through to the
            // default text.
            DouyinMonitorIndustryCodec.selectedId(entity.selectChildItem)?.let { id ->
                DouyinCategoryTree.selectedLabel(DouyinCategoryStore.roots, id)?.let { return it }
            }
        }
        return super.convertSelectValueToDisplayName(entity, selectValue)
    }
}
