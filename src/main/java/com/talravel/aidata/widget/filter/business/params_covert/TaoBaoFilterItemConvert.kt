/*
 * Factory for the params converters of the filter items in this object; each getter and property
 * builds a new instance, so no converter is shared. Three private kinds do most of the work.
 * StringValueParamsConvert writes selected names, data or mapped codes under one key.
 * FlagParamsConvert sets one of several flag keys to "1". The industry, category and area
 * converters translate between ids or province and city values and entry names, the first two
 * through CategoryUtils lookups. Every convert removes its keys when nothing usable is selected,
 * so a reused params map keeps no stale values.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

/**
 * 淘系筛选项的参数转换器。每次调用都新建一个转换器，调用方可以各自持有
 */
object TaoBaoFilterItemConvert {

    /**
     * 店铺风格，默认以列表写入 shopStyleList
     * @param isList false 时只写入第一个选中值
     */
    fun getShopStyleFilterParamsConvert(
        isList: Boolean = true,
        key: String = "shopStyleList"
    ): BaseFilterItemParamsConvert {
        // With isList false only the first selected value is sent, as a plain string.
        return StringValueParamsConvert("item_taobao_shop_style", key, isList)
    }

    /**
     * 店铺类型，默认以列表写入 shopLabelList
     * @param isList false 时只写入第一个选中值
     */
    fun getShopTypeFilterParamsConvert(
        isList: Boolean = true,
        key: String = "shopLabelList"
    ): BaseFilterItemParamsConvert {
        return StringValueParamsConvert("item_taobao_shop_type", key, isList)
    }

    /**
     * 年份季节，以列表写入 yearSeasonList
     */
    fun getYearSeanFilterParamsConvert(): BaseFilterItemParamsConvert {
        return StringValueParamsConvert("item_taobao_year_season", "yearSeasonList", true)
    }

    /**
     * Without the JvmName this getter would compile to getYearSeanFilterParamsConvert and clash on
     * the JVM with the function above.
     */
    val yearSeanFilterParamsConvert: BaseFilterItemParamsConvert
        @JvmName("yearSeanFilterParamsConvert")
        get() = getYearSeanFilterParamsConvert()

    /**
     * 是否聚划算：参与过 isJhsItem 为 "1"，未参与过 isNotJhsItem 为 "1"
     */
    fun getIsJuHuaSuan(): BaseFilterItemParamsConvert {
        // Entry names must match these labels exactly; any other entry, or none, writes no flag.
        return FlagParamsConvert(
            "item_taobao_juhuasuan",
            mapOf("参与过聚划算的商品" to "isJhsItem", "未参与过聚划算的商品" to "isNotJhsItem")
        )
    }

    /**
     * An is-prefixed property compiles to a getter named isJuHuaSuan, which does not clash with
     * getIsJuHuaSuan, so no JvmName is needed here.
     */
    val isJuHuaSuan: BaseFilterItemParamsConvert
        get() = getIsJuHuaSuan()

    /**
     * 是否商场同款：同款 isMallItem 为 "1"，不同款 isNotMallItem 为 "1"
     */
    fun getIsMailItem(): BaseFilterItemParamsConvert {
        return FlagParamsConvert(
            "item_taobao_mall_eq",
            mapOf("与商场同款商品" to "isMallItem", "与商场不同款商品" to "isNotMallItem")
        )
    }

    val isMailItem: BaseFilterItemParamsConvert
        get() = getIsMailItem()

    /**
     * 市场类型：淘宝 "0"，天猫 "1"
     */
    fun getMarketTypeFilterParamsConvert(): BaseFilterItemParamsConvert {
        // The valueMap turns the selected label into its code; a label missing from the map writes
        // nothing and clears shopType.
        return StringValueParamsConvert(
            "item_taobao_market_type", "shopType", false,
            mapOf("淘宝" to "0", "天猫" to "1")
        )
    }

    /**
     * 排行类型：竞店排行 "1"，行业排行 "2"
     */
    fun getRankTypeFilterParamsConvert(): BaseFilterItemParamsConvert {
        return StringValueParamsConvert(
            "item_taobao_ranking_type", "entrance", false,
            mapOf("竞店排行" to "1", "行业排行" to "2")
        )
    }

