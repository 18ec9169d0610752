/*
 * Holds one area: a province plus city data, with every field defaulting to null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class BaseAreaBean(
    val city: Any? = null,
    val cityArr: List<String>? = null,
    val citys: Any? = null,
    val deliveryFromList: Any? = null,
    val province: String? = null
)
