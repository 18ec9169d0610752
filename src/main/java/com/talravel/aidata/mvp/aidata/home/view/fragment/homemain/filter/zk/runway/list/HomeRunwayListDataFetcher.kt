/*
 * Supplies option lists for the runway-list filter based on the affected entity's itemType_2.
 * Category delegates to getCategoryList and returns its Disposable. Runway area builds its list in
 * place and hands it straight to mView, and any other type falls to the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.list

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * @Description : 首页-T台秀列表数据拉取器
 */
class HomeRunwayListDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_runway_area" -> {
                val itemList: List<FilterChildItem<ChildrenBean>> = getRunwayAreaList(updateItems, affectedItem, false)
                mView?.onGetFilterItemDataSuccess(affectedItem, itemList)
            }
            else -> {
                return super.getData(updateItems, affectedItem)
            }
        }
        // Only the runway-area branch reaches here, and nothing is pending, so no Disposable is
        // returned.
        return null
    }
}
