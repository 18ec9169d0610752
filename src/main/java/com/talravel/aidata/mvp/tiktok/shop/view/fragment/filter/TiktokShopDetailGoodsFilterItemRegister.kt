/*
 * Defines the filter entries for a shop's goods list and attaches one category helper to the
 * hosting filter dialog. The three keys added here are the same keys that the sync module, the
 * page factory and the recover class use, so renaming a key in one place means renaming it in all
 * of them.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment.filter

import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryInlineFilterHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class TiktokShopDetailGoodsFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Only this entry has its dataState set to FINISH when it is created; the two toggle
        // entries below keep their default state.
        SelectorFilterEntity<Any>("TikTok_item_tiktok_industry_category","商品类目").apply {
            layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
            dataState = FilterEntity.DataState.FINISH
        }.let {
            list.add(it)
        }
        // Both toggle entries use the three-column layout, and each starts with "不限" as its
        // default selection name.
        FilterEntity<Any>(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_LIVE_ITEM", "直播带货", defaultSelectName = "不限").let {
            list.add(it)
        }
        FilterEntity<Any>(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_VIDEO_ITEM", "作品带货", defaultSelectName = "不限").let {
            list.add(it)
        }
    }

    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<DouyinCategoryInlineFilterHelper> {
        return listOf(
            DouyinCategoryInlineFilterHelper(host)
        )
    }
}
