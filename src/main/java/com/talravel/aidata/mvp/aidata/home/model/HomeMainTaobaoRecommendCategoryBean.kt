/*
 * Groups goods by category; ids are fixed, while setTopFlag, selectSubTitle and goodsList stay
 * mutable.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class HomeMainTaobaoRecommendCategoryBean(
    val categoryId: String? = null,
    val rootCategoryId: String? = null,
    var setTopFlag: Boolean? = null,
    var selectSubTitle: String? = null,
    var goodsList: ArrayList<HomeMainGoodsBean>? = null
)
