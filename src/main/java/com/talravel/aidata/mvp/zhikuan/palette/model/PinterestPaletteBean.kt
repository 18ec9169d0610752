/*
 * Holds one Pinterest board and the images pinned to it, as plain immutable data classes. The
 * board carries a list of image entries, and each entry may carry Pinterest-specific details in a
 * further nested class. Every property is nullable and has no default, so every value must be
 * passed when an object is built, and readers must null-check each one.
 */
package com.talravel.aidata.mvp.zhikuan.palette.model

/**
 * Pinterest 灵感板
 */
data class PinterestPaletteBean(
    val boardId: String?,
    val boardName: String?,
    val boardUrl: String?,
    val createdAt: String?,
    val currentSubscribed: Int?,
    val fansNum: String?,
    val headImg: String?,
    val hideTag: String?,
    val imageEntityDTOList: List<ImageEntityDTO>?,
    val introduction: String?,
    val picNum: String?,
    val publishTime: String?,
    val rootCategory: String?,
    val style: String?,
    val updateTime: String?,
    val updatedAt: String?,
    val userId: String?,
    val userName: String?
) {
    /**
     * One image on the board. Only pinterestDataDTO has a concrete type; the other per-source
     * fields are typed Any?, so reading them needs casts. As a nested rather than inner class it
     * holds no reference to its board, and the generated equals compares all fields, including the
     * Any? ones.
     */
    data class ImageEntityDTO(
        val boxLabelRetList: List<Any?>?,
        val boxLabelRetListOrigin: List<Any?>?,
        val brandSelectedDataDTO: Any?,
        val colorBarDOList: List<Any?>?,
        val dewuDataDTO: Any?,
        val dewuItemInfoDTO: Any?,
        val dhhDataDTO: Any?,
        val dupWith: String?,
        val dyItemDataDTO: Any?,
        val farfetchDataDTO: Any?,
        val fashionMasterpieceDataDTO: Any?,
        val height: Int?,
        val imageFilters: List<Any?>?,
        val imageGroupEntityId: String?,
        val imageGroupIndex: Int?,
        val insDataDTO: Any?,
        val insItemDataDTO: Any?,
        val itemDataDTO: Any?,
        val mainUrl: String?,
        val pinterestAbroadDataDTO: Any?,
        val pinterestDataDTO: PinterestDataDTO?,
        val platformId: Int?,
        val pluginUploadDataDTO: Any?,
        val porterDataDTO: Any?,
        val retailDataDTO: Any?,
        val runwayDataDTO: Any?,
        val runwayDetailDataDTO: Any?,
        val shopbopDataDTO: Any?,
        val sortValues: List<Any?>?,
        val sourceTime: String?,
        val ssenseDataDTO: Any?,
        val streetSnapDataDTO: Any?,
        val symbolClusterBucket: String?,
        val unionId: String?,
        val userBlackBloggerFlag: Boolean?,
        val userUploadDataDTO: Any?,
        val weiboDataDTO: Any?,
        val wholesaleDataDTO: Any?,
        val width: Int?,
        val xhsDataDTO: Any?
    ) {
        /**
         * Pinterest details for one image. Its counts such as fansNum are Int, while the board's
         * fansNum and picNum are String, so comparing them needs a conversion.
         */
        data class PinterestDataDTO(
            val blogType: Int?,
            val bloggerObj: Any?,
            val bloggerTags: List<String?>?,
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
}
