/*
 * Declares the host detail goods list filter items in display order. The inline category selector
 * comes first, followed by three three-column groups for goods source, live selling and video
 * selling, each starting with the same default display text. createFilterItemHelpers attaches the
 * inline category helper to the host that shows these items.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList

import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryInlineFilterHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class HostDetailGoodsListFilterItemRegister : BaseFilterItemRegister(){
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) =list.run {
        this@run += SelectorFilterEntity<Any>(
            "TikTok_item_tiktok_industry_category",
            "商品类目"
        ).apply {
            // The inline layout lets DouyinCategoryInlineFilterHelper handle the selector; the
            // FINISH state matches DouyinDetailCategoryFilter.create, which builds the same item
            // type.
            layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
            dataState = FilterEntity.DataState.FINISH
        }
        // This item type has no case in HostDetailGoodsListDataFetcher, so its options come from
        // the base fetcher.
        this@run += FilterEntity(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_ITEM_RESOURCE",
            groupName = "商品来源",
            displayName = "不限"
        )
        // This item and the next are the types that HostDetailGoodsListDataFetcher fills offline
        // with three fixed options.
        this@run += FilterEntity(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_LIVE_ITEM",
            groupName = "直播带货",
            displayName = "不限"
        )
        this@run += FilterEntity(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_VIDEO_ITEM",
            groupName = "作品带货",
            displayName = "不限"
        )
    }

    /**
     * A new helper is created for each host passed in, so no helper state is shared between
     * dialogs.
     */
    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<DouyinCategoryInlineFilterHelper> {
        return listOf(DouyinCategoryInlineFilterHelper(host))
    }
}
