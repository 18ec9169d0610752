/*
 * Converts the selections of a filter panel into request parameters and turns saved parameters
 * back into filter state. The map built in onInjectFilterValueMap pairs each filter type with the
 * parameter keys it owns. convert and convertMultiLevel write those same keys, picking a branch by
 * the entity's itemType_2. reversePlaceHolderConvert and the two reverseConvert overrides read
 * keys such as createdTimeStart, createdTimeEnd and childrenFlag to rebuild what the panel shows.
 * Most branches read only the first selected child; the list-valued ones map every selected child.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterColorBean
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

/**
 * Open so that screens can subclass it; it adds type-specific rules on top of BaseParamsConvert.
 */
open class InspirationPicBaseParamsConvert : BaseParamsConvert() {
    private var mIsNeedFresh = false

    /**
     * One-way switch: nothing in this class sets the flag back to false.
     */
    fun setIsNeedFresh() {
        mIsNeedFresh = true
    }

    /**
     * Keys are itemType_2 values and each maps to the request parameter names it fills. Some types
     * share a name: both gender types write gender, both collector types write userIdList, and
     * style type and style tags both write styleType. Collect date is the only entry with two
     * names.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //排序方式
        filterParamsMap.set("Meinian_RANK_TYPE", listOf("sortType"))
        //性别约束
        filterParamsMap.set("Meinian_UNSUPPORT_UNLIMIT_GENDER", listOf("gender"))
        //品类
        filterParamsMap.set("Meinian_CATEGORY", listOf("categoryList"))
        //款式来源
        filterParamsMap.set("Meinian_PLATFORM_SOURCE", listOf("platformId"))
        //性别
        filterParamsMap.set("Meinian_GENDER", listOf("gender"))
        //收藏时间
        filterParamsMap.set("Meinian_COLLECT_DATE", listOf("createdTimeStart", "createdTimeEnd"))
        //收藏人
        filterParamsMap.set("Meinian_COLLECT_USER", listOf("userIdList"))
        //灵感收藏人
        filterParamsMap.set("Meinian_INSPIRATION_COLLECT_USER", listOf("userIdList"))
        //灵感
        filterParamsMap.set("Meinian_INSPIRATION", listOf("inspirationIdList"))
        //颜色
        filterParamsMap.set("ZhiKuan_design_considerations_color", listOf("design_color"))
        //颜色风格
        filterParamsMap.set("ZhiKuan_design_considerations_color_style", listOf("design_style"))
        //图案
        filterParamsMap.set("ZhiKuan_design_considerations_pattern", listOf("design_pattern"))
        //里料
        filterParamsMap.set("ZhiKuan_design_considerations_lining", listOf("design_lining"))
        //面料成分
        filterParamsMap.set("ZhiKuan_design_considerations_ingredients", listOf("design_ingredients"))
        //面料工艺
        filterParamsMap.set("ZhiKuan_design_considerations_technology", listOf("design_technology"))
        //领型
        filterParamsMap.set("ZhiKuan_design_considerations_collar_type", listOf("design_collar_type"))
        //版型
        filterParamsMap.set("ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE", listOf("design_silhouette"))
        //袖型
        filterParamsMap.set("zhikuan_design_considerations_sleeve_type", listOf("design_sleeve_type"))
        //袖长
        filterParamsMap.set("zhikuan_design_considerations_outside_sleeve", listOf("design_outside_sleeve"))
        //款式标签
        filterParamsMap.set("Meinian_STYLE_TAGS", listOf("styleType"))
        //展示童款
        filterParamsMap.set("Meinian_IS_SHOW_CHILD_INSPIRATION_PIC", listOf("childrenFlag"))
        //款式类型
        filterParamsMap.set("Meinian_STYLE_TYPE", listOf("styleType"))
        //款式标记
        filterParamsMap.set("Meinian_MARK_STATUS", listOf("markStatus"))
        //仅展示评论款式
        filterParamsMap.set("Meinian_item_only_comment_pic", listOf("commentFlag"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Filter types without a branch here write nothing in this method.
        when (entity.itemType_2) {

            "Meinian_STYLE_TYPE" -> {
                // Only the first selection counts; if nothing is selected or it is not a String,
                // styleType is left out.
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                // An unknown label returns early, so no styleType is sent. For example, "主题款"
                // gives "2".
                val type = when (item) {
                    "基础款" -> "1"
                    "主题款" -> "2"
                    "形象款" -> "3"
                    else -> return
                }
                resultMap["styleType"] = type
            }

            "Meinian_STYLE_TAGS" -> {
                // Sends the display names of all selected tags; with no selection this is an empty
                // list, not a missing key.
                resultMap["styleType"] = selectChildItem.map { it.itemName }
            }

            "Meinian_IS_SHOW_CHILD_INSPIRATION_PIC" -> {
                //只有明确选中为true时传1，其他情况传0
                val item = selectChildItem.firstOrNull() ?: return
                // The comparison is against the Boolean true, so a null, false or non-Boolean item
                // gives "0". An empty selection already returned above and writes nothing.
                if (item.item == true) {
                    resultMap["childrenFlag"] = "1"
                } else {
                    resultMap["childrenFlag"] = "0"
                }
            }

            "Meinian_item_only_comment_pic" -> {
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                // Any other label writes nothing, so commentFlag is left out rather than sent as
                // "0".
                if (item == "仅展示评论款式") {
                    resultMap["commentFlag"] = "1"
                }
            }

            "Meinian_GENDER" -> {
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                // The "不限" label leaves gender out so that no constraint is sent; any other label
                // is passed through verbatim.
                if (item == "不限") {
                    return
                }
                resultMap["gender"] = item
            }
            "Meinian_UNSUPPORT_UNLIMIT_GENDER" -> {
                // Same rule as the plain gender filter, and it writes the same gender key.
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                if (item == "不限") {
                    return
                }
                resultMap["gender"] = item
            }

            "Meinian_PLATFORM_SOURCE" -> {
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                // Each source label maps to a fixed Int code; "全部款式" returns without a platformId,
                // so no source filter applies.
                when (item) {
                    "全部款式" -> {
                        return
                    }
                    "淘系商品" -> {
                        resultMap["platformId"] = 8
                    }
                    "知款站点" -> {
                        resultMap["platformId"] = -999
                    }
                    "抖音商品" -> {
                        resultMap["platformId"] = 18
                    }
                    "抖音作品" -> {
                        resultMap["platformId"] = 19
                    }
                    "INS款式" -> {
                        resultMap["platformId"] = 11
                    }
                    "INS商品" -> {
                        resultMap["platformId"] = 41
                    }
                    "小红书" -> {
                        resultMap["platformId"] = 37
                    }
                    "知小红商品" -> {
                        resultMap["platformId"] = 60
                    }
                    "Pinterest" -> {
                        resultMap["platformId"] = 50
                    }
                    "秀场" -> {
                        resultMap["platformId"] = 2
                    }
                    "发发奇" -> {
                        resultMap["platformId"] = 43
                    }
                    "N-A-P" -> {
                        resultMap["platformId"] = 42
                    }
                    "SHOPBOP" -> {
                        resultMap["platformId"] = 48
                    }
                    "品牌预售" -> {
                        resultMap["platformId"] = 9
                    }
                    // This label comes from a string resource on each call, so it matches the text
                    // the panel shows; the branches are tried in order.
                    AppUtils.getResource().getString(R.string.upload_inspiration) -> {
                        resultMap["platformId"] = 26
                    }
                    "批发市场" -> {
                        resultMap["platformId"] = 7
                    }
                    "零售市场" -> {
                        resultMap["platformId"] = 6
                    }
                    "得物" -> {
                        resultMap["platformId"] = 38
                    }
                    "插件采集" -> {
                        resultMap["platformId"] = 27
                    }
                    "SSENSE" -> {
                        resultMap["platformId"] = 44
                    }
                    "MUSINSA" -> {
                        resultMap["platformId"] = 51
                    }
                    "大片" -> {
                        resultMap["platformId"] = 47
                    }
                    "知小红笔记" -> {
                        resultMap["platformId"] = 49
                    }
                    else -> {
                        // Every label not listed above, including unexpected ones, falls back to
                        // 39.
                        resultMap["platformId"] = 39
                    }
                }
            }

            "zhikuan_design_considerations_outside_sleeve" -> {
                // Uses the display names of all selected sleeve lengths, not the underlying items.
                val item = selectChildItem.map { it.itemName }

                resultMap["design_outside_sleeve"] = item
            }

            "Meinian_COLLECT_DATE" -> {
                // Both ends of the range come from one DateBean and are always written together.
                val item = selectChildItem.firstOrNull()?.item as? DateBean ?: return
                resultMap["createdTimeStart"] = item.startDate
                resultMap["createdTimeEnd"] = item.endDate
            }

            "Meinian_COLLECT_USER" -> {
                // Every selected item must be a MemberInfoBean, because the cast is unchecked and
                // throws otherwise; members with a null id are dropped.
                val item = selectChildItem.mapNotNull { (it.item as MemberInfoBean).id }
                resultMap["userIdList"] = item
            }

            "Meinian_INSPIRATION_COLLECT_USER" -> {
                // Same conversion as the collector filter above, into the same userIdList key.
                val item = selectChildItem.mapNotNull { (it.item as MemberInfoBean).id }
                resultMap["userIdList"] = item
            }

            "ZhiKuan_design_considerations_color" -> {
                // Only the first color counts; a null name becomes "" inside a one-element list.
                val item = selectChildItem.firstOrNull()?.item as? FilterColorBean ?: return
                resultMap["design_color"] = listOf(item.name ?: "")
            }

            "ZhiKuan_design_considerations_color_style" -> {
                // Non-ChildrenBean items and null or blank names are dropped. For example, names
                // "A", null and " " give ["A"].
                val item = selectChildItem.map { (it.item as? ChildrenBean)?.name ?: "" }
                    .filter { it.isNotBlank() }
                resultMap["design_style"] = item
            }

            "zhikuan_design_considerations_sleeve_type" -> {
                val item = selectChildItem.map { it.itemName }
                resultMap["design_sleeve_type"] = item
            }

            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                // Single choice, sent as a one-element list so it matches the list form of the
                // other design keys.
                val item = selectChildItem.firstOrNull()?.item as? ChildrenBean ?: return
                resultMap["design_silhouette"] = listOf(item.name ?: "")
            }

            "Meinian_RANK_TYPE" -> {
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                // The sort label is sent unchanged as sortType.
                resultMap["sortType"] = item
            }
            "Meinian_MARK_STATUS" -> {
                val item = selectChildItem.firstOrNull()?.item as? String ?: return
                // Unlike style type, an unknown label is still written, as an empty string.
                val value = when (item) {
                    "待审核" -> "3"
                    "已通过" -> "1"
                    "已拒回" -> "2"
                    "待提审" -> "0"
                    else -> ""
                }
                resultMap["markStatus"] = value
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Handles filters whose selections come in groups; types without a branch write nothing.
        // Most branches delegate to processTwoLevelList from the base class.
        when (entity.itemType_2) {
            "ZhiKuan_design_considerations_collar_type" -> {
                resultMap["design_collar_type"] = processTwoLevelList(selectChildItem)
            }

            "ZhiKuan_design_considerations_pattern" -> {
                resultMap["design_pattern"] = processTwoLevelList(selectChildItem)
            }

            "ZhiKuan_design_considerations_lining" -> {
                resultMap["design_lining"] = processTwoLevelList(selectChildItem)
            }

            "Meinian_CATEGORY" -> {
                resultMap["categoryList"] = processTwoLevelList(selectChildItem)
            }
            "Meinian_INSPIRATION" -> {
                // Flattens the second-level selections of every group into one id list; the cast
                // to InspirationBean is unchecked, and null ids are dropped.
                val item = selectChildItem.flatMap {
                    it.selectChildItem.mapNotNull {
                        (it.item as InspirationBean).id
                    }
                }
                resultMap["inspirationIdList"] = item
            }

            "ZhiKuan_design_considerations_technology" -> {
                resultMap["design_technology"] = processTwoLevelList(selectChildItem)
            }

            "ZhiKuan_design_considerations_ingredients" -> {
                resultMap["design_ingredients"] = processTwoLevelList(selectChildItem)
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Adds "true" only when the fresh-data key is present with a non-null value; the base
        // conversion runs afterwards in every case.
        if (itemType == "Meinian_item_IS_NEED_FRESH_DATA" && paramsMap["Meinian_item_IS_NEED_FRESH_DATA"] != null) {
            resultList.add("true")
        }
        super.reverseConvert(itemType, paramsMap, resultList)
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Rebuilds the object a placeholder entity displays; types not handled here give null.
        when (entity.itemType_2) {
            "Meinian_COLLECT_DATE" -> {
                val createdTimeStart = paramsMap["createdTimeStart"]?.toString() ?: ""
                val createdTimeEnd = paramsMap["createdTimeEnd"]?.toString() ?: ""
                // Null means no range is restored. If only one bound is saved, the DateBean still
                // forms with "" for the missing side.
                if (createdTimeStart == "" && createdTimeEnd == "")
                    return null
                return DateBean(createdTimeStart, createdTimeEnd, "")
            }

            "Meinian_IS_SHOW_CHILD_INSPIRATION_PIC" -> {
                // Equality with the String "1", so an Int 1 or any other value restores false.
                return paramsMap["childrenFlag"] == "1"
            }
        }
        return null
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // When the child-style flag was saved as "1", the placeholder's custom name is added so
        // that the item shows as selected; the base logic then runs for every entity.
        if (entity.itemType_2 == "Meinian_IS_SHOW_CHILD_INSPIRATION_PIC") {
            if (paramsMap["childrenFlag"] == "1" && entity is PlaceHolderEntity) {
                resultList.add(entity.customSelectItemName)
            }
        }
        super.reverseConvert(paramsMap, entity, resultList)
    }

}
