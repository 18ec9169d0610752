/*
 * Holds a fan age range and percentage, all as nullable strings.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class FansAgeBean(
    //最小值
    val fansAgeStart: String?,
    //最大值
    val fansAgeEnd: String?,
    //百分比
    val fansAgePctStart: String?,
)
