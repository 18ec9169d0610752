/*
 * Converts the TaoBao goods-search filter between selected filter items and request parameters, in
 * both directions. onRegisterFilterItemParamsConvert adds item converters. onInjectFilterValueMap
 * records which request keys each filter item type owns. convert handles single-level selections
 * and convertMultiLevel handles grouped ones; both write into resultMap, choosing the branch by
 * entity.itemType_2. The reverse methods go the other way: they rebuild display labels, or a
 * range-input placeholder bean, from a params map.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.filter

import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.base.impl.CommonParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoSearchGoodsParamsConvert : BaseParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The base registrations run first, then the four TaoBao-specific converters are added
        // after them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert())       // 店铺风格
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getYearSeanFilterParamsConvert())       // 商品年份
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsMailItem())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIsJuHuaSuan())                                     // 已参与聚划算
    }

    /**
     * Each filter item type maps to the request keys it owns. Range items list the min key before
     * the max key. The juhuasuan and mall_eq items list both flag keys, even though convert sets
     * at most one of them per selection.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // 属性
        filterParamsMap["item_taobao_property"] = listOf("propertyList")
        // 参考身高
        filterParamsMap["item_taobao_reference_height"] = listOf("length")
        // 适用年龄
        filterParamsMap["item_taobao_fit_age"] = listOf("ageLevelList")
        // 区间价
        filterParamsMap["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        // 区间销量
        filterParamsMap["item_taobao_interval_volume"] = listOf("minVolume", "maxVolume")
        // 是否白底
        filterParamsMap["item_taobao_is_white_bg"] = listOf("whiteBgFlag")
        // 区间收藏人数
        filterParamsMap["item_taobao_interval_collect"] = listOf("minCollect", "maxCollect")
        // 发货地
        filterParamsMap["item_taobao_ship_address"] = listOf("province","city")
        // 聚划算
        filterParamsMap["item_taobao_juhuasuan"] = listOf("isJhsItem", "isNotJhsItem")
        // 同款
        filterParamsMap["item_taobao_mall_eq"] = listOf("isMallItem", "isNotMallItem")
        // 宝贝状态
        filterParamsMap["item_taobao_goods_status"] = listOf("saleTypeStatus")
        // 市场类型
        filterParamsMap["item_taobao_market_type"] = listOf("shopType")
        // 店铺类型
        filterParamsMap["item_taobao_shop_type"] = listOf("shopLabelList")
    }

    /**
     * The three range items pass the selectChildItem parameter to setInputNumberParam. Every other
     * branch reads entity.selectChildItem instead.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        when (entity.itemType_2) {
            // 区间收藏人数
            "item_taobao_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollect", "maxCollect")
            }

            // 已参与聚划算
            "item_taobao_juhuasuan" -> {
                // This is a single choice, so only the first selected item is read. If nothing is
                // selected, or the item is not a String, the method returns without writing any
                // key.
                val selectItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // A label other than these two leaves both isJhsItem and isNotJhsItem unset.
                when(selectItem) {
                    "参与过聚划算的商品" -> resultMap["isJhsItem"] = "1"
                    "未参与过聚划算的商品" -> resultMap["isNotJhsItem"] = "1"
                }
            }

            // 区间销量
            "item_taobao_interval_volume" -> {
                setInputNumberParam(selectChildItem, resultMap, "minVolume", "maxVolume")
            }

            // 参考身高
            "item_taobao_reference_height" -> {
                // The selected label itself is sent as length, with no mapping.
                val selectItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                resultMap["length"] = selectItem
            }

            // 适用年龄
            "item_taobao_fit_age" -> {
                // Non-String and blank items are dropped. With nothing selected, an empty list is
                // still written, unlike the single-choice branches, which return early.
                val list = entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
                resultMap["ageLevelList"] = list
            }

            // 区间价
            "item_taobao_interval_price" -> {
                setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice")
            }

            // 店铺类型
            "item_taobao_shop_type" -> {
                // Uses the same filtering as ageLevelList, so shopLabelList is always written,
                // possibly as an empty list.
                resultMap["shopLabelList"] = entity.selectChildItem.map { it.item as? String ?: "" }.filter { it.isNotBlank() }
            }

            // 市场类型
            "item_taobao_market_type" -> {
                val selectItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // The label becomes a code, for example "天猫" gives shopType "1". Any other label
                // writes nothing.
                when(selectItem) {
                    "淘宝" -> resultMap["shopType"] = "0"
                    "天猫" -> resultMap["shopType"] = "1"
                }
            }

            // 同款
            "item_taobao_mall_eq" -> {
                // Works like the juhuasuan branch: one of two flags is set to "1", or neither if
                // the label is unknown.
                val selectItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                when(selectItem) {
                    "与商场同款商品" -> resultMap["isMallItem"] = "1"
                    "与商场不同款商品" -> resultMap["isNotMallItem"] = "1"
                }
            }

            // 是否白底
            "item_taobao_is_white_bg" -> {
                val selectItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                // Unlike the other single-choice branches, an unrecognised label still writes
                // whiteBgFlag, as an empty string.
                resultMap["whiteBgFlag"] = when(selectItem) {
                    "是" -> "1"
                    "否" -> "0"
                    else -> ""
                }
            }

            // 宝贝状态
            "item_taobao_goods_status" -> {
                // "在售" maps to "2" and "已下架" maps to "3". Any other label leaves saleTypeStatus
                // unset.
                val selectItem = entity.selectChildItem.firstOrNull()?.item as? String ?: return
                when(selectItem) {
                    "在售" -> resultMap["saleTypeStatus"] = "2"
                    "已下架" -> resultMap["saleTypeStatus"] = "3"
                }
            }


        }
    }

    /**
     * Each selected group carries its own item plus a nested list of selected child items, which
     * these branches read one level deep.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            // 属性
            "item_taobao_property" -> {
                // Builds one PropertyModel per selected group. name is null when the group item is
                // not a PropertyBean. values takes the non-blank String children and passes them
                // through toString(",").
                resultMap["propertyList"] = entity.selectChildItem.map {
                    PropertyModel().apply {
                        this.name = (it.item as? PropertyBean)?.propertyName
                        this.values = it.selectChildItem.map { s -> s.item as? String ?: "" }.filter { s -> s.isNotBlank() }.toString(",")
                    }
                }
            }

            // 发货地
            "item_taobao_ship_address" -> {
                // Only the first selected group is used. If no group is selected, neither key is
                // written.
                val firstItem = entity.selectChildItem.firstOrNull() ?: return
                val item1 = firstItem.item as? BaseAreaBean
                val item2 = firstItem.selectChildItem.firstOrNull()?.item as? String
                // Both keys fall back to "", so once a group exists, province and city are always
                // present. city is empty when no child is selected.
                resultMap["province"] = item1?.province ?: ""
                resultMap["city"] = item2 ?: ""
            }

        }
    }

    /**
     * Only the industry item is handled. It turns rootCategoryId back into the name that
     * CategoryUtils returns as the first element of its pair.
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        when (itemType) {
            "item_taobao_industry" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val rootCategoryName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first ?: ""
                // A failed lookup gives a blank name, so nothing is added to resultList.
                if (rootCategoryName.isNotBlank()) {
                    resultList.add(rootCategoryName)
                }
            }
        }
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (itemType) {
            "item_taobao_industry_taobao_category" -> {
                // categoryId is read as one comma-separated string and split into individual ids
                // below.
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                val categoryIds = paramsMap["categoryId"]?.toString() ?: ""

                val rootCategoryName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first ?: ""
                // Names are resolved against the root category with the "taobao" source. Entries
                // for which checkIsUnLimit is true are removed.
                val categoryNames = CategoryUtils.getCategoryNameListByIds(
                    categoryIds.split(","),
                    rootCategoryId,
                    "taobao"
                ).filter { !it.checkIsUnLimit() }.toMutableList()

                // Keyed by the root name, which is "" if the lookup failed. An existing entry
                // under the same name is replaced.
                resultList[rootCategoryName] = categoryNames
            }
        }
    }

    /**
     * 将请求参数转换为占位符所需的bean对象，主要用于输入型Filter item
     *
     * @param paramsMap FilterParams
     * @param entity FilterEntity
     * @return Any?
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        // Only the three range items produce a placeholder bean, built from their min and max
        // keys. Every other item returns null.
        return when (entity.itemType_2) {
            // 区间价
            "item_taobao_interval_price" -> getSelectedInputBean(paramsMap, "minPrice", "maxPrice")

            // 区间销量
            "item_taobao_interval_volume" -> getSelectedInputBean(paramsMap, "minVolume", "maxVolume")

            // 区间收藏人数
            "item_taobao_interval_collect" -> getSelectedInputBean(paramsMap, "minCollect", "maxCollect")

            else -> null
        }
    }
}
