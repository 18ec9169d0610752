/*
 * Comparator that ranks GoodsSkuItemBean entries ascending by value.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class SortSkuItemByValue4<T> : Comparator<T> {
    /**
     * Both arguments are cast to the bean, which fails for null or foreign elements; compareValues
     * places null values before non-null ones.
     */
    override fun compare(a: T?, b: T?): Int =
        compareValues((a as GoodsSkuItemBean).value, (b as GoodsSkuItemBean).value)
}
