package com.talravel.aidata.utils.ext

import com.talravel.aidata.common.ext.getStringValue as commonGetStringValue

/** The value under [key] as text; "" when it is missing or null. */
fun Map<*, *>.getStringValue(key: String): String = commonGetStringValue(key)
