/*
 * Orders GoodsSkuItemBean elements by value using compareValues, which puts a null value first; an
 * element that is not a bean fails the cast.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean

class GoodsSkuItemValueComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
            (o1 as GoodsSkuItemBean).value,
            (o2 as GoodsSkuItemBean).value
    )
}
