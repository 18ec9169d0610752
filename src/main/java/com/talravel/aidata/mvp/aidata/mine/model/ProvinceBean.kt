/*
 * Groups a province's id and name with a non-null list of cities, each holding a cityName and a
 * provId.
 */
package com.talravel.aidata.mvp.aidata.mine.model

data class ProvinceBean(val mCityBeans: List<MCityBean>,
                        val provinceId: Int,
                        val provinceName: String) {
    data class MCityBean(val cityName: String,
                         val provId: Int)
}
