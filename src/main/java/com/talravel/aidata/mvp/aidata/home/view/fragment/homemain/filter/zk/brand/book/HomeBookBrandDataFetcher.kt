/*
 * Supplies data for the brand filter by overriding getData and passing the updated items and the
 * affected item unchanged to ZkBaseDataFetcher.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.book

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HomeBookBrandDataFetcher : ZkBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        return super.getData(updateItems, affectedItem)
    }
}
