/*
 * Holds lazily built lookup tables for item filters. One table lists which filter fields go with
 * each category level, and another lists the categories each of four fields is limited to. Five
 * filters each pair an option list, read from a string-array resource, with a map from the Chinese
 * label to the value used for that option. A label finds its value only if the resource text
 * equals a map key exactly.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.R
import java.util.ArrayList
import java.util.HashMap

object BaseFilterUtils {

    /**
     * 宝贝属性筛选项
     */
    val baseRelateKeyValue: HashMap<String, ArrayList<String>> by lazy {
        // The root category level carries five fields and the leaf level carries only
        // propertyValue.
        hashMapOf(
                "rootCategoryId" to arrayListOf("propertyValue", "yearSeason", "shopStyle", "age", "length"),
                "categoryId" to arrayListOf("propertyValue")
        )
    }

    /**
     * 宝贝属性可选类目范围
     */
    val baseCategoryLimitRule: HashMap<String, ArrayList<String>> by lazy {
        // Each field maps to the list CategoryUtils returns for it; propertyValue has no entry, so
        // it has no category limit here.
        hashMapOf(
                "age" to CategoryUtils.getMTaobaoSuppportAgeIndustryList(),
                "length" to CategoryUtils.getMTaobaoSuppportLengthIndustryList(),
                "yearSeason" to CategoryUtils.getMTaobaoSuppportSeasonYearIndustryList(),
                "shopStyle" to CategoryUtils.getMTaobaoSuppportShopStyleIndustryList()
        )
    }

    val juhuasuanKey: ArrayList<String> by lazy {
        // This runs on first access, so AppUtils.resource must be usable by then; items keep the
        // string array's order.
        arrayListOf<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_juhuasuan_key))
        }
    }
    val juhuasuanKeyValueMap: HashMap<String, String> by lazy {
        // "不限" maps to an empty string, and the other two labels map to "1" and "0".
        hashMapOf(
                "不限" to "",
                "参与过聚划算的商品" to "1",
                "未参与过聚划算的商品" to "0"
        )
    }
    val mallItemStatusKey: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_mall_item_key))
        }
    }
    val mallItemKeyValueMap: HashMap<String, String> by lazy {
        hashMapOf(
                "不限" to "",
                "与商场同款商品" to "1",
                "与商场不同款商品" to "0"
        )
    }
    val liveItemKey: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_live_item_key))
        }
    }
    val liveItemKeyValueMap: HashMap<String, String> by lazy {
        hashMapOf(
                "不限" to "",
                "参与过淘宝直播的商品" to "1",
                "未参与过淘宝直播的商品" to "0"
        )
    }
    val onSellItemStatusKey: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_on_sell_item_status_key))
        }
    }
    val onSellItemStatusKeyValueMap: HashMap<String, String> by lazy {
        // Unlike the other maps, these two values are "2" and "3".
        hashMapOf(
                "不限" to "",
                "在售" to "2",
                "已下架" to "3"
        )
    }
    val marketTypeKey: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_market_type_key))
        }
    }
    val marketTypeKeyValueMap: HashMap<String, String> by lazy {
        hashMapOf(
                "不限" to "",
                "淘宝" to "0",
                "天猫" to "1"
        )
    }
}
