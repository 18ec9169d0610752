package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * imageNum is private, so only this class can read it.
 */
class BasePictureBean(
    private val imageNum: Int?
) : IBatchSelectable {

    /**
     * Nested, not inner, so instances hold no outer BasePictureBean. imageNum is Int? here but
     * Long? in PinterestDataDTO.
     */
    data class SSENSEDataDTO(
        val brand: String?,
        val brandObj: Any?,
        val city: String?,
        val column: String?,
        val composition: String?,
        val currencyCode: String?,
        val description: String?,
        val detailUrlInfo: String?,
        val detailUrls: String?,
        val exhibition: String?,
        val goodsId: String?,
        val goodsTitle: String?,
        val goodsUrl: String?,
        val imageNum: Int?,
        val industry: String?,
        val marketName: String?,
        val originBrand: String?,
        val originCategory: String?,
        val originGender: String?,
        val originSeason: String?,
        val price: String?,
        val season: String?,
    )

    /**
     * Counts use mixed types: fansNum, imageNum and likeNum are Long?, but collectNum and
     * monthViews are String?, so convert before comparing or summing.
     */
    data class PinterestDataDTO(
        val blogType: Int?,
        val bloggerObj: BloggerObj?,
        val bloggerTags: List<Any>?,
        val boardId: String?,
        val collectNum: String?,
        val content: String?,
        val fansNum: Long?,
        val imageNum: Long?,
        val likeNum: Long?,
        val logo: String?,
        val monthViews: String?,
        val nickName: String?,
        val pinUrl: String?,
        val title: String?,
        val userId: String?,
        val videoUrl: String?
    )
}
