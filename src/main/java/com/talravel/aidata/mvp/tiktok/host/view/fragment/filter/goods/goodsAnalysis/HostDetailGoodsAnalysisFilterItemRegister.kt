/*
 * Declares the two filter items of the goods analysis dialog and attaches one inline category
 * helper built for the hosting dialog.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsAnalysis

import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryInlineFilterHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class HostDetailGoodsAnalysisFilterItemRegister : BaseFilterItemRegister() {
    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<DouyinCategoryInlineFilterHelper> {
        return listOf(DouyinCategoryInlineFilterHelper(host))
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            SelectorFilterEntity(
                "TikTok_item_tiktok_industry_category",
                "商品类目"
            ).apply {
                layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
                // The data state starts as FINISH, the same state the param converter sets when it
                // restores a value into this selector.
                dataState = FilterEntity.DataState.FINISH
            }
        )
        // This is a three-column option grid. Its default "不限" is the first option the data
        // fetcher supplies, and the param converter maps that choice to removing the new-item key.
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,"TikTok_IS_OLD_OR_NEW_ITEM","新老品",defaultSelectName = "不限"))
    }

}
