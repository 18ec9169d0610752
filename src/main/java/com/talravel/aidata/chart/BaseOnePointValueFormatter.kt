/*
 * Base for chart value formatters: subclasses build the raw text, and getFormattedValue drops a
 * trailing ".0" while keeping a 万 or 亿 unit at the end.
 */
package com.talravel.aidata.chart

import com.github.mikephil.charting.formatter.ValueFormatter

//去除小数点后多余的0，保留一位，并且加万或亿
abstract class BaseOnePointValueFormatter : ValueFormatter() {

    abstract fun formatValue(value: Float):String

    override fun getFormattedValue(value: Float): String {
        var realValue =formatValue(value)
        try {
            // The unit is taken off first so the ".0" check can see the number's end. For example,
            // "12.0万" becomes "12.0", then "12", then "12万".
            val lastString = if (realValue.endsWith("万") || realValue.endsWith("亿")) {
                realValue.substring(realValue.length - 1, realValue.length).also {
                    realValue = realValue.subSequence(0, realValue.length - 1).toString()
                }
            } else {
                ""
            }
            if (realValue.endsWith(".0")) {
                realValue = realValue.replace(".0", "")
            }

            if (lastString.isNotBlank()){
                realValue+=lastString
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return realValue
    }

}
