/*
 * Gives each grid position one span while the goods adapter has any data, and two spans when its
 * data is empty, whatever the position.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter

class TaobaoGoodsSpanSizeLookup(private val goodsAdapter: HomeMainGoodsAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (goodsAdapter.data.size > 0) {
            return 1
        }
        return 2
    }
}
