/*
 * Builds the filter-parameter converters for one filter panel, each a BaseFilterItemParamsConvert
 * returned by a factory function. Every converter names its filter item type and registers under
 * that type, in onInjectFilterValueMap, the request keys it writes. It turns the user's selected
 * child items into request values in convert or convertMultiLevel and, where a reverse method has
 * a body, turns stored request values back into selected labels. Single-level items work on flat
 * FilterChildItem lists, while category, style and pattern-type items work on FilterChildItemGroup
 * lists, one group per first-level entry. Date items are delegated to TimeFilterParamsConvert, and
 * the suit switch extends SwitchFilterParamsConvert.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.SwitchFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Holds no state of its own; each factory call builds a new converter object, so callers can
 * create several with different arguments.
 */
object ZkFilerItemConvert {
    /**
     * 帖子类型
     */
    fun getInsNoteTypeFilterParamsConvert(): BaseFilterItemParamsConvert {
        // The returned object expression is a fresh instance per call, and its overrides close
        // over nothing but constants.
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return "ZhiKuan_item_post_type"
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                // Ties this item type to the noteType key, the same key that convert writes and
                // reverseConvert reads.
                filterParamsMap[getFilterItemType()] = listOf("noteType")
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Only the first selected child's item value is looked at, so this behaves as a
                // single choice; an empty selection or an unlisted label writes no noteType at
                // all. Two labels share each of codes 1 and 3, e.g. both 视频帖子 and 仅含视频帖子 give "3".
                when (selectChildItem.firstOrNull()?.item) {
                    "图文帖子", "仅含图片帖子" -> resultMap["noteType"] = "1"
                    "视频帖子", "仅含视频帖子" -> resultMap["noteType"] = "3"
                    "含图片帖子" -> resultMap["noteType"] = "4"
                    "含视频帖子" -> resultMap["noteType"] = "2"
                }
            }

