package com.talravel.aidata.mvp.zhikuan.picture.model

import org.json.JSONArray

/**
 * Every property takes part in equals, hashCode, toString and copy, private ones included.
 * JSONArray does not override equals, so two beans with equal tag or newTag contents but separate
 * array instances compare unequal. Each construction that omits tag or newTag gets its own new
 * empty array, while an explicit null stays null. category, screenTagDOList and weiboData have no
 * default and must always be passed, even if only as null.
 */
data class PictureDetailBean(
    val category: String?,
    private val screenTagDOList: List<*>?,
    private var tag: JSONArray? = JSONArray(),
    private var priceTag: String? = null,
    private var imgSource: String? = null,
    private var s_id: String? = null,
    private var subCategory: String? = null,
    private var districtTag: String? = null,
    private var saleItemIdList: String? = null,
    private var newTag: JSONArray? = JSONArray(),
    private var imageUrl: String? = null,
    private var fashionTag: String? = null,
    private var tagLevel3: String? = null,
    private var weiboData: List<WeiboDataDTO>?,
    private var styleTag: String? = null,
    private var styleTag1: String? = null,
    private var lable: Int? = null,
    private var bloggerId: String? = null,
    private var createdAt: String? = null,
    private var spmgfdywtq: String? = null,
    private var status: Int? = null,
    private var taxis: Int? = null,
    private var zchsglgsxy: Int? = null,
    private var hjzljqtlys: Int? = null,
    private var sortTime: String? = null,
    private var image: String? = null,
    private var _id: String? = null,
    private var createTime: String? = null,
    ) {
    /**
     * No property has a default, so every argument must be given, null included. All properties
     * are private, so outside this class they are visible only through toString, equals and
     * hashCode.
     */
    data class WeiboDataDTO(
        private val articleId: String?,
        private val bloggerFilters: Any?,
        private val bloggerId: String?,
        private val bloggerName: String?,
        private val bloggerObj: BloggerObj?,
        private val bloggerTags: List<String>?,
        private val commentNum: Int?,
        private val detailUrls: String?,
        private val forwardNum: Int?,
        private val hasItem: Int?,
        private val imageNum: Int?,
        private val likeNum: Int?,
        private val pcArticleId: String?,
        private val saleItemIdList: String?,
        private val season: String?,
        private val storeItemDOList: Any?,
        private val textContent: String?
    ) {
        /**
         * currentSubscribed and subscribed are the only var properties and can change in place.
         * Because they feed hashCode, changing one while the object sits in a hash-based set or
         * map key breaks later lookups.
         */
        data class BloggerObj(
            val birthPlace: Any? = null,
            val birthday: String? = null,
            val blogNum: Int? = null,
            val blogTime: String? = null,
            val bloggerId: String? = null,
            val bloggerTag: String? = null,
            val bloggerType: Int? = null,
            val bloggerUrl: String? = null,
            val clothingTypes: String? = null,
            val createdAt: Any? = null,
            var currentSubscribed: Int? = null,
            val deletedAt: Any? = null,
            val fansNum: Int? = null,
            val finishedHistory: Int? = null,
            val followNum: Int? = null,
            val fromPlace: String? = null,
            val fullName: Any? = null,
            val gender: String? = null,
            val hasStore: Int? = null,
            val headImg: String? = null,
            val identitys: String? = null,
            val imageNum: Int? = null,
            val includedTime: String? = null,
            val includerUserId: Any? = null,
            val industryCategory: String? = null,
            val inspirations: Any? = null,
            val introduction: String? = null,
            val isVerified: Any? = null,
            val lastBlogList: Any? = null,
            val legalize: Any? = null,
            val legalizeText: String? = null,
            val linksInfo: String? = null,
            val materials: Any? = null,
            val memberGrade: String? = null,
            val nickName: String? = null,
            val postTypes: String? = null,
            val recommendWords: Any? = null,
            val region: String? = null,
            val remarksName: Any? = null,
            val reviewTime: String? = null,
            val selected: Int? = null,
            val source: Any? = null,
            val status: Int? = null,
            val styles: String? = null,
            var subscribed: Int? = null,
            val sumTags: String? = null,
            val tbShopId: Int? = null,
            val updatedAt: Any? = null,
            val updatedUserId: Any? = null
        )
    }
}
