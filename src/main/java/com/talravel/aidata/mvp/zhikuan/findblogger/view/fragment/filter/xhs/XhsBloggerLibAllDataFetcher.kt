/*
 * Supplies fixed option lists for two fan filters before deferring to BaseBloggerLibDataFetcher.
 * Fan age and fan gender options are built locally and pushed to mView as FilterChildItem lists;
 * every request, including those two, then still goes through super.getData, whose return value is
 * what the caller receives.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.xhs

import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.BaseBloggerLibDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class XhsBloggerLibAllDataFetcher: BaseBloggerLibDataFetcher(){
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2){
            "ZhiKuan_item_fans_age" -> {
                val ageData = initFansAgeData()
                // mView is nullable; if it is null the options are built but never delivered.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    ageData.map {
                        // The whole SaleBean is kept as item, so its minSale/maxSale bounds travel
                        // with the selection, while title is what the user sees.
                        FilterChildItem(
                            itemName = it.title,
                            item = it
                        )
                    }
                )
            }
            "ZhiKuan_item_fans_gender" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限","女性粉丝更多","男性粉丝更多").map {
                        FilterChildItem(
                            itemName = it,
                            item = it
                        )
                    }
                )
            }
        }
        return super.getData(updateItems, affectedItem)
    }
    private fun initFansAgeData(): MutableList<SaleBean> {
        // Six age bands in display order, each holding a title and string bounds; the first leaves
        // both bounds empty, and the two outer bands each leave one side empty.
        return mutableListOf<SaleBean>().apply {
            add(
                SaleBean(
                    maxSale = "",
                    minSale = "",
                    title = "不限"
                )
            )
            add(
                SaleBean(
                    maxSale = "18",
                    minSale = "",
                    title = "小于18岁"
                )
            )
            add(
                SaleBean(
                    maxSale = "24",
                    minSale = "18",
                    title = "18-24岁"
                )
            )
            add(
                SaleBean(
                    maxSale = "34",
                    minSale = "25",
                    title = "25-34岁"
                )
            )
            add(
                SaleBean(
                    maxSale = "44",
                    minSale = "35",
                    title = "35-44岁"
                )
            )
            add(
                SaleBean(
                    maxSale = "",
                    minSale = "44",
                    title = "大于44岁"
                )
            )
        }
    }

}
