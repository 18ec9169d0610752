/*
 * Turns the choices made in the Taobao earnest filter panel into API request parameters, and
 * rebuilds those choices from saved parameters. onInjectFilterValueMap lists, for each itemType,
 * the parameter keys that item owns. Branches in convert (single-level items) and
 * convertMultiLevel (grouped items) write those keys into the caller's resultMap.
 * reverseMultiLevelConvert and reversePlaceHolderConvert work the other way: they read a parameter
 * map and return either selected names or an input value to display. An itemType_2 that matches no
 * branch writes nothing in these methods.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.earnest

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

/**
 * 淘宝定金 参数结构转换
 * */
class TaoBaoEarnestParamsConvert : BaseParamsConvert() {

    /**
     * The two TaoBaoFilterItemConvert converters are added after the base class has registered its
     * own, so they come after its entries in the list.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.run {
            add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
            add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())
        }
    }

    /**
     * 键 对应 itemType
     * 值 对应 api 参数
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Each key is an itemType_2 value, and its list names the API parameters that item
        // produces. Two-element lists pair a lower and an upper bound or a start and an end. For
        // example, item_taobao_interval_price owns minPrice and maxPrice.
        filterParamsMap.run {
            set("item_taobao_industry_taobao_category", listOf("rootCategoryId", "categoryId"))
            set("item_taobao_property", listOf("propertyList"))
            set("item_taobao_pre_head_time", listOf("startDate", "endDate"))
            set("item_taobao_reference_height", listOf("length"))
            set("item_taobao_fit_age", listOf("ageLevelList"))
            set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
            set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
            set("item_taobao_is_white_bg", listOf("whiteBgFlag"))
            set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))
            set("item_taobao_ship_address", listOf("province", "city"))
            set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))
            set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))
            set("item_taobao_goods_status", listOf("itemStatus"))
            set("item_taobao_market_type", listOf("shopType"))
            set("item_taobao_shop_type", listOf("shopLabelList"))
            set("item_taobao_current_presale", listOf("IS_PRE_SALE"))
            set("item_taobao_publish_today", listOf("IsTodaySale"))
            set("item_taobao_interval_month_volume", listOf("monthMinVolume", "monthMaxVolume"))
            set("item_taobao_interval_first_day_sale_volume", listOf("firstDayMinVolume", "firstDayMaxVolume"))
            set("item_taobao_interval_reserve", listOf("periodMinPreSalesVolume", "periodMaxPreSalesVolume"))

        }
    }

    /**
     * Some branches read entity.selectChildItem and others read the selectChildItem argument. A
     * branch that finds no usable first selection returns early, so nothing is written for that
     * item.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_reference_height" -> {
                // The selected height text is stored as it is. If the selection is missing or is
                // not a String, the branch returns and length is not set.
                resultMap["length"] = entity.selectChildItem.firstOrNull()?.item as? String ?: return
            }
            "item_taobao_industry_taobao_category" -> {
                // The root id comes from the first selection, and the category id comes from that
                // selection's first child. Each one falls back to "" when it is missing or of the
                // wrong type, so both keys are set once any top-level category is chosen. For
                // example, a first-level choice with no child gives categoryId "".
                val selectFirst = selectChildItem.firstOrNull() ?: return
                val firstCategory = selectFirst.item as? CategoryBean.First
                val rootCategoryId = firstCategory?.id ?: ""
                resultMap["rootCategoryId"] = rootCategoryId

                val secondCategory = selectFirst.selectChildItem.firstOrNull()?.item as? CategoryBean.Second
                val categoryId = if (secondCategory != null) {
                    secondCategory.id ?: ""
                } else {
                    ""
                }
                resultMap["categoryId"] = categoryId
            }
            "item_taobao_interval_price" -> {
                // setInputNumberParam is inherited from BaseParamsConvert. It is given the
                // selection and the two key names for this range.
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
            "item_taobao_fit_age" -> {
                // Every selected age label is sent. Non-String items become "" and are then
                // dropped by the blank filter, so the list can be empty but is still put into the
                // map.
                resultMap["ageLevelList"] =
                    entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }
            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_pre_head_time" -> {
                // Only a DateBean selection is accepted. Its start and end dates are copied into
                // startDate and endDate unchanged.
                val preHeadTime: DateBean =
                    entity.selectChildItem.firstOrNull()?.item as? DateBean ?: return
                resultMap["startDate"] = preHeadTime.startDate
                resultMap["endDate"] = preHeadTime.endDate

            }
            "item_taobao_juhuasuan" -> {
                val juHuaSuan = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // Depending on the label, exactly one of isJhsItem or isNotJhsItem is set to "1".
                // Any other label writes neither key.
                when (juHuaSuan) {
                    "参与过聚划算的商品" -> {
                        resultMap["isJhsItem"] = "1"
                    }
                    "未参与过聚划算的商品" -> {
                        resultMap["isNotJhsItem"] = "1"
                    }
                    else -> {

                    }
                }
            }
            "item_taobao_interval_first_day_sale_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_interval_month_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "monthMinVolume", "monthMaxVolume")
            }
            "item_taobao_mall_eq" -> {
                val mallEq = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // This works the same way as the 聚划算 branch: the same-style label sets isMallItem,
                // the different-style label sets isNotMallItem, and any other label sets nothing.
                when (mallEq) {
                    "与商场同款商品" -> {
                        resultMap["isMallItem"] = "1"
                    }
                    "与商场不同款商品" -> {
                        resultMap["isNotMallItem"] = "1"
                    }
                    else -> {

                    }
                }
            }
            "item_taobao_goods_lib_type" -> {
                // item_taobao_goods_lib_type has no entry in onInjectFilterValueMap, but a String
                // selection here still writes a title parameter.
                resultMap["title"] = entity.selectChildItem.firstOrNull()?.item as? String ?: return

            }
            "item_taobao_market_type" -> {
                val marketType = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // The platform label is mapped to shopType: 淘宝 gives "0" and 天猫 gives "1". Any
                // other label leaves shopType unset.
                when (marketType) {
                    "淘宝" -> {
                        resultMap["shopType"] = "0"
                    }
                    "天猫" -> {
                        resultMap["shopType"] = "1"
                    }
                    else -> {

                    }
                }
            }
            "item_taobao_shop_type" -> {
                // Like the age branch, all non-blank selected shop labels are sent as a list.
                resultMap["shopLabelList"] =
                    entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }
            "item_taobao_interval_reserve" -> {
                setInputNumberParam(selectChildItem, resultMap, "periodMinPreSalesVolume", "periodMaxPreSalesVolume")
            }
            "item_taobao_current_presale" -> {
                // The selected value itself is not used. Any String selection sets IS_PRE_SALE to
                // "1".
                entity.selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["IS_PRE_SALE"] = "1"
            }
            "item_taobao_publish_today" -> {
                // As with the presale flag, any String selection sets IsTodaySale to "1".
                entity.selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["IsTodaySale"] = "1"
            }
            "item_taobao_goods_status" -> {
                val status = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // 预售中 maps to itemStatus "2" and 已结束 maps to "1". Other labels send no status.
                when (status) {
                    "预售中" -> {
                        resultMap["itemStatus"] = "2"
                    }
                    "已结束" -> {
                        resultMap["itemStatus"] = "1"
                    }
                    else -> {

                    }
                }
            }

        }
    }

    /**
     * This handles items whose selections arrive as groups. The category branch reads the group
     * object itself here, while convert reads the first selection's item.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                // The fallback rules match the category branch in convert: a missing root id or
                // second-level id becomes "", and both keys are written once any group is chosen.
                val rowIndustryLevelGroup = selectChildItem.firstOrNull() ?: return
                val firstCategory = rowIndustryLevelGroup.group as? CategoryBean.First
                val rootCategoryId = firstCategory?.id ?: ""

                val secondCategory =
                    rowIndustryLevelGroup.selectChildItem.firstOrNull()?.item as? CategoryBean.Second
                val categoryId = if (secondCategory != null) {
                    secondCategory.id ?: ""
                } else {
                    ""
                }
                resultMap["rootCategoryId"] = rootCategoryId
                resultMap["categoryId"] = categoryId

            }
            "item_taobao_property" -> {
                // Each selected property group becomes one PropertyModel. Its name comes from the
                // group's PropertyBean, and its non-blank value labels are combined through the
                // toString(",") extension. A group with no non-blank values still adds a model, so
                // its values are built from an empty list.
                val list = arrayListOf<PropertyModel>()
                entity.selectChildItem.forEach {
                    val model = PropertyModel()
                    val propertyBean = it.item as? PropertyBean
                    model.name = propertyBean?.propertyName
                    val values =
                        it.selectChildItem.map { item -> item.item as? String ?: "" }
                            .filter { str -> str.isNotBlank() }
                    model.values = values.toString(",")
                    list.add(model)
                }

                resultMap["propertyList"] = list
            }
            "item_taobao_ship_address" -> {
                // If nothing is selected, neither province nor city is written. Otherwise both are
                // written, each defaulting to "" when the province bean or the city string is
                // missing.
                val firstItem = entity.selectChildItem.firstOrNull()
                if(firstItem != null){
                    val province = firstItem.item as? BaseAreaBean
                    resultMap["province"] = province?.province ?: ""
                    resultMap["city"] = firstItem.selectChildItem.firstOrNull()?.item as? String ?: ""
                }
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // The base class's reverse handling runs first, and then this adds the category entry to
        // the same resultList.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId: String = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryId: String = paramsMap["categoryId"]?.toString() ?: ""

                // CategoryUtils looks up display names for the two ids. The result maps the
                // first-level name to the list of selected second-level names.
                val pair =
                    CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId, categoryId)
                if (pair != null && !pair.first.isNullOrBlank()) {
                    val childList = arrayListOf<String>()
                    // The second-level name is added only when it is non-blank and checkIsUnLimit
                    // does not match it. Otherwise the first level is restored with an empty child
                    // list.
                    if (!pair.second.isNullOrBlank() && !checkIsUnLimit(pair.second!!)) {
                        childList.add(pair.second ?: "")
                    }
                    // Nothing is added when the lookup returns null or the first-level name is
                    // blank.
                    resultList[pair.first!!] = childList
                }
            }
        }
    }

    /**
     * This rebuilds the value shown in an input-style filter item from saved parameters. For each
     * range item, the inherited getSelectedInputBean is given that item's min and max key names.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            "item_taobao_interval_price" -> {
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_interval_collect" -> {
                return getSelectedInputBean(paramsMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_volume" -> {
                return getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_month_volume" -> {
                return getSelectedInputBean(paramsMap, "monthMinVolume", "monthMaxVolume")
            }
            "item_taobao_interval_first_day_sale_volume" -> {
                return getSelectedInputBean(paramsMap, "firstDayMinVolume", "firstDayMaxVolume")
            }
            "item_taobao_interval_reserve" -> {
                return getSelectedInputBean(paramsMap, "periodMinPreSalesVolume", "periodMaxPreSalesVolume")
            }
            "item_taobao_pre_head_time" -> {
                // Missing dates become "". Null is returned only when both dates are empty, so a
                // one-sided range still produces a DateBean with "" on the other side and "" as
                // its third argument.
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""

                if (startDate == "" && endDate == "") {
                    return null
                } else {
                    return DateBean(startDate, endDate, "")
                }
            }
        }
        // Any other itemType, including the single-choice items handled in convert, gets no
        // placeholder value here.
        return null
    }
}
