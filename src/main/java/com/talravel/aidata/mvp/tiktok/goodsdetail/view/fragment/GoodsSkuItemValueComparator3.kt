/*
 * Sorts GoodsSkuItemBean elements by value ascending; compareValues treats two nulls as equal and
 * a lone null as smallest.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean

class GoodsSkuItemValueComparator3<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as GoodsSkuItemBean).value,
            (o2 as GoodsSkuItemBean).value
        )
    }
}
