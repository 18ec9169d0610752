/*
 * Translates between shop filter selections and request parameters. convert and convertMultiLevel
 * write chosen options into a result map, and the reverseConvert overloads and
 * reverseMultiLevelConvert turn a stored parameter map back into option names. Shop style, market
 * type, ranking type and chain ratio use converters registered from TaoBaoFilterItemConvert. Shop
 * type (labelType) and competing shop grouping (groupId) are mapped by hand, and
 * onInjectFilterValueMap links those two item types to their keys.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.shop

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoShopParamsConvert : BaseParamsConvert() {

    /**
     * The base registrations run first, then four converters are appended; the shop style
     * converter is given labelStyle as its key.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.run {
            add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert(false, "labelStyle"))
            add(TaoBaoFilterItemConvert.getMarketTypeFilterParamsConvert())
            add(TaoBaoFilterItemConvert.getRankTypeFilterParamsConvert())
            add(TaoBaoFilterItemConvert.getChainRatioFilterParamsConvert())
        }
    }

    /**
     * Each key listed here is the one the matching branch below writes: labelType in convert and
     * groupId in convertMultiLevel.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_taobao_shop_type"] = listOf("labelType")
        filterParamsMap["item_taobao_competing_shop_grouping"] = listOf("groupId")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_shop_type" -> {
                // Only the first selected option counts, and only if its value is a String. For
                // example, a first child whose item is "A" gives labelType = "A". An empty
                // selection or a non-String value leaves labelType unset.
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        resultMap["labelType"] = it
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
            "item_taobao_shop_type" -> {
                reverseStringConvert(paramsMap, resultList, "labelType")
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
                // The key is passed to the shared helper, which builds the groupId value from the
                // selected groups.
                FilterParamsConvertHelper.setGroupBeanParam(selectChildItem, resultMap, "groupId")
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // The base handling runs first, so entries it adds to resultList stay unless a group name
        // below matches one of them.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_competing_shop_grouping" -> {
                val groupId = getStringValue(paramsMap, "groupId")
                // An empty groupId and the force_empty_data value both skip the search, so nothing
                // is preselected.
                if (groupId.isNotEmpty() && groupId != "force_empty_data") {
                    (entity.childItems as? List<FilterChildItemGroup<*, *>>)?.forEach { group ->
                        group.children?.firstOrNull { (it.item as? TeamGroupBean)?.groupId == groupId }?.let {
                            // Every group is searched for its first child whose TeamGroupBean has
                            // this groupId. For example, groupId "7" found under child B of group
                            // A stores A -> [B]. Two groups with the same itemName overwrite each
                            // other.
                            resultList[group.itemName] = mutableListOf(it.itemName)
                        }
                    }
                }
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Names added here follow anything the base call appended.
        super.reverseConvert(itemType, paramsMap, resultList)
        when (itemType) {
            "item_taobao_industry" -> {
                // A missing rootCategoryId becomes an empty string. The name is the first element
                // of the pair CategoryUtils returns, and a null or blank name adds nothing.
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString().orEmpty()
                val rootCategoryName =
                    CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first
                        ?: ""
                if (rootCategoryName.isNotBlank()) {
                    resultList.add(rootCategoryName)
                }
            }
            "item_taobao_top_type" -> {
                reverseStringConvert(paramsMap, resultList, "title")
            }
        }
    }


}
