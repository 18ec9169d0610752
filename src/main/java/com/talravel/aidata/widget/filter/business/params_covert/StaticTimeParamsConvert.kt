/*
 * Converts a static date filter selection to and from a start and end param pair whose key names
 * come from the constructor. convertMultiLevel copies the first selected DateBean's dates into
 * those keys. reverseMultiLevelConvert finds the child whose DateBean matches the dates and
 * records its desc under the group name. reversePlaceHolderConvert rebuilds a DateBean from the
 * same pair. It shares its item type string with the metric-date converter but registers the
 * constructor keys instead.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 静态查询日期
 */
class StaticTimeParamsConvert(
    private val startDateKey: String,
    private val endDateKey: String
) : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String {
        return "zxh_item_static_time"
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        val startDateName = startDateKey
        val endDateName = endDateKey
        filterParamsMap.set(getFilterItemType(), listOf(startDateName, endDateName))
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Only the first selected group's first child counts. When that child is not a DateBean,
        // neither key is written.
        val currentGroup = selectChildItem.firstOrNull()?.selectChildItem?.firstOrNull()
        val time = currentGroup?.item as? DateBean
        time?.let {
            resultMap[startDateKey] = it.startDate
            resultMap[endDateKey] = it.endDate
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        val startDate = paramsMap.getStringValue(startDateKey)
        val endDate = paramsMap.getStringValue(endDateKey)
        var isSelected = false
        // This is the same platform lookup as the metric-date converter: a recognised platformId
        // narrows matching to the named promotion group.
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

        // In the platform case the loop breaks at the named group whether or not a child matches,
        // and a null desc breaks it too.
        for (dateItem in entity.childItems) {
            if (specialDateFilterName == dateItem.itemName) {
                val dateGroup = dateItem as? FilterChildItemGroup<*, *>
                val selectItem = dateGroup?.children?.find {
                    ZXHFilterItemConvert.checkDateBeanIsEqual(it.item as DateBean?, startDate, endDate)
                }
                if (selectItem != null) {
                    val currentDateBean = selectItem.item as DateBean?
                    resultList[dateItem.itemName] = mutableListOf(currentDateBean?.desc ?: break)
                }
                break
            }

            if (specialDateFilterName == null) {
                // With no platform, every group is checked in turn. In each group the first child
                // whose dates match and that is neither unlimited nor custom is recorded, so
                // several groups can add entries.
                val dateGroup = dateItem as? FilterChildItemGroup<*, *> ?: continue
                val selectItem = dateGroup.children?.find {
                    ZXHFilterItemConvert.checkDateBeanIsEqual(it.item as DateBean?, startDate, endDate)
                            && !it.checkIsUnLimit() && !it.isCustomItem
                }
                if (selectItem != null && ZXHFilterItemConvert.checkDateBeanIsEqual(selectItem.item as DateBean?, startDate, endDate)) {
                    val currentDateBean = selectItem.item as DateBean?
                    resultList[dateGroup.itemName] = mutableListOf(currentDateBean?.desc ?: continue)
                    isSelected = true
                }
            }
        }
        // When both dates are present but no preset recorded them, the selection falls back to the
        // custom entry of the 近期 group.
        if (!isSelected && startDate.isNotEmpty() && endDate.isNotEmpty()) {
            resultList["近期"] = mutableListOf("自定义")
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        // A missing side becomes an empty string, and null is returned only when both keys are
        // missing.
        val startDate = paramsMap[startDateKey]?.toString() ?: ""
        val endDate = paramsMap[endDateKey]?.toString() ?: ""
        if (startDate == "" && endDate == "") return null
        return DateBean(startDate, endDate, "")
    }
}
