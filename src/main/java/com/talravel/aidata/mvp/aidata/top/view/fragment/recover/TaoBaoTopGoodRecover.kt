/*
 * Rebuilds goods ranking page state from a saved request map. recoverRank sets a title from
 * rankStatus and keeps the raw rankStatus. onRecoverChoose parses price bounds as integers and
 * puts them, the first group id and the comparison mode into chooseParamsMap. Dates and category
 * ids go into resultMap. buildChooseDirectionCopyTable adds five keys to the table.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue

class TaoBaoTopGoodRecover : BaseTaoBaoTopRecover() {

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        // A missing or unlisted rankStatus gets the same title as "saleVolume".
        when (requestMap.getStringValue("rankStatus")) {
            "saleVolume" -> resultMap["title"] = "热销销量榜"
            "saleVolumeRatio" -> resultMap["title"] = "飙升销量榜"
            "saleAmount" -> resultMap["title"] = "热销销售额榜"
            "saleAmountRatio" -> resultMap["title"] = "飙升销售额榜"
            "visitor" -> resultMap["title"] = "热门访客榜"
            "visitorRatio" -> resultMap["title"] = "飙升访客榜"
            "cart" -> resultMap["title"] = "热门加购榜"
            "cartRatio" -> resultMap["title"] = "飙升加购榜"
            "collect" -> resultMap["title"] = "热门收藏榜"
            "collectRatio" -> resultMap["title"] = "飙升收藏榜"
            "preSaleVolume" -> resultMap["title"] = "定金预售榜"
            "hot" -> resultMap["title"] = "全网爆款榜"
            "newSaleVolume" -> resultMap["title"] = "新品销量榜"
            "newSaleAmount" -> resultMap["title"] = "新品销售额榜"
            else -> resultMap["title"] = "热销销量榜"
        }
        // The raw value is copied next to the title. A missing key adds nothing, so any earlier
        // rankStatus in resultMap stays.
        requestMap["rankStatus"]?.let {
            resultMap["rankStatus"] = it
        }
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        //处理价格
        val minPrice = requestMap.getStringValue("minPrice")
        val maxPrice = requestMap.getStringValue("maxPrice")

        // The bounds are parsed as Int: "100" stores 100, while "9.9" or an empty string fails
        // toIntOrNull and leaves the bound unset. Each bound is handled separately, so only one
        // side may be restored.
        minPrice.toIntOrNull()?.let {
            chooseParamsMap["minPrice"] = it
        }

        maxPrice.toIntOrNull()?.let {
            chooseParamsMap["maxPrice"] = it
        }
        //处理groupId
        (requestMap["groupIdList"] as? ArrayList<*>)?.let { r ->
            if (r.isNotEmpty()) {
                // Only the first group id is kept, as a string. An empty list or a value that is
                // not an ArrayList leaves groupId unset.
                chooseParamsMap["groupId"] = r[0].toString()
            }
        }
        // Same mapping as the brand recover: "1" and "2" give the chain and yoy values, and
        // anything else, including an Int or a missing key, stores "".
        when (requestMap["zy_display_comparison"]) {
            "1" -> chooseParamsMap["local_ratdio_type"] = "local_ratdio_chain"
            "2" -> chooseParamsMap["local_ratdio_type"] = "local_ratdio_yoy"
            else -> chooseParamsMap["local_ratdio_type"] = ""
        }
        // The dates and both category ids are copied through getStringValue into resultMap.
        resultMap["startDate"] = requestMap.getStringValue("startDate")
        resultMap["endDate"] = requestMap.getStringValue("endDate")
        resultMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        resultMap["categoryId"] = requestMap.getStringValue("categoryId")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        // Compared with the brand page, this adds the sale-volume bounds and propertyString ahead
        // of entrance and shopType.
        table.add("minSaleVolume")
        table.add("maxSaleVolume")
        table.add("propertyString")
        table.add("entrance")
        table.add("shopType")
    }

    override fun getPageName(): String {
        return "商品"
    }
}
