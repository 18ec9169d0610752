/*
 * Supplies option lists for the fashion-shoots filter panel by switching on the affected item's
 * itemType_2: three item types go to inherited loaders, publish time and area are pushed straight
 * to mView, and any other type goes to the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

open class HomeFashionShootsListDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2){
            "ZhiKuan_item_year_month" -> return getYearMonthList(updateItems, affectedItem)
            "ZhiKuan_item_category" -> return getCategoryList(updateItems, affectedItem)
            "ZhiKuan_item_column_name" -> return  getColumnNameList(affectedItem)
            "ZhiKuan_item_publish_time" -> mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(29,false,true).map {
                // Each generated date option becomes a child item, and only the one whose desc is
                // the custom label gets isCustom set.
                FilterChildItem(itemName = it.desc, item = it, isCustom = it.desc == "自定义")
            })
            "ZhiKuan_item_fashion_shoots_area" -> {
                // Area options are built in place from getCategoryFirstList and delivered at once,
                // so null is returned because no Disposable is created here.
                mView?.onGetFilterItemDataSuccess(affectedItem, getCategoryFirstList("时装大片地区",false))
                return null
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
