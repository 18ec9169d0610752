/*
 * Restores the shop ranking page's filter state from a saved request map. recoverRank turns
 * rankStatus into a display title. onRecoverChoose copies the date range and category ids into the
 * result map, and puts the group and comparison choice into the choose-params map.
 * buildChooseDirectionCopyTable appends the shop-specific filter keys.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue

class TaoBaoTopShopRecover:BaseTaoBaoTopRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val rankStatusStr = requestMap.getStringValue("rankStatus")
        // A missing or unlisted rankStatus gets the same title as "saleVolume", so a title is
        // always written.
        val newTitle = when (rankStatusStr) {
            "saleVolume" -> "热销销量榜"
            "saleAmount" -> "热销销售额榜"
            "newSaleVolume" -> "新品销量榜"
            "newSaleAmount" -> "新品销售额榜"
            "saleVolumeRatio" -> "飙升销量榜"
            "saleAmountRatio" -> "飙升销售额榜"
            "newStyle" -> "上新款式榜"
            "collect" -> "热门收藏榜"
            "collectRatio" -> "飙升收藏榜"
            else -> "热销销量榜"
        }
        resultMap["title"] = newTitle
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        (requestMap["groupIdList"] as? ArrayList<*>)?.takeIf { it.isNotEmpty() }?.let {
            chooseParamsMap["groupId"] = it.first().toString()
        }
        resultMap["startDate"] = requestMap.getStringValue("startDate")
        resultMap["endDate"] = requestMap.getStringValue("endDate")
        resultMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        resultMap["categoryId"] = requestMap.getStringValue("categoryId")
        // This compares the raw value by equality, so only the strings "1" and "2" pick a ratio
        // type. A missing key or any other value, including the number 1, stores an empty string.
        chooseParamsMap["local_ratdio_type"] = when(requestMap["zy_display_comparison"]) {
            "1"-> "local_ratdio_chain"
            "2"-> "local_ratdio_yoy"
            else->""
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("labelType")
        table.add("labelStyle")
        table.add("entrance")
        table.add("shopType")
    }

    override fun getPageName() = "店铺"
}
