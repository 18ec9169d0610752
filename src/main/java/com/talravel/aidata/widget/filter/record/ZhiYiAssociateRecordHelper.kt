/*
 * Turns selected filter values into request fields on an AssociateRuleValue, choosing the field by
 * the filter's item type string. It does this by overriding hooks of BaseAssociatedRecordHelper.
 * Combined industry-category filters put the first level into industryName and the second-level
 * names, joined with commas, into categoryName, both inside the group and when triggered from
 * outside it. Single-level filters write one selected name to a single field per type. Unknown
 * types leave ruleValue unchanged. Gender and season filters also request platformId, which is
 * copied over as an Int.
 */
package com.talravel.aidata.widget.filter.record

import com.talravel.aidata.utils.ext.toString
import com.talravel.filter_ease.core.model.AssociateRuleValue
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.record.BaseAssociatedRecordHelper

class ZhiYiAssociateRecordHelper: BaseAssociatedRecordHelper() {
    /**
     * 过滤器组内有关联关系 需要根据组内关系判断处理请求参数
     */
    override fun onProcessMultiLevelInnerRule(
        entity: FilterEntity<*>,
        first: String?,
        second: List<String>?,
        ruleValue: AssociateRuleValue
    ) {
        // Only the two combined industry-category types are handled here. A null first level
        // becomes an empty industryName, and a null second list becomes an empty categoryName.
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category",
            "TikTok_item_tiktok_industry_category" -> {
                ruleValue.industryName = first ?: ""
                ruleValue.categoryName =
                    second?.toString(",") ?: ""
            }
        }
    }

    /**
     * 过滤器组内有单向关联关系 需要根据组内关系判断处理请求参数
     */
    override fun onProcessSingleLevelInnerRule(
        entity: FilterEntity<*>,
        selectName: String,
        ruleValue: AssociateRuleValue
    ) {
        // Each type writes exactly one field. ZhiKuan_item_gender writes industryName, not a
        // gender field. Types not listed leave ruleValue untouched.
        when (entity.itemType_2) {
            "TikTok_item_tiktok_category" -> ruleValue.categoryName =
                selectName
            "TikTok_item_tiktok_industry" -> ruleValue.industryName =
                selectName
            "item_taobao_industry" -> ruleValue.industryName =
                selectName

            "item_taobao_item_category" -> ruleValue.categoryName =
                selectName

            "ZhiKuan_item_gender" -> ruleValue.industryName =
                selectName
        }
    }

    /**
     * 过滤器组外有关联关系 需要根据组外关系判断处理请求参数
     */
    override fun isTriggerByMultiLevelOuterFilterEntity(itemType: String): Boolean {
        // Only these two combined types count as multi-level triggers from outside the group;
        // every other type returns false.
        return when (itemType) {
            "item_taobao_industry_taobao_category",
            "TikTok_item_tiktok_industry_category" -> true
            else -> false
        }
    }

    override fun onProcessMultiLevelOuterRule(
        outItemType: String,
        resultMap: Map<String, List<String>>,
        ruleValue: AssociateRuleValue
    ) {
        when (outItemType) {
            "item_taobao_industry_taobao_category",
            "TikTok_item_tiktok_industry_category" -> {
                // Only the first key in the map's iteration order becomes the industry, and any
                // further keys are ignored. An empty map gives an empty industryName and, since
                // the lookup then finds no list, an empty categoryName.
                val categoryName = resultMap.keys.firstOrNull() ?: ""
                val itemSubCategoryList = resultMap[categoryName]
                ruleValue.industryName = categoryName
                ruleValue.categoryName = itemSubCategoryList?.toString(",") ?: ""
            }
        }
    }

    /**
     * 过滤器组外有单向关联关系 需要根据组外关系判断处理请求参数
     */
    override fun onProcessSingleLevelOuterRule(
        outItemType: String,
        resultList: List<String>,
        ruleValue: AssociateRuleValue
    ) {
        // Only the first selected value is used, and an empty list gives an empty name. Unlike the
        // inner rule, item_taobao_market_type is handled here and writes shopId.
        val selectName = resultList.firstOrNull()?.toString() ?: ""
        when (outItemType) {
            "TikTok_item_tiktok_category" ->
                ruleValue.categoryName = selectName


            "TikTok_item_tiktok_industry" ->
                ruleValue.industryName = selectName

            "item_taobao_item_category" ->
                ruleValue.categoryName = selectName

            "ZhiKuan_item_gender" ->
                ruleValue.industryName = selectName

            "item_taobao_market_type" ->
                ruleValue.shopId = selectName

            "item_taobao_industry" ->
                ruleValue.industryName = selectName
        }
    }


    /**
     * 是否需要处理额外参数
     */
    override fun shouldGetExtraValue(itemType: String): List<String> {
        // Gender and season filters ask for platformId as an extra parameter; all other types fall
        // back to the base class's list.
        return when (itemType) {
            "ZhiKuan_item_gender", "ZhiKuan_item_season" ->
                listOf("platformId")

            else ->
                super.shouldGetExtraValue(itemType)
        }
    }


    /**
     * 处理关联关系之额外参数
     * @param paramsName 需要处理的 参数名
     * @param requestParams 筛选器请求参数
     * @param ruleValue 返回的请求参数对象
     */
    override fun onProcessOtherExtraValue(
        paramsName: String,
        requestParams: Map<String, Any>,
        ruleValue: AssociateRuleValue
    ) {
        if (paramsName == "platformId") {
            // A missing or non-numeric value falls back to 0. For example, "3" gives 3, and "3.5"
            // gives 0 because toIntOrNull rejects decimals.
            ruleValue.platformId = requestParams[paramsName]?.toString()?.toIntOrNull() ?: 0
        }
    }

}
