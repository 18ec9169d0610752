package com.talravel.aidata.mvp.zhikuan.trend.view.model

/**
 * One group of a bottom dialog: its title, and either recommended tags (list) or style names
 * (tagList).
 */
data class BottomRecyclerDialogBean(
    var title: String? = null,
    var list: ArrayList<RecommendTagsBean>? = null,
    var tagList: ArrayList<String>? = null
)
