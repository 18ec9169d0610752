/*
 * Translates the real-time goods filter selections into request parameters, and back again to
 * restore what the filter shows. convert and convertMultiLevel write the keys registered in
 * onInjectFilterValueMap into resultMap, and the reverse methods read those same keys from a saved
 * params map to rebuild labels or child items. Text labels map to "1", "0" or an empty string, so
 * the label strings here must match the ones the data fetcher offers. Category handling is mostly
 * delegated to DouyinCategoryFilterCodec, with a two-level category path for the industry category
 * item.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class MonitorTiktokHostRealTimeGoodsParamsCovert : BaseParamsConvert() {
    /**
     * Maps each filter item type to the request keys it owns, and the category item takes whatever
     * keys the codec declares.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("TikTok_item_tiktok_industry_category", DouyinCategoryFilterCodec.requestKeys)
        filterParamsMap.set("TikTok_REAL_TIME_GOODS", listOf("liveStatus"))
        filterParamsMap.set("TikTok_HAS_OFFICIAL_BRAND", listOf("hasOfficialBrand"))
    }

    /**
     * Rebuilds a map from first-level category name to the selected second-level names out of
     * categoryIdList. For example, if the list holds the ids of two children of one root, that
     * root's name maps to both children's names, and a root with no matching child is never added.
     */
    override fun reverseMultiLevelConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableMap<String, MutableList<String>>) {
        if (entity.itemType_2 == "TikTok_item_tiktok_industry_category") {
            // A missing value, or one that is not an ArrayList, counts as no selection, so nothing
            // is added.
            val categoryList = (paramsMap["categoryIdList"] as? ArrayList<Any?>) ?: arrayListOf()
            var levelFirst = ""
            CategoryUtils.mTiktokCategory.forEach {
                val secondList = arrayListOf<String>()
                val contain = it.second?.any { categoryList.contains(it.id) } ?: false
                if (contain) {
                    levelFirst = it.first?.name ?: ""
                    it.second?.filter { categoryList.contains(it.id) }
                        ?.forEach {
                            // Children with a null name are skipped rather than stored.
                            secondList.add(it.name ?: return@forEach)
                        }
                }
                if (levelFirst.isNotEmpty() && secondList.isNotEmpty()) {
                    resultList[levelFirst] = secondList
                }
            }
        }
        // The base conversion still runs afterwards for every item type, the category item
        // included.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }

    /**
     * Writes rootCategoryId and the selected second-level ids into categoryIdList. Each group
     * overwrites rootCategoryId, so with several groups the last one's id remains, while
     * categoryIdList gathers ids from all of them.
     */
    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        if (entity.itemType_2 == "TikTok_item_tiktok_industry_category") {
            //一级类目的Id
            var rootParentCategoryId: String
            selectChildItem.forEach {
                rootParentCategoryId = (it.item as? CategoryBean)?.first?.id ?: return@forEach
                resultMap["rootCategoryId"] = rootParentCategoryId
                //二级类目的Id
                it.selectChildItem.forEach {
                    val categoryId = (it.item as? CategoryBean.Second)?.id ?: return@forEach
                    // A child that shares its root's id is left out of categoryIdList, so for it
                    // only rootCategoryId carries the selection.
                    if (categoryId == rootParentCategoryId) {
                        return@forEach
                    }
                    // The list is created only when the first id arrives, so the key stays absent
                    // if no second-level id is picked.
                    resultMap.putIfAbsent("categoryIdList", arrayListOf<String>())
                    (resultMap["categoryIdList"] as? ArrayList<Any?>)?.add(categoryId)
                }
            }
        }
    }

    /**
     * Maps the first selected label to a flag. For example "仅看实时商品" becomes liveStatus "1", any
     * other label such as "不限" becomes an empty string, and an empty selection leaves the key
     * unset.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        // When the codec handles the entity itself, the rest of this method is skipped.
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) {
            return
        }
        if (entity.itemType_2 == "TikTok_REAL_TIME_GOODS") {
            val selectStr = selectChildItem.firstOrNull()?.item as? String
            selectStr?.run {
                resultMap["liveStatus"] = when (this) {
                    "仅看实时商品" -> "1"
                    "仅看已下播商品" -> "0"
                    else -> ""
                }
            }
        } else if (entity.itemType_2 == "TikTok_HAS_OFFICIAL_BRAND") {
            val selectStr = selectChildItem.firstOrNull()?.item as? String
            selectStr?.run {
                resultMap["hasOfficialBrand"] = when (this) {
                    "只看品牌官方" -> "1"
                    "不看品牌官方" -> "0"
                    else -> ""
                }
            }
        }

    }

    /**
     * Turns saved flags back into labels, and a missing, empty or unknown flag adds nothing.
     */
    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        // 注册器自定义类目选择
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            // Only the label 自定义 is shown whenever the codec can restore a value, not the category
            // names themselves.
            if (DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>) != null) resultList.add("自定义")
            return
        }
        if (entity.itemType_2 == "TikTok_REAL_TIME_GOODS") {
            when (paramsMap["liveStatus"]) {
                "1" -> resultList.add("仅看实时商品")
                "0" -> resultList.add("仅看已下播商品")
                else -> {}
            }
        } else if (entity.itemType_2 == "TikTok_HAS_OFFICIAL_BRAND") {
            when (paramsMap["hasOfficialBrand"]) {
                "1" -> resultList.add("只看品牌官方")
                "0" -> resultList.add("不看品牌官方")
                else -> {}
            }
        }
    }

    /**
     * The subtitle item is restored from the free-text title parameter and blank titles are
     * dropped. The base class then runs for every item type as well.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "TikTok_SUB_TITLE" -> {
                val title = paramsMap["title"]?.toString() ?: ""
                if (title.isNotBlank()) {
                    resultList.add(title)
                }
            }
        }
        super.reverseConvert(itemType, paramsMap, resultList)
    }


    // 反显恢复 SelectorFilterEntity 的 childItem
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // The category selector gets its childItem straight from params and is set to FINISH, the
        // same state the register gives it at creation.
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            val value = DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>)
            (entity as SelectorFilterEntity<Any>).childItem = value
            entity.dataState = FilterEntity.DataState.FINISH
            return value
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
