/*
 * Supplies option data for the goods analysis filter. The category selector never triggers a
 * fetch; the view is only told to refresh its placeholder. The new/old item filter gets a fixed
 * three-option list before the base offline handling runs.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsAnalysis

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class HostDetailGoodsAnalysisDataFetcher : TiktokBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // For the category selector no request is started. The view refreshes the placeholder, and
        // null is returned, so there is no Disposable for the caller to track.
        if (DouyinCategoryFilterCodec.isCategorySelector(affectedItem)) {
            mView?.onNotifyPlaceHolderFilterEntityDataChanged(affectedItem)
            return null
        }
        return super.getData(updateItems, affectedItem)
    }

    override fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when(affectedItem.itemType_2){
            "TikTok_IS_OLD_OR_NEW_ITEM" -> {
                // Each option uses the same string as both name and value. The param converter
                // matches on these exact literals, so renaming one here breaks the request
                // mapping.
                val items = listOf("不限", "新品", "老品").map { FilterChildItem<String>(it,it) }
                mView?.onGetFilterItemDataSuccess(affectedItem, items)
            }
        }
        // The base handling runs for every item type, including the new/old item after its options
        // have been pushed to the view.
        return super.setOffLineData(updateItems, affectedItem)
    }
}
