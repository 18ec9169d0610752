/*
 * Three nested data classes hold a province, city and area tree; firstChar sits outside each
 * constructor, so equals, hashCode and copy ignore it.
 */
package com.talravel.aidata.widget.address_picker.model

/**
 * 省份
 */
data class Province(val cityList: List<City>?, val name: String?) {
    var firstChar = ""

    /**
     * 城市
     */
    data class City(val areaList: List<Area>?, val name: String?) {
        var firstChar = ""

        /**
         * 区域
         */
        data class Area(val name: String?) {
            var firstChar = ""
        }
    }
}