    /**
     * 环比 / 同比，写入本地参数 local_ratdio_type
     */
    fun getChainRatioFilterParamsConvert(): BaseFilterItemParamsConvert {
        // The stored values are codes rather than labels; reverse conversion maps them back
        // through the same table.
        return StringValueParamsConvert(
            "item_taobao_show_chainRatio", "local_ratdio_type", false,
            mapOf("环比" to "local_ratdio_chain", "同比" to "local_ratdio_yoy")
        )
    }

    /**
     * 商品风格，写入 propertyString
     */
    fun getGoodsStyleFilterParamsConvert(): BaseFilterItemParamsConvert {
        // With no valueMap, the entry's String data is sent, or its name if the data is not a
        // String.
        return StringValueParamsConvert("item_taobao_goods_style", "propertyString", false)
    }

    /**
     * 不看已监控店铺：选中时 excludeUserMonitorFlag 为 "1"
     */
    fun getIgnoreMonitorShopFilterParamsConvert(): BaseFilterItemParamsConvert {
        // Only one label is mapped, so any other selection clears excludeUserMonitorFlag.
        return StringValueParamsConvert(
            "item_taobao_ignore_monitor_shop", "excludeUserMonitorFlag", false,
            mapOf("不看已监控店铺" to "1")
        )
    }

