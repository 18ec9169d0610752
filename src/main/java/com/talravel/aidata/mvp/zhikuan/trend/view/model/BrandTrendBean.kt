package com.talravel.aidata.mvp.zhikuan.trend.view.model

/**
 * A runway show, fashion shoot or magazine entry of a brand. platformId 2 marks a runway show,
 * whose title is built from season, city, showClassify and gender; columnName "杂志"/"杂志大片"
 * marks a magazine, titled by magazineName.
 */
data class BrandTrendBean(
    var showId: String? = null,
    var articleId: String? = null,
    var platformId: Int? = null,
    var brand: String? = null,
    var enName: String? = null,
    var cnName: String? = null,
    var season: String? = null,
    var city: String? = null,
    var gender: String? = null,
    var showClassify: String? = null,
    var columnName: String? = null,
    var magazineName: String? = null,
    var sourceTime: String? = null,
    var coverUrl: String? = null,
    var userCoverUrl: String? = null,
    var lastBlogList: List<LastBlog>? = null,
    /** The id of the brand the entry belongs to, for the brand detail page. */
    var selectBrandId: String? = null
)
