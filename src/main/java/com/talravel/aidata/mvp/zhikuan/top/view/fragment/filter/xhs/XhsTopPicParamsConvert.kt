/*
 * Translates the same filter entries into request parameters and back again.
 * onInjectFilterValueMap declares which request keys each item type owns.
 * onRegisterFilterItemParamsConvert adds shared converters for style and publish date. convert and
 * convertMultiLevel write selected children into resultMap. The reverse methods read a saved
 * parameter map back into child names, which restores the selection. Blank or unlimited category
 * names are skipped in both directions.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.xhs

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.InputNumberBean

class XhsTopPicParamsConvert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //筛选entity type 与请求参数的对应
        filterParamsMap.set("Zhikuan_item_category_of_industry", listOf("rootCategory", "category"))
        filterParamsMap.set("ZhiKuan_item_ins_area", listOf("region"))
        filterParamsMap.set("zhikuan_item_blogger_style", listOf("styleList"))
        filterParamsMap.set("ZhiKuan_item_interval_fans", listOf("minFansNum", "maxFansNum"))
        filterParamsMap.set("ZhiKuan_item_note_type", listOf("noteType"))

    }

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The base converters are registered first, then the style and publish-date converters.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // 款式风格
        filterItemParamsConvertList.add(ZkFilerItemConvert.getFashionStyleSingleFilterParamsConvert())
        //发布时间
        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getDateFilterParamsConvert(
                "ZhiKuan_item_publish_time",
                "blogPublishTimeStart",
                "blogPublishTimeEnd",
                "zy_post_time_v2"
            )
        )

    }


    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "zhikuan_item_blogger_style" -> {
                // All selected names are sent, so an empty selection sends an empty list.
                resultMap["styleList"] = selectChildItem.map { it.itemName }
            }

            "ZhiKuan_item_interval_fans" -> {
                // Only the first child is read, and a non-InputNumberBean writes nothing. A null
                // bound becomes "", so a bean of 1000 and null gives minFansNum "1000" and
                // maxFansNum "".
                val inputBean = selectChildItem.firstOrNull()?.item as? InputNumberBean
                inputBean?.let {
                    resultMap.put("minFansNum", it.minNumber ?: "")
                    resultMap.put("maxFansNum", it.maxNumber ?: "")
                }
            }

            "ZhiKuan_item_note_type" -> {
                val value = selectChildItem.firstOrNull()?.item
                (value as? String)?.let {
                    // "图文笔记" maps to "1" and "视频笔记" to "2". Any other string, such as "不限", still
                    // writes "" for noteType.
                    var intType: Any = ""
                    if (it == "图文笔记") {
                        intType = "1"
                    } else if (it == "视频笔记") {
                        intType = "2"
                    }
                    resultMap.put("noteType", intType)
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
                // A missing, non-list or empty value adds nothing.
                val styles = paramsMap.get("styleList") as? List<String>
                if (!styles.isNullOrEmpty()) {
                    resultList.addAll(styles)
                }
            }
            "ZhiKuan_item_interval_fans" -> {
                val minFansNum = paramsMap.getStringValue("minFansNum")
                val maxFansNum = paramsMap.getStringValue("maxFansNum")
                // The child is matched by comparing the saved min and max with each bean's bounds
                // as strings, where null counts as "". For example, "1000" and "" match a bean of
                // 1000 and null.
                val entity =
                    entity.childItems.firstOrNull { it.item is InputNumberBean && ((it.item as InputNumberBean).minNumber?.toString() ?: "") == minFansNum && ((it.item as InputNumberBean).maxNumber?.toString() ?: "") == maxFansNum }
                // No match, or a match that counts as unlimited, restores no selection.
                if (entity == null) {

                } else if (entity.itemName.checkIsUnLimit()) {
                } else {
                    resultList.add(entity.itemName)
                }
            }
            "ZhiKuan_item_note_type" -> {
                val value = paramsMap.getStringValue("noteType")
                var strV = ""
                // Any value other than "1" or "2", including a missing key, restores "不限". So this
                // branch always adds exactly one name.
                if (value == "1") {
                    strV = "图文笔记"
                } else if (value == "2") {
                    strV = "视频笔记"
                } else {
                    strV = "不限"
                }
                if (strV.isNotBlank()) {
                    resultList.add(strV)
                }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "Zhikuan_item_category_of_industry" -> {
                // Only the first group and its first child are read. With a top-level name "A" and
                // an unlimited child, only rootCategory is written.
                val c1 = selectChildItem.firstOrNull()
                var cn1 = c1?.itemName ?: ""
                var cn2 = c1?.selectChildItem?.firstOrNull()?.itemName ?: ""
                if (cn1.isNotBlank() && !cn1.checkIsUnLimit()) {
                    resultMap.put("rootCategory", cn1)
                }
                if (cn2.isNotBlank() && !cn2.checkIsUnLimit()) {
                    resultMap.put("category", cn2)
                }
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "Zhikuan_item_category_of_industry" -> {
                // A blank or unlimited top-level name restores nothing, even when category is set.
                // A valid root with no valid sub restores the root with an empty list.
                var cY = paramsMap.getStringValue("rootCategory")
                var cE = paramsMap.getStringValue("category")
                if (cY.isNotBlank() && !cY.checkIsUnLimit()) {
                    if (cE.isNotBlank() && !cE.checkIsUnLimit()) {
                        resultList.put(cY, mutableListOf(cE))
                    } else {
                        resultList.put(cY, mutableListOf())
                    }
                }

            }
        }
    }

    /**
     * This overload is keyed by item type alone and restores the gender entry from "gender" when
     * that value is not blank.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                (paramsMap["gender"]?.toString() ?: "").let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }
        }
    }


    override val mIsNeedQuickAccess: Boolean
        get() = true

}
