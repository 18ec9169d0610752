/*
 * Carries one customer team's details; every field is nullable and defaults to null, so any subset
 * can be given.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class ChooseCustomerInfoBean(
    val address: String? = null,
    val currentLendedNum: Int? = null,
    val customerTeamId: Int? = null,
    val customerTeamName: String? = null,
    val itemPics: List<Any>? = null,
    val lendableNum: Int? = null,
    val lendedNum: Int? = null,
    val newRecommendItemCount: Int? = null,
    val preferenceCount: Int? = null,
    val superAdminName: String? = null,
    val superAdminPhone: String? = null
)
