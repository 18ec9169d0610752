/*
 * Translates the Shopbop brand page's filter selections into request parameters, and rebuilds
 * selected labels from a parameter map. onInjectFilterValueMap tells the base converter which
 * parameter keys each filter item type owns. convert handles single-level picks and
 * convertMultiLevel handles the category tree. The reverseConvert overloads go the other way, from
 * parameters back to display labels. Every override calls super first, so the base class's
 * handling runs before these item types add or overwrite keys in the shared result map or list.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandMainShopbopParamsCovert : ZkBaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Category results are written under "category_datas" by convertMultiLevel, so this key
        // must match the one used there.
        filterParamsMap["ZhiKuan_item_category"] = listOf("category_datas")
        // The view type is registered through updateParamsForceCount rather than by the plain
        // assignment used for the category.
        filterParamsMap.updateParamsForceCount(
            "ZhiKuan_shopbop_view_type",
            listOf("shopbopViewType")
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_note_type" -> {
                // Only the first selected child counts. A non-String item turns into null here, so
                // nothing is written for it.
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    // For example "视频笔记" gives noteType "2". Any label other than these two leaves
                    // noteType unset.
                    if (it == "图文笔记") {
                        resultMap["noteType"] = "1"
                    } else if (it == "视频笔记") {
                        resultMap["noteType"] = "2"
                    }
                }
            }

            "ZhiKuan_item_gender" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is ChildrenBean) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    // A ChildrenBean with a null name still writes the key, as an empty string.
                    // The reverseConvert overloads skip that blank value when they restore labels.
                    resultMap["gender"] = it.name ?: ""
                }
            }

            "ZhiKuan_item_season" -> {
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    // The selected season label is sent unchanged.
                    resultMap["season"] = it
                }
            }

            "ZhiKuan_shopbop_view_type" -> {
                // Only the detail view is sent; the style view leaves the param unset
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    if (it == "细节") {
                        resultMap["shopbopViewType"] = "1"
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)

        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // The base-class helper flattens the selected category groups into one value. That
                // value is stored under the key registered in onInjectFilterValueMap.
                convertSelectCategoryToMap(selectChildItem).let {
                    resultMap["category_datas"] = it
                }
            }

            else -> {

            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)

        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // Gender is restored through the base helper using the same "gender" key that
                // convert writes.
                reverseStringConvert(paramsMap, resultList, "gender")
            }

            "ZhiKuan_shopbop_view_type" -> {
                // This is the inverse of convert. A missing value, or any value not equal to the
                // String "1" (an Int 1 included), maps back to "款式". So the view type always
                // yields exactly one label.
                if (paramsMap["shopbopViewType"] == "1") {
                    resultList.add("细节")
                } else {
                    resultList.add("款式")
                }
            }

            else -> {

            }
        }
    }

    /**
     * This overload is keyed by the item type string rather than an entity. It restores gender
     * only when the stored value is not blank.
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        super.reverseConvert(itemType, paramsMap, resultList)

        when (itemType) {
            "ZhiKuan_item_gender" -> {
                paramsMap["gender"]?.toString()?.let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }

            else -> {

            }
        }
    }
}
