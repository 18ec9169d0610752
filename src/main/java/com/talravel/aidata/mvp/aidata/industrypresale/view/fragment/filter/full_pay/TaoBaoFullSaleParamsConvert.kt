/*
 * Turns the selections of a filter panel into request parameters and turns saved parameters back
 * into selections. onRegisterFilterItemParamsConvert adds two item converters, and
 * onInjectFilterValueMap declares which parameter keys each filter item type owns. convert (flat
 * selections) and convertMultiLevel (grouped selections) both branch on entity.itemType_2 and
 * write into the caller's resultMap. reversePlaceHolderConvert and reverseMultiLevelConvert read a
 * params map back into a restorable value or a group-to-children map. The same key strings appear
 * in all of these methods, so renaming one means changing it in each.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.full_pay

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

class TaoBaoFullSaleParamsConvert : BaseParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(
        filterItemParamsConvertList: FilterItemParamsConvertList
    ) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // Keeps whatever the base class registers and appends the shop-style and year-season
        // converters from TaoBaoFilterItemConvert.
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.yearSeanFilterParamsConvert)
    }

    /**
     * Each entry pairs a filter item type with the parameter keys its selection produces. The
     * convert branches below write exactly these keys, and the reverse methods read them back.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.apply {
            // 商品分类
            set(
                "item_taobao_industry_taobao_category",
                listOf("rootCategoryId", "categoryId")
            )
            // 属性
            set("item_taobao_property", listOf("propertyList"))
            // 预售时间
            set("item_taobao_pre_head_time", listOf("startDate", "endDate"))
            // 参考身高
            set("item_taobao_reference_height", listOf("length"))
            // 适合年龄
            set("item_taobao_fit_age", listOf("ageLevelList"))
            // 价格区间
            set("item_taobao_interval_price", listOf("minPrice", "maxPrice"))
            // 销量区间
            set("item_taobao_interval_volume", listOf("minVolume", "maxVolume"))
            // 是否白底大图
            set("item_taobao_is_white_bg", listOf("whiteBgFlag"))
            // 收藏量
            set("item_taobao_interval_collect", listOf("minCollect", "maxCollect"))
            // 所在地
            set("item_taobao_ship_address", listOf("province", "city"))
            // 聚划算
            set("item_taobao_juhuasuan", listOf("isJhsItem", "isNotJhsItem"))
            // 是否与商场同款
            set("item_taobao_mall_eq", listOf("isMallItem", "isNotMallItem"))

            // 商品状态
            set("item_taobao_goods_status", listOf("itemStatus"))
            // 市场类别
            set("item_taobao_market_type", listOf("shopType"))
            // 店铺属性
            set("item_taobao_shop_type", listOf("shopLabelList"))
            //活动期间销量区间
            set(
                "item_taobao_interval_month_volume",
                listOf("monthMinVolume", "monthMaxVolume")
            )
            // 当前预售
            set("item_taobao_current_presale", listOf("IS_PRE_SALE"))
            //今日发售
            set("item_taobao_publish_today", listOf("IsTodaySale"))

            // 首日预售销量区间
            set(
                "item_taobao_interval_first_day_sale_volume", listOf(
                    "firstDayMinVolume", "firstDayMaxVolume"
                )
            )
        }
    }

    /**
     * Handles single-level selections. Most branches read entity.selectChildItem, while the
     * category and numeric-range branches read the selectChildItem argument. A branch that returns
     * early leaves resultMap unchanged for that item.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

        when (entity.itemType_2) {

            // 商品分类
            "item_taobao_industry_taobao_category" -> {
                // With nothing selected, neither category key is written.
                val firstChildItem = selectChildItem.firstOrNull() ?: return
                // A wrong item type writes "" rather than omitting the key, so once anything is
                // selected both keys are present. For example, a root picked without a
                // sub-category gives categoryId "".
                resultMap["rootCategoryId"] = (firstChildItem.item as? CategoryBean.First)?.id ?: ""

                val secondChildItem = firstChildItem.selectChildItem.firstOrNull()?.item
                resultMap["categoryId"] = (secondChildItem as? CategoryBean.Second)?.id ?: ""
            }

            // 参考身高
            "item_taobao_reference_height" -> {
                // Only a String first item is used. Otherwise "length" is left out entirely.
                resultMap["length"] = entity.selectChildItem.firstOrNull()?.item as? String ?: return
            }

            // 预售时间
            "item_taobao_pre_head_time" -> {
                // The first item must be a DateBean, and its start and end strings are copied as
                // they are.
                val dateBean =
                    entity.selectChildItem.firstOrNull()?.item as? DateBean ?: return

                resultMap["startDate"] = dateBean.startDate
                resultMap["endDate"] = dateBean.endDate
            }

            // 适合年龄
            "item_taobao_fit_age" -> {
                // Non-String items map to "" and are then dropped. For example, ["A", 5, "B"]
                // becomes ["A", "B"]. An empty selection still writes an empty list.
                resultMap["ageLevelList"] = entity.selectChildItem.map { it.item as? String ?: "" }
                    .filter { it.isNotBlank() }

            }

            // 货品库类型
            "item_taobao_goods_lib_type" -> {
                // Writes the first selected label under "title"; only the first item is used.
                resultMap["title"] =
                    entity.selectChildItem.firstOrNull()?.item as? String ?: return
            }
            // 价格区间
            "item_taobao_interval_price" -> {
                // The min/max pair comes from the same selection list. getSelectedInputBean reads
                // the same two keys back in reversePlaceHolderConvert.
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minPrice",
                    "maxPrice"
                )
            }
            // 销量区间
            "item_taobao_interval_volume" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minVolume",
                    "maxVolume"
                )
            }
            // 活动期间销量区间
            "item_taobao_interval_month_volume" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "monthMinVolume",
                    "monthMaxVolume"
                )
            }
            // 首日预售销量区间
            "item_taobao_interval_first_day_sale_volume" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "firstDayMinVolume",
                    "firstDayMaxVolume"
                )
            }
            "item_taobao_current_presale" -> {
                // Acts as an on-only flag: any String first item writes "1", and the label itself
                // is ignored. When nothing is selected, no "0" is written.
                if (entity.selectChildItem.firstOrNull()?.item !is String) {
                    return
                }
                resultMap["IS_PRE_SALE"] = "1"
            }

            "item_taobao_publish_today" -> {
                // Same flag pattern as the current-presale branch, written under "IsTodaySale".
                if (entity.selectChildItem.firstOrNull()?.item !is String) {
                    return
                }
                resultMap["IsTodaySale"] = "1"
            }
            // 收藏量
            "item_taobao_interval_collect" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minCollect",
                    "maxCollect"
                )
            }

            // 聚划算
            "item_taobao_juhuasuan" -> {
                // Only the two exact labels set a flag, so at most one of isJhsItem and
                // isNotJhsItem is written. Any other string writes nothing.
                val filterItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                if (filterItem == "参与过聚划算的商品") {
                    resultMap["isJhsItem"] = "1"
                } else if (filterItem == "未参与过聚划算的商品") {
                    resultMap["isNotJhsItem"] = "1"
                }
            }
            // 商品状态
            "item_taobao_goods_status" -> {
                // The first item is compared by equality with the literal labels: ended gives "1"
                // and presale gives "2". A null or any other value returns without writing
                // itemStatus.
                when (entity.selectChildItem.firstOrNull()?.item) {
                    "已结束" -> {
                        resultMap["itemStatus"] = "1"
                    }
                    "预售中" -> {
                        resultMap["itemStatus"] = "2"
                    }
                    else -> {
                        return
                    }
                }
            }

            // 市场类别
            "item_taobao_market_type" -> {
                // Maps the two market labels to shopType "0" and "1". Anything else leaves
                // shopType unset.
                when (entity.selectChildItem.firstOrNull()?.item) {
                    "淘宝" -> {
                        resultMap["shopType"] = "0"
                    }
                    "天猫" -> {
                        resultMap["shopType"] = "1"
                    }
                    else -> {
                        return

                    }

                }
            }

            // 店铺属性
            "item_taobao_shop_type" -> {
                // Uses the same filtering as ageLevelList: non-String and blank entries are
                // dropped, and the list is written even when it is empty.
                resultMap["shopLabelList"] =
                    entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }

            // 是否与商场同款
            "item_taobao_mall_eq" -> {
                // Mirrors the 聚划算 branch: each of the two exact labels sets only its own key.
                val filterItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                if (filterItem == "与商场同款商品") {
                    resultMap["isMallItem"] = "1"
                } else if (filterItem == "与商场不同款商品") {
                    resultMap["isNotMallItem"] = "1"
                }
            }
        }
    }

    /**
     * Handles grouped selections, in which each selected parent carries its own selected children.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            // 属性
            "item_taobao_property" -> {

                // Builds one PropertyModel for each selected property. The name is null when the
                // item is not a PropertyBean. The values are the non-blank String children, passed
                // through the imported toString(",") extension. For example, children ["S", "",
                // "M"] reach the extension as ["S", "M"].
                resultMap["propertyList"] =
                    entity.selectChildItem.map { filterChildItem ->
                        PropertyModel().apply {
                            name = (filterChildItem.item as? PropertyBean)?.propertyName
                            values = filterChildItem.selectChildItem
                                .map { childItem ->
                                    childItem.item as? String ?: ""
                                }.filter { it.isNotBlank() }
                                .toString(",")
                        }
                    }

            }

            // 所在地
            "item_taobao_ship_address" -> {
                // Only the first selected area is used. Province comes from its BaseAreaBean, and
                // city is its first child's String, or "" if there is none.
                val firstChildItem = entity.selectChildItem.firstOrNull() ?: return
                resultMap["province"] =
                    (firstChildItem.item as? BaseAreaBean)?.province ?: ""

                val secondChildItem = firstChildItem.selectChildItem.firstOrNull()?.item
                resultMap["city"] = secondChildItem as? String ?: ""
            }

            "item_taobao_industry_taobao_category" -> {
                // Same logic as the category branch in convert, but here the root comes from the
                // group of the first FilterChildItemGroup instead of from its item.
                val firstChildGroupItem = selectChildItem.firstOrNull() ?: return
                resultMap["rootCategoryId"] = (firstChildGroupItem.group as? CategoryBean.First)?.id ?: ""

                val secondChildItem = firstChildGroupItem.selectChildItem.firstOrNull()?.item
                resultMap["categoryId"] = (secondChildItem as? CategoryBean.Second)?.id ?: ""
            }
        }
    }

    /**
     * Returns the value to restore into a placeholder-style item. null means there is nothing to
     * restore, which is also the result for any item type not listed here.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            // 收藏量
            "item_taobao_interval_collect" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minCollect",
                    "maxCollect"
                )
            }
            // 销量区间
            "item_taobao_interval_volume" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minVolume",
                    "maxVolume"
                )
            }

            // 活动期间销量区间
            "item_taobao_interval_month_volume" -> {
                getSelectedInputBean(
                    paramsMap,
                    "monthMinVolume",
                    "monthMaxVolume"
                )
            }

            // 首日预售销量区间
            "item_taobao_interval_first_day_sale_volume" -> {
                getSelectedInputBean(
                    paramsMap,
                    "firstDayMinVolume",
                    "firstDayMaxVolume"
                )
            }

            "item_taobao_pre_head_time" -> {
                // A missing key or a null value both become "".
                val startDate = paramsMap["startDate"]?.toString() ?: ""
                val endDate = paramsMap["endDate"]?.toString() ?: ""
                // Only when both dates are empty is nothing restored. If just one side is present,
                // a DateBean is still built with "" for the other side.
                if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(startDate, endDate, "")
                }
            }
            // 价格区间
            "item_taobao_interval_price" -> {
                getSelectedInputBean(
                    paramsMap,
                    "minPrice",
                    "maxPrice"
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Fills resultList with a map from group name to selected child names. The base class runs
     * first, then this adds the category entry.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_industry_taobao_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryId = paramsMap["categoryId"]?.toString() ?: ""
                // Resolves the stored ids back to display names through CategoryUtils. The result
                // can be null.
                val categoryNames = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId, categoryId)
                val rootCategoryName = categoryNames?.first
                // When the lookup fails or gives a null or blank root name, resultList is left
                // untouched for the category.
                val hasCategory = !(categoryNames == null || rootCategoryName == null || rootCategoryName.isBlank())
                if (hasCategory) {
                    val list = mutableListOf<String>()
                    val categoryName = categoryNames?.second
                    // The sub-category name is added only if it is non-blank and checkIsUnLimit
                    // does not flag it. Otherwise the root maps to an empty list, meaning the root
                    // is selected with no child.
                    if (!((categoryName == null || categoryName.isBlank())
                            || checkIsUnLimit(categoryNames?.second!!))
                    ) {
                        list.add(categoryNames?.second ?: "")
                    }
                    // hasCategory has already excluded a null rootCategoryName here.
                    resultList[rootCategoryName!!] = list
                }


            }
        }
    }
}
