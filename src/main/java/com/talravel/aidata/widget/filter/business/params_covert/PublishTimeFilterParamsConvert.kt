/*
 * Maps a date-range filter to two date parameters whose keys come from the constructor, and back.
 * The forward path takes the DateBean held by the first selected child of the first selected
 * group. The reverse path looks for a group child whose DateBean equals the stored range; a
 * promotion group, named by the platformId in the nested "pubTime" map, is handled on its own. If
 * the date path finds nothing but both dates are set, a fixed custom entry is selected.
 * reversePlaceHolderConvert rebuilds a DateBean from the two keys.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class PublishTimeFilterParamsConvert(
    private val startDateKey: String,
    private val endDateKey: String
) : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_publish_time"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[filterItemType] = listOf(startDateKey, endDateKey)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>) {

        // Only the first group and its first selected child are read; a missing selection, or an
        // item that is not a DateBean, leaves resultMap unchanged.
        selectChildItem.firstOrNull()
            ?.selectChildItem
            ?.firstOrNull()
            ?.item
            ?.run {
                val dateBean = this as? DateBean
                if (dateBean != null) {
                    resultMap[startDateKey] = dateBean.startDate
                    resultMap[endDateKey] = dateBean.endDate
                }
            }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>) {
        val selectStartDate = paramsMap.getStringValue(startDateKey)
        val selectEndDate = paramsMap.getStringValue(endDateKey)
        var hasFind = false
        val platformId = (paramsMap["pubTime"] as? Map<*, *>)?.getStringValue("platformId")
        // An absent or empty "pubTime" map gives null, and so does any platformId other than "49"
        // or "8"; a null name sends every group through the plain date match below.
        val activeShopItemName = if ((paramsMap["pubTime"] as? Map<*, *>).isNullOrEmpty()) {
            null
        } else when (platformId) {
            "49"->{
                "小红书大促"

            }
            "8"->{
                "淘宝大促"
            }
            else -> {null}
        }

        // the promotion group ends the scan once it has been handled
        run breaking@{
            // A group whose name differs from a non-null promotion name is passed over; only when
            // no promotion name is set are groups matched on dates.
            entity.childItems.forEachIndexed { parentIndex, parentChild ->
                if (activeShopItemName != parentChild.itemName) {
                    //只有近期大促只有自己的childItem, 而不是FilterChildItemGroup
                    if (activeShopItemName == null) {
                        ((parentChild as? FilterChildItemGroup<DateBean, DateBean>)?.children)
                            ?.filterIndexed { index, filterChildItem ->
                                ZXHFilterItemConvert.checkDateBeanIsEqual(
                                    filterChildItem.item,
                                    selectStartDate,
                                    selectEndDate
                                )
                                    .and(!filterChildItem.checkIsUnLimit())
                                    .and(!filterChildItem.isCustomItem)
                            }
                            ?.find {
                                // find keeps the first child that passed the filter above, which
                                // also excluded unlimited and custom children.
                                ZXHFilterItemConvert.checkDateBeanIsEqual(it.item, selectStartDate, selectEndDate)
                            }
                            ?.run {
                                val itemDesc = item ?: return@forEachIndexed
                                // hasFind is set only on this date-match path, not in the
                                // promotion branch.
                                hasFind = true
                                parentChild.itemName to mutableListOf(itemDesc.desc)

                            }?.run {

                                // Stores the matched child's desc under its group name, so each
                                // group that matches the range adds its own entry.
                                resultList[first] = second
                            }
                    }
                } else {
                    (parentChild as? FilterChildItemGroup<DateBean, DateBean>)?.children
                        ?.filter { filterChildItem ->
                            ZXHFilterItemConvert.checkDateBeanIsEqual(
                                filterChildItem.item,
                                selectStartDate,
                                selectEndDate
                            )
                        }
                        ?.firstOrNull()
                        ?.run {
                            // A null item ends the whole scan without writing an entry.
                            val itemDesc = item ?: return@breaking
                            parentChild.itemName to mutableListOf(itemDesc.desc)

                        }?.run {
                            resultList[first] = second
                        }
                    // This is reached whether or not a child matched, so groups after the
                    // promotion group are never examined.
                    return@breaking
                }

            }
        }
        // When the date path matched nothing and both dates are non-empty, the range is shown as
        // the custom option under the fixed group label.
        if (!hasFind && selectStartDate.isNotEmpty() && selectEndDate.isNotEmpty()) {
            resultList["近期"] = mutableListOf("自定义")
        }
    }


    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>): Any? {
        // Null values become empty strings, so a missing key counts as unset.
        val startDate = paramsMap[startDateKey]?.toString().orEmpty()
        val endDate = paramsMap[endDateKey]?.toString().orEmpty()
        // There is no placeholder only when both dates are empty; one set date is enough to build
        // a DateBean with an empty desc.
        return if (startDate == "" && endDate == "") {
            null
        } else {
            DateBean(startDate, endDate, "")
        }
    }
}
