/*
 * Translates the selections of a Taobao shop hot-sale filter panel into a flat request parameter
 * map, and turns a saved map back into selections. The registration and injection hooks tell the
 * base converter which extra item converters exist and which parameter keys belong to each filter
 * item type. convert and convertMultiLevel then write single-level and two-level selections into
 * resultMap, switching on the item's itemType_2. In the other direction, reversePlaceHolderConvert
 * rebuilds an input or date value for placeholder items, while reverseConvert and
 * reverseMultiLevelConvert rebuild label lists or label-to-children maps. The string codes written
 * forward must match the ones read back, so a change on one side needs the matching change on the
 * other.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.hot_sale

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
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
 * Every override branches on the item's itemType_2 string, and most of those strings also key the
 * parameter lists in onInjectFilterValueMap.
 */
open class MonitorTaoBaoShopHotSaleParamsConvert : BaseParamsConvert() {
    /**
     * Keeps the base registrations through the super call and appends four item converters from
     * TaoBaoFilterItemConvert after them.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())

    }

    /**
     * Links each filter item type to the request keys it owns; for example, the price range item
     * owns minPrice and maxPrice. The juhuasuan and mall items each own two keys, and convert sets
     * only one of them for a given choice.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_taobao_industry_taobao_category"] = listOf("rootCategoryId","categoryId")
        filterParamsMap["item_taobao_property"] = listOf("propertyList")
        filterParamsMap["item_taobao_first_publish_time"] = listOf("saleStartDate","saleEndDate")
        filterParamsMap["item_taobao_reference_height"] = listOf("length")
        filterParamsMap["item_taobao_fit_age"] = listOf("ageLevelList")
        filterParamsMap["item_taobao_interval_price"] = listOf("minPrice","maxPrice")
        filterParamsMap["item_taobao_interval_volume"] = listOf("minVolume","maxVolume")
        filterParamsMap["item_taobao_is_white_bg"] = listOf("whiteBgFlag")
        filterParamsMap["item_taobao_interval_collect"] = listOf("minCollect","maxCollect")
        filterParamsMap["item_taobao_ship_address"] = listOf("province","city")
        filterParamsMap["item_taobao_juhuasuan"] = listOf("isJhsItem","isNotJhsItem")
        filterParamsMap["item_taobao_mall_eq"] = listOf("isMallItem","isNotMallItem")
        filterParamsMap["item_taobao_goods_status"] = listOf("saleTypeStatus")
        filterParamsMap["item_taobao_market_type"] = listOf("shopType")
        filterParamsMap["item_taobao_shop_type"] = listOf("shopLabelList")
        filterParamsMap["item_taobao_smart_filter"] = listOf("wiseFilterFlag")

        // These two item types go through updateParamsForceCount rather than plain assignment.
        // Sell_type keeps its capitalisation and must match the key written in convert and read in
        // reverseConvert.
        filterParamsMap.updateParamsForceCount("item_taobao_hot_sale_type", listOf("Sell_type"))
        filterParamsMap.updateParamsForceCount("item_taobao_statistic_time", listOf("startDate","endDate"))
    }

    /**
     * Handles single-level items. Most branches read entity.selectChildItem, while the range,
     * smart filter and date branches read the selectChildItem argument. In most branches an empty
     * selection leaves resultMap unchanged through the firstOrNull calls, but fit_age and
     * shop_type then store an empty list.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Item types with no branch here write nothing, so a new filter item needs its own case.
        when(entity.itemType_2){
            "item_taobao_interval_collect"->{
                // All three range items use setInputNumberParam, each passing its own min and max
                // key names.
                setInputNumberParam(selectChildItem,resultMap,"minCollect","maxCollect")
            }
            "item_taobao_juhuasuan"->{
                // Only the two known labels set a flag, each to "1", and the other key is left
                // unwritten. Any other value writes nothing.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it == "参与过聚划算的商品") {
                        resultMap["isJhsItem"] = "1"
                    } else if (it == "未参与过聚划算的商品") {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }
            "item_taobao_smart_filter"->{
                // A true item sets the flag to "1". Any other item value removes a stored flag
                // instead of writing "0".
                selectChildItem.firstOrNull()?.let {
                    if (it.item==true){
                        resultMap["wiseFilterFlag"] = "1"
                    }else{
                        resultMap.remove("wiseFilterFlag")
                    }
                }
            }
            "item_taobao_interval_volume"->{
                setInputNumberParam(selectChildItem,resultMap,"minVolume","maxVolume")
            }
            "item_taobao_reference_height"->{
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // The raw string goes to length, and the helper also gets the
                    // zy_reference_height name with isList false.
                    resultMap["length"] = it
                    FilterParamsConvertHelper.replaceOneLevelParamsListName(
                        entity.selectChildItem,
                        resultMap,
                        "zy_reference_height",
                        isList = false
                    )
                }
            }
            "item_taobao_fit_age" -> {
                // Non-string items become empty strings and are then dropped along with blanks, so
                // the list holds only non-blank strings in selection order.
                resultMap["ageLevelList"] = entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }
            "item_taobao_goods_lib_type"->{
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Writes title only when the first selected item is a String.
                    resultMap["title"] = it
                }
            }
            "item_taobao_interval_price"->{
                setInputNumberParam(selectChildItem,resultMap,"minPrice","maxPrice")
            }
            "item_taobao_shop_type"->{
                // Built the same way as ageLevelList: blank and non-string items are dropped and
                // the order of selection is kept.
                resultMap["shopLabelList"] = entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }

            "item_taobao_market_type"->{
                // shopType is "0" for the first label and "1" for the second, and reverseConvert
                // maps the same codes back. Any other item writes nothing.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it == "淘宝") {
                        resultMap["shopType"] = "0"
                    } else if (it == "天猫") {
                        resultMap["shopType"] = "1"
                    }
                }
            }
            "item_taobao_hot_sale_type"->{
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Only the first two labels are matched by text, and every other string is
                    // sent as "3". That includes the third label, which reverseConvert produces
                    // for "3". For example, the second label gives Sell_type "2".
                    when(it){
                        "热销商品"->{
                            resultMap["Sell_type"] = "1"
                        }
                        "销量飙升"->{
                            resultMap["Sell_type"] = "2"
                        }
                        else->{
                            resultMap["Sell_type"] = "3"
                        }
                    }
                }
            }
            "item_taobao_mall_eq"->{
                entity.selectChildItem.firstOrNull()?.item?.let {
                    // Same pattern as the juhuasuan branch, but reverseConvert accepts only the
                    // exact value "1" for these keys.
                    if (it == "与商场同款商品") {
                        resultMap["isMallItem"] = "1"
                    } else if (it == "与商场不同款商品") {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }
            "item_taobao_first_publish_time"->{
                (entity.selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    // The date-type helper runs only when the first item is a DateBean.
                    // setDateBeanParam below runs for any selection.
                    FilterParamsConvertHelper.setDateType(selectChildItem,resultMap,"zy_first_on_sale_time")
                }

                // Writes saleStartDate and saleEndDate, the same keys reversePlaceHolderConvert
                // reads to rebuild the DateBean.
                setDateBeanParam(selectChildItem,resultMap,"saleStartDate","saleEndDate")

            }
            "item_taobao_is_white_bg"->{
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // The first label gives "1", the second gives "0", and any other string gives
                    // an empty flag, which reverseConvert treats as no selection.
                    when(it){
                        "是" -> {
                            resultMap["whiteBgFlag"] = "1"
                        }
                        "否" -> {
                            resultMap["whiteBgFlag"] = "0"
                        }
                        else -> {
                            resultMap["whiteBgFlag"] = ""
                        }
                    }

                }
            }
            "item_taobao_statistic_time"->{
                (entity.selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    // Same two steps as first_publish_time, using zy_statistics_time for the
                    // helper and startDate and endDate for the range.
                    FilterParamsConvertHelper.setDateType(selectChildItem,resultMap,"zy_statistics_time")
                }
                setDateBeanParam(selectChildItem,resultMap,"startDate","endDate")
            }
            "item_taobao_goods_status"-> {
                entity.selectChildItem.firstOrNull()?.item?.let {
                    // The two statuses are sent as codes "2" and "3". Any other item writes
                    // nothing.
                    when(it){
                        "在售" ->{
                            resultMap["saleTypeStatus"] = "2"
                        }
                        "已下架" ->{
                            resultMap["saleTypeStatus"] = "3"
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles two-level items, where each selection is a group holding a parent item and that
     * parent's own selected children. The address and category branches read only the first group,
     * so later groups are dropped. The property branch reads every group.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_ship_address" -> {
                entity.selectChildItem.firstOrNull()?.let {
                    val item = it.item
                    // A parent that is not a BaseAreaBean gives an empty province, and a missing
                    // or non-string first child gives an empty city. Both keys are therefore
                    // written whenever a group exists.
                    resultMap["province"] = (item as? BaseAreaBean)?.province ?: ""
                    resultMap["city"] =
                        ((it.selectChildItem.firstOrNull()?.item) as? String) ?: ""
                }
            }
            "item_taobao_industry_taobao_category" -> {
                // Unlike the address and property branches, this one reads the selectChildItem
                // argument. The ids fall back to empty strings when the casts fail.
                selectChildItem.firstOrNull()?.let {
                    val item = it.item
                    resultMap["rootCategoryId"] = (item as? CategoryBean.First)?.id ?: ""
                    resultMap["categoryId"] =
                        ((it.selectChildItem.firstOrNull()?.item) as? CategoryBean.Second)?.id
                            ?: ""
                    // After the ids are set, the helpers get the zy_root_category_name and
                    // zy_category_name_list names for the same selection.
                    FilterParamsConvertHelper
                        .replaceTwoLevelParamsFirstName(
                            selectChildItem,
                            resultMap,
                            "zy_root_category_name"
                        )
                    FilterParamsConvertHelper
                        .replaceTwoLevelParamsSecondNameList(
                            selectChildItem,
                            resultMap,
                            "zy_category_name_list"
                        )
                }
            }

            "item_taobao_property" -> {
                // Each selected group becomes one PropertyModel whose name is the group's
                // PropertyBean propertyName, or null when the parent is not a PropertyBean. An
                // empty selection stores an empty list.
                entity.selectChildItem.let { allSelected ->
                    resultMap["propertyList"] = mutableListOf<PropertyModel>().apply {
                        allSelected.forEach {
                            add(PropertyModel().also { model ->
                                model.name = (it.item as? PropertyBean)?.propertyName
                                // Only non-blank string children are kept, and they are combined
                                // into one text with toString(","). reverseMultiLevelConvert
                                // splits that text on commas, so a value that itself contains a
                                // comma comes back as separate entries.
                                model.values = it.selectChildItem.map { selected ->
                                    selected.item as? String ?: ""
                                }.filter { select ->
                                    select.isNotBlank()
                                }.toString(",")
                            })
                        }
                    }
                }
            }


        }
    }

    /**
     * Rebuilds the value a placeholder item shows from saved parameters. It returns an input bean
     * for the three ranges, a Boolean for the smart filter, a DateBean for the two dates, and null
     * for every other type.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {

        return when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minCollect",
                    "maxCollect"
                )
            }
            "item_taobao_smart_filter" -> {
                // Only the exact string "1" counts as on; a missing key or any other value gives
                // false.
                val paramsValue = paramsMap["wiseFilterFlag"] == "1"
                paramsValue
            }
            "item_taobao_interval_volume" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minVolume",
                    "maxVolume"
                )
            }
            "item_taobao_interval_price" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minPrice",
                    "maxPrice"
                )
            }
            "item_taobao_first_publish_time" -> {
                val startDate = paramsMap["saleStartDate"]?.toString() ?: ""
                val endDate = paramsMap["saleEndDate"]?.toString() ?: ""
                // Returns null only when both ends are missing or empty. With one end present, the
                // other stays empty; for example, a start value alone gives a DateBean with an
                // empty end. The third argument is always empty.
                if (startDate == "" && endDate == "") null else DateBean(
                    startDate,
                    endDate,
                    ""
                )
            }
            "item_taobao_statistic_time" -> {
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                if (startDate == "" && endDate == "") null else DateBean(
                    startDate,
                    endDate,
                    ""
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Rebuilds the readable labels of the current selection from saved parameters and appends them
     * to resultList. Each label branch starts run with a default receiver and returns a label
     * early through return@run when a code matches; otherwise it returns the default. The trailing
     * also then skips blank results.
     */
    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_taobao_interval_collect"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollect", "maxCollect")
            }
            "item_taobao_juhuasuan"->{
                ""
                    .run {
                        // isJhsItem is checked first and accepts any non-blank value, so when both
                        // keys are set only the first label is produced.
                        paramsMap.getStringValue(
                            "isJhsItem"
                        )
                            .also { paramsValue ->
                                if (paramsValue.isNotBlank()) {
                                    return@run "参与过聚划算的商品"
                                }
                            }
                        paramsMap.getStringValue("isNotJhsItem")
                            .also { paramsValue ->
                                if (paramsValue.isNotBlank()) {
                                    return@run "未参与过聚划算的商品"
                                }
                            }
                        this
                    }.also {
                        if (it.isNotBlank()) {
                            resultList.add(it)
                        }
                    }
            }
            "item_taobao_smart_filter"->{

                 // When the flag is "1" and the entity is a PlaceHolderEntity, its
                 // customSelectItemName is added as the label; otherwise nothing is added.
                 paramsMap["wiseFilterFlag"].also {
                     if (it == "1") {
                         (entity as? PlaceHolderEntity)?.also {
                             resultList.add(it.customSelectItemName)
                         }
                     }
                 }

            }
            "item_taobao_interval_volume"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minVolume", "maxVolume")
            }
            "item_taobao_reference_height" -> {
                // length is passed back unchanged through reverseStringConvert.
                reverseStringConvert(paramsMap, resultList, "length")
            }
            "item_taobao_fit_age"->{
                // Non-string entries are skipped, and a missing or non-list value adds nothing.
                resultList.addAll(
                    (paramsMap["ageLevelList"]
                            as? List<*>)
                        ?.mapNotNull {
                            it as? String
                        } ?: listOf()
                )
            }
            "item_taobao_interval_price"->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice", "maxPrice")
            }

            "item_taobao_shop_type"->{
                resultList.addAll(
                    (paramsMap["shopLabelList"]
                            as? List<*>)
                        ?.mapNotNull {
                            it as? String
                        } ?: listOf()
                )
            }

            "item_taobao_market_type"->{
                ""
                    .run {
                        // Codes "0" and "1" map back to the two market labels. Anything else
                        // leaves the empty default and adds nothing.
                        paramsMap.getStringValue(
                            "shopType"
                        )
                            .also { paramsValue ->
                                if (paramsValue == "0") {
                                    return@run "淘宝"
                                }else if(paramsValue == "1"){
                                    return@run "天猫"
                                }
                            }
                        this
                    }.also {
                        if (it.isNotBlank()) {
                            resultList.add(it)
                        }
                    }

            }
            "item_taobao_hot_sale_type"->{
                "热销商品"
                    .run {
                        // Unlike the other label branches, the default receiver here is the first
                        // label, so a missing or unknown Sell_type still adds it. For example, an
                        // empty map yields that label, the same result as "1".
                        paramsMap.getStringValue(
                            "Sell_type"
                        )
                            .also { paramsValue ->
                                when(paramsValue){
                                    "1"->{
                                        return@run "热销商品"
                                    }
                                    "2"->{
                                        return@run "销量飙升"
                                    }
                                    "3"->{
                                        return@run "收藏最多"
                                    }
                                }
                            }
                        this
                    }.also {
                        if (it.isNotBlank()) {
                            resultList.add(it)
                        }
                    }

            }
            "item_taobao_mall_eq"->{
                ""
                    .run {
                        // Both keys here require exactly "1", and isMallItem takes precedence when
                        // both are set.
                        paramsMap.getStringValue(
                            "isMallItem"
                        )
                            .also { paramsValue ->
                                if (paramsValue == "1") {
                                    return@run "与商场同款商品"
                                }
                            }
                        paramsMap.getStringValue("isNotMallItem")
                            .also { paramsValue ->
                                if (paramsValue == "1") {
                                    return@run "与商场不同款商品"
                                }
                            }
                        this
                    }.also {
                        if (it.isNotBlank()) {
                            resultList.add(it)
                        }
                    }

            }
            "item_taobao_first_publish_time"->{
                // Both date items rebuild their labels through the shared helper, each with its
                // own pair of keys.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "saleStartDate",
                    "saleEndDate"
                )
            }
            "item_taobao_is_white_bg"->{
                ""
                    .run {
                        // An empty whiteBgFlag, which convert writes for unknown labels, matches
                        // neither code and adds nothing.
                        paramsMap.getStringValue(
                            "whiteBgFlag"
                        )
                            .also { paramsValue ->
                                when(paramsValue){
                                    "1"->{
                                        return@run "是"
                                    }
                                    "0"->{
                                        return@run "否"
                                    }
                                }
                            }
                        this
                    }.also {
                        if (it.isNotBlank()) {
                            resultList.add(it)
                        }
                    }

            }
            "item_taobao_statistic_time"->{
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "startDate",
                    "endDate"
                )
            }
            "item_taobao_goods_status"->{
                ""
                    .run {
                        // Only "2" and "3" produce a label, matching the codes convert writes.
                        paramsMap.getStringValue(
                            "saleTypeStatus"
                        )
                            .also { paramsValue ->
                                if (paramsValue == "2") {
                                    return@run "在售"
                                }else if(paramsValue == "3"){
                                    return@run "已下架"
                                }
                            }
                        this
                    }.also {
                        if (it.isNotBlank()) {
                            resultList.add(it)
                        }
                    }

            }
        }
    }

    /**
     * Fills resultList with parent labels mapped to child labels. For the property item, each
     * PropertyModel with a non-blank name becomes one key, and its values text is split on commas;
     * a repeated name overwrites the earlier entry. Under Kotlin's split, an empty values text
     * gives a single empty entry rather than an empty list, while a null values gives an empty
     * list.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "item_taobao_ship_address" -> {
                // The province string is used as the key, and a blank province adds nothing. The city list holds at
                // most one entry and is empty when city is blank.
                paramsMap.getStringValue(
                    "city"
                ).also { cityItem ->
                    paramsMap.getStringValue("province").takeIf { it.isNotBlank() }?.also { province ->
                        resultList[province] = cityItem.let {
                            if (it.isNotBlank()) mutableListOf(it) else mutableListOf()
                        }
                    }
                }
            }
            "item_taobao_industry_taobao_category" -> {
                // Ids are read through toString, so a numeric value works as well as a string, and
                // a missing key becomes an empty string before the name lookup.
                val firstCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""

                val secondCategoryId = paramsMap["categoryId"]?.toString() ?: ""

                CategoryUtils.getIndustryAndCategoryNameById(
                    firstCategoryId,
                    secondCategoryId
                )?.also {
                    // A lookup result with a blank first name adds nothing. A null or blank second
                    // name leaves the child list empty.
                    if (it.first.isNotBlank()) {
                        resultList[it.first] = (it.second ?: "").let {
                            if (it.isNotBlank()) mutableListOf(it) else mutableListOf()
                        }
                    }
                }
            }

            "item_taobao_property" -> {
                (paramsMap["propertyList"] as? List<*>)?.forEach {
                    (it as? PropertyModel)?.let { propertyModel ->
                        propertyModel.name?.takeIf { it.isNotBlank() }?.also { name ->
                            resultList[name] =
                                propertyModel.values?.split(",")?.toMutableList() ?: mutableListOf()
                        }
                    }
                }
            }
        }
    }
}
