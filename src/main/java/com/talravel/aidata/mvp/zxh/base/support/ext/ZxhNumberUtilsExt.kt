/*
 * Wraps NumberUtils formatters with defaults for this module. getZxhNumber always uses one decimal
 * place and 万 and 亿 as its default units. The price and amount helpers pass their value straight
 * through.
 */
package com.talravel.aidata.mvp.zxh.base.support.ext

import com.talravel.aidata.utils.NumberUtils

fun NumberUtils.getZxhNumber(
        num: Any?,
        unit: String = "万",
        yiUnit: String = "亿",
        isRoundWhenLessThan10000: Boolean = false,
        ignoreNegative: Boolean = false,
        isRoundHalfUp: Boolean = true
): String {

    // Only decimalCount is fixed here; the other arguments are forwarded as given.
    return getNumber(
            num = num,
            unit = unit,
            yiUnit = yiUnit,
            decimalCount = 1,
            isRoundWhenLessThan10000 = isRoundWhenLessThan10000,
            ignoreNegative = ignoreNegative,
            isRoundHalfUp = isRoundHalfUp
    )
}

fun NumberUtils.getZxhPrice(value: Any?): String {

    return getPrice(value)
}

fun NumberUtils.getZxhAmountNumber(value: Any?): String {

    return getAmountNumber(value)
}
