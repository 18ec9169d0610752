package com.talravel.aidata.utils.aliyun_upload.model.entity

/**
 * The inspiration blog (style) the server creates from collected pictures (collect-img): its id,
 * the inspiration it belongs to, its cover and pictures, and the blog it was taken from.
 */
data class InspirationDto(
    val id: String? = null,
    val inspirationId: String? = null,
    val mainUrl: String? = null,
    val imgUrlList: List<String>? = null,
    val desc: String? = null,
    val createdAt: String? = null,
    val lastBlog: LastBlog? = null
) {
    /** The blog the style was collected from. */
    data class LastBlog(
        val blogId: String? = null,
        val platformId: Int? = null,
        val weiboDataDTO: WeiboDataDTO? = null
    ) {
        data class WeiboDataDTO(
            val content: String? = null,
            val publishTime: String? = null,
            val bloggerObj: BloggerObj? = null
        ) {
            data class BloggerObj(
                val bloggerId: String? = null,
                val nickName: String? = null,
                val avatar: String? = null,
                val lastBlog: LastBlog_2? = null
            ) {
                /** The blogger's latest blog, with its runway show when it is one. */
                data class LastBlog_2(
                    val blogId: String? = null,
                    val runwayDataDTO: RunwayDataDTO? = null,
                    val runwayDetailDataDTO: RunwayDetailDataDTO? = null
                ) {
                    /** A runway show: brand, season, city and show ids. */
                    data class RunwayDataDTO(
                        val brand: String? = null,
                        val brandObj: BrandObj? = null,
                        val city: String? = null,
                        val columnName: String? = null,
                        val originGender: String? = null,
                        val originShowTitle: String? = null,
                        val season: String? = null,
                        val showClassify: String? = null,
                        val showId: String? = null
                    ) {
                        /** The brand of a show; currentSubscribed is 1 while the user follows it. */
                        data class BrandObj(
                            val brand: String? = null,
                            val cnName: String? = null,
                            val enName: String? = null,
                            val logo: String? = null,
                            var currentSubscribed: Int? = null
                        )
                    }

                    /** One look of a show. */
                    data class RunwayDetailDataDTO(
                        val contentType: String? = null,
                        val dataFrom: String? = null,
                        val mainShowId: String? = null,
                        val runwayImgNum: Int? = null,
                        val showId: String? = null
                    )
                }
            }
        }
    }
}
