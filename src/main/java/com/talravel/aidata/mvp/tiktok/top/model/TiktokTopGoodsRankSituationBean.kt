/*
 * Plain holder of four nullable, mutable string fields, with no behaviour of its own.
 */
package com.talravel.aidata.mvp.tiktok.top.model

/**
 * Not a data class, so equals compares identity and there is no copy.
 */
class TiktokTopGoodsRankSituationBean(
    var rank_id: String?,
    var rank_name: String?,
    var rank_date: String?,
    var rank_num: String?,
)
