/*
 * Supplies data for the brand filter by passing each request unchanged to
 * ZkBaseDataFetcher.getData and returning the Disposable it gives back.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.brand

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class BrandDataFetcher: ZkBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        return super.getData(updateItems,affectedItem)
    }
}
