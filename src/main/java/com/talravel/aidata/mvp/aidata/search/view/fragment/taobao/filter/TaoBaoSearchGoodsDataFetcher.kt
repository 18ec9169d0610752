/*
 * Supplies option data for Taobao goods search filters: for the white-background item it pushes
 * three fixed choices to the view, if one is attached, and then defers to the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.filter

import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class TaoBaoSearchGoodsDataFetcher : TaoBaoBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2){
            "item_taobao_is_white_bg" ->{
                // 白底图筛选项的固定选项
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限","是","否").map {
                    FilterChildItem(it,it)
                })
            }
        }
        // Every item type reaches this call, the white-background one included, so the caller
        // always gets the base fetcher's Disposable back.
        return super.getData(updateItems, affectedItem)
    }
}
