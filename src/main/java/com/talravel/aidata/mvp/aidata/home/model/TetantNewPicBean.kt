package com.talravel.aidata.mvp.aidata.home.model

/**
 * The resource posters shown between library goods.
 */
data class TetantNewPicBean(
    val testBannerList: List<TestBanner>? = null
) {
    data class TestBanner(
        val picUrl: String? = null,
        val linkUrl: String? = null
    )
}
