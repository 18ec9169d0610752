package com.talravel.aidata.mvp.aidata.goods.model

/**
 * 地区：省或市。A city carries its province's id in fartherId; id -1 is the “不限” row.
 */
data class CityBean(
    val id: Int = 0,
    val fartherId: Int = 0,
    val name: String? = null
)
