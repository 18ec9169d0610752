/*
 * Describes one customer team entry, with its counts held as nullable strings.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class ChooseCustomerListBean(
    val customerTeamId: String? = null,
    val customerTeamName: String? = null,
    val itemPics: List<String>? = null,
    val newRecommendItemCount: String? = null,
    var preferenceCount: String? = null
)
