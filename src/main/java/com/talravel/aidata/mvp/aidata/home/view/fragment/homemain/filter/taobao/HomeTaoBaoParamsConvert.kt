/*
 * Translates the Taobao goods filter panel's selections into request parameters, and request
 * parameters back into display values. The register and inject hooks set up the item-type
 * converters and declare which parameter keys each filter item type owns. convert handles flat
 * items and convertMultiLevel handles grouped items; both switch on entity.itemType_2 and write
 * into resultMap. For every item type, the keys these two write are the same keys declared for it
 * in onInjectFilterValueMap. The two reverse methods read a params map to rebuild label text or a
 * prefilled input or date value.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.taobao

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Extends BaseParamsConvert, which supplies the setInputNumberParam, setDateBeanParam and
 * getSelectedInputBean helpers used below.
 */
class HomeTaoBaoParamsConvert : BaseParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Calls super first so the base converters stay in the list, and the Taobao-specific ones
        // are appended after them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        //行业商家类型--特有Convert
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        //季节--特有Convert
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.yearSeanFilterParamsConvert)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())
    }

    /**
     * Maps each Taobao filter item type to the request keys it produces, so each list must name
     * exactly the keys that convert or convertMultiLevel writes for that type.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(
            "item_taobao_item_category",
            listOf("categoryId")
        )
        filterParamsMap.set(
            "item_taobao_property",
            listOf("propertyList")
        )//属性 内部做了处理
        filterParamsMap.set(
            "item_taobao_first_publish_time",
            listOf("saleStartDate", "saleEndDate")
        )//首次发布日期
        filterParamsMap.set("item_taobao_reference_height", listOf("length"))//参考身高
        filterParamsMap.set("item_taobao_fit_age", listOf("ageLevelList"))//适应年龄

        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))//价格区间
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))//月销量区间
        filterParamsMap.set("item_taobao_is_white_bg", listOf("whiteBgFlag"))//是否是白底图
        filterParamsMap.set(
            "item_taobao_interval_collect",
            listOf("minCollect", "maxCollect")
        )//收藏量区间
        filterParamsMap.set(
            "item_taobao_ship_address",
            listOf("province", "city")
        )//商品发货地区 内部做了处理
        // Both keys are declared, but convert writes at most one of them for any single selection.
        filterParamsMap.set(
            "item_taobao_juhuasuan",
            listOf("isJhsItem", "isNotJhsItem")
        )//是否参与聚划算
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))//与商场同款

        filterParamsMap.set("item_taobao_goods_status", listOf("saleTypeStatus"))//商品状态
        filterParamsMap.set("item_taobao_market_type", listOf("shopType"))//市场类型
        filterParamsMap.set("item_taobao_shop_type", listOf("shopLabelList"))//店铺类型
        // Statistic time is the only entry registered through updateParamsForceCount instead of
        // set.
        filterParamsMap.updateParamsForceCount(
            "item_taobao_statistic_time",
            listOf("startDate", "endDate")
        )//统计日期
    }

    /**
     * Turns the current selection of one flat filter item into request values; single-choice items
     * read only the first selected child.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Some branches read entity.selectChildItem, while the interval and date branches pass the
        // selectChildItem parameter to base helpers; item types not listed here add nothing to
        // resultMap.
        when (entity.itemType_2) {
            "item_taobao_shop_type" -> {
                //店铺类型
                val shopLabelList =
                    entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
                // Non-String or blank children are dropped, so a selection of "A", "" and a
                // non-String item yields ["A"], and an empty selection still writes an empty list.
                resultMap["shopLabelList"] = shopLabelList
            }
            "item_taobao_market_type" -> {
                //市场类型 只能选一个
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Any label other than these two writes no shopType key at all.
                    if (it == "淘宝") {
                        resultMap["shopType"] = "0"
                    } else if (it == "天猫") {
                        resultMap["shopType"] = "1"
                    }
                }
            }

            "item_taobao_goods_status" -> {
                //商品状态 2-在售 3-已下架 只能选一个
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    if (it == "在售") {
                        resultMap["saleTypeStatus"] = "2"
                    } else if (it == "已下架") {
                        resultMap["saleTypeStatus"] = "3"
                    }
                }
            }
            "item_taobao_is_white_bg" -> {
                //是否是白底图 单选
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // The initial "0" is always replaced: "是" gives "1", "否" gives "0", and any
                    // other String gives "". The key is written whenever the first child is a
                    // String.
                    var booleanValue = "0"
                    if (it == "是") {
                        booleanValue = "1"
                    } else if (it == "否") {
                        booleanValue = "0"
                    } else {
                        booleanValue = ""
                    }
                    resultMap["whiteBgFlag"] = booleanValue
                }

            }
            "item_taobao_interval_volume" -> {
                //月销量区间
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }
            "item_taobao_juhuasuan" -> {
                //单选 是否参与过聚划算的商品 isJhsItem或isNotJhsItem
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Only the matching flag is set to "1"; the opposite key is left absent, not
                    // set to "0".
                    if (it == "参与过聚划算的商品") {
                        resultMap["isJhsItem"] = "1"
                    } else if (it == "未参与过聚划算的商品") {
                        resultMap["isNotJhsItem"] = "1"
                    }
                }
            }
            "item_taobao_mall_eq" -> {
                //单选 是否与商场同款 isMallItem或isNotMallItem
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    if (it == "与商场同款商品") {
                        resultMap["isMallItem"] = "1"
                    } else if (it == "与商场不同款商品") {
                        resultMap["isNotMallItem"] = "1"
                    }
                }
            }
            "item_taobao_interval_collect" -> {
                //获取收藏量区间参数
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }
            "item_taobao_interval_price" -> {
                //价格区间
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }
            "item_taobao_reference_height" -> {
                //获取参考身高参数
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let { heightItem ->
                    resultMap["length"] = heightItem
                }
            }
            "item_taobao_fit_age" -> {
                //获取适应年龄参数
                resultMap["ageLevelList"] = entity.selectChildItem.map { it.item as? String ?: "" }
                    .filter { it.isNotBlank() }
            }
            "item_taobao_statistic_time" -> {
                //获取统计时间参数
                setDateBeanParam(selectChildItem, resultMap, "startDate", "endDate")
            }

            "item_taobao_first_publish_time" -> {
                //获取首次发布时间参数
                setDateBeanParam(selectChildItem, resultMap, "saleStartDate", "saleEndDate")
            }
            "item_taobao_item_category" -> {
                //商品分类id参数组装
                (entity.selectChildItem.firstOrNull()?.item as? CategoryBean.Second)?.let { child ->
                    resultMap["categoryId"] = child.id ?: ""
                }
            }
        }
    }

    /**
     * Handles two-level groups, where each selected parent carries its own list of selected
     * children.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_taobao_ship_address" -> {
                //商品的发货地区
                entity.selectChildItem.firstOrNull()?.let { child ->
                    resultMap["province"] = (child.item as? BaseAreaBean)?.province ?: ""
                    // The city is the first child of the first selected province group; if no
                    // child is picked, the city is sent as "" alongside the province.
                    val city = child.selectChildItem.firstOrNull()?.item as? String
                    resultMap["city"] = city ?: ""
                }
            }

            "item_taobao_property" -> {
                //获取属性参数
                val resultList = arrayListOf<PropertyModel>()
                // Builds one PropertyModel per selected property, even when none of its values
                // survive the blank filter.
                entity.selectChildItem.forEach {
                    val propertyModel = PropertyModel()
                    // The name stays null if the group item is not a PropertyBean.
                    propertyModel.name = (it.item as? PropertyBean)?.propertyName
                    // Blank or non-String values are removed before the list goes to the
                    // toString(",") extension.
                    propertyModel.values =
                        it.selectChildItem.map { secondItem ->
                            secondItem.item as? String ?: ""
                        }.filter { secondItem ->
                            secondItem.isNotBlank()
                        }.toString(",")
                    resultList.add(propertyModel)
                }
                // The list is stored as-is, so it is empty when no property is selected.
                resultMap["propertyList"] = resultList
            }
        }
    }

    /**
     * Produces label text for two item types that are not in the injected map. Each matching type
     * appends exactly one entry, which may be "".
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        if (itemType == "item_taobao_industry") {
            val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
            // The first element of the returned pair is used as the label; an unknown or missing
            // id adds "".
            val categoryName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)
            resultList.add(categoryName?.first ?: "")
        } else if (itemType == "item_taobao_goods_type") {
            // The raw goodsType value is shown unchanged, and a missing key adds "".
            val goodsType = paramsMap["goodsType"]?.toString() ?: ""
            resultList.add(goodsType)
        }
    }

    /**
     * Rebuilds the value used to prefill an item from saved params; null means there is nothing to
     * show.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "item_taobao_interval_collect" -> {
                // Reads the minCollect/maxCollect pair through the base helper, mirroring the keys
                // convert writes for this item.
                return getSelectedInputBean(paramsMap, "minCollect", "maxCollect")//区间
            }
            "item_taobao_interval_volume" -> {
                //月销量区间
                return getSelectedInputBean(paramsMap, "minVolume", "maxVolume")
            }
            "item_taobao_interval_price" -> {
                //价格区间
                return getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }
            "item_taobao_first_publish_time" -> {
                val startDate = paramsMap["saleStartDate"]?.toString() ?: ""
                val endDate = paramsMap["saleEndDate"]?.toString() ?: ""
                // Returns null only when both ends are missing or empty. A start with no end gives
                // DateBean(start, "", ""), and the third argument is always "".
                return if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(
                        startDate,
                        endDate,
                        ""
                    )
                }
            }

            "item_taobao_statistic_time" -> {
                //统计时间
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                // Same rule as the first-publish case, but for the startDate/endDate keys.
                return if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(
                        startDate,
                        endDate,
                        ""
                    )
                }
            }
        }
        // Item types not handled above have no placeholder.
        return null
    }
}
