/*
 * Rebuilds brand ranking page state from a saved request map. recoverRank picks the page title
 * from rankStatus. onRecoverChoose splits the saved values: dates, category ids and the first
 * brand go into resultMap, while the first group id and the comparison mode go into
 * chooseParamsMap. buildChooseDirectionCopyTable adds entrance and shopType to the key table.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue

class TaoBaoTopBrandRecover : BaseTaoBaoTopRecover() {
    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {
        // A missing or unlisted rankStatus gets the else title, which is the same as "saleVolume".
        // Unlike the goods recover, rankStatus itself is not copied into resultMap.
        when (requestMap.getStringValue("rankStatus")) {
            "brandSaleAmount" -> resultMap["title"] = "销售额榜-热销商品榜"
            "brandSaleVolume" -> resultMap["title"] = "销量榜-热销商品榜"

            "saleAmount" -> resultMap["title"] = "销售额榜-热销品牌榜"
            "saleAmountRatio" -> resultMap["title"] = "销售额榜-飙升品牌榜"
            "saleVolume" -> resultMap["title"] = "销量榜-热销品牌榜"
            "saleVolumeRatio" -> resultMap["title"] = "销量榜-飙升品牌榜"
            "preSaleVolume" -> resultMap["title"] = "定金榜-定金预售榜"


            "brandSaleAmountRatio" -> resultMap["title"] = "销售额榜-飙升商品榜"
            "brandSaleVolumeRatio" -> resultMap["title"] = "销量榜-飙升商品榜"

            "brandNewSaleVolume" -> resultMap["title"] = "销量榜-上新商品榜"
            "brandNewSaleAmount" -> resultMap["title"] = "销售额榜-上新商品榜"
            else -> resultMap["title"] = "销量榜-热销品牌榜"
        }
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        (requestMap["groupIdList"] as? ArrayList<*>)?.let { r ->
            if (r.isNotEmpty()) {
                // Only the first group id is kept, as a string. An empty list or a value that is
                // not an ArrayList leaves groupId unset.
                chooseParamsMap["groupId"] = r[0].toString()
            }
        }
        resultMap["startDate"] = requestMap.getStringValue("startDate")
        resultMap["endDate"] = requestMap.getStringValue("endDate")
        resultMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        resultMap["categoryId"] = requestMap.getStringValue("categoryId")
        (requestMap["brandList"] as? ArrayList<*>)?.let {
            if (it.isNotEmpty()) {
                // Only the first brand is restored, as a string. An empty list leaves brandList
                // out of resultMap.
                resultMap["brandList"] = it[0].toString()
            }
        }
        // Values are matched against the strings "1" and "2", so an Int 1 or a missing key falls
        // to else. The else branch stores "" and overwrites any earlier mode.
        when (requestMap["zy_display_comparison"]) {
            "1" -> chooseParamsMap["local_ratdio_type"] = "local_ratdio_chain"
            "2" -> chooseParamsMap["local_ratdio_type"] = "local_ratdio_yoy"
            else -> chooseParamsMap["local_ratdio_type"] = ""
        }
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        // The brand page adds only these two keys, while the goods page also adds sale-volume
        // bounds and propertyString.
        table.add("entrance")
        table.add("shopType")
    }

    override fun getPageName(): String {
        return "品牌"
    }

}
