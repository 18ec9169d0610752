/*
 * Supplies option data for the host filter panel: the statistic time choices are built locally and
 * passed to the view, and every other item type goes to the parent fetcher.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.ZxhShopDetailDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class ZxhShopDetailCoopHostDataFetcher : ZxhShopDetailDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only the statistic time item is answered here, synchronously, so null is returned
        // instead of a Disposable; any other type returns whatever the parent's getData returns.
        when (affectedItem.itemType_2) {
            "zxh_item_static_time" -> {
                // Each map entry becomes one expandable group named by its key, and each bean
                // becomes a child labelled by desc whose last flag is true only where desc equals
                // 自定义.
                val dates = ZxhTimeDataSource.generateDateList({
                    DateParseHelper.dateGenerate(85, false, false)
                }, false, false, false, false)
                // Because of the safe call, a null mView means the result is dropped and the
                // mapping is never evaluated.
                mView?.onGetFilterItemDataSuccess(affectedItem, dates.mapTo(arrayListOf()) {
                    FilterChildItemGroup(
                        it.key, it.key, null,
                        it.value.map { bean -> FilterChildItem(bean.desc, bean, false, bean.desc == "自定义") }
                    )
                })
            }

            else -> return super.getData(updateItems, affectedItem)
        }
        return null
    }
}
