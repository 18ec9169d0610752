/*
 * Declares the three items of the real-time goods filter in display order, and attaches the inline
 * helper used with the category selector. The item type strings here are the keys the data fetcher
 * and params converter switch on, so they must stay identical across all three files.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime

import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryInlineFilterHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class MonitorTiktokHostRealTimeGoodsRegister : BaseFilterItemRegister() {
    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<DouyinCategoryInlineFilterHelper> {
        return listOf(DouyinCategoryInlineFilterHelper(host))
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        val sub = SelectorFilterEntity<Any>(
            "TikTok_item_tiktok_industry_category",
            "商品类目"
        ).apply {
            layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
            // The category item starts as FINISH because the data fetcher supplies no options for
            // it.
            dataState = FilterEntity.DataState.FINISH
        }
        list.add(sub)
        // These two items start without data, and the data fetcher fills in three options for
        // each.
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_REAL_TIME_GOODS",
                "实时商品"
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_HAS_OFFICIAL_BRAND",
                "品牌官方"
            )
        )
    }
}
