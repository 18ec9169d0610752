/*
 * Converts the selections of the Taobao goods filter on the shop detail screen into request
 * parameters, and turns stored parameters back into what the filter shows. Single-level items go
 * through convert and multi-level items (category, property) go through convertMultiLevel. Both
 * write into a shared resultMap under the keys that onInjectFilterValueMap declares for each
 * itemType_2. The reverse methods read that same map and rebuild either the placeholder object
 * shown in the filter (reversePlaceHolderConvert) or the list of selected labels (reverseConvert,
 * reverseMultiLevelConvert). Any key renamed in one direction must be renamed in the other, or
 * restored filters come back empty.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.goods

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
 * Every method dispatches on entity.itemType_2. An item type with no matching branch writes
 * nothing and restores nothing here, apart from whatever the base class does.
 */
class TaoBaoShopDetailGoodsParamsConvert : BaseParamsConvert() {
    /**
     * The base registrations are kept by calling super first. The three Taobao-specific converters
     * are then appended to the list.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.yearSeanFilterParamsConvert)//年份季节
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.isMailItem)//商场同款
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.isJuHuaSuan)//聚划算
    }

    /**
     * Maps each filter item type to every request key it owns, presumably so the base class knows
     * which keys belong to an item. Each key listed here must match a key that convert or
     * convertMultiLevel writes for the same item type.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_taobao_industry_taobao_category"] = listOf<String>("rootCategoryId", "categoryId")//类目
        filterParamsMap["item_taobao_interval_price"] = listOf<String>("minPrice", "maxPrice")//价格区间
        filterParamsMap["item_taobao_interval_current_price"] = listOf<String>("maxCouponCprice", "minCouponCprice")//当前券后价
        filterParamsMap["item_taobao_interval_volume"] = listOf<String>("minVolume", "maxVolume")//销量区间
        filterParamsMap["item_taobao_interval_collect"] = listOf<String>("minCollect", "maxCollect")//收藏数
        filterParamsMap["item_taobao_goods_status"] = listOf<String>("saleTypeStatus")//商品状态
        filterParamsMap["item_taobao_interval_first_day_sale_volume"] =
            listOf<String>("firstDayMinVolume", "firstDayMaxVolume")//首日销量
        filterParamsMap["item_taobao_interval_recent_30_day_sale_volume"] =
            listOf<String>("monthMaxVolume", "monthMinVolume")//最近30天销量
        filterParamsMap["item_taobao_interval_history_min_price"] =
            listOf<String>("minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")//历史最低价
        filterParamsMap["item_taobao_smart_filter"] = listOf<String>("wiseFilterFlag")//智能筛选
        filterParamsMap["item_taobao_property"] = listOf<String>("propertyList")//属性
        filterParamsMap["item_taobao_mall_eq"] = listOf<String>("isMallItem", "isNotMallItem")//商场同款
        filterParamsMap["item_taobao_juhuasuan"] = listOf<String>("isJhsItem", "isNotJhsItem")//聚划算
        filterParamsMap["item_taobao_publish_time"] =
            listOf<String>("saleStartDate", "saleEndDate")//发布日期
        filterParamsMap["item_taobao_interval_period_avg_coupon_cprice"] =
            listOf<String>("maxPeriodAvgCouponCPrice","minPeriodAvgCouponCPrice")//周期内平均券后价
    }

    /**
     * Writes only the keys for the selected item type. Range items delegate to setInputNumberParam
     * with the min key first and the max key second.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        when (entity.itemType_2) {
            "item_taobao_interval_recent_30_day_sale_volume"-> {//最近30天销量(区间)
                setInputNumberParam(selectChildItem, resultMap, "monthMinVolume", "monthMaxVolume")
            }

            "item_taobao_interval_current_price"-> {//当前券后价(区间)
                setInputNumberParam(selectChildItem, resultMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_period_avg_coupon_cprice"-> {//周期内平均券后价(区间)
                setInputNumberParam(selectChildItem, resultMap, "minPeriodAvgCouponCPrice", "maxPeriodAvgCouponCPrice")
            }
            "item_taobao_interval_collect"-> {//收藏数(区间)
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }

            "item_taobao_interval_history_min_price"-> {//历史最低价(区间)
                setInputNumberParam(selectChildItem, resultMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_juhuasuan"-> {//聚划算(单选)
                // Reads the entity's own selection rather than the selectChildItem argument. Only
                // the two exact label strings set a flag, and any other value or an empty
                // selection writes nothing.
                val element = entity.selectChildItem.firstOrNull()?.item as? String
                when (element) {
                    "参与过聚划算的商品" -> {
                        resultMap.put("isJhsItem", "1")
                    }
                    "未参与过聚划算的商品" -> {
                        resultMap.put("isNotJhsItem", "1")
                    }
                }
            }
            "item_taobao_smart_filter"-> {//智能筛选(单选)
                // An empty selection leaves the map as it is. An explicit non-true selection
                // removes wiseFilterFlag, so a value left from an earlier conversion does not
                // survive.
                val element = selectChildItem.firstOrNull()
                element?.let {
                    // The safe cast means a non-Boolean item counts as false, which takes the
                    // removal branch.
                    if (it.item as? Boolean == true) {
                        resultMap.put("wiseFilterFlag", "1")
                    } else {
                        resultMap.remove("wiseFilterFlag")
                    }
                }
            }
            "item_taobao_interval_volume"-> {//销量(区间)
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }

            "item_taobao_interval_price"-> {//价格(区间)
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }

            "item_taobao_mall_eq"-> {//商场同款(单选)
                // Uses the same pattern as the 聚划算 branch: the exact label picks isMallItem or
                // isNotMallItem, and anything else writes neither key.
                val element = entity.selectChildItem.firstOrNull()?.item as? String
                when (element) {
                    "与商场同款商品" -> {
                        resultMap.put("isMallItem", "1")
                    }
                    "与商场不同款商品" -> {
                        resultMap.put("isNotMallItem", "1")
                    }
                }
            }

            "item_taobao_interval_first_day_sale_volume"-> {//首日销量(区间)
                setInputNumberParam(selectChildItem, resultMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_publish_time"-> {//发布日期(时间区间)
                // The date range is written through setDateBeanParam under saleStartDate and
                // saleEndDate, and reverseConvert reads those same keys back.
                setDateBeanParam(selectChildItem, resultMap, "saleStartDate", "saleEndDate")
            }

            "item_taobao_goods_status"-> {//上架状态(单选)
                // Status labels become codes: "在售" maps to "2" and "已下架" maps to "3".
                // reverseConvert maps these codes back to the labels, so both sides must change
                // together.
                val element = entity.selectChildItem.firstOrNull()?.item as? String
                when (element) {
                    "在售" -> resultMap.put("saleTypeStatus", "2")
                    "已下架" -> resultMap.put("saleTypeStatus", "3")
                }
            }

        }
    }

    /**
     * Handles the two-level items, where each selected group carries its own child selections.
     */
    override fun convertMultiLevel(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItemGroup<*, *>>,
            resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category"-> {//类目
                // Only the first selected group is used. For example, a group whose First id is
                // "A" with a Second child of id "B" gives rootCategoryId "A" and categoryId "B".
                // If no Second child is selected, categoryId becomes "".
                selectChildItem.firstOrNull()?.let {
                    // A group of the wrong type, or a null id, falls back to "". Both keys are
                    // therefore always written once a group exists.
                    val first = (it.group as? CategoryBean.First)?.id ?: ""
                    val second = (it.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.id ?: ""
                    resultMap.put("rootCategoryId", first)
                    resultMap.put("categoryId", second)
                }
            }
            "item_taobao_property"-> {//属性
                // Builds one PropertyModel for each selected property group. A group whose values
                // are all blank still adds a model with an empty values string.
                val propertyList = ArrayList<PropertyModel>()
                entity.selectChildItem.forEach {
                    val propertyModel = PropertyModel()
                    // The name is null when the group item is not a PropertyBean, and
                    // reverseMultiLevelConvert later skips such entries.
                    propertyModel.name = (it.item as? PropertyBean)?.propertyName
                    // Blank or non-String child values are dropped. The rest are joined with ",",
                    // the same separator reverseMultiLevelConvert splits on, so a value that
                    // itself contains a comma would come back as two values.
                    propertyModel.values = it.selectChildItem.map { item -> item.item as? String ?: "" }.filter { it.isNotBlank() }.toString(",")
                    propertyList.add(propertyModel)
                }
                resultMap.put("propertyList", propertyList)
            }
        }
    }

    /**
     * Returns the object the filter needs to show a restored selection: an input bean for ranges,
     * a Boolean for smart filter, or a DateBean for the publish date. Null means nothing to
     * restore.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "item_taobao_interval_recent_30_day_sale_volume"-> {//最近30天销量(区间)
                return getSelectedInputBean(paramsMap, "monthMinVolume", "monthMaxVolume")
            }

            "item_taobao_interval_current_price"-> {//当前券后价(区间)
                return getSelectedInputBean(paramsMap, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_period_avg_coupon_cprice"-> {//周期内平均券后价(区间)
                return getSelectedInputBean(paramsMap, "minPeriodAvgCouponCPrice", "maxPeriodAvgCouponCPrice")
            }
            "item_taobao_interval_collect"-> {//收藏数(区间)
                return getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }

            "item_taobao_interval_history_min_price"-> {//历史最低价（区间）
                return getSelectedInputBean(paramsMap, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }
            "item_taobao_smart_filter"-> {//智能筛选(单选)
                // Returns true only when the stored value equals the String "1", which is exactly
                // what convert writes.
                return "1" == paramsMap["wiseFilterFlag"]
            }
            "item_taobao_interval_volume"-> {//销量（区间）
                return getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price"-> {//价格（区间）
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }

            "item_taobao_interval_first_day_sale_volume"-> {//首日销量(区间)
                return getSelectedInputBean(paramsMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_publish_time"-> {//发布日期(时间区间)
                val startTime = paramsMap["saleStartDate"]?.toString() ?: ""
                val endTime = paramsMap["saleEndDate"]?.toString() ?: ""
                // Returns null when both dates are missing or empty. If either one is present, a
                // DateBean is built and the missing side stays "".
                return if (startTime == "" && endTime == "") {
                    null
                } else DateBean(startTime, endTime, "")
            }

        }
        // Reached by every item type without a branch above, including the single-choice types
        // that only reverseConvert restores.
        return null
    }

    /**
     * super runs first, so any entry it writes under the same key is then overwritten by the
     * branches below.
     */
    override fun reverseMultiLevelConvert(
            paramsMap: Map<String, Any?>,
            entity: FilterEntity<*>,
            resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category"-> {//类目
                // Left untyped so that it is compared by equality with the category ids, the same
                // values convert stored.
                val rootCategoryId = paramsMap["rootCategoryId"]
                val categoryId = paramsMap["categoryId"] as? String
                // Looks up the stored root id in CategoryUtils.mTaobaoCategory. If no category
                // matches, or it has a blank industryName, nothing is restored.
                val findCategory = CategoryUtils.mTaobaoCategory.firstOrNull { it.first?.id == rootCategoryId }
                if (findCategory != null && findCategory.industryName.isNotBlank()) {
                    // The key is the industry name. An empty categoryId gives an empty list, which
                    // restores the root category with no sub-category.
                    resultList[findCategory.industryName] = if (categoryId.isNullOrEmpty()) {
                        mutableListOf()
                    } else {
                        // The sub-category id is turned into its display name through
                        // CategoryUtils.getTransCategoryName.
                        mutableListOf(CategoryUtils.getTransCategoryName("taobao", false, categoryId))
                    }
                }
            }
            "item_taobao_property"-> {//属性
                (paramsMap["propertyList"] as? List<*>)?.forEach {
                    // Entries that are not PropertyModel, or that have blank names, are skipped.
                    // Two models with the same name leave only the last one's values.
                    if (it is PropertyModel) {
                        if (!it.name.isNullOrBlank()) {
                            // Splits on "," to undo the join done in convertMultiLevel. Null
                            // values give an empty list.
                            resultList[it.name!!] =
                                    it.values?.split(",")?.toMutableList() ?: mutableListOf()
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the display labels for the stored parameters of this item type, then lets the base
     * class append its own labels after them.
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when (entity.itemType_2) {
            "item_taobao_interval_recent_30_day_sale_volume"-> {//最近30天销量(区间)
                reverseInputNumberConvert(paramsMap, entity, resultList, "monthMinVolume", "monthMaxVolume")
            }
            "item_taobao_interval_current_price"-> {//当前券后价(区间)
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCouponCprice", "maxCouponCprice")
            }
            "item_taobao_interval_period_avg_coupon_cprice"-> {//周期内平均券后价(区间)
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPeriodAvgCouponCPrice", "maxPeriodAvgCouponCPrice")
            }
            "item_taobao_interval_collect"-> {//收藏数(区间)
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }

            "item_taobao_interval_history_min_price"-> {//历史最低价（区间）
                reverseInputNumberConvert(paramsMap, entity, resultList, "minHistoryMinLeftCprice", "maxHistoryMinLeftCprice")
            }

            "item_taobao_juhuasuan"-> {//聚划算(单选)
                // isJhsItem is checked first, so if both flags are "1" only the participating
                // label is added.
                when {
                    (paramsMap["isJhsItem"] as? String) == "1" -> {
                        resultList.add("参与过聚划算的商品")
                    }
                    (paramsMap["isNotJhsItem"] as? String) == "1" -> {
                        resultList.add("未参与过聚划算的商品")
                    }
                }
            }
            "item_taobao_smart_filter"-> {//智能筛选(单选)
                if ("1" == paramsMap["wiseFilterFlag"]) {
                    // The label comes from the placeholder entity's customSelectItemName. Any
                    // other entity type adds nothing even when the flag is set.
                    if (entity is PlaceHolderEntity) {
                        resultList.add(entity.customSelectItemName)
                    }
                }
            }

            "item_taobao_interval_volume"-> {//销量(区间)
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price"-> {//价格(区间)
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }
            "item_taobao_mall_eq"-> {//商场同款(单选)
                // Mirrors the 聚划算 branch: isMallItem takes precedence over isNotMallItem.
                when {
                    (paramsMap["isMallItem"] as? String) == "1" -> {
                        resultList.add("与商场同款商品")
                    }
                    (paramsMap["isNotMallItem"] as? String) == "1" -> {
                        resultList.add("与商场不同款商品")
                    }
                }
            }
            "item_taobao_interval_first_day_sale_volume"-> {//首日销量（区间）
                reverseInputNumberConvert(paramsMap, entity, resultList, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_publish_time"-> {//发布日期(时间区间)
                // Date labels are rebuilt by the shared helper from the same two keys that convert
                // wrote.
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "saleStartDate", "saleEndDate")
            }
            "item_taobao_goods_status"-> {//上架状态(单选)
                // The inverse of the code mapping in convert. Any value other than "2" or "3", or
                // a non-String value, adds no label.
                when (paramsMap["saleTypeStatus"] as? String) {
                    "2" -> {
                        resultList.add("在售")
                    }
                    "3" -> {
                        resultList.add("已下架")
                    }
                }
            }

        }
        // Runs after the branches above, so labels from the base class are appended after the ones
        // added here.
        super.reverseConvert(paramsMap, entity, resultList)
    }
}
