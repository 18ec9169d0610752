package com.talravel.aidata.mvp.zhikuan.picture.model

data class PictureDetailBean(
    val platformId: Int?,
) {

    /**
     * Every field is nullable, so a missing key in the parsed data leaves null rather than
     * failing; callers must handle null for each value.
     */
    data class StandaloneSiteDataDTO(
        val brand: String?,
        val brandObj: BrandObj?,
        val currency: String?,
        val dataFrom: String?,
        val imageNum: Int?,
        val cover: String?,
        val price: Int?,
        val productId: String?,
        val productUrl: String?,
        val title: String?,
        val content: String?,
        val platformId: Int?,
        val platformName: String?,
    )

    /**
     * Nested, not inner, so instances hold no reference to an enclosing PictureDetailBean.
     */
    data class BrandPlatformNumDTOS(
        val imgNum: Int?,
        val platformId: Int?,
    )

    /**
     * monthViews is a String while the other counts are Int?, so it cannot be summed or compared
     * numerically without parsing.
     */
    data class PinterestDataDTO(
        val blogType: Int?,
        val bloggerObj: BloggerObj?,
        val bloggerTags: List<String>?,
        val boardId: String?,
        val collectNum: Int?,
        val content: String?,
        val fansNum: Int?,
        val imageNum: Int?,
        val likeNum: Int?,
        val logo: String?,
        val monthViews: String?,
        val nickName: String?,
        val pinUrl: String?,
        val title: String?,
        val userId: String?,
        val videoUrl: String?,
    )
}
