/*
 * Divides a whole item value into a parameter value and multiplies it back, rounding the result.
 */
package com.talravel.filter_ease.core.mapper.params_covert

import kotlin.math.roundToLong

class PercentDivOpStrategy : IOpStrategy<Long, Double> {
    override fun convertToParamsValue(itemValue: Long, multiple: Int): Double? {
        // With multiple 100, an item value of 1250 becomes 12.5.
        return itemValue.toDouble() / multiple
    }

    override fun reverseToChooseItemValue(paramsValue: Double, multiple: Int): Long? {
        // roundToLong rounds halves up: 0.125 times 100 is 12.5, which gives 13.
        return (paramsValue * multiple).roundToLong()
    }
}
