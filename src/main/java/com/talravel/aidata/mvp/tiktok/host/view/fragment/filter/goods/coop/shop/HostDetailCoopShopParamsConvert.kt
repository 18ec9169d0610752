/*
 * Maps the two shop filter items to request parameters and back: TikTok_SHOP_TYPE to
 * itemTypeSource, and TikTok_COOP_TYPE to commerceType. convert turns the first selected label of
 * each item into its code. reverseConvert turns saved codes back into labels for preselection. The
 * label strings must therefore match those in the shop data fetcher and register.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.shop

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostDetailCoopShopParamsConvert : BaseParamsConvert() {
    /**
     * The shop type key goes through updateParamsForceCount, while the cooperation key is set by
     * plain map assignment. Both name the parameters that convert writes and reverseConvert reads.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.updateParamsForceCount(
            "TikTok_SHOP_TYPE",
            listOf("itemTypeSource")
        )
        filterParamsMap["TikTok_COOP_TYPE"] =
            listOf("commerceType")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_COOP_TYPE" -> {
                // Only the first selected child is read. An empty list or a non-String item writes
                // nothing, and an unknown label defaults to LiveSale.
                selectChildItem.getOrNull(0)?.item?.let {
                    if (it is String) {
                        val value = when (it) {
                            "直播合作店铺" -> {
                                "LiveSale"
                            }
                            "作品合作店铺" -> {
                                "VideoSale"
                            }
                            else -> {
                                "LiveSale"
                            }
                        }
                        resultMap["commerceType"] = value
                    }
                }
            }
            "TikTok_SHOP_TYPE" -> {
                // The same first-child rule applies here. "淘系店铺" becomes taoBao, while "抖音店铺" and
                // any other label become xiaoDian. Example: choosing "淘系店铺" puts itemTypeSource =
                // taoBao in resultMap.
                selectChildItem.getOrNull(0)?.item?.let {
                    if (it is String) {
                        val value = when (it) {
                            "淘系店铺" -> {
                                "taoBao"
                            }
                            "抖音店铺" -> {
                                "xiaoDian"
                            }
                            else -> {
                                "xiaoDian"
                            }
                        }
                        resultMap["itemTypeSource"] = value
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

    /**
     * Called per entity. For the cooperation or shop type item it appends exactly one label after
     * whatever the base call adds; other items get nothing extra.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The coop and shop type items get extra handling here beyond the base
        // call.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "TikTok_COOP_TYPE" -> {
                // Only "VideoSale" restores "作品合作店铺". Any other commerceType value restores
                // "直播合作店铺", the register's default.
                when (paramsMap.getStringValue("commerceType")) {
                    "VideoSale" -> {
                        resultList.add("作品合作店铺")
                    }
                    else -> {
                        resultList.add("直播合作店铺")
                    }
                }
            }
            "TikTok_SHOP_TYPE" -> {
                // Only "taoBao" restores "淘系店铺". Every other itemTypeSource value, such as
                // xiaoDian, restores "抖音店铺", the register's default.
                when (paramsMap.getStringValue("itemTypeSource")) {
                    "taoBao" -> {
                        resultList.add("淘系店铺")
                    }
                    else -> {
                        resultList.add("抖音店铺")
                    }
                }
            }

            else -> {}
        }
    }
}
