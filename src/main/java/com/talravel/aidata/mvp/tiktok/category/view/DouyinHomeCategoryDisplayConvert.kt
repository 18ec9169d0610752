/*
 * Turns a category selector's saved selection into the text shown for it, and defers to the
 * default conversion for any other filter. It reads the ids from the first selected child item and
 * picks the text by how many ids there are.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert

class DouyinHomeCategoryDisplayConvert : DefaultDataDisplayConvert() {
    override fun convertSelectValueToDisplayName(
        entity: FilterEntity<*>,
        selectValue: String,
    ): String {
        if (!DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            return super.convertSelectValueToDisplayName(entity, selectValue)
        }

        val selectedIds = DouyinCategoryFilterCodec.selectedIds(entity.selectChildItem.firstOrNull()?.item)
        return when {
            selectedIds.isEmpty() -> entity.defaultSelectName
            // For example, three ids give "已选3项". A single id for which selectedLabel returns null
            // falls back to "已保存品类".
            selectedIds.size > 1 -> "已选${selectedIds.size}项"
            else -> DouyinCategoryTree.selectedLabel(
                DouyinCategoryStore.roots,
                selectedIds.single(),
            ) ?: "已保存品类"
        }
    }
}
