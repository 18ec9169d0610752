/*
 * Translates between filter selections and request parameters for the new-goods screen.
 * onInjectFilterValueMap declares which parameter keys each filter item owns. convert handles the
 * range inputs and convertMultiLevel handles the pickers, both writing into resultMap.
 * reversePlaceHolderConvert and reverseMultiLevelConvert rebuild selections from a saved parameter
 * map. The item keys are literals shared with the register and the fetcher.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.new_

import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 竞足-新品分析类型入参转换
 */
class RadarNewGoodsParamsConvert : BaseParamsConvert() {
    /**
     * Each list names the parameter keys one filter item owns. For example, the category item owns
     * both rootCategoryId and categoryId.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //竞店分组
        filterParamsMap["item_taobao_competing_shop_grouping"] = listOf("groupId")
        //品类
        filterParamsMap["item_taobao_industry_taobao_category"] = listOf("rootCategoryId", "categoryId")
        //价格区间
        filterParamsMap["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        //销量区间
        filterParamsMap["item_taobao_interval_volume"] = listOf("minSaleCount", "maxSaleCount")
        //收藏区间
        filterParamsMap["item_taobao_interval_collect"] = listOf("minCollectCount", "maxCollectCount")
    }

    /**
     * Only the three range items are handled here; unknown types leave resultMap unchanged. The
     * price call passes an extra true to setInputNumberParam that the sales and collect ranges
     * omit.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        when (entity.itemType_2) {
            "item_taobao_interval_price" ->
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice", true)

            "item_taobao_interval_volume" ->
                setInputNumberParam(selectChildItem, resultMap, "minSaleCount", "maxSaleCount")

            "item_taobao_interval_collect" ->
                setInputNumberParam(selectChildItem, resultMap, "minCollectCount", "maxCollectCount")
        }
    }

    /**
     * Mirrors convert with the same key pairs and the same extra flag for price. Any other item
     * yields null.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "item_taobao_interval_price" ->
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice", true)

            "item_taobao_interval_volume" ->
                return getSelectedInputBean(paramsMap, "minSaleCount", "maxSaleCount")

            "item_taobao_interval_collect" ->
                return getSelectedInputBean(paramsMap, "minCollectCount", "maxCollectCount")
        }
        return null
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                // Both ids start as "" so that a missing payload is written as an empty string
                // rather than skipped.
                var rootId = ""
                var childId = ""
                // Only the first selected group is read. With nothing selected, neither category
                // key is written.
                selectChildItem.firstOrNull()?.apply {
                    // The leading "不限" group carries a null group, so choosing it writes
                    // rootCategoryId "".
                    rootId = (group as? CategoryBean.First)?.id ?: ""
                    // Choosing a "不限" child, whose payload is null, writes categoryId "", meaning
                    // the whole first level.
                    childId = (this.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.id ?: ""
                    resultMap["rootCategoryId"] = rootId
                    // "" 表示全一级
                    resultMap["categoryId"] = childId
                }
            }

            "item_taobao_competing_shop_grouping" -> {
                // Only the first child of the first group is used. If that payload is not a
                // TeamGroupBean, groupId is not written at all. A null groupId is written as "".
                selectChildItem.firstOrNull()?.let { filterChildItemGroup ->
                    val teamBean = filterChildItemGroup.selectChildItem.firstOrNull()?.item as? TeamGroupBean
                    teamBean ?.apply {
                        resultMap["groupId"] = groupId ?: ""
                    }
                }
            }
        }
    }

    override fun reverseMultiLevelConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableMap<String, MutableList<String>>) {
        // The parent's restoration runs first, then the category entry is added on top of it.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        if (entity.itemType_2 == "item_taobao_industry_taobao_category") {
            val rootId = paramsMap["rootCategoryId"]
            // Finds the industry whose first-level id equals the saved rootCategoryId. With no
            // match or a null industryName the method returns without adding anything.
            val rootName = CategoryUtils.mTaobaoCategory.find { bean ->
                bean.first?.id == rootId
            }?.industryName ?: return
            // A blank name is skipped. The entry gets an empty list, so only the first level is
            // restored, and it replaces any entry the parent wrote under the same name.
            if (rootName.isNotBlank()) {
                resultList[rootName] = mutableListOf()
            }
        }
    }
}
