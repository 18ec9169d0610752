/*
 * Translates the selections in the TikTok live goods filter into request parameters, and turns
 * saved parameters back into labels and restored selections. onInjectFilterValueMap registers
 * which request keys each filter type owns. convert writes the user's choice under those keys.
 * reverseConvert and reversePlaceHolderConvert read the same keys back. Industry category handling
 * goes through DouyinLiveCategoryCodec for writing and DouyinLiveCategorySelectorState for
 * reading, so both directions depend on those two agreeing.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TiktokBringGoodsParamsConvert : BaseParamsConvert() {

    /**
     * Each entry maps an itemType_2 to the request keys that convert fills for it. The category
     * entry takes its key list from the codec, so the registered keys match whatever
     * applySelection writes.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //特殊的处理
        filterParamsMap["TikTok_item_tiktok_live_industry_category"] = DouyinLiveCategoryCodec.requestKeys
        //区间价格
        filterParamsMap["TikTok_interval_price"] = listOf("minPrice","maxPrice")
        //是否引流
        filterParamsMap["TikTok_is_yinliu"] = listOf("isYinLiu")
        //直播间店铺
        filterParamsMap["TikTok_live_shop"] = listOf("shopId")
        //直播间品牌
        filterParamsMap["TikTok_live_brand"] = listOf("brand")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
       when(entity.itemType_2){
           "TikTok_is_yinliu" ->{
               // The flag is skipped only when the first selected child is the unlimited option.
               // An empty selection makes firstOrNull return null, the elvis gives false, and the
               // negation gives true, so isYinLiu is still set to "1".
               if (!(selectChildItem.firstOrNull()?.checkIsUnLimit() ?: false)){
                   resultMap["isYinLiu"] = "1"
               }
           }
           "TikTok_live_brand" ->{
               setStringParam(selectChildItem, resultMap, "brand")
           }
           "TikTok_live_shop" ->{
               // A missing selection, an item that is not a Shop, a blank shopName or a null
               // shopId each return from convert without writing shopId.
               val shop = selectChildItem.firstOrNull()?.item as? TiktokLiveSelectorBean.Shop ?: return
               if (shop.shopName.isNullOrEmpty()) return
               resultMap["shopId"] = shop.shopId ?: return
           }
           "TikTok_interval_price" ->{
               setInputNumberParam(selectChildItem, resultMap, "minPrice", "maxPrice", true)
           }
           "TikTok_item_tiktok_live_industry_category" ->{
               // Passes the raw item of the first selection, which may be null, to the codec, and
               // lets it decide which keys to write.
               DouyinLiveCategoryCodec.applySelection(resultMap, selectChildItem.firstOrNull()?.item)
           }
       }


    }

    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {

        when(entity.itemType_2){
            "TikTok_is_yinliu" ->{
                // Matches only the string "1", which is the value convert writes.
                if (paramsMap["isYinLiu"] == "1"){
                    resultList.add("仅展示引流产品")
                }
            }
            "TikTok_live_brand" ->{
                reverseStringConvert(paramsMap, resultList, "brand")
            }
            "TikTok_live_shop" ->{
                val shopId = getStringValue(paramsMap, "shopId")
                // Every child whose Shop id equals the saved shopId clears the list and adds its
                // own name. When ids repeat, the last match wins. When nothing matches, the list
                // is left as it was.
                entity.childItems.forEach {
                    if ((it.item as? TiktokLiveSelectorBean.Shop)?.shopId == shopId){
                        resultList.clear()
                        resultList.add(it.itemName)
                    }
                }
            }
            "TikTok_interval_price" ->{
                reverseInputNumberConvert(paramsMap, entity, resultList, "minPrice","maxPrice", true)
            }
            "TikTok_item_tiktok_live_industry_category" ->{
                // Shows the generic label "自定义" whenever any saved category value exists, rather
                // than the category names.
                if (DouyinLiveCategorySelectorState.savedValue(paramsMap) != null) {
                    resultList.add("自定义")
                }
            }
        }
    }

    /**
     * Category and price rebuild their selection objects from the saved params. Every other type
     * uses the base behaviour.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        if (entity.itemType_2 == "TikTok_item_tiktok_live_industry_category") {
            return DouyinLiveCategorySelectorState.restore(paramsMap, entity)
        }
        if (entity.itemType_2 == "TikTok_interval_price") {
            return getSelectedInputBean(paramsMap, "minPrice", "maxPrice", true)
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }
}
