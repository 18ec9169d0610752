/*
 * Translates filter selections for a top-picture list into request parameters and rebuilds
 * selections from saved parameters. The framework calls the convert methods to fill a parameter
 * map from chosen child items. It calls the reverse methods to turn a parameter map back into item
 * names, or into root-to-children name lists for multi-level items. Each branch is chosen by the
 * entity's itemType_2 string. The keys each branch writes match the keys registered for that type
 * in onInjectFilterValueMap.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.ins

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.InputNumberBean

class InsTopPicParamsConvert : ZkBaseParamsConvert() {


    /**
     * Keeps the base converters and appends the note-type, single fashion-style and publish-time
     * converters; the publish-time one writes its range into blogPublishTimeStart and
     * blogPublishTimeEnd.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getInsNoteTypeFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getFashionStyleSingleFilterParamsConvert())
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getDateFilterParamsConvert(
                "ZhiKuan_item_publish_time",
                "blogPublishTimeStart",
                "blogPublishTimeEnd",
                "zy_post_time_v2"
            )
        )
    }


    /**
     * Lists the parameter keys each item type owns; these are the keys the convert branches below
     * write and the reverse branches read.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["Zhikuan_item_category_of_industry"] =
            listOf("rootCategory", "category")
        filterParamsMap["zhikuan_item_feature_area"] = listOf("region")
        filterParamsMap["ZhiKuan_item_interval_fans"] =
            listOf("minFansNum", "maxFansNum")
        filterParamsMap["zhikuan_item_blogger_style"] = listOf("styleList")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Item types with no branch here leave resultMap untouched.
        when (entity.itemType_2) {
            "zhikuan_item_blogger_style" -> {
                // Multi-select: every chosen child contributes its display name, so an empty
                // selection stores an empty list.
                val selectList = selectChildItem.map { it.itemName }
                resultMap["styleList"] = selectList
            }
            "ZhiKuan_item_interval_fans" -> {
                // Only the first selection counts. A null bound is written as an empty string, so
                // both keys are present whenever the item is an InputNumberBean.
                val item = selectChildItem.firstOrNull()
                (item?.item as? InputNumberBean)?.let {
                    resultMap["minFansNum"] = it.minNumber ?: ""
                    resultMap["maxFansNum"] = it.maxNumber ?: ""
                }
            }
            "zhikuan_item_feature_area" -> {
                // Region is written only when the first selection is a ChildrenBean with a
                // non-null name; otherwise the key is left absent.
                val childrenBean = selectChildItem.firstOrNull()?.item as? ChildrenBean
                childrenBean?.let {
                    val name = it.name
                    if (name != null) {
                        resultMap["region"] = name
                    }
                }
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "zhikuan_item_blogger_style" -> {
                // Unchecked cast: a stored value that is not a List yields null and adds nothing.
                val cached = paramsMap["styleList"] as? List<String>
                if (!cached.isNullOrEmpty()) {
                    resultList.addAll(cached)
                }
            }
            "ZhiKuan_item_interval_fans" -> {
                // Restores the range only if some preset child has exactly these bounds, with null
                // bounds compared as empty strings. For example, minFansNum "10000" and maxFansNum
                // "50000" match a child whose bean holds 10000 and 50000, and that child's name is
                // added.
                val mineNum = paramsMap.getStringValue("minFansNum")
                val maxNum = paramsMap.getStringValue("maxFansNum")
                val item = entity.childItems.firstOrNull {
                    (it.item as? InputNumberBean)?.let { bean ->
                        (bean.minNumber ?: "").toString() == mineNum && (bean.maxNumber ?: "").toString() == maxNum
                    } ?: false
                }
                if (item != null) {
                    val name = item.itemName
                    // A matching child whose name counts as unlimited is not reported as a
                    // selection.
                    if (!name.checkIsUnLimit()) {
                        resultList.add(name)
                    }
                }
            }
            "zhikuan_item_feature_area" -> {
                // Region is restored through the base class's single-string helper.
                reverseStringConvert(paramsMap, resultList, "region")
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // Base entries are kept; the category branch below only adds or replaces the rootCategory
        // key.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        if (entity.itemType_2 == "Zhikuan_item_category_of_industry") {
            val rootCategory = paramsMap.getStringValue("rootCategory")
            val category = paramsMap.getStringValue("category")
            // A root that is blank or unlimited restores nothing. A valid root with category "B"
            // gives root→["B"]; with a blank or unlimited category it gives root→[], meaning the
            // root alone is selected.
            if (rootCategory.isNotBlank() && !rootCategory.checkIsUnLimit()) {
                if (category.isNotBlank() && !category.checkIsUnLimit()) {
                    resultList[rootCategory] = mutableListOf(category)
                } else {
                    resultList[rootCategory] = mutableListOf()
                }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        if (entity.itemType_2 == "Zhikuan_item_category_of_industry") {
            // Only the first group and its first chosen child are used; a missing level becomes an
            // empty string, which the checks below skip.
            val group = selectChildItem.firstOrNull()
            val rootCategory = group?.itemName ?: ""
            val categoryChild = group?.selectChildItem?.firstOrNull()
            val category = categoryChild?.itemName ?: ""
            // Each key is written independently, so a valid category can be stored even when the
            // root was skipped.
            if (rootCategory.isNotBlank() && !rootCategory.checkIsUnLimit()) {
                resultMap["rootCategory"] = rootCategory
            }
            if (category.isNotBlank() && !category.checkIsUnLimit()) {
                resultMap["category"] = category
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Only the gender type is handled: any non-null value is stringified, and blank strings
        // are dropped.
        if (itemType == "ZhiKuan_item_gender") {
            val gender = paramsMap["gender"]
            val value = gender?.toString() ?: ""
            if (value.isNotBlank()) {
                resultList.add(value)
            }
        }
    }

    override val mIsNeedQuickAccess: Boolean = true
}
