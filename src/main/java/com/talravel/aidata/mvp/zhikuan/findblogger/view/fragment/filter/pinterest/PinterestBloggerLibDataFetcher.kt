/*
 * Serves filter data for Pinterest blogger filters: the skin-color item opens a list menu, and
 * every other item type goes to the inherited PinterestDataFetcher.getData.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.pinterest

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.PinterestDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class PinterestBloggerLibDataFetcher: PinterestDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2){
            "ZhiKuan_item_skin_color" -> {
                // Returns the menu's Disposable directly, so the parent fetcher is never consulted
                // for skin color.
                return listMenuDelegate.showFilterItemList(
                    affectedItem,
                    "肤色",
                    true
                )
            }
            else -> {
                return super.getData(updateItems,affectedItem)
            }
        }
    }
}
