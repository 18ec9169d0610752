/*
 * Builds category, gender and publish-time options for a simple picture filter whose gender
 * choices depend on the platform passed in. Category and gender return without calling
 * ZkBaseDataFetcher. Publish time is delivered and then still passed to the parent, as is any
 * other item type.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable
import com.talravel.aidata.network.support.ApiConstants

/**
 * platformId defaults to the Dewu constant and only affects the gender options.
 */
class MonitorBrandSimplePicDataFetcher(
    val platformId: Int = ApiConstants.PLATFORM_ID_DEWU
) : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_gender" -> {
                // Platforms 48 and 51 use fixed gender options; 47 and 44 hide the shoes entry
                val list = when (platformId) {
                    // Fixed options are wrapped in ChildrenBean because the gender converters only
                    // read selections of that type.
                    ApiConstants.PLATFORM_ID_SHOPBOP -> listOf("不限", "女装", "男装").map { FilterChildItem(itemName = it, item = ChildrenBean(null, it)) }
                    // This list differs from the one above only by also offering 鞋靴.
                    ApiConstants.PLATFORM_ID_MUSINSA -> listOf("不限", "女装", "男装","鞋靴").map { FilterChildItem(itemName = it, item = ChildrenBean(null, it)) }
                    else -> getCategoryFirstList("性别", true).filter { !((platformId == ApiConstants.PLATFORM_ID_FASHION_SHOOTS || platformId == ApiConstants.PLATFORM_ID_SSENSE) && it.itemName == "鞋靴") }
                }
                // Any other platform gets the base category list, with 鞋靴 removed only for the
                // fashion-shoots and SSENSE constants. The result reaches the view only if one is
                // attached.
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
                // The null return means the parent never handles gender for this fetcher.
                return null
            }
            "ZhiKuan_item_publish_time" -> {
                val list = DateParseHelper.dateGenerate(28, addCustomAtLast = true).map {
                    FilterChildItem(itemName = it.desc, item = it, isCustom = it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
        }
        return super.getData(updateItems, affectedItem)
    }

}
