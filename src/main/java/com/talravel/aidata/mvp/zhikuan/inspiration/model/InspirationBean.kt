package com.talravel.aidata.mvp.zhikuan.inspiration.model

import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

/**
 * One inspiration in a list. cooperation 0 means it has no collaborators; childInspirations are
 * its sub-inspirations. isNeedHide marks an entry the team may not open (it shows the no-auth
 * dialog instead).
 */
data class InspirationBean(
    var id: String? = null,
    var name: String? = null,
    var blogNum: String? = null,
    var cooperation: Int? = null,
    var coverImgUrl: String? = null,
    var createdAt: String? = null,
    var ownerName: String? = null,
    var shareUrl: String? = null,
    var lastBlogList: List<LastBlog>? = null,
    var childInspirations: List<SubInspirationBean>? = null,
    var loginUserInfo: LoginUserInfo? = null,
    var isNeedHide: Boolean? = null
)
