package com.talravel.aidata.chart

import com.talravel.aidata.utils.NumberUtils

//去除小数点后多余的0，保留一位，并且加万或亿
object NumOnePointValueFormatter : BaseOnePointValueFormatter() {

    /**
     * Counts with one decimal in 万 / 亿; the base class then trims a trailing ".0".
     */
    override fun formatValue(value: Float): String {
        return NumberUtils.getNumber(value.toString(), pointNum = 1, isAbs = false)
    }
}
