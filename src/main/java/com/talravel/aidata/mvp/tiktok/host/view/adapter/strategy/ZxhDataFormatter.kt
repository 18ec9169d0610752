/*
 * Formatter that swaps in the Zxh extensions on NumberUtils for numbers, prices and amounts and a
 * price-text span strategy. getPercent is inherited unchanged from ZhiYiDataFormatter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy

import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhPrice
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TextStrategyHelper

class ZxhDataFormatter : ZhiYiDataFormatter() {

    /**
     * isRoundWhenLessThan10000 is not passed on; getZxhNumber receives only the value, so the flag
     * has no effect here.
     */
    override fun getNumber(value: String?, isRoundWhenLessThan10000: Boolean): String {
        return NumberUtils.getZxhNumber(value)
    }

    override val stvTextStrategy: SpanUtils.ITextStrategy
        get() = TextStrategyHelper.obtainPriceTextViewStrategy()

    override fun getPrice(value: String?): String {
        return NumberUtils.getZxhPrice(value)
    }

    override fun getAmount(value: String?): String {
        return NumberUtils.getZxhAmountNumber(value)
    }
}
