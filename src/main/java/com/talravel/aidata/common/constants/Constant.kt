package com.talravel.aidata.common.constants

/**
 * Request parameter keys shared by the filters.
 */
object Constant {
    /** The province id of an area filter. */
    const val PROVINCE = "province"

    /** The city id of an area filter. */
    const val CITY = "city"
}
