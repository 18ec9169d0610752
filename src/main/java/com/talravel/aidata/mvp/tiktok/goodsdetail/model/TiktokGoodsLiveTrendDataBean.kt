/*
 * Wraps a list of Trend entries, and that list may be null rather than empty.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class TiktokGoodsLiveTrendDataBean(
         val trendList:List<Trend>?
    )
