/*
 * Compares two elements as GoodsSkuItemBean by their value field, where compareValues ranks a null
 * value below any non-null one.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean

class GoodsSkuItemValueComparator2<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
                (o1 as GoodsSkuItemBean).value,
                (o2 as GoodsSkuItemBean).value
        )
    }
}
