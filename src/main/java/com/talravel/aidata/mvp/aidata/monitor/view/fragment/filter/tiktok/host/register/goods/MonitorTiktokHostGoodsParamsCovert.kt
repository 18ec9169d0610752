/*
 * Translates between the TikTok host goods monitor's filter selections and a flat
 * request-parameter map, in both directions, by overriding hooks of BaseParamsConvert. The forward
 * path (convert, convertMultiLevel) writes keys such as date ranges, flags and category ids into
 * resultMap. The reverse paths read those same keys back, either to rebuild display labels
 * (reverseConvert, reverseMultiLevelConvert) or to rebuild the selected value of a filter
 * (reversePlaceHolderConvert). onInjectFilterValueMap lists the keys each item type owns, so its
 * key names must stay in step with the ones used in the branches below. Category selectors are
 * handled first by DouyinCategoryFilterCodec and skip the per-type branches.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.goods

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class MonitorTiktokHostGoodsParamsCovert : BaseParamsConvert() {
    /**
     * Each entry ties an itemType_2 value to the request keys that the branches below write and
     * read for it. A new filter type needs its keys here as well as a branch in each direction.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["TikTok_item_tiktok_industry_category"] =
            DouyinCategoryFilterCodec.requestKeys
        filterParamsMap["TikTok_ITEM_LIVE_TIME"] = listOf("startLiveDate", "endLiveDate")
        filterParamsMap["TikTok_include_time"] =
            listOf("maxFirstRecordTime", "minFirstRecordTime")
        filterParamsMap["TikTok_include_date"] =
            listOf("maxFirstRecordDate", "minFirstRecordDate")
        filterParamsMap["ITEM_PUBLISH_TIME"] = listOf("minPublishTime", "maxPublishTime")
        filterParamsMap["TikTok_item_style"] = listOf("streamerStyleTag")
        filterParamsMap["TikTok_HAS_OFFICIAL_BRAND"] = listOf("hasOfficialBrand")
        filterParamsMap["TikTok_ITEM_PASS_COLLECTED"] = listOf("isFilterCollected")
    }

    /**
     * Rebuilds category labels, grouped by first-level name, from the flat categoryIdList that
     * convertMultiLevel produces, then lets the base class add its own entries.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        if (entity.itemType_2 == "TikTok_item_tiktok_industry_category") {
            // A missing list, or a value of another type, becomes an empty list, so no group is
            // added.
            val categoryIdList = paramsMap["categoryIdList"] as? ArrayList<String> ?: arrayListOf()
            // Group the selected second-level names under their first-level category name
            CategoryUtils.mTiktokCategory.forEach {
                val categoryNameList = arrayListOf<String>()
                var parentCategoryName = ""
                // Example: with categoryIdList ["11","12"] and a first-level entry whose children
                // have ids 11, 12 and 13, the result maps that entry's name to the names of
                // children 11 and 12 only.
                val flag = it.second?.any { child -> categoryIdList.contains(child.id) } == true
                if (flag) {
                    parentCategoryName = it.first?.name ?: ""
                    it.second?.filter { child -> categoryIdList.contains(child.id) }
                        ?.forEach { child ->
                            child.name?.let { name -> categoryNameList.add(name) }
                        }
                }
                // A group is kept only when both the parent name and at least one child name are
                // present; two entries with the same parent name leave only the later list.
                if (parentCategoryName.isNotEmpty() && categoryNameList.isNotEmpty()) resultList[parentCategoryName] =
                    categoryNameList
            }
        }
        super.reverseMultiLevelConvert(
            paramsMap,
            entity,
            resultList
        )
    }

    /**
     * Flattens the selected second-level ids of every chosen first-level group into one
     * categoryIdList; the base implementation is not called here.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        if (entity.itemType_2 == "TikTok_item_tiktok_industry_category") {
            selectChildItem.forEach {
                // Groups whose item is not a CategoryBean with a first-level id are skipped.
                val firstId = (it.item as? CategoryBean)?.first?.id ?: return@forEach
                // The return@forEach inside this inner loop skips only the current child, not the
                // whole group.
                it.selectChildItem.forEach { secondChild ->
                    val secondId = (secondChild.item as? CategoryBean.Second)?.id?: return@forEach
                    // A child carrying the same id as its first-level parent is left out of the
                    // list.
                    if (secondId != firstId) {
                        // The list is created only on the first qualifying id, so categoryIdList
                        // is absent from resultMap when nothing qualifies.
                        if (resultMap["categoryIdList"] == null) resultMap["categoryIdList"] =
                            arrayListOf<String>()
                        (resultMap["categoryIdList"] as? ArrayList<String>)?.add(secondId)
                    }
                }
            }
        }
    }

    // Quick-pick ranges that are also reported as an activity date type
    private fun checkIsActivityTime(title: String): Boolean {
        // An empty title, or any title not in this list, returns false.
        return listOf("昨日", "近3天", "近7天","近30天", "近15天").contains(title)
    }

    /**
     * Writes request parameters for one single-level filter. Category selectors are written by the
     * codec, and a true result from it ends the call.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) return
        when (entity.itemType_2) {
            "TikTok_include_date" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "minFirstRecordDate",
                    "maxFirstRecordDate"
                )
                // Both first-record variants, date and time, report the same date type name.
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_include_time")
            }

            "TikTok_include_time" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "minFirstRecordTime",
                    "maxFirstRecordTime"
                )
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_include_time")
            }

            "TikTok_ITEM_PASS_COLLECTED" -> {
                // With no selection the method returns early and leaves any earlier
                // isFilterCollected value in place.
                val item = selectChildItem.firstOrNull() ?: return
                // Only a Boolean true item turns the flag on; anything else removes the key.
                if (item.item == true) {
                    resultMap["isFilterCollected"] = "1"
                } else {
                    resultMap.remove("isFilterCollected")
                }
            }
            "ITEM_PUBLISH_TIME" -> {
                setDateBeanParam(selectChildItem, resultMap, "minPublishTime", "maxPublishTime")
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_post_time")
            }

            "TikTok_item_style" -> {
                setStringParam(selectChildItem, resultMap, "streamerStyleTag")
            }
            "TikTok_HAS_OFFICIAL_BRAND" -> {
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                // The two titles map to "1" and "0", matching the reverse branch. Any other title
                // writes an empty value instead of removing the key.
                resultMap["hasOfficialBrand"] = when (item) {
                    "只看品牌官方" -> "1"
                    "不看品牌官方" -> "0"
                    else -> ""
                }
            }
            "TikTok_ITEM_LIVE_TIME" -> {
                setDateBeanParam(selectChildItem, resultMap, "startLiveDate", "endLiveDate")
                val itemName = selectChildItem.getOrNull(0)?.itemName ?: ""
                // Only the first child's name is checked. For one of the five quick-pick titles,
                // the activity date type is set in addition to the live-time type on the next
                // line.
                if (checkIsActivityTime(itemName)) {
                    FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_douyin_activity_name")
                }
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_live_time")
            }
            else -> {
            }
        }
    }

    /**
     * Produces display labels for a single-level filter from stored parameters, the inverse of
     * convert.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // For a category selector, the one fixed label is added only when the codec can restore a
        // selection, and the per-type branches are never reached.
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            val restoredValue = DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>)
            if (restoredValue != null) {
                resultList.add("自定义")
            }
            return
        }
        when (entity.itemType_2) {
            "TikTok_include_date" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minFirstRecordDate",
                    "maxFirstRecordDate"
                )
            }

            "TikTok_include_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minFirstRecordTime",
                    "maxFirstRecordTime"
                )
            }

            "TikTok_ITEM_PASS_COLLECTED" -> {
                // The label comes from the entity itself, so only a PlaceHolderEntity can show it.
                if (paramsMap["isFilterCollected"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "ITEM_PUBLISH_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "minPublishTime", "maxPublishTime")
            }

            "TikTok_item_style" -> {
                reverseStringConvert(paramsMap, resultList, "streamerStyleTag")
            }
            "TikTok_HAS_OFFICIAL_BRAND" -> {
                // Values other than "1" and "0", including the empty value that convert may write,
                // add no label.
                when (paramsMap["hasOfficialBrand"]) {
                    "1" -> {
                        resultList.add("只看品牌官方")
                    }
                    "0" -> {
                        resultList.add("不看品牌官方")
                    }
                }
            }
            "TikTok_ITEM_LIVE_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "startLiveDate", "endLiveDate")
            }
            else -> {

            }
        }
    }

    /**
     * Handles the subtitle type, whose title value is shown as-is when not blank, and always
     * continues with the base conversion for every item type.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        if (itemType == "TikTok_SUB_TITLE") {
            val title = paramsMap["title"]?.toString() ?: ""
            if (title.isNotBlank()) {
                resultList.add(title)
            }
        }
        super.reverseConvert(itemType, paramsMap, resultList)
    }

    /**
     * Returns the value a filter should be restored to from stored parameters: a category group
     * list, a DateBean range, a Boolean, or whatever the base class returns.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            val categoryGroups = DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>)
            // The restored groups, which may be null, become the selector's children, and the
            // entity is marked finished before the groups are returned.
            @Suppress("UNCHECKED_CAST")
            (entity as SelectorFilterEntity<Any>).childItem = categoryGroups
            entity.dataState = FilterEntity.DataState.FINISH
            return categoryGroups
        }
        return when (entity.itemType_2) {
            "TikTok_include_date" -> {
                val minTime = paramsMap["minFirstRecordDate"]?.toString() ?: ""
                val maxTime = paramsMap["maxFirstRecordDate"]?.toString().orEmpty()
                // null means no range was stored. If only one bound is present, the DateBean keeps
                // the other bound empty; for example, minFirstRecordDate alone gives DateBean(min,
                // "", "").
                if (minTime == "" && maxTime == "") {
                    null
                } else {
                    DateBean(minTime, maxTime, "")
                }
            }

            "TikTok_include_time" -> {
                val minTime = paramsMap["minFirstRecordTime"]?.toString() ?: ""
                val maxTime = paramsMap["maxFirstRecordTime"]?.toString().orEmpty()
                if (minTime == "" && maxTime == "") {
                    null
                } else {
                    DateBean(minTime, maxTime, "")
                }
            }

            "TikTok_ITEM_PASS_COLLECTED" -> {
                (paramsMap["isFilterCollected"] == "1")
            }
            "ITEM_PUBLISH_TIME" -> {
                val startDate = paramsMap["minPublishTime"]?.toString() ?: ""
                val endDate = paramsMap["maxPublishTime"]?.toString().orEmpty()
                if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
            "TikTok_ITEM_LIVE_TIME" -> {
                val startDate = paramsMap["startLiveDate"]?.toString() ?: ""
                val endDate = paramsMap["endLiveDate"]?.toString().orEmpty()
                if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
            else -> {
                // Types without a branch here, such as the style tag and the official-brand
                // filter, are restored by the base class.
                super.reversePlaceHolderConvert(paramsMap, entity)
            }
        }
    }
}
