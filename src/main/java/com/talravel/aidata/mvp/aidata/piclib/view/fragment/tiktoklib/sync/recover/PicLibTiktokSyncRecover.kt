/*
 * Maps TikTok picture-library filter choices to and from request parameters when a sync is
 * restored. Fifteen filters go in a direct copy table under the same parameter names used in
 * PicLibTiktokModule. The volume and sale-amount ranges are left out of that table and renamed by
 * hand: minVolume/maxVolume become minSaleVolumeTotal/maxSaleVolumeTotal, and minAmount/maxAmount
 * become minSaleAmountTotal/maxSaleAmountTotal. The forward conversion and
 * onConvertTargetParamsToLocalParams apply these four renamings in opposite directions, so a
 * change on one side needs the matching change on the other.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.sync.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class PicLibTiktokSyncRecover : BaseSyncRecover() {

    /**
     * Range items pass two parameter names after the id, single items pass one.
     * TikTok_interval_VOLUME and TikTok_interval_SALE_AMOUNT are absent here and are handled by
     * the conversion methods below.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {

        table.add(DirectCopyItem("TikTok_ITEM_RESOURCE", "goodsType"))
        table.add(DirectCopyItem("TikTok_interval_price", "minPrice", "maxPrice"))
        table.add(DirectCopyItem("TikTok_ITEM_FIT_AGE", "applyAgeList"))
        table.add(DirectCopyItem("TikTok_ITEM_YEAR_SEASON", "yearSeasonList"))
        table.add(DirectCopyItem("TikTok_FROM_AREA", "shipAddress"))
        table.add(DirectCopyItem("TikTok_COS_RATIO", "minCosRatio", "maxCosRatio"))

        table.add(DirectCopyItem("TikTok_IS_IN_DY_TOP_LIST", "isHotStyleRank"))
        table.add(DirectCopyItem("TikTok_IS_LIVE_ITEM", "isLiveItem"))
        table.add(DirectCopyItem("TikTok_IS_VIDEO_ITEM", "isVideoItem"))
        table.add(DirectCopyItem("TikTok_interval_RELATE_HOST_NUM", "minHasGoodsStreamerNum", "maxHasGoodsStreamerNum"))
        table.add(DirectCopyItem("TikTok_IS_ZHIYI_RECOMMEND", "isStreamerRecommend"))
        table.add(DirectCopyItem("TikTok_item_style", "streamerStyleTag"))
        table.add(DirectCopyItem("TikTok_IS_MONITOR_STREAMER", "isMonitorStreamer"))

        table.add(DirectCopyItem("TikTok_SHOP_SCORE", "maxShopReputation", "minShopReputation"))
        table.add(DirectCopyItem("TikTok_IS_MONITORED_SHOP", "isMonitorShop"))
    }

    override fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {

        // Only the two renamed ranges are handled, and items with any other id fall through the
        // when and add nothing here. Example: an item with id TikTok_interval_SALE_AMOUNT has its
        // minAmount and maxAmount entries passed to the helper with the target keys
        // minSaleAmountTotal and maxSaleAmountTotal.
        data.forEach { item ->
            when(item.id) {
                "TikTok_interval_VOLUME" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(item,"minVolume", "minSaleVolumeTotal",resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(item,"maxVolume", "maxSaleVolumeTotal",resultParams)
                }
                "TikTok_interval_SALE_AMOUNT" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(item,"minAmount", "minSaleAmountTotal",resultParams)
                    SyncParamsHelper.convertLocalParamsToTargetParams(item,"maxAmount", "maxSaleAmountTotal",resultParams)
                }
            }
        }
    }

    override fun onConvertOuterLocalFilterParamsToTargetParams(list: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {

    }

    /**
     * Reads each of the four target keys as a string and hands it to the helper with the local
     * item id and parameter name. For example, maxSaleVolumeTotal goes back as maxVolume of
     * TikTok_interval_VOLUME.
     */
    override fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {

        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("minSaleVolumeTotal"), "TikTok_interval_VOLUME", "minVolume", resultMap)
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("maxSaleVolumeTotal"), "TikTok_interval_VOLUME", "maxVolume", resultMap)
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("minSaleAmountTotal"), "TikTok_interval_SALE_AMOUNT", "minAmount", resultMap)
        SyncParamsHelper.convertParamsToLocalParams(params.getStringValue("maxSaleAmountTotal"), "TikTok_interval_SALE_AMOUNT", "maxAmount", resultMap)

    }

}