    /**
     * 售价区间 minPrice - maxPrice
     */
    fun getGoodsPriceFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IntervalFilterParamsConvert("item_taobao_interval_price", "minPrice", "maxPrice")
    }

    /**
     * 统计时间 startDate - endDate，快捷选项记录在 zy_statistics_time
     */
    fun getStaticTimeFilterParamsConvert(countType: CountType = CountType.NormalCountType): BaseFilterItemParamsConvert {
        // countType is handed to TimeFilterParamsConvert unchanged.
        return TimeFilterParamsConvert(
            "item_taobao_statistic_time",
            "startDate",
            "endDate",
            "zy_statistics_time",
            countType
        )
    }

    /**
     * 淘宝行业：写入 rootCategoryId 和行业名称 zy_root_category_name
     */
    fun getIndustryFilterParamsConvert(): BaseFilterItemParamsConvert {
        return IndustryParamsConvert()
    }

    val industryFilterParamsConvert: BaseFilterItemParamsConvert
        @JvmName("industryFilterParamsConvert")
        get() = getIndustryFilterParamsConvert()

    /**
     * 淘宝类目：写入 categoryId
     */
    fun getCategoryFilterParamsConvert(): BaseFilterItemParamsConvert {
        return CategoryParamsConvert()
    }

    val categoryFilterParamsConvert: BaseFilterItemParamsConvert
        @JvmName("categoryFilterParamsConvert")
        get() = getCategoryFilterParamsConvert()

    /**
     * 发货地（省 - 市）：写入 province 和 city
     */
    fun getAreaFilterParamsConvert(): BaseFilterItemParamsConvert {
        return AreaParamsConvert()
    }

    val areaFilterParamsConvert: BaseFilterItemParamsConvert
        @JvmName("areaFilterParamsConvert")
        get() = getAreaFilterParamsConvert()

    /**
     * 选中条目的值写入参数：[valueMap] 不为空时按条目名称取参数值，否则取条目数据（字符串）或条目名称
     */
    private class StringValueParamsConvert(
        private val itemType: String,
        private val key: String,
        private val isList: Boolean,
        private val valueMap: Map<String, String> = emptyMap()
    ) : BaseFilterItemParamsConvert() {

        override fun getFilterItemType(): String = itemType

        override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
            filterParamsMap[itemType] = listOf(key)
        }

        // With a valueMap only mapped names yield a value (others give null and are dropped);
        // without one, String item data takes precedence over the display name.
        private fun getValue(child: FilterChildItem<*>): String? {
            return if (valueMap.isNotEmpty()) {
                valueMap[child.itemName]
            } else {
                child.item as? String ?: child.itemName
            }
        }

        override fun convert(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItem<*>>,
            resultMap: MutableMap<String, Any>
        ) {
            // Unlimited entries, unmapped names and blank values are dropped before the list or
            // single form is chosen.
            val values = selectChildItem.filter { !it.checkIsUnLimit() }
                .mapNotNull { getValue(it) }
                .filter { it.isNotBlank() }
            when {
                values.isEmpty() -> resultMap.remove(key)
                isList -> resultMap[key] = values
                else -> resultMap[key] = values.first()
            }
        }

        // Reads the stored value as a list whatever its form (collection, array or single value)
        // and drops blank entries, so both convert forms reverse the same way.
        private fun getParamsValues(paramsMap: Map<String, *>): List<String> {
            return when (val value = paramsMap[key]) {
                null -> emptyList()
                is Collection<*> -> value.mapNotNull { it?.toString() }
                is Array<*> -> value.mapNotNull { it?.toString() }
                else -> listOf(value.toString())
            }.filter { it.isNotBlank() }
        }

        override fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>) {
            getParamsValues(paramsMap).forEach { value ->
                val name = if (valueMap.isNotEmpty()) {
                    // Reverse lookup by code; e.g. shopType "1" adds the label mapped to "1", and
                    // a code with no label is skipped.
                    valueMap.entries.firstOrNull { it.value == value }?.key
                } else {
                    value
                }
                name?.let { resultList.add(it) }
            }
        }

        // Entity-aware overload. Without a valueMap, each stored value is matched against the
        // entity's children by their String data, or by name, so the display name is restored.
        // E.g. stored data "s01" on a child named "Style A" gives "Style A". Values with no
        // matching child are added as they stand.
        override fun reverseConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableList<String>) {
            if (valueMap.isNotEmpty()) {
                // Mapped codes already reverse to labels, so the entity is not consulted.
                reverseConvert(itemType, paramsMap, resultList)
                return
            }
            getParamsValues(paramsMap).forEach { value ->
                val child = entity.childItems.firstOrNull { (it.item as? String ?: it.itemName) == value }
                resultList.add(child?.itemName ?: value)
            }
        }
    }

    /**
     * 单选条目各写自己的参数：选中条目名称在 [keyMap] 中对应的参数为 "1"，不限时都不写
     */
    private class FlagParamsConvert(
        private val itemType: String,
        private val keyMap: Map<String, String>
    ) : BaseFilterItemParamsConvert() {

        override fun getFilterItemType(): String = itemType

        override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
            // All flag keys are registered, so every one of them belongs to this item type.
            filterParamsMap[itemType] = keyMap.values.toList()
        }

        override fun convert(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItem<*>>,
            resultMap: MutableMap<String, Any>
        ) {
            // All flags are cleared first, so switching from one label to the other never leaves
            // both set.
            keyMap.values.forEach { resultMap.remove(it) }
            // Only the first non-unlimited selection counts; an unmapped name or no selection
            // returns with every flag cleared.
            val key = selectChildItem.firstOrNull { !it.checkIsUnLimit() }?.let { keyMap[it.itemName] } ?: return
            resultMap[key] = "1"
        }

        override fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>) {
            // Takes the first entry in map order whose key reads "1"; if both flags were set, the
            // earlier label is restored.
            keyMap.entries.firstOrNull { paramsMap[it.value]?.toString() == "1" }?.let { resultList.add(it.key) }
        }
    }

    /**
     * 淘宝行业：条目数据为 [CategoryBean.First]（或 [CategoryBean]），按名称找不到数据时从行业列表中查找
     */
    private class IndustryParamsConvert : BaseFilterItemParamsConvert() {

        override fun getFilterItemType(): String = "item_taobao_industry"

        override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
            filterParamsMap[getFilterItemType()] = listOf("rootCategoryId", "zy_root_category_name")
        }

        override fun convert(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItem<*>>,
            resultMap: MutableMap<String, Any>
        ) {
            val child = selectChildItem.firstOrNull { !it.checkIsUnLimit() }
            // The entry data may be the first-level bean itself or a whole CategoryBean. Otherwise
            // the entry name is matched against mTaobaoCategory by short name or by full name.
            val first = when (val item = child?.item) {
                is CategoryBean.First -> item
                is CategoryBean -> item.first
                else -> CategoryUtils.mTaobaoCategory.firstOrNull {
                    // The null check sits inside the predicate, so with no selection nothing
                    // matches and first stays null.
                    child != null && (it.first?.rootCategoryShortName == child.itemName || it.first?.name == child.itemName)
                }?.first
            }
            val id = first?.id
            // No selection, no match or a blank id clears both keys together.
            if (id.isNullOrBlank()) {
                resultMap.remove("rootCategoryId")
                resultMap.remove("zy_root_category_name")
                return
            }
            resultMap["rootCategoryId"] = id
            // The displayed entry name is stored, which can be the short name rather than the
            // category's full name.
            resultMap["zy_root_category_name"] = child?.itemName ?: ""
        }

        override fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>) {
            val id = paramsMap["rootCategoryId"]?.toString() ?: return
            if (id.isBlank()) return
            // Only the first part of the lookup result is used, and only when it is not blank.
            CategoryUtils.getIndustryAndCategoryNameById(id)?.first?.takeIf { it.isNotBlank() }?.let {
                resultList.add(it)
            }
        }
    }

    /**
     * 淘宝类目：条目数据为 [CategoryBean.Second]
     */
    private class CategoryParamsConvert : BaseFilterItemParamsConvert() {

        override fun getFilterItemType(): String = "item_taobao_item_category"

        override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
            filterParamsMap[getFilterItemType()] = listOf("categoryId")
        }

        override fun convert(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItem<*>>,
            resultMap: MutableMap<String, Any>
        ) {
            // Only CategoryBean.Second data supplies an id; any other data type clears categoryId,
            // as no selection does.
            val id = (selectChildItem.firstOrNull { !it.checkIsUnLimit() }?.item as? CategoryBean.Second)?.id
            if (id.isNullOrBlank()) {
                resultMap.remove("categoryId")
            } else {
                resultMap["categoryId"] = id
            }
        }

        override fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>) {
            val id = paramsMap["categoryId"]?.toString() ?: return
            if (id.isBlank()) return
            // Searches every industry's second-level list; the return inside the inline forEach
            // ends reverseConvert at the first match, so at most one name is added.
            CategoryUtils.mTaobaoCategory.forEach { category ->
                category.second?.firstOrNull { it.id == id }?.name?.let {
                    resultList.add(it)
                    return
                }
            }
        }
    }

    /**
     * 发货地：一级为省，二级为市，二级不限时只写入省
     */
    private class AreaParamsConvert : BaseFilterItemParamsConvert() {

        override fun getFilterItemType(): String = "item_taobao_ship_address"

        override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
            filterParamsMap[getFilterItemType()] = listOf("province", "city")
        }

        override fun convertMultiLevel(
            entity: FilterEntity<*>,
            selectChildItem: List<FilterChildItemGroup<*, *>>,
            resultMap: MutableMap<String, Any>
        ) {
            // Only the first non-unlimited province is used; any further groups are ignored.
            val group = selectChildItem.firstOrNull { !it.checkIsUnLimit() }
            if (group == null) {
                resultMap.remove("province")
                resultMap.remove("city")
                return
            }
            resultMap["province"] = group.itemName
            // An unlimited or missing city clears city, so the request carries the province alone.
            val city = group.selectChildItem.firstOrNull { !it.checkIsUnLimit() }?.itemName
            if (city.isNullOrBlank()) {
                resultMap.remove("city")
            } else {
                resultMap["city"] = city
            }
        }

        override fun reverseMultiLevelConvert(
            itemType: String,
            paramsMap: Map<String, *>,
            resultList: MutableMap<String, MutableList<String>>
        ) {
            val province = paramsMap["province"]?.toString()
            // A blank or unlimited province means there is no selection to restore.
            if (province.isNullOrBlank() || province.checkIsUnLimit()) return
            val city = paramsMap["city"]?.toString()
            // A missing city is restored as the second-level name "不限", matching the rule that an
            // unlimited city writes only the province. E.g. {province: P} gives {P: [不限]}.
            resultList[province] = mutableListOf(if (city.isNullOrBlank()) "不限" else city)
        }
    }
}
