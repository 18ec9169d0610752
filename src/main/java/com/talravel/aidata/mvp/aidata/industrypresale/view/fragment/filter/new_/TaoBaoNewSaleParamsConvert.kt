/*
 * Converts the selections of a presale goods filter panel into request parameters, and converts
 * saved parameters back into selections when the panel is shown again. onInjectFilterValueMap ties
 * each filter type (itemType_2) to the parameter keys it owns. convert and convertMultiLevel write
 * a filter's keys into the caller's resultMap when the user picks items. reversePlaceHolderConvert
 * and reverseMultiLevelConvert read the same keys back from a params map. Any key renamed in one
 * of these methods has to be renamed in the others.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.new_

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoNewSaleParamsConvert : BaseParamsConvert() {
    /**
     * 注册过滤器类型转化
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The base converters are registered first, and the two shop and year-season converters
        // are appended after them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        //也可以自己添加特殊的转换器
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Each entry lists the parameter keys that belong to one filter type; the convert methods
        // below write exactly these names for the matching type.
        filterParamsMap.set("item_taobao_industry_taobao_category", listOf("rootCategoryId", "categoryId"))
        filterParamsMap.set("item_taobao_property", listOf("propertyList"))
        filterParamsMap.set("item_taobao_reference_height", listOf("length"))
        filterParamsMap.set("item_taobao_fit_age", listOf("ageLevelList"))
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
        filterParamsMap.set("item_taobao_is_white_bg", listOf("whiteBgFlag"))
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))
        filterParamsMap.set("item_taobao_ship_address", listOf("province", "city"))
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))
        filterParamsMap.set("item_taobao_goods_status", listOf("itemStatus"))
        filterParamsMap.set("item_taobao_market_type", listOf("shopType"))
        filterParamsMap.set("item_taobao_shop_type", listOf("shopLabelList"))
        filterParamsMap.set("item_taobao_current_preheat", listOf("IS_PRE_SALE"))

        //只包含startDate,endDate时需要强制将它包装为有参数状态
        filterParamsMap.updateParamsForceCount("item_taobao_pre_head_time", listOf("startDate", "endDate"))
    }

    /**
     * 相关节点手动选择子项时的处理方法，他可以自己获取业务实体类，进行相应的参数转换
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Dispatches on the filter type. A type with no branch here adds nothing to resultMap.
        when (entity.itemType_2) {
            "item_taobao_interval_volume" -> {
                // The typed-in minimum and maximum go to minVolume and maxVolume; the shared
                // setInputNumberParam helper does the parsing.
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_shop_type" -> {
                // Collects every selected child's String label. Non-String items become "" and are
                // then dropped. For example, items "A", 5 and "" give ["A"]. An empty selection
                // still writes an empty list.
                resultMap["shopLabelList"] = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }
            }
            "item_taobao_market_type" -> {
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    // Only these two exact labels set shopType, to "0" and "1". Any other label,
                    // such as an unlimited option, leaves the key absent.
                    when (it) {
                        "淘宝" -> resultMap["shopType"] = "0"
                        "天猫" -> resultMap["shopType"] = "1"
                    }
                }
            }
            "item_taobao_current_preheat" -> {
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    // Any String item other than the unlimited option sets IS_PRE_SALE to "1"
                    // whatever its text; a non-String item returns without writing the key.
                    val label = it as? String ?: return
                    if (!label.checkIsUnLimit()) resultMap["IS_PRE_SALE"] = "1"
                }
            }
            "item_taobao_pre_head_time" -> {
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    // Only a DateBean selection is converted. Its start and end values are copied
                    // without change.
                    it as? DateBean ?: return
                    resultMap["startDate"] = it.startDate
                    resultMap["endDate"] = it.endDate
                }
            }
            "item_taobao_industry_taobao_category" -> {
                (selectChildItem.firstOrNull() ?: return).let {
                    // Reads the selectChildItem parameter rather than entity.selectChildItem. If
                    // the item is not a first-level CategoryBean, rootCategoryId is "". If that
                    // item has no second-level child, categoryId is "".
                    resultMap["rootCategoryId"] = (it.item as? CategoryBean.First)?.id ?: ""
                    resultMap["categoryId"] =
                        (it.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.id ?: ""
                }
            }
            "item_taobao_goods_status" -> {
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    it as? String ?: return
                    // Maps the two status labels to "2" and "1". Any other label leaves itemStatus
                    // unset.
                    if (it == "预售中") {
                        resultMap["itemStatus"] = "2"
                    } else if (it == "已结束") {
                        resultMap["itemStatus"] = "1"
                    }
                }
            }

            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
            "item_taobao_juhuasuan" -> {
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    it as? String ?: return
                    // At most one of isJhsItem and isNotJhsItem is written, always as "1". The
                    // other key is left absent, not set to "0".
                    if (it == "参与过聚划算的商品") {
                        resultMap["isJhsItem"] = "1"
                    } else if (it == "未参与过聚划算的商品") {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }
            "item_taobao_mall_eq" -> {
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    it as? String ?: return
                    // This branch follows the same pattern as the previous one: a matching label
                    // writes "1" to isMallItem or isNotMallItem, and any other label writes
                    // neither key.
                    if (it == "与商场同款商品") {
                        resultMap["isMallItem"] = "1"
                    } else if (it == "与商场不同款商品") {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }
            "item_taobao_fit_age" -> {
                // Uses the same label collection as the shop-type branch: blank and non-String
                // items are removed.
                resultMap["ageLevelList"] = entity.selectChildItem.map {
                    it.item as? String ?: ""
                }.filter {
                    it.isNotBlank()
                }
            }
            "item_taobao_goods_lib_type"->{
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    it as? String ?: return
                    // The first selected label is passed through unchanged as the title parameter.
                    resultMap["title"] = it
                }
            }
            "item_taobao_reference_height"->{
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    it as? String ?: return
                    // The selected height label is sent as-is under length. No numeric parsing is
                    // done.
                    resultMap["length"] = it
                }
            }
            "item_taobao_is_white_bg"->{
                (entity.selectChildItem.firstOrNull() ?: return).item.let {
                    it as? String ?: return
                    // Unlike the yes/no branches above, this one always writes whiteBgFlag for a
                    // String item. An unmatched label gives "" rather than no key.
                    resultMap["whiteBgFlag"] = when(it){
                        "是"->"1"
                        "否"->"0"
                        else->""
                    }
                }
            }
        }
    }

    /**
     * 多级相关节点手动选择子项时的处理方法，他可以自己获取业务实体类，进行相应的参数转换
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Handles filters whose selection is grouped, where each group holds its own chosen
        // children.
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                selectChildItem.firstOrNull()?.let {
                    // Here the first-level category is read from the group, not from an item. If
                    // the cast fails, the result falls back to "".
                    val rootId = (it.group as? CategoryBean.First)?.id ?:""
                    val twoId = (it.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.id ?:""
                    resultMap["rootCategoryId"] = rootId
                    resultMap["categoryId"] = twoId
                }
            }
            "item_taobao_property" -> {
                // Builds one PropertyModel per selected group. The name is null when the group
                // item is not a PropertyBean. Values are the group's non-blank String children,
                // joined through the toString(",") extension.
                val propertyList = ArrayList<PropertyModel>()
                entity.selectChildItem.forEach {
                    val propertyModel = PropertyModel()
                    propertyModel.name = (it.item as? PropertyBean)?.propertyName
                    propertyModel.values = it.selectChildItem.map { item ->
                        item.item as? String ?: ""
                    }.filter { item ->
                        item.isNotBlank()
                    }.toString(",")
                    propertyList.add(propertyModel)
                }
                // The list is written even when nothing is selected, in which case it is empty.
                resultMap["propertyList"] = propertyList
            }
            "item_taobao_ship_address" -> {
                entity.selectChildItem.firstOrNull()?.let {
                    // The province comes from the first selected BaseAreaBean. The city is that
                    // group's first String child, or "" when there is none.
                    val province = (it.item as? BaseAreaBean)?.province ?: ""
                    val city = it.selectChildItem.firstOrNull()?.item as? String ?:""
                    resultMap["province"] = province
                    resultMap["city"] = city
                }
            }
        }
    }


    /**
     * 回显时针对通用占位符的处理方式：当它选择的是自定义占位符时，会调用该方法
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        // Rebuilds the selected value for a filter from saved parameters. Returning null means no
        // custom value is restored.
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                // The stored minimum and maximum are rebuilt into an input bean by the
                // getSelectedInputBean helper.
                return getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_volume" -> {
                return getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_pre_head_time" -> {
                val startTime = paramsMap["startDate"]?.toString() ?: ""
                val endTime = paramsMap["endDate"]?.toString() ?: ""
                // A saved range is skipped only when both dates are missing or empty. If one side
                // is present, a DateBean is built with "" for the other side.
                if (startTime == "" && endTime == ""){
                    return null
                }
                // The third DateBean argument is always "" here, whatever was saved.
                return DateBean(startTime, endTime, "")
            }
            "item_taobao_interval_price" -> {
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
        }
        // Filter types not listed above fall through to null.
        return null
    }

    /**
     * 回显时针对通用占位符的处理方式：当它选择的是自定义占位符时，会调用该方法
     * resultList：Map<分组项，List<子项>>
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // The base implementation runs first. The category entry below is then added to
        // resultList, or overwrites an entry with the same key.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                val rootId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val twoId = paramsMap["categoryId"]?.toString() ?: ""
                // Turns the saved ids back into a pair of display names, which is needed because
                // resultList is keyed by names rather than ids.
                val twoName = CategoryUtils.getIndustryAndCategoryNameById(rootId, twoId)
                if (twoName != null){
                    val firstName: String? = twoName.first
                    // Nothing is added when the first-level name is null or blank, so the category
                    // filter shows no selection.
                    if (firstName != null && firstName.isNotBlank()) {
                        val childName = mutableListOf<String>()
                        twoName.second?.let {
                            // The child name is kept only when it is non-blank and not the
                            // unlimited option. Otherwise the root is still restored with an empty
                            // child list. For example, rootCategoryId "12" with categoryId ""
                            // restores the root name with [].
                            if (it.isNotBlank() && !it.checkIsUnLimit()) {
                                childName.add(it ?: "")
                            }
                        }
                        // The key is the first-level name and the value holds at most one
                        // second-level name.
                        resultList[firstName] = childName
                    }
                }
            }
        }
    }

}
