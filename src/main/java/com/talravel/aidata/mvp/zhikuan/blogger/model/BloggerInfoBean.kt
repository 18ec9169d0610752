/*
 * Holds one blogger's profile record as a flat set of nullable values. Counts such as fans, blogs
 * and likes are kept as strings, and several loosely typed fields are held as Any?. Four
 * properties are var (bloggerId, subscribed, currentSubscribed, sourceType), so holders can change
 * them after construction, while all others stay fixed.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * the var ones, so changing subscribed on an instance used as a hash-map key or set member changes
 * its hash. Only biographyLinks has a default, so every other argument must be passed, even as
 * null. nickName and nickname are separate properties.
 */
data class BloggerInfoBean(
    val birthPlace: Any?,
    val blogNum: String?,

    val blogTime: String?,
    var bloggerId: String?,
    val clothingTypes: Any?,
    val createdAt: Any?,

    var currentSubscribed: Int?,
    val deletedAt: Any?,
    val fansNum: String?,
    val finishedHistory: Int?,
    val followNum: String?,
    val hasStore: Int?,
    val fullName: String?,
    val headImg: String?,
    val identitys: String?,
    val fromPlace: String?,
    val imageNum: String?,
    val includedTime: String?,
    val includerUserId: Any?,
    val insItemNum: Int?,
    val inspirations: Any?,
    val introduction: String?,
    val biographyLinks: String? = null,
    val isVerified: Int?,
    val lastBlogList: List<LastBlog>?,
    val materials: Any?,
    val nickName: String?,
    val postTypes: Any?,
    val recommendWords: Any?,
    val region: String?,
    val remarksName: Any?,
    val selected: Int?,
    val source: Int?,
    val status: Int?,
    val styles: String?,

    val legalizeText: String?,
    var subscribed: Int?,
    val sumTags: String?,
    val updatedAt: Any?,
    val updatedUserId: Any?,
    val collectNum: String?,
    val gender: String?,
    val lastImgNum: Int?,
    val levelImage: String?,
    val levelName: String?,
    val levelNumber: String?,
    val likeNum: String?,
    val location: String?,
    val monthDeltaFansNum: String?,
    val nickname: String?,
    val noteNum: String?,
    val noteTime: String?,
    val redId: String?,
    val redOvContent: String?,
    val sumLikeCollectNum: String?,
    val account: String?,
    val boardNum: Int?,
    val bodyType: String?,
    val hideTag: Int?,
    val identity: String?,
    val isVerifiedMerchant: Int?,
    val lastPinUpdateTime: String?,
    val lastUpdateTime: String?,
    val monthViews: String?,
    val pinPicNum: Int?,
    val recordTime: String?,
    val rootCategory: String?,
    val skinColor: String?,
    val style: String?,
    val topFlag: Int?,
    val userId: String?,
    val userUrl: String?,
    var sourceType: Int?
)
