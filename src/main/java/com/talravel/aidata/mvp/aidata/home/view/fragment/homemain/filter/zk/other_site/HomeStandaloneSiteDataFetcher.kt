/*
 * Supplies the option lists for the standalone-site filter dialog, choosing them by each entity's
 * itemType_2. Publish-time dates, position and detail-type categories read from string resources,
 * and the two fixed style types are built in place and pushed to mView straight away. Brand-type
 * and category options come from inherited helpers, and their Disposable is returned to the
 * caller. Every other type goes to the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site.BaseSiteDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class HomeStandaloneSiteDataFetcher : BaseSiteDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Branches that push data locally do not return, so they fall through to super.getData at
        // the end. Only the brand-type and category branches return early and skip the base call.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                val dateList = DateParseHelper.dateGenerate(
                    dateType = 29,
                    addCustomAtLast = true
                ).map {
                    // Only the entry whose desc equals "自定义" gets true as its fourth argument;
                    // addCustomAtLast puts it last in the list. Every entry gets false as its
                    // third argument.
                    FilterChildItem(it.desc, it, false, it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList)
            }
            "zhikuan_item_position" -> {
                val shopbopPositionList = getCategoryFirstList(
                    AppUtils.getString(R.string.shopbop_position),
                    false
                )
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    shopbopPositionList
                )
            }
            "ZhiKuan_item_brand_type" -> {
                return getBrandTypeList(updateItems, affectedItem)
            }
            "ZhiKuan_item_type" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("款式", "细节").map {
                        // Name and value are the same string. The "细节" entry must keep this exact
                        // text, because the position and detail-type rules in
                        // HomeStandaloneSiteItemRegister match on it.
                        FilterChildItem(it, it)
                    }
                )
            }
            "zhikuan_item_detail_type" -> {
                val categoryFirstList = getCategoryFirstList(
                    AppUtils.getString(R.string.shopbop_detail_type),
                    false
                )
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    categoryFirstList
                )
            }
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            else -> return super.getData(updateItems, affectedItem)
        }
        // Reached after any branch that delivered data itself, so the base fetcher still runs for
        // the same entity.
        return super.getData(updateItems, affectedItem)
    }
}