            override fun reverseConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableList<String>
            ) {
                // Maps a code back to one label only: 1 and 3 come back as the 仅含 labels even if
                // 图文帖子 or 视频帖子 produced them, and a missing or unknown code yields an empty
                // string.
                val type = when (paramsMap.getStringValue("noteType")) {
                    "1" -> "仅含图片帖子"
                    "2" -> "含视频帖子"
                    "3" -> "仅含视频帖子"
                    "4" -> "含图片帖子"
                    else -> ""
                }
                // Skipping the empty result means an absent or unknown code restores no selection.
                if (type.isNotBlank()) {
                    resultList.add(type)
                }
            }
        }
    }

    /**
     * 平台名称
     */
    fun getPlatformIdListFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return "ZhiKuan_item_site_platform"
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[getFilterItemType()] = listOf("platformIdList")
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Each item name is split by FilterChildItem.splitRenameItemName and only its
                // key_id part is kept; names without that part are dropped by filterNotNull, so
                // three selections where one lacks key_id give a two-element list.
                val list = selectChildItem.map {
                    FilterChildItem.splitRenameItemName(it.itemName)["key_id"]
                }.filterNotNull()
                // Written even when the list is empty, so no selection still sends platformIdList
                // as an empty list rather than omitting the key.
                resultMap["platformIdList"] = list
            }

            override fun reverseConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableList<String>
            ) {

            }
        }
    }

    /**
     * 品类分类
     */
    fun getCategoryFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return "ZhiKuan_item_category"
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                // Uses the literal item type, which equals getFilterItemType(); the two must
                // change together.
                filterParamsMap["ZhiKuan_item_category"] =
                    listOf("category_datas")
            }

            override fun convertMultiLevel(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItemGroup<*, *>>,
                resultMap: MutableMap<String, Any>
            ) {
                // The shared two-level helper runs with the zy_category_info key before
                // category_datas is filled from the selected groups by convertSelectCategoryToMap.
                FilterParamsConvertHelper.replaceTwoLevelParams(selectChildItem, resultMap, "zy_category_info")
                resultMap["category_datas"] =
                    convertSelectCategoryToMap(selectChildItem)
            }

            override fun reverseMultiLevelConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableMap<String, MutableList<String>>
            ) {
                // Reads category_datas back into per-group selections through the shared helper,
                // the counterpart of the write in convertMultiLevel.
                FilterParamsConvertHelper.reverseSelectCategoryMap(
                    paramsMap,
                    "category_datas",
                    entity,
                    resultList
                )
            }

        }
    }

    /**
     * 发布时间
     */
    fun getPublishTimeFilterParamsConvert(
        startDateKey: String = "blogTimeStart",
        endDateKey: String = "blogTimeEnd",
        countType: CountType = CountType.NormalCountType,
        enableQuickAccessTime: Boolean = true,
    ): BaseFilterItemParamsConvert {
        // Passes zy_post_time as the quick-access parameter only when enableQuickAccessTime is
        // true and null otherwise; start and end keys default to blogTimeStart and blogTimeEnd.
        return TimeFilterParamsConvert(
            "ZhiKuan_item_publish_time",
            startDateKey,
            endDateKey,
            if (enableQuickAccessTime) "zy_post_time" else null,
            countType = countType
        )
    }

    /**
     * 时尚风格
     */
    fun getFashionStyleFilterParamsConvert(
        itemType: String = "ZhiKuan_item_fashion_style",
        key: String = "imageStyleList"
    ): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                // Item type and key come from the factory arguments, so the same converter shape
                // can serve other style filters.
                return itemType
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[getFilterItemType()] = listOf(key)
            }

            override fun convertMultiLevel(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItemGroup<*, *>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Flattens all groups into one list in selection order: a child for which
                // checkIsUnLimit is true stands for its whole group, so the group's name is sent
                // instead of the child's. Example: group Street with its unlimited child selected,
                // then group Casual with children A and B, gives [Street, A, B].
                val resultImageStyleList = ArrayList<Any?>()
                selectChildItem.forEach { childGroup ->
                    childGroup.selectChildItem.forEach {
                        if (it.checkIsUnLimit()) {
                            resultImageStyleList.add(childGroup.itemName)
                        } else {
                            resultImageStyleList.add(it.itemName)
                        }
                    }
                }
                // Always written, so no selection sends an empty list under the key.
                resultMap[key] = resultImageStyleList
            }

            override fun reverseMultiLevelConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableMap<String, MutableList<String>>
            ) {

            }
        }
    }

    /**
     * 单选 时尚风格
     */
    fun getFashionStyleSingleFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return "ZhiKuan_item_fashion_style_single"
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[getFilterItemType()] = listOf("style")
            }

            override fun convertMultiLevel(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItemGroup<*, *>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Starts empty and is overwritten by every visited child, so the last selected
                // child of the last group wins and no selection sends an empty string. Example:
                // group X with child x1, then group Y with its unlimited child, gives Y.
                var resultImageStyleList = ""
                selectChildItem.forEach { childGroup ->
                    childGroup.selectChildItem.forEach {
                        resultImageStyleList =
                            if (it.checkIsUnLimit()) childGroup.itemName else it.itemName
                    }
                }
                resultMap["style"] = resultImageStyleList
            }

            override fun reverseMultiLevelConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableMap<String, MutableList<String>>
            ) {
                // Reads style back through the shared helper, spreading the single value into
                // group selections.
                FilterParamsConvertHelper.reverseListToMultiLevelConvert(paramsMap, "style", entity, resultList)
            }
        }
    }

    /**
     * 自定义 多选
     * @return BaseFilterItemParamsConvert
     */
    fun getSiteFilterParamsConvert(itemType: String, key: String): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return itemType
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[getFilterItemType()] = listOf(key)
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Sends the raw item names in selection order; an empty selection sends an empty
                // list.
                resultMap[key] = selectChildItem.map {
                    it.itemName
                }
            }

            /**
             * Overrides the overload that takes an item type instead of the entity; its itemType
             * parameter hides the factory argument of the same name, and the body reads only key.
             */
            override fun reverseConvert(
                itemType: String,
                paramsMap: Map<String, *>,
                resultList: MutableList<String>
            ) {
                (paramsMap[key] as? List<*>)?.let {
                    // A missing key or a value that is not a List adds nothing, and non-String
                    // elements are skipped, so ["a", 2, "b"] restores a and b.
                    it.forEach {
                        if (it is String) {
                            resultList.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * 自定义 日期
     * @return BaseFilterItemParamsConvert
     */
    fun getDateFilterParamsConvert(
        itemType: String,
        startDateKey: String,
        endDateKey: String,
        params: String = ""
    ): BaseFilterItemParamsConvert {
        // params fills the same quick-access slot that the publish-time factory fills with
        // zy_post_time or null, and the count type is fixed to NormalCountType.
        return TimeFilterParamsConvert(
            itemType,
            startDateKey,
            endDateKey,
            params,
            countType = CountType.NormalCountType
        )
    }

    /**
     * 是否只显示套装
     */
    fun isOnlySuit(mIsNeedQuickAccess: Boolean = false): BaseFilterItemParamsConvert {
        // Item type and the onlySuit key are fixed here; mIsNeedQuickAccess is captured by the
        // anonymous subclass and checked on every convert.
        return object : SwitchFilterParamsConvert(
            "zhikuan_item_image_search_only_suit",
            "onlySuit",
            true
        ) {
            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Must run first so that resultMap[key] already holds the switch value before it
                // is copied below.
                super.convert(entity, selectChildItem, resultMap)
                if (isReturnBoolean && mIsNeedQuickAccess) {
                    // Copies the value into the extra params only when the switch returns booleans
                    // and quick access was requested; a missing or non-Boolean value is copied as
                    // false.
                    FilterParamsConvertHelper.addExtraParams(resultMap, key, resultMap[key] as? Boolean ?: false)
                }
            }
        }
    }

    /**
     * 图案类型
     */
    fun getPatternTypeFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return "ZhiKuan_design_considerations_pattern"
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[getFilterItemType()] =
                    listOf("patternTypeList")
            }

            override fun reverseMultiLevelConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableMap<String, MutableList<String>>
            ) {
                // Restores patternTypeList through the two-level list helper, the reverse of the
                // flat list built in convertMultiLevel.
                FilterParamsConvertHelper.reverseTwoLevelListToMultiLevelConvert(
                    paramsMap,
                    "patternTypeList",
                    entity,
                    resultList
                )
            }

            override fun convertMultiLevel(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItemGroup<*, *>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Uses this object's private helper, which keeps only the second part of each
                // group's result.
                replaceTwoLevelParamsToList(
                    selectChildItem,
                    resultMap,
                    "patternTypeList"
                )
            }
        }
    }

    /**
     * 图案位置
     */
    fun getPatternPositionFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return "zhikuan_item_pattern_full_imprint"
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[getFilterItemType()] =
                    listOf("patternPositionList")
            }

            override fun reverseConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableList<String>
            ) {
                // Lets the base class restore first, then appends the labels that
                // reverseMultiStringConvert reads from patternPositionList.
                super.reverseConvert(paramsMap, entity, resultList)
                reverseMultiStringConvert(paramsMap, resultList, "patternPositionList")
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Item names go out unchanged and in selection order; an empty selection sends an
                // empty list.
                resultMap["patternPositionList"] =
                    selectChildItem.map { it.itemName }
            }
        }
    }

    /**
     * 图案颜色
     */
    fun getPatternColorFilterParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String {
                return "ZhiKuan_design_considerations_color"
            }

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[getFilterItemType()] =
                    listOf("patternColorList")
            }

            override fun reverseConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableList<String>
            ) {
                // Same order as the pattern-position converter: base restore first, then the
                // patternColorList strings.
                super.reverseConvert(paramsMap, entity, resultList)
                reverseMultiStringConvert(paramsMap, resultList, "patternColorList")
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Same flat itemName list as pattern position, written under patternColorList.
                resultMap["patternColorList"] =
                    selectChildItem.map { it.itemName }
            }
        }
    }

    /**
     * Merges the second element of each group's replaceTwoLevelParamsInternal pair into one list,
     * dropping the first, and stores it under paramsKey even when empty; groups yielding [a] and
     * [b, c] give [a, b, c].
     */
    private fun replaceTwoLevelParamsToList(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String
    ) {
        val resultList = ArrayList<Any>()
        selectChildItem.forEach { childItem ->
            val childResult =
                FilterParamsConvertHelper.replaceTwoLevelParamsInternal(childItem)
            resultList.addAll(childResult.second)
        }
        resultMap[paramsKey] = resultList
    }
}
