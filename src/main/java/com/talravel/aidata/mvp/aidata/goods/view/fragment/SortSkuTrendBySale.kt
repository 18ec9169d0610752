/*
 * Orders SKU trend entries ascending by sale, counting a missing sale as 0.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class SortSkuTrendBySale<T> : Comparator<T> {
    /**
     * Example: sales of null and 5 compare as 0 against 5, so the null entry comes first; an
     * element that is not a SkuTrend fails the cast.
     */
    override fun compare(a: T?, b: T?): Int =
        compareValues(
            (a as GoodsSkuTrendBean.SkuTrend).sale ?: 0,
            (b as GoodsSkuTrendBean.SkuTrend).sale ?: 0
        )

}
