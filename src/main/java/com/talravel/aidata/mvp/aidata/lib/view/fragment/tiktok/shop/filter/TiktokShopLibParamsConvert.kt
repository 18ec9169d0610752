/*
 * Turns shop filter selections into request parameters and back. onInjectFilterValueMap registers,
 * per item type, which parameter names that item owns. convert writes chosen values into resultMap
 * under those names, letting DouyinCategoryFilterCodec handle category items before any other
 * branch. reversePlaceHolderConvert restores a category selection from a parameter map and defers
 * other items to the base class.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.shop.filter

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class TiktokShopLibParamsConvert : BaseParamsConvert() {
    /**
     * Each list names the keys an item type fills: range items own a min and a max key, and the
     * category item takes whatever keys the codec declares.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(
            "TikTok_item_tiktok_industry_category",
            DouyinCategoryFilterCodec.requestKeys
        )

        filterParamsMap.set(
            "TikTok_interval_AVERAGE_PRICE",
            listOf("minAveragePrice", "maxAveragePrice")
        )

        filterParamsMap.set(
            "TikTok_interval_YESTERDAY_volume",
            listOf(
                "minSaleVolumeYesterday",
                "maxSaleVolumeYesterday"
            )
        )

        filterParamsMap.set(
            "TikTok_interval_YESTERDAY_SALE_AMOUNT",
            listOf("minSaleAmountYesterday", "maxSaleAmountYesterday")
        )

        filterParamsMap.set(
            "TikTok_FROM_AREA",
            listOf("shipAddress")
        )

        filterParamsMap.set(
            "TikTok_include_time",
            listOf("minRecordTime", "maxRecordTime")
        )

        filterParamsMap.set(
            "TikTok_IS_LIVE_ITEM",
            listOf("isLiveShop")
        )
        filterParamsMap.set(
            "TikTok_IS_VIDEO_ITEM",
            listOf("isVideoShop")
        )
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        // 抖音类目筛选项由 codec 统一写入参数
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) return

        // Reached only when the codec's convert returned false; each branch writes the same keys
        // registered in onInjectFilterValueMap.
        when (entity.itemType_2) {
            "TikTok_interval_YESTERDAY_volume" -> {
                setInputNumberParam(
                    selectChildItem, resultMap,
                    "minSaleVolumeYesterday", "maxSaleVolumeYesterday"
                )
            }
            "TikTok_interval_AVERAGE_PRICE" -> {
                setInputNumberParam(
                    selectChildItem, resultMap,
                    "minAveragePrice", "maxAveragePrice"
                )
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                // Only the first selected child is read, and with no selection or a non-String
                // payload the method returns without writing isVideoShop. For example 有作品带货
                // becomes "1", 无作品带货 "0", and 不限 or any unknown label an empty string.
                val name = selectChildItem.firstOrNull()?.item as? String ?: return
                val value = when (name) {
                    "不限" -> ""
                    "有作品带货" -> "1"
                    "无作品带货" -> "0"
                    else -> ""
                }
                resultMap["isVideoShop"] = value
            }
            "TikTok_include_time" -> {
                setDateBeanParam(
                    selectChildItem, resultMap,
                    "minRecordTime", "maxRecordTime"
                )
            }
            "TikTok_IS_LIVE_ITEM" -> {
                // Same rule as the video item, writing isLiveShop: 有直播带货 gives "1", 无直播带货 "0".
                val name = selectChildItem.firstOrNull()?.item as? String ?: return
                val value = when (name) {
                    "不限" -> ""
                    "有直播带货" -> "1"
                    "无直播带货" -> "0"
                    else -> ""
                }
                resultMap["isLiveShop"] = value
            }
            "TikTok_interval_YESTERDAY_SALE_AMOUNT" -> {
                setInputNumberParam(
                    selectChildItem, resultMap,
                    "minSaleAmountYesterday", "maxSaleAmountYesterday"
                )
            }
            "TikTok_FROM_AREA" -> {
                // Area is a single-key item, so only shipAddress is set.
                setStringParam(selectChildItem, resultMap, "shipAddress")
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
    }

    /**
     * For a category selector the codec rebuilds the selection from the saved parameters; it is
     * stored as the entity's childItem, the data state is set to FINISH and the value is returned.
     * Other entities go through the base conversion.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            val restored = DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>)
            (entity as SelectorFilterEntity<Any>).childItem = restored
            entity.dataState = FilterEntity.DataState.FINISH
            return restored
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
