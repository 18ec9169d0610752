/*
 * Translates between pre-sale radar filter selections and request parameter maps.
 * onInjectFilterValueMap registers the parameter keys owned by each item type. convert fills the
 * map for the single-level items (collect range, price range, sale date). convertMultiLevel fills
 * it for the two-level grouping and category items. The reverse methods rebuild selections from a
 * stored map: category restores its first-level group by matching rootCategoryId, while the ranges
 * and the sale date come back as placeholder beans. Key names must agree across all of these
 * methods.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.preSale

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 预售小雷达筛选条件
 */
class RadarGoodsPreSaleParamsConvert : BaseParamsConvert() {

    /**
     * These key lists must match the keys written by the convert methods and read by the reverse
     * methods.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // 竞店分组
        filterParamsMap["item_taobao_competing_shop_grouping"] = listOf("groupId")
        // 品类
        filterParamsMap["item_taobao_industry_taobao_category"] =
            listOf("rootCategoryId", "categoryId")
        // 价格
        filterParamsMap["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        // 收藏区间
        filterParamsMap["item_taobao_interval_collect"] =
            listOf("minCollectCount", "maxCollectCount")

        // 开售时间
        filterParamsMap["item_taobao_pre_sale_date"] =
            listOf("startSaleDate", "endSaleDate")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minCollectCount",
                    "maxCollectCount",
                )
            }
            "item_taobao_interval_price" -> {
                // Price passes true as the extra argument, unlike the collect range. The same flag
                // goes to getSelectedInputBean for price, so both directions agree.
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minPrice",
                    "maxPrice",
                    true
                )
            }

            "item_taobao_pre_sale_date" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    // A missing start date is written as "", so both keys are always present once
                    // a DateBean is selected.
                    resultMap["startSaleDate"] = it.startDate ?: ""
                    resultMap["endSaleDate"] = it.endDate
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
            "item_taobao_competing_shop_grouping" -> {
                // Only the first selected group is used. With no selection the map is left
                // untouched.
                val selectItem = selectChildItem.firstOrNull() ?: return
                (selectItem.selectChildItem.firstOrNull()?.item as? TeamGroupBean)?.let {
                    // A null groupId is written as "".
                    resultMap["groupId"] = it.groupId ?: ""
                }
            }
            "item_taobao_industry_taobao_category" -> {
                val selectItem = selectChildItem.firstOrNull() ?: return
                // The "不限" group added by the data fetcher has a null group, so it yields an empty
                // rootCategoryId.
                val category = selectItem.group as? CategoryBean.First
                val rootCategoryId = category?.id ?: ""
                // Example: a first-level group with its "不限" child gives rootCategoryId = the
                // group id and categoryId = "", because that child carries no CategoryBean.Second.
                var categoryId = (selectItem.selectChildItem.firstOrNull()?.item
                        as? CategoryBean.Second)?.id ?: ""
                // Once a group is selected, both keys are always written, even when they are
                // empty.
                resultMap["rootCategoryId"] = rootCategoryId
                resultMap["categoryId"] = categoryId
            }

        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // The base restore runs first, and the category handling below only adds to resultList.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]
                // Matching uses equality against the stored value, so it must equal the id written
                // by convertMultiLevel. With no match the method returns without adding anything.
                CategoryUtils.mTaobaoCategory.firstOrNull { it.first?.id == rootCategoryId  }?.let {
                    val industryName = it.industryName ?: ""
                    if (industryName.isNotBlank()) {
                        // The key is the same industryName used as the group title in the data
                        // fetcher, with an empty child list. Only the first level is restored
                        // here, and a blank name is skipped.
                        resultList.put(industryName, ArrayList())
                    }
                } ?: return
            }

        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                getSelectedInputBean(paramsMap, "minCollectCount", "maxCollectCount")
            }

            "item_taobao_interval_price" -> {
                getSelectedInputBean(paramsMap, "minPrice", "maxPrice", true)
            }

            "item_taobao_pre_sale_date" -> {
                // A missing key becomes "", and so does a null value.
                val startDate = paramsMap["startSaleDate"]?.toString() ?: ""
                val endDate = paramsMap["endSaleDate"]?.toString() ?: ""
                // Only when both dates are empty is no placeholder restored. A single bound still
                // yields a DateBean.
                if (startDate == "" && endDate == "") {
                    return null
                }
                DateBean(startDate, endDate, "")
            }

            else -> null
        }
    }
}
