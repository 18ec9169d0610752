package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

/**
 * showSelect and isSelect are data-class constructor properties, so toggling selection, or
 * reassigning insData or runwayData, changes equals and hashCode. Do not mutate a bean while it
 * sits in a hash-based set or map. Every parameter has a default, so a no-argument constructor is
 * also generated.
 */
data class BasePictureBean(
    val imageUrls: String? = null,
    var insData: InsDataDTO? = null,
    val itemId: String? = null,
    val itemType: String? = null,
    val label: String? = null,
    val picColor: String? = null,
    val platform: String? = null,
    val publicTime: String? = null,
    var runwayData: RunwayDataDTO? = null,
    val weiboData: WeiboDataDTO? = null,
    val window: Int? = null,
    val localId: Long? = null,
    val text: String? = null,
    private val imageNum: Int? = null,
    private var showSelect: Boolean = false,
    private var isSelect: Boolean = false
) : IBatchSelectable {

    /**
     * This is not a data class, so it compares by identity. Two beans whose insData hold the same
     * values are still unequal unless they share one instance.
     */
    class InsDataDTO(
        private val bloggerId: String? = null,
        val bloggerObj: BloggerObj? = null,
        private val postTime: String? = null,
        private val imageNum: Int? = null,
        ) {

        data class BloggerObj(
            val birthPlace: Any? = null,
            val blogNum: Int? = null,
            val blogTime: String? = null,
            val bloggerId: String? = null,
            val clothingTypes: String? = null,
            val createdAt: Any? = null,
            val currentSubscribed: Int? = null,
            val deletedAt: Any? = null,
            val fansNum: Int? = null,
            val finishedHistory: Int? = null,
            val followNum: Int? = null,
            val fullName: String? = null,
            val headImg: String? = null,
            val identitys: Any? = null,
            val imageNum: Int? = null,
            val includedTime: String? = null,
            val includerUserId: Any? = null,
            val inspirations: Any? = null,
            val introduction: String? = null,
            val isVerified: Int? = null,
            val lastBlogList: Any? = null,
            val materials: Any? = null,
            val nickName: String? = null,
            val postTypes: String? = null,
            val recommendWords: Any? = null,
            val region: String? = null,
            val remarksName: Any? = null,
            val selected: Int? = null,
            val source: Int? = null,
            val status: Int? = null,
            val styles: String? = null,
            val subscribed: Int? = null,
            val sumTags: String? = null,
            val updatedAt: Any? = null,
            val updatedUserId: Any? = null
        )
    }

    /**
     * This is a data class, so runwayData is compared by its values when the outer bean's equality
     * is checked.
     */
    data class RunwayDataDTO(
        val brand: String? = null,
        val brandObj: BrandMainInfoBean? = null,
        val city: String? = null,
        val originGender: String? = null,
        val originShowTitle: String? = null,
        val season: String? = null,
        val showClassify: String? = null,
        val showId: String? = null,
        val showObj: Any? = null
    )

    /**
     * Like InsDataDTO, this compares by identity, so weiboData only matches the same instance.
     */
    class WeiboDataDTO(
        val articleId: String? = null,
        val bloggerFilters: List<Any?>? = null,
        val bloggerId: String? = null,
        val bloggerName: String? = null,
        val bloggerObj: BloggerObj? = null,
        val bloggerTags: List<Any?>? = null,
        val commentNum: Int? = null,
        val detailUrls: String? = null,
        val forwardNum: Int? = null,
        val hasItem: Int? = null,
        val imageNum: Int? = null,
        val likeNum: Int? = null,
        val pcArticleId: String? = null,
        val saleItemIdList: String? = null,
        val season: String? = null,
        val storeItemDOList: List<Any?>? = null,
        val textContent: String? = null
    )
}
