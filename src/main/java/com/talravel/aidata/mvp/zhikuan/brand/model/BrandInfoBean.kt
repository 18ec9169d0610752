/*
 * Holds brand details for BrandDetailContract.View.onInfoReturnSuc: names, season and show data,
 * per-platform image counts, latest blogs and subscription state. Every field is nullable, and the
 * subscription fields and insItemImgNum are var, so they can change after construction.
 */
package com.talravel.aidata.mvp.zhikuan.brand.model

import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

/**
 * Only currentSubscribed (1) and porterImgNum, shopbopImgNum and farfetchImgNum (0) have defaults,
 * so every other parameter must be passed, even as null.
 */
data class BrandInfoBean(
    val brand: String?,
    val brandSelectedImgNum: Int?,
    val runwayImgNum: Int?,
    val xhsImgNum: Int?,
    val dewuImgNum: Int?,
    val insImgNum: Int?,
    val wbImgNum: Int?,
    val cnName: String?,
    val enName: String?,
    val gender:String?,
    val lastBlogList: List<LastBlog>?,
    val platformId: Int?,
    val city: String?,
    val showId: String?,
    val season: String?,
    val sourceTime: String?,
    val todayImgNum: Int?,
    val showClassify: String?,
    var currentSubscribed: Int? = 1,
    var subscribedDays: String?,
    var insItemImgNum: Int?,
    val porterImgNum: Int? = 0,
    val shopbopImgNum: Int? = 0,
    val farfetchImgNum: Int? = 0,
    var subscribedTime: String?,
    var watchMen: ArrayList<WatchMen>?
)
