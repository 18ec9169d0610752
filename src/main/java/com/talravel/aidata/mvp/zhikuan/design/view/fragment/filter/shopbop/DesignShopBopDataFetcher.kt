/*
 * Supplies option data for the shopbop new-arrival filter panel. Brand type and category return
 * the disposable of an inherited loader at once. Type, gender and publish time build their options
 * locally, hand them to mView, and then still fall through to the base fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.shopbop

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * 款式设计 - shopbop新款 数据抓取器
 */
class DesignShopBopDataFetcher : ZkBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when(affectedItem.itemType_2) {
            "ZhiKuan_item_brand_type" -> return getBrandTypeList(updateItems, affectedItem)
            "ZhiKuan_item_type" -> {
                val data = listOf("款式", "细节").map {
                    return@map FilterChildItem(itemName = it, item = it)
                }

                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_item_gender" -> {
                val originData = getCategoryFirstList(AppUtils.getString(R.string.sex), false)
                // Gender options come from the sex category list, with any name containing 鞋 or 童
                // removed.
                val data = originData.filter { !it.itemName.contains("鞋") && !it.itemName.contains("童") }
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_item_category" -> return getCategoryList(updateItems, affectedItem)
            "ZhiKuan_item_publish_time" -> {
                // Publish time takes the ranges from dateGenerate(29) plus a trailing custom
                // entry; the child whose desc is 自定义 is flagged isCustom.
                val data = DateParseHelper.dateGenerate(29, addCustomAtLast = true).map {
                    return@map FilterChildItem(itemName = it.desc, item = it, isCustom = it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            else -> {}
        }
        // Reached by the locally built cases and by unknown types, whose return value is this
        // result.
        return super.getData(updateItems, affectedItem)
    }
}
