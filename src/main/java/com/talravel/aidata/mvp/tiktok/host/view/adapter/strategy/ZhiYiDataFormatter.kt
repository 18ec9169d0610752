/*
 * Default IDataFormatter that forwards every call unchanged to NumberUtils or TextStrategyHelper.
 * It is open so subclasses can replace single formats.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy

import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TextStrategyHelper

open class ZhiYiDataFormatter : IDataFormatter {

    /**
     * The interface's defaults for isRoundWhenLessThan10000 and point apply when callers omit
     * them, since Kotlin overrides cannot restate defaults.
     */
    override fun getNumber(value: String?, isRoundWhenLessThan10000: Boolean): String {
        return NumberUtils.getNumber(value, isRoundWhenLessThan10000 = isRoundWhenLessThan10000)
    }

    override fun getAmount(value: String?): String {
        return NumberUtils.getAmountNumber(value)
    }

    override fun getPrice(value: String?): String {
        return NumberUtils.getPrice(value)
    }

    override fun getPercent(ratio: Double, point: Int?): String {
        return NumberUtils.getPercent(ratio, point)
    }

    /**
     * A getter, so each read calls obtainSaleNumStrategy again instead of keeping one instance.
     */
    override val stvTextStrategy: SpanUtils.ITextStrategy
        get() = TextStrategyHelper.obtainSaleNumStrategy()
}
