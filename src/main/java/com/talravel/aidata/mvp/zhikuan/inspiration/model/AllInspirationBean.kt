package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * All inspirations of the user: the ones they own ("我创建的") and the ones they collaborate on
 * ("我协作的").
 */
data class AllInspirationBean(
    var ownerList: List<InspirationBean>? = null,
    var cooperationList: List<InspirationBean>? = null
)
