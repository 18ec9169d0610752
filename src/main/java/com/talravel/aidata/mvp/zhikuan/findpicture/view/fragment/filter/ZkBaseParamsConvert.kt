/*
 * Translates between filter selections and a flat request parameter map for the
 * design-consideration filters, in both directions. onInjectFilterValueMap ties each filter item
 * type to the parameter names it owns. convert handles single-level selections and
 * convertMultiLevel handles grouped selections, each writing those parameters into resultMap,
 * while reverseConvert and reverseMultiLevelConvert read the same names back into selected values.
 * Branches match itemType_2 by exact, case-sensitive strings, so each must stay spelled as in the
 * injected map. mIsNeedQuickAccess gates the extra quick-access bookkeeping in the wrapper methods
 * and is handed to the registered item convert.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterColorBean
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

open class ZkBaseParamsConvert : BaseParamsConvert() {
    /**
     * Read when the item convert is registered and on every call to the three wrapper methods; it
     * is false here, so subclasses must override it to turn on the quick-access entries.
     */
    open val mIsNeedQuickAccess: Boolean = false

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // Registers after the inherited converts, passing the current quick-access flag to the
        // item convert.
        filterItemParamsConvertList.add(ZkFilerItemConvert.isOnlySuit(mIsNeedQuickAccess))
    }

    /**
     * Each key is a filter item type and each value the parameter names it fills; these ten names
     * are the same ones written in convert and convertMultiLevel and read back in the two reverse
     * methods.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["ZhiKuan_design_considerations_color"] = listOf("design_color")
        filterParamsMap["ZhiKuan_design_considerations_color_style"] = listOf("design_style")
        filterParamsMap["ZhiKuan_design_considerations_pattern"] = listOf("design_pattern")
        filterParamsMap["ZhiKuan_design_considerations_lining"] = listOf("design_lining")
        filterParamsMap["ZhiKuan_design_considerations_ingredients"] = listOf("design_ingredients")
        filterParamsMap["ZhiKuan_design_considerations_technology"] = listOf("design_technology")
        filterParamsMap["ZhiKuan_design_considerations_collar_type"] = listOf("design_collar_type")
        filterParamsMap["ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE"] = listOf("design_silhouette")
        filterParamsMap["zhikuan_design_considerations_sleeve_type"] = listOf("design_sleeve_type")
        filterParamsMap["zhikuan_design_considerations_outside_sleeve"] = listOf("design_outside_sleeve")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Item types not listed in these branches write nothing here.
        when (entity.itemType_2) {
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                // Only the first selected child counts, and only when it carries a ChildrenBean;
                // otherwise neither the helper nor the parameter is touched. A bean with a null
                // name stores listOf("").
                val item = selectChildItem.firstOrNull()?.item as? ChildrenBean
                    item?.let {
                        // This and the other single-level branches call the helper directly rather
                        // than the gated wrappers, so they run whether or not mIsNeedQuickAccess
                        // is set.
                        FilterParamsConvertHelper.replaceOneLevelParamsListName(selectChildItem, resultMap, "zy_contour")
                        resultMap.put("design_silhouette", listOf(it.name ?: ""))
                    }
            }

            "ZhiKuan_design_considerations_color" -> {
                // Same first-child rule as the silhouette branch, but the item must be a
                // FilterColorBean.
                val item = selectChildItem.firstOrNull()?.item as? FilterColorBean
                if (item != null) {
                    FilterParamsConvertHelper.replaceOneLevelParamsListName(selectChildItem, resultMap, "zy_color")
                    resultMap["design_color"] = listOf(item.name ?: "")
                }
            }

            "zhikuan_design_considerations_sleeve_type" -> {
                FilterParamsConvertHelper.replaceOneLevelParamsListName(selectChildItem, resultMap, "zy_sleeve_type")
                // Every selected child contributes its itemName, in selection order; an empty
                // selection stores an empty list.
                resultMap["design_sleeve_type"] = selectChildItem.mapTo(ArrayList()) { it.itemName }
            }

            "zhikuan_design_considerations_outside_sleeve" -> {
                FilterParamsConvertHelper.replaceOneLevelParamsListName(selectChildItem, resultMap, "zy_sleeve_length")
                resultMap["design_outside_sleeve"] = selectChildItem.mapTo(ArrayList()) { it.itemName }
            }

            "ZhiKuan_design_considerations_color_style" -> {
                // The list is built first, then also runs the helper, and only then is the result
                // stored under design_style. Non-ChildrenBean items and blank names are dropped,
                // so children named "A", " " and null give ["A"].
                resultMap["design_style"] =
                    selectChildItem.map { (it.item as? ChildrenBean)?.name ?: "" }
                        .filter { it.isNotBlank() }
                        .also { FilterParamsConvertHelper.replaceOneLevelParamsListName(selectChildItem, resultMap, "zy_style_list") }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // All five branches share one shape: the gated quick-access entry under a zy_ key, then
        // the grouped selection flattened by processTwoLevelList under the parameter name that
        // reverseMultiLevelConvert reads.
        when (entity.itemType_2) {
            "ZhiKuan_design_considerations_collar_type" -> {
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_collar_info")
                resultMap.put("design_collar_type", processTwoLevelList(selectChildItem))
            }

            "ZhiKuan_design_considerations_pattern" -> {
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_texture_info")
                resultMap.put("design_pattern", processTwoLevelList(selectChildItem))
            }

            "ZhiKuan_design_considerations_lining" -> {
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_material_info")
                resultMap.put("design_lining", processTwoLevelList(selectChildItem))
            }

            "ZhiKuan_design_considerations_technology" -> {
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_technology_info")
                resultMap.put("design_technology", processTwoLevelList(selectChildItem))
            }

            "ZhiKuan_design_considerations_ingredients" -> {
                replaceTwoLevelParams(selectChildItem, resultMap, "zy_auxiliary_info")
                resultMap.put("design_ingredients", processTwoLevelList(selectChildItem))
            }
        }
    }

    // Collects the names of groups whose first selected child is "unlimited" into the quick access map
    fun replaceParamsCategoryFirstName(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String,
    ) {
        // With the flag off the method leaves resultMap untouched.
        if (mIsNeedQuickAccess) {
            // Reuses the map already stored under this flag when it is a HashMap, so entries for
            // several paramsKey values build up in one map; any other value there is replaced by a
            // fresh empty map.
            val quickAccessMap =
                (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any>) ?: HashMap()
            val list = mutableListOf<String?>()
            selectChildItem.forEach {
                // Only the first selected child of each group is checked; a group with no
                // selection yields null and is skipped.
                val paramsName = it.selectChildItem.firstOrNull()?.itemName
                if (paramsName != null && paramsName.checkIsUnLimit()) {
                    // Keeps each group name once, in first-seen order: groups A, B, A whose first
                    // children all pass checkIsUnLimit give [A, B].
                    if (list.contains(it.groupName).not()) {
                        list.add(it.groupName)
                    }
                }
            }
            // Overwrites any earlier list for paramsKey, and stores an empty list when no group
            // qualifies.
            quickAccessMap[paramsKey] = list
            resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessMap
        }
    }

    /**
     * Gated counterpart of the helper call that also forwards isList; does nothing unless
     * mIsNeedQuickAccess is true.
     */
    fun replaceOneLevelParamsListName(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String,
        isList: Boolean,
    ) {
        if (mIsNeedQuickAccess) {
            FilterParamsConvertHelper.replaceOneLevelParamsListName(selectChildItem, resultMap, paramsKey, isList)
        }
    }

    /**
     * Gated wrapper used by convertMultiLevel, so the zy_ two-level entries appear only when quick
     * access is on.
     */
    fun replaceTwoLevelParams(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String,
    ) {
        if (mIsNeedQuickAccess) {
            FilterParamsConvertHelper.replaceTwoLevelParams(selectChildItem, resultMap, paramsKey)
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // Reads back the parameter names written by convertMultiLevel for the same item types.
        when (entity.itemType_2) {
            "ZhiKuan_design_considerations_collar_type" -> {
                reverseListToMultiLevelConvert(paramsMap, "design_collar_type", entity, resultList)
            }

            "ZhiKuan_design_considerations_pattern" -> {
                reverseListToMultiLevelConvert(paramsMap, "design_pattern", entity, resultList)
            }

            "ZhiKuan_design_considerations_lining" -> {
                reverseListToMultiLevelConvert(paramsMap, "design_lining", entity, resultList)
            }

            "ZhiKuan_design_considerations_technology" -> {
                reverseListToMultiLevelConvert(paramsMap, "design_technology", entity, resultList)
            }

            "ZhiKuan_design_considerations_ingredients" -> {
                reverseListToMultiLevelConvert(paramsMap, "design_ingredients", entity, resultList)
            }
        }
        // Runs for every item type after the branches above, so inherited handling also applies to
        // these five types.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Each branch copies the stored list into resultList; a missing key or a value that is not
        // a List adds nothing.
        when (entity.itemType_2) {
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                (paramsMap["design_silhouette"] as? List<String>)?.run(resultList::addAll)
            }

            "ZhiKuan_design_considerations_color" -> {
                (paramsMap["design_color"] as? List<String>)?.run(resultList::addAll)
            }

            "zhikuan_design_considerations_sleeve_type" -> {
                (paramsMap["design_sleeve_type"] as? List<String>)?.run(resultList::addAll)
            }

            "zhikuan_design_considerations_outside_sleeve" -> {
                (paramsMap["design_outside_sleeve"] as? List<String>)?.run(resultList::addAll)
            }

            "ZhiKuan_design_considerations_color_style" -> {
                (paramsMap["design_style"] as? List<String>)?.run(resultList::addAll)
            }
        }
        // As in the multi-level case, the base class runs last for every item type.
        super.reverseConvert(paramsMap, entity, resultList)
    }
}
