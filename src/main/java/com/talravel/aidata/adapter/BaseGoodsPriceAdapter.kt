package com.talravel.aidata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Base of the range pickers of the goods filters (price, sales): a list of preset ranges of which
 * the one equal to the chosen bounds is selected. The TYPE_ constants name the four bound inputs,
 * e.g. for the text listeners of the custom range.
 */
abstract class BaseGoodsPriceAdapter<T>(layoutRes: Int, data: List<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutRes, data) {

    companion object {
        const val TYPE_PRICE_MIN = 1
        const val TYPE_PRICE_MAX = 2
        const val TYPE_SALE_MIN = 3
        const val TYPE_SALE_MAX = 4
    }

    protected var mMin = ""
    protected var mMax = ""

    /** Selects the range [min]..[max] (blank: open end). */
    fun select(min: String?, max: String?) {
        mMin = min ?: ""
        mMax = max ?: ""
        notifyDataSetChanged()
    }
}
