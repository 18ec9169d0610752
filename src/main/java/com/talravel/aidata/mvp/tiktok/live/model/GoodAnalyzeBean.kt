/*
 * Holds four replaceable list responses of analysis rows; none has a default, so the constructor
 * needs all four.
 */
package com.talravel.aidata.mvp.tiktok.live.model

import com.talravel.aidata.common.frame.base.BaseListResponse

class GoodAnalyzeBean(
        var category: BaseListResponse<BringGoodsAnalyzeBean>,
        var priceAnalyse: BaseListResponse<BringGoodsAnalyzeBean>,
        var shopAnalyse: BaseListResponse<BringGoodsAnalyzeBean>,
        var brandAnalyse: BaseListResponse<BringGoodsAnalyzeBean>
)
