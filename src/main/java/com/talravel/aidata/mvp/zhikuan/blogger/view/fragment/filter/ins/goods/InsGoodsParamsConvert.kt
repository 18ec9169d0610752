/*
 * Maps the Ins goods filter selections to request keys: category goes to category_datas and region
 * goes to bloggerTags. Single-level selections pass through convert and two-level ones through
 * convertMultiLevel, and each runs the base conversion before writing its own key. reverseConvert
 * turns the stored gender value back into display text.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.goods

import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * ins 博文商品 条件筛选 参数映射
 *
 */
class InsGoodsParamsConvert : ZkBaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The base mappings are set first, so the two sets below are written last for these item
        // types.
        super.onInjectFilterValueMap(filterParamsMap)

        filterParamsMap.set(
            "ZhiKuan_item_category",
            listOf(
                "category_datas"
            )
        )

        filterParamsMap.set(
            "zhikuan_item_feature_area",
            listOf(
                "bloggerTags"
            )
        )
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        // 特征地区 单选，单独处理
        if (entity.itemType_2 == "zhikuan_item_feature_area") {
            // Region is single-select, so only the first selected child is read. If that child is
            // not a ChildrenBean or its name is null, bloggerTags stays as the base conversion
            // left it. Example: a child named A gives bloggerTags = [A].
            val selectChildItemBean = selectChildItem.firstOrNull()?.item as? ChildrenBean
            if (selectChildItemBean != null) {
                selectChildItemBean.name?.let { resultMap["bloggerTags"] = listOf(it) }
            }
        }
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        super.convertMultiLevel(entity, selectChildItem, resultMap)

        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        // Only the gender item is read back: paramsMap["gender"] as text is added to resultList
        // unless it is missing or blank.
        if (itemType == "ZhiKuan_item_gender") {
            val selectText = paramsMap["gender"]?.toString() ?: ""
            if (selectText.isNotBlank()) {
                resultList.add(selectText)
            }
        }
    }
}
