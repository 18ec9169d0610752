/*
 * Pairs a style category with its list of labels, and either may be null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class ZhiKuanFashionStyleBean(
    val category: String?,
    val labelList: List<String>?
)
