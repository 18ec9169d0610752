/*
 * Maps the design-element filter entities to request parameters and back, choosing the branch by
 * each entity's itemType_2. onInjectFilterValueMap registers the parameter key that each item type
 * owns. convert handles the two single-level types, element and silhouette, while
 * convertMultiLevel sends the five grouped types through processTwoLevelList. The two reverse
 * methods first let the base class run, then read the same keys back for the matching type. The
 * silhouette type is spelled in upper case, and because matching is exact string equality, every
 * place that uses it must keep that spelling.
 */
package com.talravel.aidata.mvp.zxh.base.filter.params_convert

import com.talravel.aidata.mvp.zxh.brand.model.ZxhDesignLabelBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

abstract class ZXHDesignElementParamsConvert : BaseParamsConvert() {

    open val mIsNeedQuickAccess: Boolean = false

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        /**
         * 设计元素
         */
        filterParamsMap["zxh_design_considerations_pattern"] = listOf("design_pattern")
        // Each item type maps to a one-element list naming its request key; convert,
        // convertMultiLevel and the reverse methods use the same keys, so a change here must be
        // repeated in all of them.
        filterParamsMap["zxh_design_considerations_lining"] = listOf("design_lining")
        filterParamsMap["zxh_design_considerations_ingredients"] = listOf("design_ingredients")
        filterParamsMap["zxh_design_considerations_technology"] = listOf("design_technology")
        filterParamsMap["zxh_design_considerations_collar_type"] = listOf("design_collar_type")
        // Upper case, unlike the other types; an entity whose itemType_2 uses lower case would
        // match none of the branches below.
        filterParamsMap["zxh_DESIGN_CONSIDERATIONS_SILHOUETTE"] = listOf("design_silhouette")
        filterParamsMap["zxh_design_considerations_element"] = listOf("design_element")

    }


    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {

        when (entity.itemType_2) {
            "zxh_design_considerations_element" -> {
                // Only the first selected child counts, so the value is always a one-element list.
                // With no selection, or an item that is not a ZxhDesignLabelBean, nothing is
                // written. A label with a null labelName gives design_element = [""].
                val selectedItem = selectChildItem.firstOrNull()
                val labelBean = selectedItem?.item as? ZxhDesignLabelBean
                labelBean?.let {
                    resultMap["design_element"] = listOf(it.labelName ?: "")
                }
            }
            "zxh_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                // Same rule as the element branch: the first child only, and no write when there
                // is no usable label.
                val selectedItem = selectChildItem.firstOrNull()
                val labelBean = selectedItem?.item as? ZxhDesignLabelBean
                labelBean?.let {
                    resultMap["design_silhouette"] = listOf(it.labelName ?: "")
                }
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        // Types not listed here, including element and silhouette, leave resultMap unchanged.
        when (entity.itemType_2) {
            "zxh_design_considerations_ingredients" ->
                resultMap["design_ingredients"] = processTwoLevelList(selectChildItem)
            "zxh_design_considerations_lining" ->
                resultMap["design_lining"] = processTwoLevelList(selectChildItem)
            "zxh_design_considerations_pattern" ->
                resultMap["design_pattern"] = processTwoLevelList(selectChildItem)
            "zxh_design_considerations_collar_type" ->
                resultMap["design_collar_type"] = processTwoLevelList(selectChildItem)
            "zxh_design_considerations_technology" ->
                resultMap["design_technology"] = processTwoLevelList(selectChildItem)
        }
    }

    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        // The base conversion runs first; after it, the element or silhouette values are read back
        // from the keys that convert writes.
        super.reverseConvert(paramsMap, entity, resultList)


        when (entity.itemType_2) {
            "zxh_design_considerations_element" -> {
                this.reverseMultiStringConvert(paramsMap, resultList, "design_element")
            }

            "zxh_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                this.reverseMultiStringConvert(paramsMap, resultList, "design_silhouette")
            }
        }
    }

    override fun reverseMultiLevelConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableMap<String, MutableList<String>>) {
        // The base conversion runs first; after it, each grouped type is rebuilt from its own key,
        // with the entity passed along to the helper.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)


        when (entity.itemType_2) {
            "zxh_design_considerations_ingredients" -> this.reverseListToMultiLevelConvert(paramsMap, "design_ingredients", entity, resultList)
            "zxh_design_considerations_lining" -> this.reverseListToMultiLevelConvert(paramsMap, "design_lining", entity, resultList)
            "zxh_design_considerations_pattern" -> this.reverseListToMultiLevelConvert(paramsMap, "design_pattern", entity, resultList)
            "zxh_design_considerations_collar_type" -> this.reverseListToMultiLevelConvert(paramsMap, "design_collar_type", entity, resultList)
            "zxh_design_considerations_technology" -> this.reverseListToMultiLevelConvert(paramsMap, "design_technology", entity, resultList)
        }
    }
}
