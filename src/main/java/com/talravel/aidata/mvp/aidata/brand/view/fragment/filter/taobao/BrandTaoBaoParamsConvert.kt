/*
 * Turns selections from a Taobao brand filter panel into request parameters, and rebuilds some
 * selections from stored parameters. onInjectFilterValueMap lists the parameter keys for each
 * filter type. convert handles single-level filters and convertMultiLevel handles grouped ones
 * (category, property, ship address); both switch on entity.itemType_2 and write into the caller's
 * resultMap. reversePlaceHolderConvert reads stored params back into a placeholder value, but only
 * for the three range filters and publish time. Filter types that no branch matches leave
 * resultMap untouched, or get null when reversing.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.taobao

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandTaoBaoParamsConvert : BaseParamsConvert() {

    /**
     * Calling super first keeps whatever the base class registers, then appends the four Taobao
     * item converters after it.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert()) // 店铺风格
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert()) // 年份季节
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())
    }

    /**
     * Each filter type maps to the keys its conversion fills. For example, publish time owns
     * saleStartDate and saleEndDate, the same pair convert writes and reversePlaceHolderConvert
     * reads back.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //行业
        filterParamsMap.set("item_taobao_industry_taobao_category", listOf("rootCategoryId", "categoryId"))
        //属性
        filterParamsMap.set("item_taobao_property", listOf("propertyList"))
        //发布时间
        filterParamsMap.set("item_taobao_publish_time", listOf("saleStartDate", "saleEndDate"))
        //年份季节
        filterParamsMap.set("item_taobao_year_season", listOf("yearSeasonList"))
        //适合身高
        filterParamsMap.set("item_taobao_reference_height", listOf("length"))
        //适合年龄
        filterParamsMap.set("item_taobao_fit_age", listOf("ageLevelList"))
        //价格区间
        filterParamsMap.set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
        //销量
        filterParamsMap.set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
        //纯白主图
        filterParamsMap.set("item_taobao_is_white_bg", listOf("whiteBgFlag"))
        //收藏
        filterParamsMap.set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))
        //发货地
        filterParamsMap.set("item_taobao_ship_address", listOf("province", "city"))
        //聚划算
        filterParamsMap.set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))
        //商场同款
        filterParamsMap.set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))
        //商品状态
        filterParamsMap.set("item_taobao_goods_status", listOf("saleTypeStatus"))
        //商品市场
        filterParamsMap.set("item_taobao_market_type", listOf("shopType"))
        //店铺类型
        filterParamsMap.set("item_taobao_shop_type", listOf("shopLabelList"))
    }

    /**
     * Range filters go through setInputNumberParam with the selectChildItem argument. The
     * remaining branches read entity.selectChildItem directly, and single-choice filters use only
     * its first item.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

        when (entity.itemType_2) {
            //收藏
            "item_taobao_interval_collect" -> setInputNumberParam(
                selectChildItem,
                resultMap,
                "minCollect",
                "maxCollect"
            )

            //年份季节
            "item_taobao_year_season" -> setMultiStringParam(
                selectChildItem,
                resultMap,
                "yearSeasonList"
            )

            //聚划算
            "item_taobao_juhuasuan" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Only these two exact labels write anything, each to its own key with value
                    // "1", so at most one of isJhsItem and isNotJhsItem is set. Any other label or
                    // a non-string item adds no key.
                    when (it) {
                        "参与过聚划算的商品" -> resultMap["isJhsItem"] = "1"
                        "未参与过聚划算的商品" -> resultMap["isNotJhsItem"] = "1"
                    }
                }
            }

            //销量
            "item_taobao_interval_volume" -> setInputNumberParam(
                selectChildItem,
                resultMap,
                "minVolume",
                "maxVolume"
            )

            //适合身高
            "item_taobao_reference_height" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // The selected height string is passed through unchanged, with no parsing.
                    resultMap["length"] = it
                }
            }

            //适合年龄
            "item_taobao_fit_age" -> {
                // Non-string items become "" and are then dropped, so the list holds only
                // non-blank strings. With no selection the key is still written, holding an empty
                // list.
                resultMap["ageLevelList"] = entity.selectChildItem.map { it.item as? String ?: "" }
                    .filter { it.isNotBlank() }
            }

            //标题
            "item_taobao_goods_lib_type" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Takes the first selected string as the title; with no selection, title is
                    // not written.
                    resultMap["title"] = it
                }
            }
            //价格区间
            "item_taobao_interval_price" -> setInputNumberParam(
                selectChildItem,
                resultMap,
                "minPrice",
                "maxPrice"
            )
            //店铺类型
            "item_taobao_shop_type" -> {
                // Same rule as the age list: non-string or blank items are dropped, and an empty
                // selection still writes an empty list.
                resultMap["shopLabelList"] = entity.selectChildItem.map { it.item as? String ?: "" }
                    .filter { it.isNotBlank() }
            }
            //商品市场
            "item_taobao_market_type" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // "天猫" gives "1" and "淘宝" gives "0". Any other label evaluates to null, so the
                    // inner let is skipped and shopType stays unset.
                    when (it) {
                        "天猫" -> "1"
                        "淘宝" -> "0"
                        else -> null
                    }?.let { shopType ->
                        resultMap["shopType"] = shopType
                    }
                }
            }
            //商场同款
            "item_taobao_mall_eq" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // This mirrors the 聚划算 branch. Each label sets its own key to "1", and unknown
                    // labels set nothing.
                    when (it) {
                        "与商场同款商品" -> resultMap["isMallItem"] = "1"
                        "与商场不同款商品" -> resultMap["isNotMallItem"] = "1"
                    }
                }
            }

            //纯白主图
            "item_taobao_is_white_bg" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Unlike the flag branches above, whiteBgFlag is always written once a string
                    // is selected: "是" gives "1", "否" gives "0", and any other label gives an
                    // empty string.
                    resultMap["whiteBgFlag"] = when (it) {
                        "是" -> "1"
                        "否" -> "0"
                        else -> ""
                    }
                }
            }

            //发布时间
            "item_taobao_publish_time" -> {
                (entity.selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    // Both dates are copied as they are, and only when the first selected item is
                    // a DateBean.
                    resultMap["saleStartDate"] = it.startDate
                    resultMap["saleEndDate"] = it.endDate
                }
            }

            //商品状态
            "item_taobao_goods_status" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    // "在售" maps to "2" and "已下架" maps to "3". The else branch is just an unused
                    // null, so other labels leave saleTypeStatus unset.
                    when (it) {
                        "在售" -> resultMap["saleTypeStatus"] = "2"
                        "已下架" -> resultMap["saleTypeStatus"] = "3"
                        else -> null
                    }
                }
            }
        }
    }

    /**
     * This is the reverse of convert for a few filter types. The range filters are rebuilt by
     * getSelectedInputBean from their min and max keys. Every other type not handled here returns
     * null.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            //收藏
            "item_taobao_interval_collect" -> getSelectedInputBean(
                paramsMap,
                "minCollect",
                "maxCollect"
            )
            //销量
            "item_taobao_interval_volume" -> getSelectedInputBean(
                paramsMap,
                "minVolume",
                "maxVolume"
            )
            //价格区间
            "item_taobao_interval_price" -> getSelectedInputBean(
                paramsMap,
                "minPrice",
                "maxPrice"
            )
            //发布时间
            "item_taobao_publish_time" -> {
                // A missing key and a null value both become "", so this branch can't tell them
                // apart.
                val start = paramsMap["saleStartDate"]?.toString() ?: ""
                val end = paramsMap["saleEndDate"]?.toString() ?: ""
                // The date is rebuilt if either end is present. For example, only saleStartDate
                // set gives DateBean(start, "", ""), while neither set returns null.
                if (start != "" || end != "") {
                    DateBean(start, end, "")
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Handles filters whose selections are groups with their own child selections. The category
     * branch reads the selectChildItem argument, while property and ship address read
     * entity.selectChildItem.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

        when (entity.itemType_2) {
            //行业类目
            "item_taobao_industry_taobao_category" -> {
                // Only the first selected group counts: its group object is the root category and
                // its first child is the sub-category.
                selectChildItem.firstOrNull()?.let {
                    val rootCategory = it.group as? CategoryBean.First
                    val categoryId = it.selectChildItem.firstOrNull()?.item as? CategoryBean.Second

                    // A wrong type or a missing child gives "", so once a group exists both keys
                    // are always written.
                    resultMap["rootCategoryId"] = rootCategory?.id ?: ""
                    resultMap["categoryId"] = categoryId?.id ?: ""
                }
            }
            //属性
            "item_taobao_property" -> {
                // Builds one PropertyModel per selected group. name is null when the group item is
                // not a PropertyBean.
                resultMap["propertyList"] = entity.selectChildItem.map {
                    PropertyModel().apply {
                        name = (it.item as? PropertyBean)?.propertyName
                        // Non-string or blank child values are dropped, and the rest are combined
                        // with the project's toString(",") extension.
                        values = it.selectChildItem.map { childItem ->
                            childItem.item as? String ?: ""
                        }.filter { valueItem ->
                            valueItem.isNotBlank()
                        }.toString(",")
                    }
                }
            }

            //发货地
            "item_taobao_ship_address" -> {
                // Province comes from the first group's BaseAreaBean and city from that group's
                // first child string. Each falls back to "", so both keys are set whenever a group
                // is selected.
                entity.selectChildItem.firstOrNull()?.let {
                    resultMap["province"] = (it.item as? BaseAreaBean)?.province ?: ""
                    resultMap["city"] = it.selectChildItem.firstOrNull()?.item as? String ?: ""
                }
            }
        }
    }
}
