package com.talravel.aidata.mvp.zhikuan.inspiration.model

import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

/**
 * An inspiration with its members and the logged-in user's permissions. parentId above 0 marks a
 * child inspiration (its permission codes start with "FC"); isOfficialInspiration "1" marks an
 * official one; topStatus "1" is pinned; shareStatus 1 has sharing switched on.
 */
data class InspirationDetailBean(
    var id: String? = null,
    var name: String? = null,
    var parentId: Int? = null,
    var parentInspirationName: String? = null,
    var introduction: String? = null,
    var coverImgUrl: String? = null,
    var blogNum: String? = null,
    var cooperation: Int? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var userId: String? = null,
    var ownerName: String? = null,
    var creator: User? = null,
    var userList: List<User>? = null,
    var markerList: List<User>? = null,
    var whaleUserIdList: List<String>? = null,
    var lastBlogList: List<LastBlog>? = null,
    var loginUserInfo: LoginUserInfo? = null,
    var isOfficialInspiration: String? = null,
    var topStatus: String? = null,
    var shareStatus: Int = 0,
    var tagNameList: List<String>? = null,
    var relatedShop: String? = null,
    var relatedShopName: String? = null,
    var relatedInspirationName: String? = null,
    var needMarkTimes: Int? = null
)
