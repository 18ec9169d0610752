/*
 * Supplies filter data for the brand runway list by passing every request unchanged to
 * ZkBaseDataFetcher.getData and returning its Disposable.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.runway

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class BrandRunwayListDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return super.getData(updateItems, affectedItem)
    }

}
