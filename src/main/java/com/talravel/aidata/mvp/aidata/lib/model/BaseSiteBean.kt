/*
 * Models one site record as nested data classes: BaseSiteBean holds site-level fields and an
 * optional list of RecentImage entries, and each RecentImage may hold one StandaloneSiteDataDTO.
 * There is no logic here. Equality, hashCode, toString and copy are generated from the constructor
 * properties. Several numeric-looking values, such as imgNum, weight, width and height, are typed
 * String, so callers must parse them themselves.
 */
package com.talravel.aidata.mvp.aidata.lib.model

/**
 * Every property defaults to null, so BaseSiteBean() builds an empty record and callers can pass
 * only the fields they have. currentSubscribed is the only var and can change after construction.
 * Because it is a constructor property, changing it also changes equals and hashCode, so an
 * instance held as a HashMap key or HashSet element should not be mutated.
 */
data class BaseSiteBean(
    val brandOfficial: String? = null,
    val cover: String? = null,
    var currentSubscribed: Int? = null,
    val entityList: String? = null,
    val from: String? = null,
    val hasDetail: String? = null,
    val ifTop: String? = null,
    val imgNum: String? = null,
    val imgNum30d: String? = null,
    val includeTime: String? = null,
    val introduction: String? = null,
    val lastUnionIdList: List<String>? = null,
    val onlineBussiness: String? = null,
    val platformClassificationList: List<String>? = null,
    val platformId: String? = null,
    val platformLocation: String? = null,
    val platformName: String? = null,
    val recentImages: List<RecentImage>? = null,
    val subscribedTime: String? = null,
    val topFlag: Any? = null,
    val updateTime: String? = null,
    val visitTime: String? = null,
    val watchMen: List<Any>? = null,
    val weight: String? = null
) {
    /**
     * Unlike the outer class, no parameter here has a default, so every argument must be passed,
     * even when it is null. Fields typed Any? or List<Any>? carry no structure in this code, so
     * reading them needs a cast or type check.
     */
    data class RecentImage(
        val boxLabelRetList: List<Any>?,
        val boxLabelRetListOrigin: List<Any>?,
        val brandSelectedDataDTO: Any?,
        val colorBarDOList: List<Any>?,
        val dewuDataDTO: Any?,
        val dewuItemInfoDTO: Any?,
        val dhhDataDTO: Any?,
        val distance: Any?,
        val dupWith: String?,
        val dyItemDataDTO: Any?,
        val farfetchDataDTO: Any?,
        val fashionMasterpieceDataDTO: Any?,
        val fdPlusDataDTO: Any?,
        val height: String?,
        val imageFilters: List<Any>?,
        val imageGroupEntityId: String?,
        val imageGroupIndex: String?,
        val imageSearchPlatformId: Any?,
        val insDataDTO: Any?,
        val insItemDataDTO: Any?,
        val itemDataDTO: Any?,
        val mainUrl: String?,
        val musinsaDataDTO: Any?,
        val pinterestAbroadDataDTO: Any?,
        val pinterestDataDTO: Any?,
        val platformId: String?,
        val platformName: String?,
        val pluginUploadDataDTO: Any?,
        val porterDataDTO: Any?,
        val retailDataDTO: Any?,
        val runwayDataDTO: Any?,
        val runwayDetailDataDTO: Any?,
        val shopbopDataDTO: Any?,
        val sortValues: List<Any>?,
        val sourceTime: String?,
        val ssenseDataDTO: Any?,
        val standaloneSiteDataDTO: StandaloneSiteDataDTO?,
        val streetSnapDataDTO: Any?,
        val symbolClusterBucket: String?,
        val unionId: String?,
        val userBlackBloggerFlag: Boolean?,
        val userUploadDataDTO: Any?,
        val weiboDataDTO: Any?,
        val wholesaleDataDTO: Any?,
        val width: String?,
        val xhsDataDTO: Any?,
        val zkBoxLabelRetListOrigin: List<Any>?
    )

    /**
     * All sixteen parameters are also required here. platformId and detailUrlIndex are Any? while
     * the rest are String?, and imageUrlList is a single String rather than a list.
     */
    data class StandaloneSiteDataDTO(
        val brand: String?,
        val brandObj: Any?,
        val content: String?,
        val currency: String?,
        val currentPlatformSubscribed: String?,
        val dataFrom: String?,
        val detailUrl: String?,
        val detailUrlIndex: Any?,
        val imageNum: String?,
        val imageUrlList: String?,
        val platformId: Any?,
        val platformName: String?,
        val price: String?,
        val productId: String?,
        val productUrl: String?,
        val title: String?
    )
}
