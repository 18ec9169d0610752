/*
 * Declares how views format numbers, amounts, prices, percentages and span text, so one number
 * style can be swapped for another behind this interface.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy

import com.talravel.aidata.common.utils.SpanUtils

interface IDataFormatter {
    fun getNumber(value: String?, isRoundWhenLessThan10000: Boolean = false): String
    fun getAmount(value: String?): String
    fun getPrice(value: String?): String
    fun getPercent(ratio: Double, point: Int? = 2): String
    val stvTextStrategy: SpanUtils.ITextStrategy
}
