/*
 * One area: a name and its city names, both possibly null.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class ZxhAreaBean(
    val cityList: List<String>?,
    val name: String?
)
