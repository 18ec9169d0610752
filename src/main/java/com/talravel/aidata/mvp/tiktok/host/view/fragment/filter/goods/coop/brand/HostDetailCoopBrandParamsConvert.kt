/*
 * Translates the brand cooperation filter between its UI label and the commerceType request
 * parameter, in both directions. convert reads the first selected label and writes "LiveSale" or
 * "VideoSale". reverseConvert turns a stored commerceType back into the label to preselect. The
 * label strings here must therefore stay identical to those in the brand data fetcher and
 * register.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.brand

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostDetailCoopBrandParamsConvert : BaseParamsConvert() {
    /**
     * Ties the TikTok_COOP_TYPE item to the commerceType key that convert writes and
     * reverseConvert reads.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.updateParamsForceCount("TikTok_COOP_TYPE",
            listOf("commerceType"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_COOP_TYPE" -> {
                // Only the first selected child counts. An empty selection or a non-String item
                // leaves resultMap without commerceType, and any unrecognised label falls back to
                // LiveSale. Example: "作品合作品牌" gives commerceType = VideoSale.
                selectChildItem.getOrNull(0)?.item?.let {
                    if (it is String) {
                        val value = when (it) {
                            "直播合作品牌"->{"LiveSale"}
                            "作品合作品牌"->{"VideoSale"}
                            else -> {
                                "LiveSale"
                            }
                        }
                        resultMap["commerceType"] = value
                    }
                }
            }
                else -> {
                }

        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "TikTok_COOP_TYPE"->{
                // Mirrors convert. "VideoSale" restores "作品合作品牌", and every other value, including
                // "LiveSale", restores "直播合作品牌", the register's default.
                when (paramsMap.getStringValue("commerceType")){
                    "VideoSale" -> {
                        resultList.add("作品合作品牌")
                    }
                    else -> {
                        resultList.add("直播合作品牌")
                    }
                }
            }
            else->{}
        }
    }
}
