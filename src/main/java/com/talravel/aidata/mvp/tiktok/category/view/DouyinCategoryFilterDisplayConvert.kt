/*
 * Turns the stored value of the category selector filter into the text shown for that filter, and
 * passes any other filter to the default conversion. The stored string is decoded into ids and
 * resolved against the cached category tree before a name is picked.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert

class DouyinCategoryFilterDisplayConvert : DefaultDataDisplayConvert() {

    override fun convertSelectValueToDisplayName(entity: FilterEntity<*>, selectValue: String): String {
        if (entity.itemType_2 != "TikTok_item_tiktok_category" ||
            entity !is SelectorFilterEntity<*>
        ) {
            return super.convertSelectValueToDisplayName(entity, selectValue)
        }

        val selection = DouyinCategorySelection(
            DouyinCategoryStore.roots,
            DouyinCategoryFilterValue.decode(entity.selectChildItem.firstOrNull()?.item as? String)
        )
        val selected = selection.selectedNodes()
        // A lone level-1 node shows its own name. Anything else, such as one level-2 node or two
        // roots, shows the count string filled with deepSelectedCount.
        return when {
            selected.isEmpty() -> entity.defaultSelectName
            else -> selected.singleOrNull()?.takeIf { it.level == 1 }?.name
                ?: AppUtils.resource.getString(R.string.douyin_category_selected_count, selection.deepSelectedCount())
        }
    }
}
