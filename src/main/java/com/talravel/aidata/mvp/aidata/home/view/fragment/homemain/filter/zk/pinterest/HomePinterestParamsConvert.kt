/*
 * Translates the selections of this screen's filter items into request parameters, and rebuilds
 * selections from saved parameters. onInjectFilterValueMap registers the parameter keys that
 * belong to each item type. convert and convertMultiLevel let the base class run first and then
 * write the chosen children into resultMap by item type. reversePlaceHolderConvert and
 * reverseConvert go the other way, from a parameter map back to a selected object or display
 * labels. Unhandled types are passed to the base class in reversePlaceHolderConvert and ignored in
 * convert and reverseConvert.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 红人库
 */
open class HomePinterestParamsConvert : ZkBaseParamsConvert() {


    /**
     * Each item type is mapped to the keys that its branch in convert writes, so a new item type
     * needs both an entry here and a matching branch below.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The base entries go in first; assigning an existing key below replaces that entry rather
        // than adding a second one.
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        // A date range owns two keys, start and end, written together from a single DateBean in
        // convert.
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf(
                "blogTimeStart",
                "blogTimeEnd")
        filterParamsMap["ZhiKuan_item_note_type"] = listOf("pinterestBlogType")
        filterParamsMap["ZhiKuan_item_interval_collect"] = listOf("minCollectNum", "maxCollectNum")
        filterParamsMap["zhikuan_item_show_no_monitor_blog"] = listOf("not_show_sub_blogger_flag")
        filterParamsMap["zhikuan_item_blogger_style"] = listOf("bloggerStyles")
        filterParamsMap["ZhiKuan_item_interval_fans"] = listOf("minFansNum", "maxFansNum")
        filterParamsMap["ZhiKuan_item_interval_month_view_count"] = listOf("monthViewsStart", "monthViewsEnd")
        filterParamsMap["ZhiKuan_item_skin_color"] = listOf(ApiConstants.BLOGGER_SKIN_COLORS)
        filterParamsMap["ZhiKuan_item_body_type"] = listOf(ApiConstants.BLOGGER_BODY_SHAPES)
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        // The base conversion runs before the branches below, so a key written by both ends up
        // with the value set here.
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_interval_collect" -> setInputNumberParam(selectChildItem, resultMap, "minCollectNum", "maxCollectNum")
            "ZhiKuan_item_interval_month_view_count" -> setInputNumberParam(selectChildItem, resultMap, "monthViewsStart", "monthViewsEnd")
            "ZhiKuan_item_publish_time" -> {
                // Only the first selected child is read; when its item is not a DateBean, neither
                // time key is written.
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is DateBean) {
                        resultMap["blogTimeStart"] = it.startDate
                        resultMap["blogTimeEnd"] = it.endDate
                    }
                }
            }
            "ZhiKuan_item_note_type" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        // Only the two post-type labels produce a value, for example "视频帖子" gives
                        // "2"; "不限" or any other label leaves the key out of resultMap.
                        when (it) {
                            "图文帖子" -> {
                                resultMap["pinterestBlogType"] = "1"
                            }
                            "视频帖子" -> {
                                resultMap["pinterestBlogType"] = "2"
                            }
                        }
                    }
                }
            }
            "zhikuan_item_blogger_style" -> {
                // Every selected child's label is sent as a list, so selecting nothing stores an
                // empty list rather than removing the key.
                resultMap["bloggerStyles"] = selectChildItem.map { it.itemName }
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                // Anything other than a selected `true` counts as "0"
                resultMap["not_show_sub_blogger_flag"] = if (selectChildItem.firstOrNull()?.item == true) {"1"} else {"0"}
            }
            "ZhiKuan_item_skin_color" -> {
                resultMap[ApiConstants.BLOGGER_SKIN_COLORS] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_body_type" -> {
                resultMap[ApiConstants.BLOGGER_BODY_SHAPES] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_interval_fans" -> setInputNumberParam(selectChildItem, resultMap, "minFansNum", "maxFansNum")
            else -> {
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        // Category is the only multi-level item handled here; other types keep whatever the base
        // call wrote.
        if (entity.itemType_2 == "ZhiKuan_item_category") {
            resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
        }
    }

    /**
     * 根据参数反向获取具体的筛选参数对象 选中显示
     * @param paramsMap 参数的原始kv形式
     * @param entity 筛选项
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "ZhiKuan_item_interval_collect" -> getSelectedInputBean(paramsMap, "minCollectNum", "maxCollectNum")
            "ZhiKuan_item_interval_month_view_count" -> getSelectedInputBean(paramsMap, "monthViewsStart", "monthViewsEnd")
            "ZhiKuan_item_publish_time" -> {
                // A missing key becomes an empty string, so a saved map with only blogTimeStart
                // still gives DateBean(start, "", ""); null is returned only when both are missing
                // or empty.
                val paramsStart = paramsMap["blogTimeStart"]?.toString() ?: ""
                val paramsEnd = paramsMap["blogTimeEnd"]?.toString() ?: ""
                if (paramsStart != "" || paramsEnd != "") {
                    DateBean(paramsStart, paramsEnd, "")
                } else {
                    null
                }
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                // The stored value is compared with the strings "1" and "0"; any other value, an
                // absent key, or a non-string such as the number 1 yields null.
                val paramsValue = if (paramsMap["not_show_sub_blogger_flag"] == "1") {
                    true
                } else if(paramsMap["not_show_sub_blogger_flag"] == "0"){
                    false
                }else{
                    null
                }
                // This return leaves the whole function with the branch value, the same result the
                // when expression would give.
                return paramsValue
            }
            "ZhiKuan_item_interval_fans" -> getSelectedInputBean(paramsMap, "minFansNum", "maxFansNum")

            else -> super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    /**
     * 根据参数反向获取具体的筛选参数对象
     * @param paramsMap 参数的原始kv形式
     * @param itemType 筛选项的参数标识
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                // Only a non-blank gender value is added to the display list; every other item
                // type adds nothing.
                val paramsValue = paramsMap["gender"]?.toString() ?: ""
                if (paramsValue.isNotBlank()) {
                    resultList.add(paramsValue)
                }
            }
            else -> {
            }
        }
    }
}
