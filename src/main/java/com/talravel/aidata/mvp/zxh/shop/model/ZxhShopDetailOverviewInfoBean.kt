/*
 * Holds a shop's aggregate figures for the current period and for yesterday. The two nested types
 * have the same six nullable string fields, and either whole group may be null, so readers must
 * check both the group and each figure.
 */
package com.talravel.aidata.mvp.zxh.shop.model

data class ZxhShopDetailOverviewInfoBean(
        val aggInfo          : AggInfo?,
        val aggInfoYesterday : AggInfoYesterday?
)
{
    data class AggInfo(
            val aggInteractionNum : String?,
            val aggNewItemNum     : String?,
            val aggNoteNum        : String?,
            val aggSaleAmount     : String?,
            val aggSaleVolume     : String?,
            val aggUserNum        : String?
    )
    data class AggInfoYesterday(
            val aggInteractionNum : String?,
            val aggNewItemNum     : String?,
            val aggNoteNum        : String?,
            val aggSaleAmount     : String?,
            val aggSaleVolume     : String?,
            val aggUserNum        : String?
    )
}
