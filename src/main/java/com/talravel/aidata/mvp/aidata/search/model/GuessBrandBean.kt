/*
 * Holds one brand record as a Kotlin data class, where every property is nullable so a missing
 * field stays null rather than needing a default; lastBlogList reuses the LastBlog type nested in
 * CommonBloggerBean.
 */
package com.talravel.aidata.mvp.aidata.search.model

import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

/**
 * As a data class, equals, hashCode, toString, copy and the componentN functions are built from
 * all of these constructor properties. The List<Any>? properties carry no element type, so callers
 * must cast their items. Nothing here ties totalImgNum to the separate per-source Int counts.
 */
data class GuessBrandBean(
        val baikeUrl: String?,
        val brand: String?,
        val brandDesc: String?,
        val brandId: String?,
        val brandSelectedImgNum: Int?,
        val brandTypeName: String?,
        val cnName: String?,
        val currentSubscribed: Int?,
        val detailPicUrl: String?,
        val dewuImgNum: Int?,
        val dhhImgNum: Int?,
        val enName: String?,
        val farfetchImgNum: Int?,
        val fashionImgNum: Int?,
        val fashionMasterpieceImgNum: Int?,
        val insBloggerDTOList: List<Any>?,
        val insImgNum: Int?,
        val insItemImgNum: Int?,
        val introduction: String?,
        val itemImgNum: Int?,
        val lastBlogList: List<CommonBloggerBean.LastBlog>?,
        val lastImgNum: Int?,
        val listPicUrl: String?,
        val logo: String?,
        val mappingBrandName: String?,
        val platformId: Int?,
        val porterImgNum: Int?,
        val regionName: String?,
        val retailImgNum: Int?,
        val runwayImgNum: Int?,
        val selectedStatus: Int?,
        val shopbopImgNum: Int?,
        val sourceTime: String?,
        val sourceType: Int?,
        val sportVipFlag: Int?,
        val ssenseImgNum: Int?,
        val streetImgNum: Int?,
        val subscribedDays: Int?,
        val subscribedTime: String?,
        val tone: String?,
        val toneList: List<Any>?,
        val topFlag: Int?,
        val totalImgNum: Int?,
        val watchMen: List<Any>?,
        val wbBloggerDTOList: List<Any>?,
        val wbImgNum: Int?,
        val websiteUrl: String?,
        val xhsImgNum: Int?
)
