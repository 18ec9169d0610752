/*
 * Converts the metric-date filter selection to and from request params. convertMultiLevel encodes
 * the chosen DateBean as one metricDate code: recent_N, publish_N, a yyyyMMdd_yyyyMMdd range,
 * any_days for a custom pick, or total_0. For custom picks it also writes the sort dates.
 * reverseMultiLevelConvert decodes that code back into group-name-to-description entries for
 * display. onInjectFilterValueMap declares which param keys belong to this item type, and
 * reversePlaceHolderConvert rebuilds a DateBean from the sort dates alone.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 指标日期
 */
class StaticTimeMetricDateParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String {
        return "zxh_item_static_time"
    }

    /**
     * The registered key names must match the ones convertMultiLevel writes and the reverse
     * methods read, or the params are not tied to this filter.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        val startDateName = "metricDate"
        val sortStartDateName = "sortStartDate"
        val sortEndDateName = "sortEndDate"
        filterParamsMap.set(getFilterItemType(), listOf(startDateName, sortStartDateName, sortEndDateName))
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // any_days is what convertMultiLevel writes for a custom pick, so it maps straight back to
        // the custom entry of the 近期 group without scanning child items.
        val formatTime = paramsMap.getStringValue("metricDate")
        val other = "any_days"
        if (formatTime == other) {
            resultList["近期"] = mutableListOf("自定义")
            return
        }

        var groupName = ""
        var startDate = ""
        var endDate = ""
        // Classifies the code: recent_7 goes to 近期 and publish_30 goes to 按发布后. total_0 leaves
        // groupName empty, so nothing is recorded later. Any other value is split on the
        // underscore into start and end dates for the 大促 group.
        when {
            formatTime.contains("recent_") -> {
                groupName = "近期"
            }
            formatTime.contains("publish_") -> {
                groupName = "按发布后"
            }
            formatTime == "total_0" -> {

            }
            else -> {
                startDate = formatTime.split("_").getOrNull(0) ?: ""
                endDate = formatTime.split("_").getOrNull(1) ?: ""
                groupName = "大促"
            }
        }

        // A recognised platformId in statTime makes the lookup target that platform's promotion
        // group by exact item name. Otherwise specialDateFilterName stays null and the generic
        // substring matching below is used.
        val statTime = paramsMap["statTime"] as? Map<String, Any?>
        val type = statTime?.getStringValue("platformId")
        // 平台大促分组：49 为小红书，8 为淘宝
        val specialDateFilterName = if (statTime.isNullOrEmpty()) null else {
            when(type) {
                "49" -> "小红书大促"
                "8" -> "淘宝大促"
                else -> null
            }
        }

        // These bare returns leave reverseMultiLevelConvert itself, not just the lambda. So once
        // an item is handled, later items are never visited, and a null desc also ends the method
        // through ?: return.
        entity.childItems.forEach { dateItem ->
            if (specialDateFilterName == dateItem.itemName) {
                val dateGroup = dateItem as? FilterChildItemGroup<*, *>
                val selectItem = dateGroup?.children?.find {
                    ZXHFilterItemConvert.checkMetricDateBeanIsEqual(it.item as DateBean?, startDate, endDate)
                }
                if (selectItem != null) {
                    val currentDateBean = selectItem.item as DateBean?
                    resultList[dateItem.itemName] = mutableListOf(currentDateBean?.desc ?: return)
                }
                return
            }

            if (specialDateFilterName == null) {
                // Groups match by substring, so the first item whose name contains groupName is
                // used. For example, recent_1 gives 昨日, recent_7 gives 近7天 and publish_30 gives
                // 30天.
                if (groupName == "" || !dateItem.itemName.contains(groupName)) return@forEach
                else if (groupName == "近期") {
                    val dateDesc = formatTime.replace("recent_", "")
                    val desc = if (dateDesc == "1") "昨日" else "近${dateDesc}天"
                    resultList[dateItem.itemName] = mutableListOf(desc)
                } else if (groupName == "按发布后") {
                    resultList[dateItem.itemName] = mutableListOf("${formatTime.replace("publish_", "")}天")
                } else {
                    // A range code is resolved by finding the child DateBean whose start and end
                    // pass checkMetricDateBeanIsEqual. If none matches, no entry is written.
                    val dateGroup = dateItem as? FilterChildItemGroup<*, *>
                    val selectItem = dateGroup?.children?.find {
                        ZXHFilterItemConvert.checkMetricDateBeanIsEqual(it.item as DateBean?, startDate, endDate)
                    }
                    if (selectItem != null) {
                        val currentDateBean = selectItem.item as DateBean?
                        resultList[dateItem.itemName] = mutableListOf(currentDateBean?.desc ?: return)
                    }
                }
                return
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Only the first selected group and its first selected child are read. If the selection is
        // empty or the child is not a DateBean, resultMap is left untouched.
        val currentGroup = selectChildItem.firstOrNull()?.selectChildItem?.firstOrNull()
        val time = currentGroup?.item as? DateBean ?: return
        if (currentGroup.isCustomItem) {
            resultMap["metricDate"] = "any_days"
            resultMap["sortStartDate"] = time.startDate
            resultMap["sortEndDate"] = time.endDate
        } else {
            // If compareDate returns -7 against getDate(0) under 近期, the code is recent_7. 按发布后
            // uses the absolute afterDateInterval, with null giving publish_0. Promotion groups
            // turn yyyy-MM-dd start and end into yyyyMMdd joined by an underscore. Any other group
            // name gives total_0.
            val metricDate = when (selectChildItem.firstOrNull()?.groupName) {
                "近期" -> "recent_${Math.abs(DateUtils.compareDate(time.startDate, DateUtils.getDate(0)))}"
                "按发布后" -> "publish_${Math.abs(time.afterDateInterval ?: 0)}"
                "淘宝大促", "小红书大促" -> {
                    "${DateUtils.changeDateFormat(time.startDate, "yyyy-MM-dd", "yyyyMMdd")}_${DateUtils.changeDateFormat(time.endDate, "yyyy-MM-dd", "yyyyMMdd")}"
                }
                else -> "total_0"
            }
            resultMap["metricDate"] = metricDate
        }
    }

    /**
     * The sort dates are only set for custom picks, so a preset pick usually yields null here. A
     * missing side becomes an empty string, and the method returns null only when both are
     * missing.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        val startDate = paramsMap["sortStartDate"]?.toString() ?: ""
        val endDate = paramsMap["sortEndDate"]?.toString() ?: ""
        if (startDate == "" && endDate == "") return null
        return DateBean(startDate, endDate, "")
    }
}
