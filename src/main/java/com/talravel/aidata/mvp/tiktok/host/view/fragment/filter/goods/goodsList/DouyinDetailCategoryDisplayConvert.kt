/*
 * Turns the stored selection of the industry category selector into the text shown for it. For
 * that one item type, it decodes the selected ids from the first selected child and looks up the
 * label of the first id in the category tree held by DouyinCategoryStore. If the lookup finds
 * nothing, it shows a fixed fallback text; with no ids at all, it shows the entity's default name.
 * Every other entity goes through the base convert.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert

class DouyinDetailCategoryDisplayConvert : DefaultDataDisplayConvert() {

    override fun convertSelectValueToDisplayName(entity: FilterEntity<*>, selectValue: String): String {
        if (entity is SelectorFilterEntity<*> && entity.itemType_2 == "TikTok_item_tiktok_industry_category") {
            val selectedIds = DouyinCategoryFilterCodec.selectedIds(entity.selectChildItem.firstOrNull()?.item)
            if (selectedIds.isNotEmpty()) {
                // Only the first id is labelled, so a selection of several ids shows one label;
                // the fixed text is used whenever selectedLabel returns null.
                return DouyinCategoryTree.selectedLabel(DouyinCategoryStore.roots, selectedIds.first()) ?: "已保存品类"
            }
            return entity.defaultSelectName
        }
        return super.convertSelectValueToDisplayName(entity, selectValue)
    }
}
