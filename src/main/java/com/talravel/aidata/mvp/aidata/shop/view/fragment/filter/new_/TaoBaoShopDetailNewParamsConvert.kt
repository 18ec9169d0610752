/*
 * Translates the selections in a set of shop-detail filter items into request parameters, and
 * translates them back again. convert and convertMultiLevel read the chosen child items of a
 * FilterEntity, switch on itemType_2, and write keys such as minPrice or propertyList into a
 * result map. The reverse methods read the same keys from a parameter map to rebuild one of three
 * things: a placeholder value, a list of selected labels, or a map of labels per group.
 * onInjectFilterValueMap records which keys belong to each item type. Those key names must match
 * the ones written by the forward methods and read by the reverse ones, or a filter will not
 * round-trip.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.new_

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

/**
 * Every override switches on the same itemType_2 strings, so adding a filter item means adding a
 * branch to each direction that applies to it.
 */
class TaoBaoShopDetailNewParamsConvert:BaseParamsConvert(){
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Keeps the base converters registered and appends the year-season converter from
        // TaoBaoFilterItemConvert after them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
    }
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Each item type is paired with the request keys it owns; this category pair matches the
        // two keys that convertMultiLevel writes for the category group.
        filterParamsMap.set("item_taobao_industry_taobao_category", listOf("rootCategoryId", "categoryId"))
        filterParamsMap.set("item_taobao_publish_time", listOf("startDate", "endDate"))
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
        filterParamsMap.set("item_taobao_interval_current_price", listOf("maxCouponCprice", "minCouponCprice"))

        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))

        filterParamsMap.set("item_taobao_goods_status", listOf("saleTypeStatus"))
        filterParamsMap.set("item_taobao_interval_first_day_sale_volume", listOf("firstDayMinVolume", "firstDayMaxVolume"))

        filterParamsMap.set("item_taobao_interval_history_min_price", listOf("minHistoryMinLeftCprice", "maxHistoryMinLeftCprice"))

        filterParamsMap.set("item_taobao_smart_filter", listOf("wiseFilterFlag"))

        filterParamsMap.set("item_taobao_property", listOf("propertyList"))

        // Both keys are listed for these two-way items, although convert sets only one of them to
        // "1" for any given choice.
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))

    }

    /**
     * Numeric ranges and the publish date go through base helpers using the selectChildItem
     * argument, while the choice items read the entity's own selected children instead.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        when (entity.itemType_2) {
            "item_taobao_interval_current_price"->{
                setInputNumberParam(selectChildItem, resultMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_collect"->{
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_history_min_price"->{
                setInputNumberParam(selectChildItem, resultMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_juhuasuan"->{
                // Only the first selected child counts. A missing selection or a non-String item
                // leaves resultMap untouched, and a label matching neither case adds nothing.
                val type = (entity.selectChildItem.firstOrNull()?.item as? String) ?: return
                when (type) {
                    "参与过聚划算的商品" -> {
                        resultMap["isJhsItem"] = "1"
                    }
                    "未参与过聚划算的商品" -> {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }
            "item_taobao_smart_filter" -> {
                val selectItem = selectChildItem.firstOrNull() ?: return
                // A null or non-Boolean item counts as false.
                val isIntelligence = selectItem.item as? Boolean == true
                if (isIntelligence) {
                    resultMap["wiseFilterFlag"] = "1"
                } else {
                    // Removing the key rather than writing "0" means an unchecked switch leaves no
                    // key behind, and reversePlaceHolderConvert then reads the missing key as
                    // false.
                    resultMap.remove("wiseFilterFlag")
                }
            }
            "item_taobao_interval_volume"->{
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price"->{
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
            "item_taobao_mall_eq"->{
                val type = (entity.selectChildItem.firstOrNull()?.item as? String) ?: return
                when (type) {
                    "与商场同款商品" -> {
                        resultMap["isMallItem"] = "1"
                    }
                    "与商场不同款商品" -> {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }
            "item_taobao_interval_first_day_sale_volume"->{
                setInputNumberParam(selectChildItem, resultMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_publish_time"->{
                setDateBeanParam(selectChildItem, resultMap, "startDate", "endDate")
            }

            "item_taobao_goods_status"->{
                 // Status labels map to codes 2 and 3; reverseConvert maps the same codes back, so
                 // both tables must change together.
                 val status = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                when (status) {
                    "在售" ->
                        resultMap["saleTypeStatus"] = "2"
                    "已下架" ->
                        resultMap["saleTypeStatus"] = "3"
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
            "item_taobao_property"->{
                // Builds one PropertyModel per selected property group, taken from the entity's
                // selection rather than from the selectChildItem argument.
                val properties = arrayListOf<PropertyModel>()
                entity.selectChildItem.forEach {
                    val property = PropertyModel()
                    // A group whose item is not a PropertyBean gets a null name, and
                    // reverseMultiLevelConvert later skips such entries.
                    property.name = (it.item as? PropertyBean)?.propertyName
                    // non-blank selected values, joined with commas
                    val values = it.selectChildItem
                        .map {
                            // Non-String children become empty strings here so that the blank
                            // filter below drops them.
                            it.item as? String ?: ""
                        }
                        .filter {
                            it.isNotBlank()
                        }
                    // For example, children "red", "" and "blue" give "red,blue".
                    property.values = values.toString(",")
                    properties.add(property)
                }
                // The key is written even when nothing is selected, in which case it holds an
                // empty list.
                resultMap["propertyList"] =  properties
            }
            "item_taobao_industry_taobao_category" ->{
                // Only the first selected group is used; with no group, neither category key is
                // written.
                val selectGroup = selectChildItem.firstOrNull() ?: return
                // If the group is not a first-level CategoryBean, or its id is null, the root id
                // is sent as an empty string.
                val rootCategoryId = ((selectGroup.group as? CategoryBean.First)?.id) ?: ""
                var categoryId = ""
                val secondItem = selectGroup.selectChildItem.firstOrNull()
                when(val secondCategory = secondItem?.item){
                    is CategoryBean.Second -> {
                        categoryId = (secondCategory.id) ?: ""
                    }
                }
                // Both keys are always written once a group exists, so a root-only choice sends
                // categoryId as "".
                resultMap["rootCategoryId"] = rootCategoryId
                resultMap["categoryId"] = categoryId
            }
        }
    }

    /**
     * Rebuilds the value a placeholder-style item shows: a range bean for numeric items, a Boolean
     * for the smart switch, a DateBean for publish time, and null for every other type.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "item_taobao_interval_current_price"->{
                getSelectedInputBean(paramsMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_collect"->{
                getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_history_min_price"->{
                getSelectedInputBean(paramsMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }

            "item_taobao_smart_filter" -> {
                // Only the String "1" counts as on; a missing key gives false.
                paramsMap["wiseFilterFlag"] == "1"
            }
            "item_taobao_interval_volume"->{
                getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price"->{
                getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_interval_first_day_sale_volume"->{
                getSelectedInputBean(paramsMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_publish_time"->{
                val startDate = (paramsMap["startDate"]?.toString()) ?: ""
                val endDate = (paramsMap["endDate"]?.toString()) ?: ""
                // For example, a startDate of "" with endDate absent gives null, while a single
                // bound still yields a DateBean with the other side empty.
                if (startDate == "" && endDate == "") {
                    return null
                }
                return DateBean(startDate, endDate, "")
            }
            else->null
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // The base handling runs first, so any entries it adds under the same key are overwritten
        // by the branches below.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_property"->{
                (paramsMap["propertyList"] as? List<*>)?.forEach {
                    // Entries that are not PropertyModel, or that lack a name, are skipped; a
                    // later property with the same name replaces an earlier one.
                    val property = (it as? PropertyModel) ?: return@forEach
                    val name = property.name
                    if (name.isNullOrBlank()) {
                        return@forEach
                    }
                    // For example, "red,blue" becomes [red, blue]. A null values string gives an
                    // empty list, while an empty string gives a list holding one empty entry.
                    val values = property.values?.split(",")?.toMutableList() ?: mutableListOf()
                    resultList[name] = values
                }
            }
            "item_taobao_industry_taobao_category"->{
                val rootCategoryId = paramsMap["rootCategoryId"]
                val categoryId = paramsMap["categoryId"] as? String
                // Looks up the root category in the cached Taobao category list by comparing each
                // first-level id with the stored value; if nothing matches, the method ends
                // without adding anything.
                val rawRootCategoryBean = CategoryUtils.mTaobaoCategory.firstOrNull {
                    it.first?.id == rootCategoryId
                } ?: return
                if (rawRootCategoryBean.industryName.isBlank()) {
                    return
                }else{
                    // The industry name becomes the key, and the selected subcategory id is turned
                    // into a display name. A missing id leaves the group selected with no child
                    // labels.
                    resultList[rawRootCategoryBean.industryName] = if (categoryId.isNullOrEmpty()) {
                        mutableListOf()
                    } else{
                        mutableListOf(CategoryUtils.getTransCategoryName("taobao",false,categoryId))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list of selected labels for single-level items from the request parameters,
     * mirroring convert.
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when (entity.itemType_2) {
            "item_taobao_interval_current_price"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_collect"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }
            "item_taobao_interval_history_min_price"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_juhuasuan"->{
                // If both flags are "1", only the first matching branch adds its label.
                when{
                    paramsMap["isJhsItem"] as? String == "1" -> {
                        resultList += "参与过聚划算的商品"
                    }
                    paramsMap["isNotJhsItem"] as? String == "1" -> {
                        resultList += "未参与过聚划算的商品"
                    }
                }

            }
            "item_taobao_smart_filter" -> {
                val isIntelligence =  paramsMap["wiseFilterFlag"] == "1"
                // The label comes from the placeholder entity's customSelectItemName, so a
                // non-placeholder entity gets no label even when the flag is on.
                if (isIntelligence && entity is PlaceHolderEntity) {
                    resultList += entity.customSelectItemName
                }
            }
            "item_taobao_interval_volume"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }
            "item_taobao_mall_eq"->{
                when {
                    paramsMap["isMallItem"] as? String == "1" -> {
                        resultList += "与商场同款商品"
                    }
                    paramsMap["isNotMallItem"] as? String == "1" -> {
                        resultList += "与商场不同款商品"
                    }
                }
            }
            "item_taobao_interval_first_day_sale_volume"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "firstDayMinVolume", "firstDayMaxVolume")
            }

            "item_taobao_publish_time"->{
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "startDate", "endDate")
            }

            "item_taobao_goods_status"->{
                when(paramsMap["saleTypeStatus"] as? String){
                    "2" -> resultList += "在售"
                    "3" -> resultList += "已下架"
                }
            }
        }
        // The base conversion runs last, so its labels are appended after those added above.
        super.reverseConvert(paramsMap, entity, resultList)
    }
}
